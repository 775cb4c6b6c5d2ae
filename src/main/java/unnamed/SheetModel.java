package unnamed;

/** What a bottom sheet of CommonHelpers shows (the caller's model). */
public interface SheetModel {}
