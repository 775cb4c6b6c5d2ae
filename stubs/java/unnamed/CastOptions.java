package unnamed;

import com.google.common.base.Optional;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for the Cast framework's options: it holds what the provider hands it. */
public final class CastOptions {
    public static final Object defaultOptional = Optional.absent();
    public static final List<Object> defaultEntryList = Collections.emptyList();
    public static final Map<Object, Object> defaultEntryMap = Collections.emptyMap();

    public final String receiverApplicationId;
    public final List<String> supportedNamespaces;
    public final boolean stopReceiverApplicationWhenEndingSession;
    public final LaunchOptions launchOptions;
    public final boolean resumeSavedSession;
    public final CastMediaOptions castMediaOptions;
    public final boolean enableReconnectionService;
    public final double volumeDelta;
    public final List<String> extraOptions;
    public final Object[] flags;

    public CastOptions(String receiverApplicationId, List<String> supportedNamespaces,
            boolean stopReceiverApplicationWhenEndingSession, LaunchOptions launchOptions, boolean resumeSavedSession,
            CastMediaOptions castMediaOptions, boolean enableReconnectionService, double volumeDelta,
            boolean flag1, boolean flag2, boolean flag3, List<String> extraOptions, boolean flag4, boolean flag5,
            List<Object> entries, Map<Object, Object> entryMap, boolean flag6, boolean flag7) {
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDelta = volumeDelta;
        this.extraOptions = extraOptions;
        this.flags = new Object[] {flag1, flag2, flag3, flag4, flag5, entries, entryMap, flag6, flag7};
    }
}
