package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the push SDK's entry point (OneSignal), which is not served: its one client. */
public final class PushService {
    public static final Lazy<PushClient> clientLazy = LazyKt.lazy(PushClient::new);

    private PushService() {
    }
}
