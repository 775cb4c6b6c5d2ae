package unnamed;

import android.content.Context;

/** Stand-in for the push SDK's client (OneSignal), which is not served: it records how it was started. */
public final class PushClient {
    public final Debug debug = new Debug();
    public final PushNotifications notifications = new PushNotifications(this);
    public Context context;
    public String appId;

    /**
     * This only records its arguments; OneSignal's initWithContext starts the SDK for that app id.
     */
    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** The client's debug settings. */
    public static final class Debug {
        public PushLogLevel logLevel = PushLogLevel.NONE;
    }
}
