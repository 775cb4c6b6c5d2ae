/*
 * Receives the platform's audio focus callbacks and forwards each one to AudioFocusController by
 * posting onto the controller's handler, so the controller's state changes on that handler's
 * thread whichever thread the platform calls from.
 */
package unnamed;

import android.media.AudioManager;

/**
 * Turns the platform's focus changes into AudioFocusController states, on the controller's
 * handler: a gain holds focus (2), a transient loss pauses (3), a loss that may duck ducks (4),
 * and a lasting loss abandons focus and leaves none held (1).
 */
public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController controller;

    public FocusListener(AudioFocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        controller.handler.post(() -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    controller.setFocusState(2);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    controller.setFocusState(3);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    controller.setFocusState(4);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Focus is abandoned before the state is set, so state 1 is reached only after
                    // the request has been given up.
                    controller.abandonFocus();
                    controller.setFocusState(1);
                    break;
                // Other changes, such as a transient gain, leave the state unchanged.
                default:
                    break;
            }
        });
    }
}
