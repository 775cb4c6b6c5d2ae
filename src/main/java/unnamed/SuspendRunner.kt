/*
 * Adapts incoming values for a downstream SuspendStep. The kind fixed at construction selects one
 * conversion, the input is cast to the type that kind expects, and the converted value is passed
 * to delegate.process. Kinds 0 and 1 turn packed sizes or constraints into a TargetSize and
 * forward nothing when no size results. The other kinds unwrap or map state, results, sets and
 * integers. Unless a cast or branch throws, process returns Unit after forwarding.
 */
package unnamed

import kotlin.math.roundToInt

/**
 * Converts each value it receives according to [kind] and passes the result on to [delegate].
 */
public class SuspendRunner(
  @JvmField public val delegate: SuspendStep,
  @JvmField public val kind: Int
) : SuspendStep {
  // The source flow is not used; this form always converts lists (kind 3).
  public constructor(delegate: SuspendStep, source: SourceFlow) : this(delegate, 3)

  public override suspend fun process(o: Any?): Any? {
    // A kind outside 0..7 falls to the else branch, which builds a captions preference.
    when (kind) {
      0 -> {
        val packed = (o as PackedSize).packedValue
        val size: TargetSize? = when {
          // Both packed halves are NaN: the size is unspecified
          packed == 9205357640488583168L -> TargetSize.ORIGINAL
          // A side below half a pixel gives null and nothing is forwarded. For example, 100.6×0.3
          // gives null, while 100.6×Infinity gives TargetSize(PixelDimension(101), UNDEFINED).
          PackedSize.width(packed) >= 0.5 && PackedSize.height(packed) >= 0.5 -> {
            val width = if (PackedSize.width(packed).isInfinite() || PackedSize.width(packed).isNaN()) DimensionDefaults.UNDEFINED else PixelDimension(PackedSize.width(packed).roundToInt())
            val height = if (PackedSize.height(packed).isInfinite() || PackedSize.height(packed).isNaN()) DimensionDefaults.UNDEFINED else PixelDimension(PackedSize.height(packed).roundToInt())
            TargetSize(width, height)
          }
          else -> null
        }
        if (size != null)  {
          delegate.process(size)
        }
      }
      1 -> {
        val packed = (o as PackedConstraints).packedValue
        // Reads the packed width and height fields; a field holding one yields no size
        val focus = (3L and packed).toInt()
        // The low two bits choose the field split: focus 0, 1, 2 and 3 give shift 0, 2, 3 and 5.
        // The width field then spans 13+shift bits from bit 33, and the height field spans
        // 18−shift bits from bit 46+shift.
        val shift = ((2 and focus) shr 1) * 3 + ((focus and 1) shl 1)
        val widthIsZero = (((packed shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1) == 0
        val heightIsZero = ((((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1) == 0
        val size: TargetSize? = when {
          widthIsZero || heightIsZero -> null
          else -> {
            // An unbounded side becomes UNDEFINED; a bounded side takes its maximum in pixels.
            val width = if (PackedConstraints.hasBoundedWidth(packed)) PixelDimension(PackedConstraints.maxWidth(packed)) else DimensionDefaults.UNDEFINED
            val height = if (PackedConstraints.hasBoundedHeight(packed)) PixelDimension(PackedConstraints.maxHeight(packed)) else DimensionDefaults.UNDEFINED
            TargetSize(width, height)
          }
        }
        if (size != null)  {
          delegate.process(size)
        }
      }
      2 -> {
        val state = o as StoreState
        // Only DataState forwards a value. A read failure rethrows its stored exception, and the
        // other listed states raise IllegalStateException through error.
        when (state) {
          is ReadFailedState -> throw state.exception
          is DataState -> delegate.process(state.value)
          is UninitializedState, is FinalState, is PendingState ->
              error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          else -> throw NoWhenBranchMatchedException()
        }
      }
      3 -> {
        val items = o as List<Any?>
        val list: Result<List<Any?>> = when {
          // An empty list is forwarded as a failure rather than dropped; a non-empty list is
          // forwarded sorted by the nested comparator.
          items.isEmpty() -> Result.failure(EmptyListException(10))
          else -> Result.success(items.sortedWith(SortComparator(1, SortComparator(2, SortKeySelector(23)))))
        }
        delegate.process(list)
      }
      4 -> {
        val value = (o as StateSnapshot).entry.value
        delegate.process(value)
      }
      5 -> {
        // A failed result forwards FallbackValues.DEFAULT instead of throwing.
        val value = (o as Result<Any?>).getOrDefault(FallbackValues.DEFAULT)
        delegate.process(value)
      }
      6 -> {
        val set = o as Set<String>
        // Non-numeric strings become 0 and duplicates collapse, so {"1","x","y"} becomes {1, 0}.
        val numbers = set.map { it.toIntOrNull() ?: 0 }.toSet()
        delegate.process(numbers)
      }
      7 -> {
        val intValue = (o as Number).toInt()
        // A null lookup result falls back to LIGHT.
        val darkThemeMode = ThemeMode.values[intValue] ?: ThemeMode.LIGHT
        delegate.process(darkThemeMode)
      }
      else -> {
        val intValue = (o as Number).toInt()
        // Only 1 maps to the shared default; any other integer, including 0 or a negative, is
        // wrapped in CustomCaptionsPref.
        val captionsPref: CaptionsPref = if (intValue == 1) CaptionsPrefDefaults.DEFAULT else CustomCaptionsPref(intValue)
        delegate.process(captionsPref)
      }
    }
    return Unit
  }
}
