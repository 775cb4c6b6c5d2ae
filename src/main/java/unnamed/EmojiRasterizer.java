/*
 * Points at one emoji's entry in a repository's flat-buffer metadata. metadataItem reads the table
 * at the stored index from the metadata list's vector.
 */
package unnamed;

/** One emoji of a MetadataRepository (emoji2's TypefaceEmojiRasterizer): its index in the metadata list. */
public final class EmojiRasterizer {
    /** MetadataList's list field (field 1). */
    private static final int LIST_FIELD = 6;

    public final MetadataRepository repository;
    public final int index;

    public EmojiRasterizer(MetadataRepository repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    /** This emoji's MetadataItem table (width is field 12, height field 14). */
    public FlatTable metadataItem() {
        return repository.metadataList.vectorTable(LIST_FIELD, index);
    }
}
