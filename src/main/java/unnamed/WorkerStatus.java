package unnamed;

public enum WorkerStatus {

  CPU_ACQUIRED, BLOCKING, PARKING, DORMANT, TERMINATED;
 
  private static final EntryList $ENTRIES;

  public static final EntryList getEntries() {
    return $ENTRIES;
  }

  static {
    $ENTRIES = EntriesHelper.of( values() );
  }

}
