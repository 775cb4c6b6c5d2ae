/*
 * Captures the arguments of one loadingPlaceholder call, so that the same call can be made again.
 */
package unnamed;

import kotlin.Unit;

/** Re-runs CommonHelpers.loadingPlaceholder with the same arguments when its scope is invalidated. */
public final class PlaceholderRestart implements ComposableFunction {
    private final boolean showThumbnails;
    private final UiModifier modifier;
    private final int changed;

    public PlaceholderRestart(boolean showThumbnails, UiModifier modifier, int changed) {
        this.showThumbnails = showThumbnails;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The stored changed bits are reused with bit 0 set, and the composer passed in is cast to
        // ComposerApi. The flags argument is not read.
        CommonHelpers.loadingPlaceholder(showThumbnails, modifier, (ComposerApi) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
