package unnamed;

import android.os.Handler;

/**
 * The player's internal side as its parts see it: AudioFocusController tells it of a volume
 * change (message 34) through its handler.
 */
public class PlayerImpl {
    public final Handler handler;

    public PlayerImpl(Handler handler) {
        this.handler = handler;
    }
}
