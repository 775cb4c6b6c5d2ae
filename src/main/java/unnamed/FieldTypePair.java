/*
 * Pairs the wire types of a map field's key and value; WireType lists the two types in use,
 * strings and 64-bit integers.
 */
package unnamed;

/** A map field's key and value types, as its entries are written. */
public final class FieldTypePair {
    public final WireType keyType;
    public final WireType valueType;

    public FieldTypePair(WireType keyType, WireType valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }
}

/** A field's protobuf type. */
enum WireType {
    STRING,
    INT64
}
