/*
 * An immutable key and index pair. FIELD_0 and FIELD_1 are 0 and 1 written in base 36, that is "0"
 * and "1".
 */
package unnamed;

public final class KeyIndex {
  public static final String FIELD_0;
  public static final String FIELD_1;
  public final String key;
  public final int index;

  static {
    FIELD_0 = Integer.toString(0, 36);
    FIELD_1 = Integer.toString(1, 36);
  }

  public KeyIndex(String key, int index) {
    this.key = key;
    this.index = index;
  }
}
