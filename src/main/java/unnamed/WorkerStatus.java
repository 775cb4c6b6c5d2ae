/*
 * Names five worker states. getEntries returns an EnumEntries list that is built once from
 * values() during class initialization.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkerStatus {

  CPU_ACQUIRED, BLOCKING, PARKING, DORMANT, TERMINATED;
 
  private static final EnumEntries $ENTRIES;

  public static final EnumEntries getEntries() {
    return $ENTRIES;
  }

  static {
    $ENTRIES = EnumEntriesKt.enumEntries( values() );
  }

}
