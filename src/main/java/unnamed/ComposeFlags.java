package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime helpers under their decompiled name. */
public final class ComposeFlags {
    private ComposeFlags() {}

    /** Compose's updateChangedFlags: the changed flags a composable passes on when it re-runs itself. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
