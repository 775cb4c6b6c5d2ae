/*
 * Value holders for annotated text and span style attributes, plus a writer that puts those
 * attributes into an Android Parcel. A caller sets SpanParcelWriter.parcel before any write. Each
 * text unit goes out as a type-code byte, followed by a float only for codes 1 and 2.
 * PackedTextUnits gives the packed unspecified value and compares packed units by their raw bits.
 */
package unnamed

import android.content.ClipData
import android.os.Parcel

/*
 * Compose's annotated text and span styles as ComposeUtils.buildClipDataFromText encodes them for
 * the clipboard (AndroidClipboardManager's EncodeHelper).
 */

/** Annotated text: the text and its span styles with their ranges (null: none). */
class AnnotatedClipText(@JvmField val text: CharSequence, @JvmField val spanStyles: List<StyleRange>?)

/** A style over a range of text: the style, its start and its end (exclusive). */
class StyleRange(@JvmField val style: Any?, @JvmField val start: Int, @JvmField val end: Int)

/** A foreground style: its colour. */
class ForegroundStyle(@JvmField val color: Long)

/** A font weight (1..1000). */
class FontWeightValue(@JvmField val weight: Int)

/** A font style (0 normal, 1 italic). */
class FontStyleValue(@JvmField val value: Int)

/** A font synthesis setting (0 none, 1 weight, 2 style, 65535 all). */
class FontSynthesisValue(@JvmField val value: Int)

/** A baseline shift, as a fraction of the font size. */
class BaselineShiftValue(@JvmField val multiplier: Float)

/** A text geometric transform: scale x and skew x. */
class TextTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float)

/** A text decoration mask (1 underline, 2 line-through). */
class TextDecorationMask(@JvmField val mask: Int)

/** A shadow: colour, offset (x high, y low 32 bits as floats), blur radius. */
class ShadowValue(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)

/** A span style. Sizes are packed text units, colours packed colours. */
class SpanStyleValue(
    @JvmField val foreground: ForegroundStyle, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeightValue?, @JvmField val fontStyle: FontStyleValue?,
    @JvmField val fontSynthesis: FontSynthesisValue?, @JvmField val fontFeatureSettings: String?, @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: BaselineShiftValue?, @JvmField val textTransform: TextTransform?, @JvmField val background: Long,
    @JvmField val textDecoration: TextDecorationMask?, @JvmField val shadow: ShadowValue?,
)

/** Packed text units (Compose's TextUnit). */
object PackedTextUnits {
    /**
     * The raw bits of a float NaN widened to a long leave bits 32 to 39 zero, so writeTextUnit
     * writes this value as code 0 with no float after it.
     */
    @JvmField val Unspecified: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong()

    /**
     * Compares the raw longs, so two units match only when both their type bits and their value
     * bits are identical.
     */
    @JvmStatic fun equal(first: Long, second: Long): Boolean = first == second
}

/** Writes span style fields into a parcel: a byte, a float, or a text unit as its type code and value. */
class SpanParcelWriter {
    /**
     * Must be set before any write, because every write dereferences it with !! and throws
     * NullPointerException while it is null.
     */
    @JvmField var parcel: Parcel? = null

    fun writeByte(value: Byte) = parcel!!.writeByte(value)

    fun writeFloat(value: Float) = parcel!!.writeFloat(value)

    fun writeTextUnit(unit: Long) {
        // Bits 32 to 39 hold the type tag. For example, 0x13F800000 masks to 0x100000000, which
        // gives code 1, and its low 32 bits then become the float 1.0. Any other tag gives code 0.
        val typeCode = when (unit and 0xFF00000000L) {
            0x100000000L -> 1
            0x200000000L -> 2
            else -> 0
        }
        writeByte(typeCode.toByte())
        // The float follows the byte only for a non-zero code, so a code-0 unit takes exactly one
        // byte in the parcel.
        if (typeCode != 0) writeFloat(java.lang.Float.intBitsToFloat(unit.toInt()))
    }
}

/** A clipboard entry (Compose's ClipEntry): the clip data. */
class ClipEntryValue(@JvmField val clipData: ClipData)
