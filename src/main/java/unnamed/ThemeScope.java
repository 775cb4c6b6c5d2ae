/*
 * A single lookup: the value that key resolves to where the node is attached.
 */
package unnamed;

/** A node that reads composition locals where it is attached (Compose's CompositionLocalConsumerModifierNode). */
public interface ThemeScope {
    Object currentValueOf(CompositionLocalKey key);
}
