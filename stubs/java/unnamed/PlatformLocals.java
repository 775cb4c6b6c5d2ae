package unnamed;

/**
 * Renderer stand-in for Compose's platform locals. As in Compose, reading the resources where
 * nothing provides them is an error.
 */
public final class PlatformLocals {
    private PlatformLocals() {}

    public static final StandInLocal localResources = new StandInLocal(() -> {
        throw new IllegalStateException("CompositionLocal localResources not present");
    });
}
