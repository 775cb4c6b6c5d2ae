/*
 * A restart lambda that captures one call's arguments so the composer can run the same call again.
 */
package unnamed;

import kotlin.Unit;

/** Re-runs CommonHelpers.actionRow with the same arguments when its scope is invalidated. */
public final class ActionRowRestart implements ComposableFunction {
    private final UiModifier modifier;
    private final float spacing;
    private final ScopedContentLambda content;
    private final int changed;

    public ActionRowRestart(UiModifier modifier, float spacing, ScopedContentLambda content, int changed) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The flags argument is unused; the captured changed bits, with the lowest bit set, go through
     * updateChangedFlags. composer must be a ComposerApi.
     */
    @Override
    public Object invoke(Object composer, Object flags) {
        CommonHelpers.actionRow(modifier, spacing, content, (ComposerApi) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
