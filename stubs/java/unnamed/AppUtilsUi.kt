package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/*
 * Renderer stand-ins for Compose UI under the names AppUtils uses: modifiers return the chain they
 * are given extended, policies and states are plain values, composables show nothing (the running
 * screens use real Compose). Where another stand-in does the same work, these hand on to it.
 */

object NodeUpdater {
    @JvmStatic fun update(composer: ComposerEngine, setter: NodeSetter, value: Any?) = Updaters.set(composer, setter, value)

    @JvmStatic fun reconcile(composer: ComposerEngine, action: UpdateAction) = Updaters.run(composer, action)

    @JvmStatic fun set(composer: Composer, setter: NodeSetter, value: Any?) = Updaters.set(composer, setter, value)

    @JvmStatic fun apply(composer: Composer, action: UpdateAction) = Updaters.run(composer, action)
}

object PaddingModifiers {
    /** Paddings.paddingSymmetric with both sides given. */
    @JvmStatic fun paddingSymmetric(modifier: Theme, horizontal: Float, vertical: Float): ModifierChain =
        Paddings.paddingSymmetric(modifier, horizontal, vertical, 0)
}

object ModifierEffects {
    @JvmStatic fun background(modifier: Theme, color: Long, shape: ShapeValue): ModifierChain =
        modifier.then(StandInElement("background", color, shape))

    @JvmStatic fun brushBackground(modifier: Theme, brush: Brush): ModifierChain = modifier.then(StandInElement("background", brush))

    /** LaunchedEffect: the stand-in composer has no coroutine scope, so the effect is not started. */
    @JvmStatic fun launchedEffect(composer: Composer, effect: ComposableFunction, key: Any?) {}

    /** LaunchedEffect with two keys: not started either. */
    @JvmStatic fun keyedEffect(key1: Any?, key2: Any?, effect: BiCallback, composer: ComposerEngine) {}
}

object LayerModifiers {
    @JvmStatic fun graphicsLayer(modifier: Theme, block: ResultCallback): ModifierChain = modifier.then(StandInElement("graphicsLayer", block))
}

/** A modifier element that hands results to its callback. */
class CallbackElement(@JvmField val callback: ResultCallback) : Theme

/** A Box's measure policy: where it aligns its children. */
class BoxPolicy(@JvmField val alignment: BoxAlign, @JvmField val propagateMinConstraints: Boolean) : LayoutPolicy

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: BoxAlign, propagateMinConstraints: Boolean): BoxPolicy = BoxPolicy(alignment, propagateMinConstraints)

    @JvmStatic fun boxPolicy(alignment: BoxAlign, propagateMinConstraints: Boolean): BoxPolicy = BoxPolicy(alignment, propagateMinConstraints)
}

object RowLayouts {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: VerticalBiasAlignment, composer: ComposerEngine, changed: Int): RowPolicy =
        RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)

    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: VerticalAlignment, composer: Composer, changed: Int): RowPolicy =
        RowPolicies.rowMeasurePolicy(arrangement, alignment.alignment, composer, changed)
}

object ColumnLayouts {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: HorizontalAlign, composer: ComposerEngine, changed: Int): ColumnPolicy =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, changed)

    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: HorizontalAlignment, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment as HorizontalAlign, composer, changed)
}

/** Arrangement constants (the ones ComposeUtils names too). */
object Arrangements {
    @JvmField val start: Any = ComposeUtils.START_ARRANGEMENT
    @JvmField val top: Any = ComposeUtils.TOP_ARRANGEMENT
    @JvmField val center: Any = androidx.compose.foundation.layout.Arrangement.Center
}

/** A button's colours: container and content (packed Compose colours). */
class ButtonColorsSpec(@JvmField val container: Long, @JvmField val content: Long)

object ButtonStyles {
    /**
     * Holds no disabled colours, unlike Compose Material's ButtonDefaults.buttonColors, whose
     * colours also cover a disabled button's container and content.
     */
    @JvmStatic fun colors(content: Long, container: Long, composer: ComposerEngine): ButtonColorsSpec = ButtonColorsSpec(container, content)
}

/** The content buttons are given when the caller gives none of its own. */
object ButtonContents {
    @JvmField val defaultContent: Any = LambdaContent(0)
}

object Ripples {
    @JvmStatic fun ripple(radius: Float, defaults: Int, color: Long, bounded: Boolean): RippleIndication = RippleIndication(radius, color, bounded)
}

