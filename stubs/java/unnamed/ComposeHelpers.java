package unnamed;

import android.content.res.Resources;

/** Renderer stand-in for Compose's resource helpers, reading the composer's locals. */
public final class ComposeHelpers {
    private ComposeHelpers() {}

    public static String stringResource(Composer composer, int resId) {
        return ((Resources) ((ComposerImpl) composer).consume(PlatformLocals.localResources)).getString(resId);
    }
}
