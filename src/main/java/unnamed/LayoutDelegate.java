/*
 * Pairs a Placeable with the coordinator it measures; that reference is fixed at construction.
 */
package unnamed;

/** The lookahead measurement of one layout node coordinator. */
public final class LayoutDelegate extends Placeable {
    public final LayoutNodeBase coordinator;

    public LayoutDelegate(LayoutNodeBase coordinator) {
        this.coordinator = coordinator;
    }
}
