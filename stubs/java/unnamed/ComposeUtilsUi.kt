package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.reflect.KClass

/*
 * Renderer stand-ins for Compose UI as ComposeUtils calls it: modifiers return the chain they are
 * given extended, layout policies and states are plain values, composables show nothing (the
 * running screens use real Compose). Where a readable stand-in does the same work, ComposeUtils
 * calls that one.
 */

/** Arrangement.Start (case 14). */
class StartArrangement(@JvmField val kind: Int)

/** Arrangement.End (case 14). */
class EndArrangement(@JvmField val kind: Int)

/** Arrangement.Top (case 14). */
class TopArrangement(@JvmField val kind: Int)

/** A ripple indication: its radius (dp), colour and whether it is bounded. */
class RippleIndication(@JvmField val radius: Float, @JvmField val color: Long, @JvmField val bounded: Boolean)

/** A focus requester: there is no focus system here, so a request does nothing. */
class StandInFocusRequester {
    fun requestFocus() {}
}

/** A lazy list's state: the index of the first visible item. */
class LazyListIndexState(@JvmField var firstVisibleItemIndex: Int) {
    /**
     * Sets only the index, at once; Compose's scrollToItem is a suspend call that also takes a
     * scroll offset and moves a laid-out list.
     */
    fun scrollToItem(index: Int) {
        firstVisibleItemIndex = index
    }
}

/** Compose's ContentScale. */
object ContentScales {
    /**
     * A plain string, not a ContentScale, unlike Compose's ContentScale.Crop; ScaleModes.crop
     * holds the Compose value.
     */
    @JvmField val Crop: Any = "Crop"
}

/** An image request for a URL (the async image composable's model). */
class UrlImageRequest(@JvmField val url: String?)

/** Text field colours: container, text and indicator colours (packed Compose colours). */
class TextFieldColors(
    @JvmField val focusedText: Long, @JvmField val unfocusedText: Long, @JvmField val focusedContainer: Long,
    @JvmField val unfocusedContainer: Long, @JvmField val disabledContainer: Long,
) {
    /**
     * copy drops the selection, cursor, error cursor and indicator colours, since this stub holds
     * only five; Material 3's TextFieldColors.copy carries every colour it is given.
     */
    companion object {
        /** A copy with the given colours; bit n of defaults keeps colour n (of the first five) as it was. */
        @JvmStatic
        fun copy(
            colors: TextFieldColors, focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long,
            disabledContainer: Long, selection: Any?, cursor: Long, errorCursor: Long, indicator: Long, defaults: Int,
        ): TextFieldColors = TextFieldColors(
            if (defaults and 1 != 0) colors.focusedText else focusedText,
            if (defaults and 2 != 0) colors.unfocusedText else unfocusedText,
            if (defaults and 4 != 0) colors.focusedContainer else focusedContainer,
            if (defaults and 8 != 0) colors.unfocusedContainer else unfocusedContainer,
            if (defaults and 16 != 0) colors.disabledContainer else disabledContainer,
        )
    }
}

/** A colour state (Compose's State<Color>): the colour as it is now. */
class ColorState(@JvmField var color: BoxedColor) : ObservedState {
    override fun getValue(): Any = color
}

/** An animation's transition: the state it is in (the stand-in does not animate). */
class TransitionState(@JvmField val targetState: Any?)

/** A finite animation spec: its duration in milliseconds. */
class FiniteAnimationSpec(@JvmField val durationMillis: Int)

/** A colour space of packed Compose colours by its id (0: sRGB). */
class ColorSpaceRef(@JvmField val id: Int)

/** Converts between a colour in the given colour space and an animation vector (case 18). */
class ColorVectorConverter(@JvmField val kind: Int, @JvmField val colorSpace: ColorSpaceRef)

/** A two-way converter for animations: to a vector and back. */
class TwoWayConverter(@JvmField val toVector: UpdateAction, @JvmField val fromVector: ColorVectorConverter)

object ClipModifiers {
    @JvmStatic fun clip(modifier: Theme, shape: ShapeValue): ModifierChain = modifier.then(StandInElement("clip", shape))
}

/** Compose's RectangleShape. */
object BasicShapes {
    @JvmField val Rectangle: ShapeValue = ShapeValue(0f, false)
}

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Theme) {
        CommonHelpers.spacer(composer as ComposerApi, ModifierChain.EMPTY.then(modifier))
    }
}

