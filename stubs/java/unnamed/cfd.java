package unnamed;

/** Stand-in for the Cast SDK's analytics (not served): v() starts its logging, which is not rebuilt. */
public final class cfd {
    private cfd() {
    }

    public static void v() {
    }
}
