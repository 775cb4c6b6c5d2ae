package unnamed;

/** Stand-in for an ads SDK internal (not served): a view tracker's state, 1 once its view is gone. */
public final class ViewTrackerState {
    public int state;
}
