/*
 * IDENTITY returns every offset unchanged, for text that has no visual transformation.
 */
package unnamed;

/** Maps offsets in the original text to offsets in the visually transformed text. */
public interface OffsetMapper {
    OffsetMapper IDENTITY = offset -> offset;

    int toTransformed(int offset);
}
