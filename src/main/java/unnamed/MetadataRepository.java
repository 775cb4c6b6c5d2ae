/*
 * Groups the emoji font, its metadata table and the characters that draw each emoji. typeface and
 * emojiChars are stored as Object, so readers cast them back to Typeface and char[].
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The emoji font and its metadata (emoji2's MetadataRepo): the typeface, the metadata list table
 * and the private-use characters that draw each emoji, two per emoji.
 */
public final class MetadataRepository {
    public final Object typeface;
    public final Object emojiChars;
    public final FlatTable metadataList;

    public MetadataRepository(Typeface typeface, FlatTable metadataList, char[] emojiChars) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        this.emojiChars = emojiChars;
    }
}
