/*
 * Immutable wrapper around a single IntValueSet, exposed as a final field.
 */
package unnamed;

public final class ValueHolder {

    public final IntValueSet intValues;

    public ValueHolder(IntValueSet values) {
        this.intValues = values;
    }
}
