package unnamed

import kotlin.reflect.KClass

/*
 * Renderer stand-ins for Compose UI under the short names the decompiled ComposeUtils uses:
 * modifiers return the chain they are given extended, layout policies and states are plain values,
 * composables show nothing (the running screens use real Compose). Where a readable stand-in does
 * the same work, the short name hands on to it.
 */

/** Arrangement.Start (case 14) under its short name. */
class o2d(@JvmField val kind: Int)

/** Arrangement.End (case 14) under its short name. */
class k2d(@JvmField val kind: Int)

/** Arrangement.Top (case 14) under its short name. */
class v2d(@JvmField val kind: Int)

/** Compose's PaddingValues (start, top, end, bottom; dp). */
class d26(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/** A ripple indication: its radius (dp), colour and whether it is bounded. */
class k37(@JvmField val radius: Float, @JvmField val color: Long, @JvmField val bounded: Boolean)

/** A focus requester: there is no focus system here, so a request does nothing. */
class jq2 {
    fun requestFocus() {}
}

/** A lazy list's state: the index of the first visible item. */
class ek4(@JvmField var firstVisibleItemIndex: Int) {
    fun scrollToItem(index: Int) {
        firstVisibleItemIndex = index
    }
}

/** Compose's ContentScale under its short name. */
object u91 {
    @JvmField val c: Any = "Crop"
}

/** An image request for a URL (the async image composable's model). */
class ao3(@JvmField val url: String?)

/** Text field colours: container, text and indicator colours (packed Compose colours). */
class ea8(
    @JvmField val focusedText: Long, @JvmField val unfocusedText: Long, @JvmField val focusedContainer: Long,
    @JvmField val unfocusedContainer: Long, @JvmField val disabledContainer: Long,
) {
    companion object {
        /** A copy with the given colours; bit n of defaults keeps colour n (of the first five) as it was. */
        @JvmStatic
        fun a(
            colors: ea8, focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long,
            disabledContainer: Long, selection: Any?, cursor: Long, errorCursor: Long, indicator: Long, defaults: Int,
        ): ea8 = ea8(
            if (defaults and 1 != 0) colors.focusedText else focusedText,
            if (defaults and 2 != 0) colors.unfocusedText else unfocusedText,
            if (defaults and 4 != 0) colors.focusedContainer else focusedContainer,
            if (defaults and 8 != 0) colors.unfocusedContainer else unfocusedContainer,
            if (defaults and 16 != 0) colors.disabledContainer else disabledContainer,
        )
    }
}

/** A colour state (Compose's State<Color>): the colour as it is now. */
class ps3(@JvmField var color: sx0) : ObservedState {
    override fun getValue(): Any = color
}

/** An animation's transition: the state it is in (the stand-in does not animate). */
class rs3(@JvmField val targetState: Any?)

/** A finite animation spec: its duration in milliseconds. */
class os3(@JvmField val durationMillis: Int)

/** A colour space of packed Compose colours by its id (0: sRGB). */
class ky0(@JvmField val id: Int)

/** Converts between a colour in the given colour space and an animation vector (case 18). */
class y(@JvmField val kind: Int, @JvmField val colorSpace: ky0)

/** A two-way converter for animations: to a vector and back. */
class cn8(@JvmField val toVector: se, @JvmField val fromVector: y)

object zp8 {
    @JvmStatic fun q(modifier: Theme, shape: ShapeValue): ModifierChain = modifier.then(StandInElement("clip", shape))
}

object ak9 {
    @JvmField val c: ShapeValue = ShapeValue(0f, false)

    /** Spacer. */
    @JvmStatic fun i(composer: Composer, modifier: Theme) {
        CommonHelpers.spacer(composer as ComposerApi, ModifierChain.EMPTY.then(modifier))
    }
}

object ay3 {
    @JvmStatic fun M(modifier: Theme, kind: IntrinsicKind): ModifierChain = IntrinsicSizes.heightIntrinsic(modifier, kind)

    /** LazyColumn: shows nothing. */
    @JvmStatic fun e(
        modifier: Theme, state: ek4, contentPadding: d26?, arrangement: SpacedArrangement?, horizontalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: ArgumentCallback, composer: Composer, changed: Int, defaults: Int,
    ) {}

    /** The Kotlin class of an annotation's type. */
    @JvmStatic fun F(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass

    @JvmStatic fun I(type: KClass<*>): Class<*> = type.java
}

object ixa {
    /** DispatchFunction's node call (nothing builds that case): does nothing. */
    @JvmStatic fun K(node: u46) = Unit

    @JvmStatic fun A(modifier: Theme, interactionSource: InteractionSource, indication: k37, enabled: Boolean, onClick: Callback0, defaults: Int): ModifierChain =
        modifier.then(StandInElement("clickable", interactionSource, indication, onClick))

    /** TextField: shows nothing. */
    @JvmStatic fun p(
        value: String, onValueChange: ArgumentCallback, modifier: Theme, colors: ea8, label: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, debounce: Long, shape: ShapeValue, placeholder: Any?, textStyle: androidx.compose.ui.text.TextStyle,
        leading: Any?, trailing: Any?, composer: Composer, changed: Int,
    ) {}
}

object i37 {
    @JvmStatic fun a(radius: Float, defaults: Int, color: Long, bounded: Boolean): k37 = k37(radius, color, bounded)
}

object du8 {
    @JvmStatic fun b(composer: Composer, action: se) = Updaters.run(composer, action)
    @JvmStatic fun c(composer: Composer, setter: NodeSetter, value: Any?) = Updaters.set(composer, setter, value)
}

object do0 {
    /** A new interaction source, remembered. */
    @JvmStatic fun t(composer: Composer): InteractionSource {
        val source = InteractionSource()
        (composer as my2).h0(source)
        return source
    }
}

object gk4 {
    /** rememberLazyListState; bit 1 of defaults leaves the scroll offset at 0. */
    @JvmStatic fun a(initialIndex: Int, defaults: Int, composer: Composer): ek4 {
        val comp = composer as my2
        var state = comp.L()
        if (state === Slots.EMPTY) {
            state = ek4(initialIndex)
            comp.h0(state)
        }
        return state as ek4
    }
}

/** A two-slot layout (top bar and content): shows nothing. */
object l46 {
    @JvmStatic fun j(flag: Boolean, first: Any?, second: Any?, composer: Composer, changed: Int) {}
}

/** A label chip: shows nothing. */
object hrc {
    @JvmStatic fun d(
        text: String, modifier: Any?, color: Long, background: Long, style: Any?, horizontalPadding: Float, verticalPadding: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {}
}

/** A linear progress indicator: shows nothing. */
object hz8 {
    @JvmStatic fun a(progress: Callback0, modifier: Theme, strokeWidth: Float, gapSize: Any?, color: Long, trackColor: Long, composer: Composer, changed: Int) {}
}

/** An async image: shows nothing. */
object ym5 {
    @JvmStatic fun a(
        model: ao3, modifier: Theme, contentScale: Any?, placeholder: Any?, error: Any?, fallback: Any?, shape: ShapeValue,
        onLoading: Any?, onSuccess: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {}
}

object sy3 {
    /** The placeholder box. */
    @JvmStatic fun i(color: Callback0, modifier: Theme?, width: DpValue?, height: DpValue?, shape: ShapeValue?, composer: Composer, changed: Int, defaults: Int) =
        PlaceholderBoxes.placeholderBox(color, modifier ?: ModifierChain.EMPTY, width, height, shape, composer, changed, defaults)

    /** Transition.animateValue: the stand-in does not animate, so the state holds the target at once. */
    @JvmStatic fun n(
        transition: rs3, initial: sx0, target: sx0, converter: cn8, spec: os3, label: String, composer: Composer, changed: Int,
    ): ps3 = ps3(target)
}

/** The placeholder colour: a remembered colour state (no animation here: the first colour). */
object j3b {
    @JvmStatic fun H(first: Long, second: Long, composer: Composer, defaults: Int): ps3 {
        val comp = composer as my2
        var state = comp.L()
        if (state === Slots.EMPTY) {
            state = ps3(sx0(if (defaults and 1 != 0) ShimmerState.BASE_COLOR else first))
            comp.h0(state)
        }
        return state as ps3
    }
}

