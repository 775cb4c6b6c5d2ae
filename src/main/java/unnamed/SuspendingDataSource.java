package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingDataSource {
    Object clear(Continuation continuation);

    Object load(FetchRequest request);

    Object pause(Continuation continuation);

    Object refresh(Continuation continuation);

    Object save(SessionPayload payload, Continuation continuation);

    Object setFullscreen(boolean z, Continuation continuation);

    Object setLocked(boolean z, Continuation continuation);

    Object setMuted(boolean z, Continuation continuation);

    Object stop(Continuation continuation);
}
