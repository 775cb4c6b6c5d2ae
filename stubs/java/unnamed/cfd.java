package unnamed;

/**
 * Stand-in for static helpers under one short name (not served): the Cast SDK's analytics (v()
 * starts its logging, which is not rebuilt), and the default text field colours (m).
 */
public final class cfd {
    private cfd() {
    }

    public static void v() {
    }

    /** The default text field colours: the theme's strong text on the field background. */
    public static ea8 m(Composer composer) {
        long text = ((fy0) ((my2) composer).j(jy0.a)).q;
        long container = ((fy0) ((my2) composer).j(jy0.a)).p;
        return new ea8(text, text, container, container, container);
    }
}
