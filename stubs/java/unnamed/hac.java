package unnamed;

/** Hears that a task finished, however it ended. */
interface hac {
    void onComplete(old task);
}
