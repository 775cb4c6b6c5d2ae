/*
 * Holds what the player's parts share: one handler thread, one listener set, the current surface
 * and the last video size.
 */
package unnamed;

import android.os.Handler;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

/**
 * The player's internal side as its parts see it: AudioFocusController tells it of a volume
 * change (message 34) through its handler; the video view gives it its surface, and its listeners
 * hear of video size and cue changes.
 */
public class PlayerImpl {
    public final Handler handler;
    public final ListenerSet<Player.Listener> listenerSet;
    public VideoSize videoDimensions = VideoSize.UNKNOWN;
    public Surface surface;

    public PlayerImpl(Handler handler) {
        this.handler = handler;
        // Listeners are called on the handler's looper thread, and the callback run after each
        // round of listener calls does nothing.
        this.listenerSet = new ListenerSet<>(handler.getLooper(), Clock.DEFAULT, (listener, flags) -> { });
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
