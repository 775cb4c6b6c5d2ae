/*
 * Three states, with Indeterminate for neither on nor off.
 */
package unnamed;

/** Compose's ToggleableState: the state of a checkbox-like node. */
public enum ToggleState {
    On,
    Off,
    Indeterminate
}
