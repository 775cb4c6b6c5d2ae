package unnamed;

import android.content.res.Resources;

/** Renderer stand-in for Compose's resource helpers, reading the composer's locals. */
public final class ComposeHelpers {
    private ComposeHelpers() {}

    public static String stringResource(Composer composer, int resId) {
        return ((Resources) ((ComposerImpl) composer).consume(PlatformLocals.localResources)).getString(resId);
    }

    /** The app's primary button (AppUtils). */
    public static void primaryButton(ActionCallbacks onClick, Theme modifier, Composer composer, int changed) {
        AppUtilsKt.primaryButton(onClick, modifier, (ComposerHandle) composer, changed);
    }

    /** A card's action button: shows nothing. */
    public static void actionButton(ActionCallbacks onClick, Theme modifier, float width, float height, Composer composer, int changed) {}

    /** A secondary button: shows nothing. */
    public static void secondaryButton(ActionCallbacks onClick, Theme modifier, Composer composer, int changed) {}
}
