package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * Renderer stand-in for Compose's inlined node setup: sets the key hash on the current node and
 * runs the attach action. The stand-in composer builds no nodes, so there is nothing to apply.
 */
public final class ComposeInline {
    private ComposeInline() {}

    public static void setHashAndApply(int keyHash, Composer composer, NodeSetter setter, Composer actionComposer, UpdateAction action) {}

    /** A new interaction source, remembered. */
    public static MutableInteractionSource createInteractionSource(Composer composer) {
        // Never reads the remembered slot first, so each call makes and stores a new source,
        // unlike Compose's remember, which hands back the stored one on recomposition.
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        ((ComposerImpl) composer).updateRememberedValue(source);
        return source;
    }
}
