/*
 * Static access to the EmojiCompat singleton; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

/** The process's emoji support (androidx.emoji2's EmojiCompat); throws until it is set up. */
public final class EmojiRegistry {
    private EmojiRegistry() {}

    public static EmojiCompat getInstance() {
        return EmojiCompat.get();
    }
}
