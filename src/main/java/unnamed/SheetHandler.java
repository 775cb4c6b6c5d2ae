package unnamed;

/** What a bottom sheet of CommonHelpers reports its choices to (the caller's handler). */
public interface SheetHandler {}
