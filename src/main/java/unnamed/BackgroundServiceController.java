/*
 * Controls background service runs through a reschedule flag, a boolean cancel call and a
 * Continuation-taking run call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BackgroundServiceController {
    boolean getNeedsJobReschedule();

    void setNeedsJobReschedule(boolean needsReschedule);

    boolean cancelRunBackgroundServices();

    Object runBackgroundServices(Continuation<? super Unit> continuation);
}
