/*
 * Bundles a listener with the media3 attributes of a full-gain focus request. On API 26 and later
 * the constructor also builds the platform request once, and that request delivers the listener's
 * callbacks on the given handler.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import androidx.media3.common.AudioAttributes;

/**
 * One request for full audio focus. From API 26 the platform request is built here, once, so
 * that abandoning focus releases the same request.
 */
public final class FocusRequest {
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final AudioAttributes attributes;
    /** The platform AudioFocusRequest from API 26 on, else null. */
    public final Object platformRequest;

    public FocusRequest(AudioManager.OnAudioFocusChangeListener listener, Handler handler,
            AudioAttributes attributes) {
        this.listener = listener;
        this.attributes = attributes;
        // Below API 26 this stays null and the handler is kept nowhere, so code using
        // platformRequest must check the version or null first.
        platformRequest = Build.VERSION.SDK_INT >= 26
                ? new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes.getAudioAttributesV21().audioAttributes)
                        .setOnAudioFocusChangeListener(listener, handler)
                        .build()
                : null;
    }
}
