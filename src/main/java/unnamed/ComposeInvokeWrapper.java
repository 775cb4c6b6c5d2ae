/*
 * Callable that re-runs ContentFunctions.render with arguments captured at construction, passing
 * the Composer it is given.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeInvokeWrapper implements ComposableFunction {
    public final ModelState session;

    public final boolean enabled;

    public final Theme config;

    public final float alpha;

    public final ActionCallbacks callbacks;

    public final int changedFlags;

    public ComposeInvokeWrapper(ModelState session, boolean enabled, Theme cfg, float alpha, ActionCallbacks callbacks, int changedFlags) {
        this.session = session;
        this.enabled = enabled;
        this.config = cfg;
        this.alpha = alpha;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Setting bit 0 of the captured change flags is required on every re-run. The result is
        // then passed through ComposeFlags.updateChangedFlags before rendering.
        int flags = this.changedFlags | 1;
        // The second invoke argument is ignored, and only the first is used, as the Composer.
        ContentFunctions.render(this.session, this.enabled, this.config, this.alpha, this.callbacks, composer, ComposeFlags.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