object LazyLists {
    /** LazyColumn: shows nothing. */
    @JvmStatic fun lazyColumn(
        modifier: Theme, state: LazyListIndexState, contentPadding: PaddingSpec?, arrangement: SpacedArrangement?, horizontalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: ArgumentCallback, composer: Composer, changed: Int, defaults: Int,
    ) {}
}

object KotlinClasses {
    /** The Kotlin class of an annotation's type. */
    @JvmStatic fun annotationClass(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass

    @JvmStatic fun javaClass(type: KClass<*>): Class<*> = type.java
}

object NodeDispatch {
    /** DispatchFunction's node call (nothing builds that case): does nothing. */
    @JvmStatic fun onNode(node: u46) = Unit
}

object TextFields {
    /** TextField: shows nothing. */
    @JvmStatic fun textField(
        value: String, onValueChange: ArgumentCallback, modifier: Theme, colors: TextFieldColors, label: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, debounce: Long, shape: ShapeValue, placeholder: Any?, textStyle: androidx.compose.ui.text.TextStyle,
        leading: Any?, trailing: Any?, composer: Composer, changed: Int,
    ) {}
}

object InteractionSources {
    /** A new interaction source, remembered. */
    @JvmStatic fun remember(composer: Composer): MutableInteractionSource {
        // Makes and stores a new source on every call without reading the slot first, unlike
        // Compose's remember, which keeps the first one across recompositions.
        val source = MutableInteractionSource()
        (composer as ComposerRuntime).updateRememberedValue(source)
        return source
    }
}

object LazyListStates {
    /** rememberLazyListState; bit 1 of defaults leaves the scroll offset at 0. */
    @JvmStatic fun remember(initialIndex: Int, defaults: Int, composer: Composer): LazyListIndexState {
        val comp = composer as ComposerRuntime
        var state = comp.rememberedValue()
        if (state === ComposerSlots.EMPTY) {
            state = LazyListIndexState(initialIndex)
            comp.updateRememberedValue(state)
        }
        return state as LazyListIndexState
    }
}

/** A two-slot layout (top bar and content): shows nothing. */
object Scaffolds {
    @JvmStatic fun scaffold(flag: Boolean, first: Any?, second: Any?, composer: Composer, changed: Int) {}
}

/** A label chip: shows nothing. */
object LabelChips {
    @JvmStatic fun labelChip(
        text: String, modifier: Any?, color: Long, background: Long, style: Any?, horizontalPadding: Float, verticalPadding: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {}
}

/** A linear progress indicator: shows nothing. */
object ProgressIndicators {
    @JvmStatic fun linearProgress(progress: NoArgCallback, modifier: Theme, strokeWidth: Float, gapSize: Any?, color: Long, trackColor: Long, composer: Composer, changed: Int) {}
}

/** An async image: shows nothing. */
object AsyncImages {
    @JvmStatic fun asyncImage(
        model: UrlImageRequest, modifier: Theme, contentScale: Any?, placeholder: Any?, error: Any?, fallback: Any?, shape: ShapeValue,
        onLoading: Any?, onSuccess: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {}
}

object Placeholders {
    /** The placeholder box. */
    @JvmStatic fun placeholderBox(color: NoArgCallback, modifier: Theme?, width: DpValue?, height: DpValue?, shape: ShapeValue?, composer: Composer, changed: Int, defaults: Int) =
        PlaceholderBoxes.placeholderBox(color, modifier ?: ModifierChain.EMPTY, width, height, shape, composer, changed, defaults)

    /** Transition.animateValue: the stand-in does not animate, so the state holds the target at once. */
    @JvmStatic fun animateValue(
        transition: TransitionState, initial: BoxedColor, target: BoxedColor, converter: TwoWayConverter, spec: FiniteAnimationSpec, label: String, composer: Composer, changed: Int,
    ): ColorState = ColorState(target)
}

/** The placeholder colour: a remembered colour state (no animation here: the first colour). */
object PlaceholderColorState {
    @JvmStatic fun remember(first: Long, second: Long, composer: Composer, defaults: Int): ColorState {
        val comp = composer as ComposerRuntime
        var state = comp.rememberedValue()
        if (state === ComposerSlots.EMPTY) {
            state = ColorState(BoxedColor(if (defaults and 1 != 0) ShimmerState.BASE_COLOR else first))
            comp.updateRememberedValue(state)
        }
        return state as ColorState
    }
}

