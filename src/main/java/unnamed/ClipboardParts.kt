package unnamed

import android.content.ClipData
import android.os.Parcel

/*
 * Compose's annotated text and span styles as ComposeUtils.buildClipDataFromText encodes them for
 * the clipboard (AndroidClipboardManager's EncodeHelper).
 */

/** Annotated text: d the text, g the span styles with their ranges (null: none). */
class AnnotatedClipText(@JvmField val d: CharSequence, @JvmField val g: List<StyleRange>?)

/** A style over a range of text: a the style, b start, c end (exclusive). */
class StyleRange(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)

/** A foreground style: b() its colour. */
class ForegroundStyle(private val color: Long) {
    fun b(): Long = color
}

/** A font weight (1..1000). */
class FontWeightValue(@JvmField val a: Int)

/** A font style (0 normal, 1 italic). */
class FontStyleValue(@JvmField val a: Int)

/** A font synthesis setting (0 none, 1 weight, 2 style, 65535 all). */
class FontSynthesisValue(@JvmField val a: Int)

/** A baseline shift, as a fraction of the font size. */
class BaselineShiftValue(@JvmField val a: Float)

/** A text geometric transform: a scale x, b skew x. */
class TextTransform(@JvmField val a: Float, @JvmField val b: Float)

/** A text decoration mask (1 underline, 2 line-through). */
class TextDecorationMask(@JvmField val a: Int)

/** A shadow: a colour, b offset (x high, y low 32 bits as floats), c blur radius. */
class ShadowValue(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float)

/**
 * A span style: a foreground, b font size, c weight, d style, e synthesis, g font feature
 * settings, h letter spacing, i baseline shift, j transform, l background, m decoration, n shadow.
 * Sizes are packed text units, colours packed colours.
 */
class SpanStyleValue(
    @JvmField val a: ForegroundStyle, @JvmField val b: Long, @JvmField val c: FontWeightValue?, @JvmField val d: FontStyleValue?, @JvmField val e: FontSynthesisValue?,
    @JvmField val g: String?, @JvmField val h: Long, @JvmField val i: BaselineShiftValue?, @JvmField val j: TextTransform?, @JvmField val l: Long,
    @JvmField val m: TextDecorationMask?, @JvmField val n: ShadowValue?,
)

/** Packed text units (Compose's TextUnit): c is Unspecified. */
object PackedTextUnits {
    @JvmField val c: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong()

    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}

/** Writes span style fields into a parcel (a): n a byte, o a float, p a text unit as its type code and value. */
class SpanParcelWriter {
    @JvmField var a: Any? = null

    fun n(value: Byte) = (a as Parcel).writeByte(value)

    fun o(value: Float) = (a as Parcel).writeFloat(value)

    fun p(unit: Long) {
        val typeCode = when (unit and 0xFF00000000L) {
            0x100000000L -> 1
            0x200000000L -> 2
            else -> 0
        }
        n(typeCode.toByte())
        if (typeCode != 0) o(java.lang.Float.intBitsToFloat(unit.toInt()))
    }
}

/** A clipboard entry (Compose's ClipEntry): the clip data. */
class ClipEntryValue(@JvmField val clipData: ClipData)
