package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/** Compose's MutableInteractionSource under its decompiled name (the real one behind it). */
public class InteractionSource {
    public final MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
}
