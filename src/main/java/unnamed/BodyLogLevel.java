/*
 * Four levels, NONE through BODY in ordinal order, whose EnumEntries list is built once from
 * values() and cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BodyLogLevel {
  NONE,

  BASIC,

  HEADERS,

  BODY;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

}
