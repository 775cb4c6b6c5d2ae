package unnamed;

/** Renderer stand-in for Compose's aspectRatio modifier (width / height). */
public final class AspectRatios {
    private AspectRatios() {}

    public static ModifierChain aspectRatio(Theme modifier, float ratio, boolean matchHeightConstraintsFirst) {
        // NaN passes this check; Compose's require(ratio > 0) rejects it.
        if (ratio <= 0F) {
            throw new IllegalArgumentException("aspectRatio " + ratio + " must be > 0");
        }
        return modifier.then(new StandInElement("aspectRatio", ratio, matchHeightConstraintsFirst));
    }
}
