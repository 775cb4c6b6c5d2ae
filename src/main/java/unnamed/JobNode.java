/*
 * Opens JobSupport's protected initParentJob as attachParent; the constructor's flag decides
 * whether the job starts active.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/** A job (kotlinx's JobSupport, as Job() makes it): attachParent links it under a parent job, or none. */
public final class JobNode extends JobSupport {
    public JobNode(boolean active) {
        super(active);
    }

    public void attachParent(Job parent) {
        initParentJob(parent);
    }
}
