package unnamed;

/** Stand-in for an IMA SDK internal (not served): an ad container, with its target and its lifecycle. */
public final class ImaAdContainer {
    public final ContainerLifecycle b;
    public final Object d;

    public ImaAdContainer(ContainerLifecycle lifecycle, Object target) {
        this.b = lifecycle;
        this.d = target;
    }
}
