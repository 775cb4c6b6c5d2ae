/*
 * Enumerates three playback states, each pairing a label, a control icon resource and a clickable
 * flag.
 */
package unnamed;

import com.sollevel.mexicotv.R;

public enum PlaybackState {
    PLAYING("playing", R.drawable.ic_xplayer__pause, true),
    /**
     * Buffering shows the same pause icon as playing but is the only state that is not clickable.
     */
    BUFFERING("buffering", R.drawable.ic_xplayer__pause, false),
    PAUSED("paused", R.drawable.ic_xplayer__play, true);

    private final String state;
    private final int icon;
    private final boolean clickable;

    PlaybackState(String state, int icon, boolean clickable) {
        this.state = state;
        this.icon = icon;
        this.clickable = clickable;
    }

    public String getState() {
        return state;
    }

    public int getIcon() {
        return icon;
    }

    public boolean getClickable() {
        return clickable;
    }
}
