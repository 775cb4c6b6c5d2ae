package unnamed;

/** Stand-in for an IMA SDK internal (not served): an ad container, with its target and its lifecycle. */
public final class ImaAdContainer {
    public final tw1 b;
    public final Object d;

    public ImaAdContainer(tw1 lifecycle, Object target) {
        this.b = lifecycle;
        this.d = target;
    }
}
