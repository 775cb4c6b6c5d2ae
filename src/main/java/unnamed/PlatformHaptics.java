/*
 * Maps a feedback type number to a platform haptic constant and performs that feedback on the held
 * view.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** Haptic feedback through a view (Compose's PlatformHapticFeedback). */
public final class PlatformHaptics implements HapticFeedbackHandler {
    private final View view;

    public PlatformHaptics(View view) {
        this.view = view;
    }

    /** 0: long press; 9: text handle move. */
    public void perform(int type) {
        // Any type other than 9, not only 0, falls back to the long-press effect.
        view.performHapticFeedback(type == 9 ? HapticFeedbackConstants.TEXT_HANDLE_MOVE : HapticFeedbackConstants.LONG_PRESS);
    }
}