object UiFunctions {
    /**
     * Ignores enabled: the element keeps onClick even when enabled is false, while Compose's
     * clickable stops reacting to clicks then.
     */
    @JvmStatic fun clickable(modifier: Theme, source: MutableInteractionSource, indication: RippleIndication, enabled: Boolean, onClick: ActionCallbacks, defaults: Int): ModifierChain =
        modifier.then(StandInElement("clickable", source, indication, onClick))

    /** The colour the fraction of the way from start to stop. */
    @JvmStatic fun lerpColor(fraction: Float, start: Long, stop: Long): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

object StateFactory {
    @JvmStatic fun mutableState(value: Any?): StateRef = StateRef(value)
}

/** A Compose mutable float state (the real one behind it). */
class FloatState(initial: Float) {
    @JvmField val state: MutableFloatState = mutableFloatStateOf(initial)

    fun currentValue(): Float = state.floatValue

    fun set(value: Float) {
        state.floatValue = value
    }
}

object Animations {
    /** animateFloatAsState: the stand-in does not animate, so the state holds the target at once. */
    @JvmStatic fun animateFloat(target: Float, spec: Any?, label: String, finished: Any?, composer: ComposerEngine, changed: Int, defaults: Int): StateRef =
        StateRef(target)
}

object GridStates {
    /** rememberLazyGridState: the grid's first visible item. */
    @JvmStatic fun remember(composer: ComposerEngine): LazyListIndexState {
        // Kept only in the composer's slot and with no scroll offset, while Compose's
        // rememberLazyGridState uses rememberSaveable, so its position also survives activity
        // recreation.
        var state = composer.storedValue()
        if (state === ComposerSlots.EMPTY) {
            state = LazyListIndexState(0)
            composer.storeValue(state)
        }
        return state as LazyListIndexState
    }
}

/** Where a grid starts: its first item's index. */
class GridPosition(@JvmField val index: Int)

/** The channel grid: shows nothing. */
object ChannelGrid {
    @JvmStatic fun grid(
        position: GridPosition, modifier: Theme, state: LazyListIndexState, contentPadding: EdgeInsets, verticalArrangement: SpacedArrangement,
        horizontalArrangement: SpacedArrangement, flingBehavior: Any?, reverse: Boolean, overscroll: Any?, onClick: ResultCallback,
        composer: ComposerEngine, changed: Int, defaults: Int,
    ) {}
}

object ChannelWidgets {
    /** The category bar: shows nothing. */
    @JvmStatic fun categoryBar(group: Any?, category: ChannelCategory, onSelect: ResultCallback, modifier: Theme, composer: ComposerEngine, changed: Int) {}
}

/** The empty-state message with an action or a retry: shows nothing. */
object EmptyStates {
    @JvmStatic fun withAction(
        modifier: Theme, actionLabel: String, action: ActionCallbacks, message: String, icon: ImagePainter, color: Long, iconSize: Float,
        composer: ComposerEngine, changed: Int, defaults: Int,
    ) {}

    @JvmStatic fun withRetry(modifier: Theme?, onRetry: ActionCallbacks, message: String, icon: ImagePainter, composer: ComposerEngine, changed: Int, defaults: Int) {}
}

/** A list of items: shows nothing. */
object ListComposables {
    @JvmStatic fun itemList(content: ListContent, onItem: ResultCallback, modifier: Theme, composer: ComposerEngine, changed: Int) {}
}

object BrushFactory {
    /** A vertical gradient through the colours (real Compose Brush). */
    @JvmStatic fun verticalGradient(colors: List<*>): Brush = Brush.verticalGradient(colors.map { Color((it as ColorValue).value.toULong()) })
}

object ComposeSupport {
    /** A button: shows nothing. */
    @JvmStatic fun button(
        onClick: ActionCallbacks, modifier: Theme, enabled: Boolean, shape: ShapeValue, colors: ButtonColorsSpec, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any, composer: ComposerEngine, changed: Int, defaults: Int,
    ) {}
}

/** A paragraph's measuring input: text, style, span styles, placeholders, fonts and density. */
class ParagraphMeasure(
    @JvmField val text: String, @JvmField val style: androidx.compose.ui.text.TextStyle, @JvmField val spanStyles: List<Any?>,
    @JvmField val placeholders: List<Any?>, @JvmField val fontResolver: FontResolver, @JvmField val density: DensityInfo,
)

/** A paragraph laid out (renderer stand-in: no text layout here): its input, line limit, overflow and constraints. */
class ParagraphLayout(@JvmField val measure: ParagraphMeasure, @JvmField val maxLines: Int, @JvmField val overflow: Int, @JvmField val constraints: Long)

/** Padding values (see PaddingSpec). */
typealias EdgeInsets = PaddingSpec
