/*
 * Holds the one int that selects which semantics block a composable applies.
 */
package unnamed;

/** A semantics block of the app's composables; case 8 marks the action row a traversal group. */
public final class SemanticsBlock {
    public final int kind;

    public SemanticsBlock(int kind) {
        this.kind = kind;
    }
}
