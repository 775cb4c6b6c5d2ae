/*
 * Chooses the transition for a result: a crossfade lasting durationMillis for image successes not
 * served from the memory cache, and a plain ResultDispatcher for everything else.
 */
package unnamed;

public final class CrossFadeTransitionFactory implements TransitionFactory {
    public final int durationMillis;

    /**
     * Zero and negative durations go to ErrorReporter.fail. The field is assigned before the
     * check.
     */
    public CrossFadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;

        if (durationMillis <= 0) {
            ErrorReporter.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public Dispatchable build(ResultSink target, Outcome result) {
        if (result instanceof ImageSuccessResult) {
            if (((ImageSuccessResult) result).dataSource == ImageDataSource.MEMORY_CACHE) {
                return new ResultDispatcher(target, result);
            } else {
                return new CrossfadeImageTransition(target, result, this.durationMillis);
            }
        } else {
            return new ResultDispatcher(target, result);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CrossFadeTransitionFactory)) return false;

        CrossFadeTransitionFactory that = (CrossFadeTransitionFactory) o;
        return this.durationMillis == that.durationMillis;
    }

    /**
     * Example: durationMillis 300 gives 300 * 31 + 1237 = 10537, so equal durations give equal
     * hashes, as equals requires.
     */
    @Override
    public int hashCode() {
        return (this.durationMillis) * 31 + 1237;
    }
}
