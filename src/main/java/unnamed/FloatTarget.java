/*
 * Lets code store a float into any holder through one setter.
 */
package unnamed;

/** Something that holds a float value that can be set, such as a float state. */
public interface FloatTarget {
    void setValue(float value);
}
