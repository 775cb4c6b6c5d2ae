/*
 * Holds one static pair of wire types, string and 64-bit integer, as a shared schema constant.
 */
package unnamed;

public abstract class FieldSchema {

  public static final FieldTypePair SCHEMA = new FieldTypePair(WireType.STRING, WireType.INT64);
}
