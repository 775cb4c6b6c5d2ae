/*
 * Defines the values a suspending runner converts between. These are packed Compose sizes and
 * constraints read back through bit shifts or Compose's Constraints, image target sizes, and the
 * states a data-store read can end in. The rest are list comparators and key selectors, theme
 * lookup by ordinal, and caption preferences.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

// The values SuspendRunner converts, one group per kind.

/** A flow that SuspendRunner's list form stands beside (its collect is its callers'). */
interface SourceFlow : kotlinx.coroutines.flow.Flow<Any?>

/** A layout size packed as Compose's Size packs it: width bits high, height bits low. */
class PackedSize(@JvmField val packedValue: Long) {
    companion object {
        /**
         * Width is the high 32 bits and height the low 32 bits, each read as a float's bit
         * pattern. For example, packing 2.0f (0x40000000) high and 1.0f (0x3F800000) low gives
         * width 2.0 and height 1.0.
         */
        @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun height(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

/** Layout constraints packed as Compose packs them; read through Compose's Constraints. */
class PackedConstraints(@JvmField val packedValue: Long) {
    companion object {
        /**
         * Each call rebuilds a Constraints from the packed long and reads one property. An
         * unbounded side reports Constraints.Infinity as its maximum.
         */
        @JvmStatic fun hasBoundedWidth(packed: Long): Boolean = Constraints(packed).hasBoundedWidth
        @JvmStatic fun hasBoundedHeight(packed: Long): Boolean = Constraints(packed).hasBoundedHeight
        @JvmStatic fun maxWidth(packed: Long): Int = Constraints(packed).maxWidth
        @JvmStatic fun maxHeight(packed: Long): Int = Constraints(packed).maxHeight
    }
}

/** One side of an image's target size: pixels, or undefined (no bound). */
interface TargetDimension
class PixelDimension(@JvmField val px: Int) : TargetDimension
object DimensionDefaults {
    /**
     * UNDEFINED is a single anonymous instance, so a side is undefined exactly when it is that
     * object.
     */
    @JvmField val UNDEFINED: TargetDimension = object : TargetDimension {}
}

/** The size an image is loaded at; ORIGINAL = both sides undefined. */
class TargetSize(@JvmField val width: TargetDimension, @JvmField val height: TargetDimension) {
    companion object {
        @JvmField val ORIGINAL = TargetSize(DimensionDefaults.UNDEFINED, DimensionDefaults.UNDEFINED)
    }
}

/** What a data store's read finds. */
sealed class StoreState
/**
 * Besides data, a read may find nothing yet, a failed read, a final failure or a pending re-read.
 * Only the data and pending states carry a version, and data without one counts as version 0.
 */
object UninitializedState : StoreState()
class DataState(@JvmField val value: Any?, @JvmField val version: Int = 0) : StoreState()
class ReadFailedState(@JvmField val exception: Throwable) : StoreState()
class FinalState(@JvmField val exception: Throwable) : StoreState()
/** A stale state: the data of [version] is being re-read. */
class PendingState(@JvmField val version: Int) : StoreState()

/** Thrown (as a failure) for a list that has no items. */
class EmptyListException(@JvmField val kind: Int) : NoSuchElementException("List is empty.")

/** Orders items: kind 2 by the key [next] selects, any other kind in [next]'s reverse order. */
@Suppress("UNCHECKED_CAST")
class SortComparator(private val kind: Int, private val next: Any) : Comparator<Any?> {
    /**
     * Kind 2 compares the keys the selector gives, with null before any non-null key, and the keys
     * must be mutually comparable. Every other kind swaps its arguments to the wrapped comparator.
     * A comparator that puts 1 before 2 therefore becomes one that puts 2 first.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> (next as (Any?) -> Any?).let { key -> compareValues(key(a) as Comparable<Any>?, key(b) as Comparable<Any>?) }
        else -> (next as Comparator<Any?>).compare(b, a)
    }
}

/** Sort keys of list items; kind 23: the item itself. */
class SortKeySelector(kind: Int) : (Any?) -> Any? {
    /**
     * Returns the item unchanged, so sorting by this key uses the items' own natural order.
     */
    override fun invoke(item: Any?): Any? = item
}

/** A stored state's entry. */
class StateSnapshot(@JvmField val entry: Map.Entry<*, *>)

object FallbackValues {
    /** Stands for a value that could not be read. */
    @JvmField val DEFAULT = Any()
}

enum class ThemeMode {
    LIGHT, DARK, SYSTEM;

    companion object {
        /** By stored number (the ordinal). */
        @JvmField val values: Map<Int, ThemeMode> = entries.associateBy { it.ordinal }
    }
}

/** A captions setting: the shared default or a custom style by number. */
interface CaptionsPref
class CustomCaptionsPref(@JvmField val style: Int) : CaptionsPref
object CaptionsPrefDefaults {
    /**
     * The default is one shared anonymous instance, distinct from every CustomCaptionsPref.
     */
    @JvmField val DEFAULT: CaptionsPref = object : CaptionsPref {}
}
