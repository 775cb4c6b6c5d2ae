/*
 * A single-getter interface; each implementation decides how the value is held.
 */
package unnamed;

/** A value holder that composition observes (Compose's State). */
public interface StateValue {
    Object getValue();
}
