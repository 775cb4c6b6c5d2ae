package unnamed;

/** A node tree owner's debug switches. */
public interface Flags {
    /** Whether layout bounds are outlined (the platform's "show layout bounds" setting). */
    boolean getShowLayoutBounds();
}
