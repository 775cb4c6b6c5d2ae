package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the Cast framework's media notification options builder. */
public final class NotificationOptionsBuilder {
    public List<String> actions = Arrays.asList(
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING");
    /**
     * These are set with no check here, unlike the Cast builder's setActions, which rejects compat
     * indices outside the action list.
     */
    public int[] compatActionIndices = {0, 1};
    public String targetActivityClassName;

    public NotificationOptions build() {
        return new NotificationOptions(actions, compatActionIndices, targetActivityClassName);
    }

    /** The built notification options. */
    public static final class NotificationOptions {
        public final List<String> actions;
        public final int[] compatActionIndices;
        public final String targetActivityClassName;

        NotificationOptions(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
            this.actions = actions;
            this.compatActionIndices = compatActionIndices;
            this.targetActivityClassName = targetActivityClassName;
        }
    }
}
