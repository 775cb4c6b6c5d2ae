package unnamed;

/** Stand-in for an IMA SDK internal (not served): an ad container, with its target and its lifecycle. */
public final class ImaAdContainer {
    public final ContainerLifecycle lifecycle;
    public final Object target;

    public ImaAdContainer(ContainerLifecycle lifecycle, Object target) {
        this.lifecycle = lifecycle;
        this.target = target;
    }
}
