/*
 * Static Compose helpers. updateChangedFlags forwards to the runtime, render runs its content only
 * when that content is a ComposableFunction, and background has an empty body.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose helpers: the runtime's updateChangedFlags, and renderer stand-ins for the app theme and a surface. */
public final class ComposeFlags {
    private ComposeFlags() {}

    /** Compose's updateChangedFlags: the changed flags a composable passes on when it re-runs itself. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The app's theme around content (light unless darkTheme): the content runs if it is a composable body. */
    public static void render(boolean darkTheme, Object content, Composer composer, int changed, int defaults) {
        // Only a ComposableFunction runs, and it receives changed flags of 0 whatever the caller
        // passed. darkTheme, changed and defaults are never read, and any other kind of content is
        // skipped.
        if (content instanceof ComposableFunction) {
            ((ComposableFunction) content).invoke(composer, 0);
        }
    }

    /** A surface of the given colours around nothing (renderer stand-in: shows nothing). */
    public static void background(long color, long contentColor, Composer composer, int changed, int defaults) {
    }
}
