package unnamed;

/** Makes enum entry lists (Kotlin's enumEntries). */
public final class EnumEntryLists {
    private EnumEntryLists() {}

    public static <E> EnumEntryList<E> create(E[] entries) {
        return new EnumEntryList<>(entries);
    }
}
