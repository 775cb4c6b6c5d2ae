/*
 * Wraps the EmojiCompat singleton so callers can ask its load state and have text processed. get
 * builds a fresh handle on each call, but every handle wraps the same EmojiCompat.get() instance.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

/** A handle on androidx.emoji2's EmojiCompat. */
public final class EmojiCompatHandle {
    public final EmojiCompat compat;

    private EmojiCompatHandle(EmojiCompat compat) {
        this.compat = compat;
    }

    /** The process's instance; throws until EmojiCompat is set up. */
    public static EmojiCompatHandle get() {
        return new EmojiCompatHandle(EmojiCompat.get());
    }

    /** The load state (1: loaded). */
    public int getLoadState() {
        return compat.getLoadState();
    }

    /** The text with the emojis in [start, end) replaced by emoji spans, as many as there are. */
    public CharSequence process(int start, int end, int replaceStrategy, CharSequence text) {
        // Reorders the arguments into EmojiCompat's order: the text, then the range, then the
        // maximum count, then the replace strategy.
        return compat.process(text, start, end, Integer.MAX_VALUE, replaceStrategy);
    }
}
