package unnamed;

/** Hears that a task finished, however it ended. */
interface TaskCompleteListener {
    void onComplete(PlayServicesTask task);
}
