package unnamed

import kotlin.reflect.KClass

/*
 * Renderer stand-ins for Compose UI under the short names the decompiled ComposeUtils uses:
 * modifiers return the chain they are given extended, layout policies and states are plain values,
 * composables show nothing (the running screens use real Compose). Where a readable stand-in does
 * the same work, the short name hands on to it.
 */

/** A shape under its short name (Compose's RectangleShape and friends). */
open class lc3(cornerSize: Float) : ShapeValue(cornerSize, false)

/** A shape under its short name (a rounded-corner shape, dp). */
open class xm7(cornerSize: Float, percent: Boolean) : ShapeValue(cornerSize, percent)

/** A Dp under its short name. */
class p02(value: Float) : DpValue(value)

/** A row or column child's weight under its short name. */
class of4(weight: Float, fill: Boolean) : WeightModifier(weight, fill), Theme

/** Arrangement.spacedBy under its short name. */
class iw(space: Float, rtlMirror: Boolean, alignment: uq?) : SpacedArrangement(space, rtlMirror, alignment)

/** Arrangement.Start (case 14) under its short name. */
class o2d(@JvmField val kind: Int)

/** Arrangement.End (case 14) under its short name. */
class k2d(@JvmField val kind: Int)

/** Arrangement.Top (case 14) under its short name. */
class v2d(@JvmField val kind: Int)

/** Compose's PaddingValues (start, top, end, bottom; dp). */
class d26(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/** A vertical alignment under its short name. */
class ed0(bias: Float) : VerticalBiasAlignment(bias)

/** A horizontal alignment under its short name. */
class dd0(bias: Float) : HorizontalAlign(bias)

/** A row's measure policy under its short name. */
class y47(arrangement: Any?, alignment: VerticalBiasAlignment) : RowPolicy(arrangement, alignment)

/** A column's measure policy under its short name. */
class ty0(arrangement: Any?, alignment: HorizontalAlign) : ColumnPolicy(arrangement, alignment)

/** A ripple indication: its radius (dp), colour and whether it is bounded. */
class k37(@JvmField val radius: Float, @JvmField val color: Long, @JvmField val bounded: Boolean)

/** Compose's MutableInteractionSource under its short name. */
class nh5 : InteractionSource()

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

object ar7 {
    @JvmStatic fun c(modifier: Theme, fraction: Float): ModifierChain = Sizes.fillWidth(modifier, fraction)
    @JvmStatic fun d(modifier: Theme, height: Float): ModifierChain = Sizes.height(modifier, height)
    @JvmStatic fun g(modifier: Theme, size: Float): ModifierChain = modifier.then(SizeElement(size, size, size, size, true))
    @JvmStatic fun j(modifier: Theme, width: Float): ModifierChain = SizeModifiers.width(modifier, width)
}

object ne4 {
    /** fillMaxWidth with its default fraction 1. */
    @JvmStatic fun O(modifier: Theme): ModifierChain = Sizes.fillWidth(modifier, 1.0f)
}

object zp8 {
    @JvmStatic fun q(modifier: Theme, shape: xm7): ModifierChain = modifier.then(StandInElement("clip", shape))
}

object ak9 {
    @JvmField val c: lc3 = lc3(0f)

    /** Spacer. */
    @JvmStatic fun i(composer: Composer, modifier: Theme) {
        CommonHelpers.spacer(composer as ComposerApi, ModifierChain.EMPTY.then(modifier))
    }
}

object ay3 {
    @JvmStatic fun M(modifier: Theme, kind: IntrinsicKind): ModifierChain = IntrinsicSizes.heightIntrinsic(modifier, kind)

    /** LazyColumn: shows nothing. */
    @JvmStatic fun e(
        modifier: Theme, state: ek4, contentPadding: d26?, arrangement: iw?, horizontalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: ArgumentCallback, composer: Composer, changed: Int, defaults: Int,
    ) {}

    /** The Kotlin class of an annotation's type. */
    @JvmStatic fun F(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass

    @JvmStatic fun I(type: KClass<*>): Class<*> = type.java
}

object ixa {
    /** DispatchFunction's node call (nothing builds that case): does nothing. */
    @JvmStatic fun K(node: u46) = Unit

    @JvmStatic fun A(modifier: Theme, interactionSource: nh5, indication: k37, enabled: Boolean, onClick: Callback0, defaults: Int): ModifierChain =
        modifier.then(StandInElement("clickable", interactionSource, indication, onClick))

    /** TextField: shows nothing. */
    @JvmStatic fun p(
        value: String, onValueChange: ArgumentCallback, modifier: Theme, colors: ea8, label: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, debounce: Long, shape: lc3, placeholder: Any?, textStyle: androidx.compose.ui.text.TextStyle,
        leading: Any?, trailing: Any?, composer: Composer, changed: Int,
    ) {}
}

object i37 {
    @JvmStatic fun a(radius: Float, defaults: Int, color: Long, bounded: Boolean): k37 = k37(radius, color, bounded)
}

object x47 {
    @JvmStatic fun a(arrangement: Any?, alignment: ed0, composer: Composer, changed: Int): y47 = y47(arrangement, alignment)
}

object ry0 {
    @JvmStatic fun a(arrangement: Any?, alignment: dd0, composer: Composer, changed: Int): ty0 = ty0(arrangement, alignment)
}

object u52 {
    @JvmField val R = ed0(0f)
    @JvmField val S = ed0(0f)
    @JvmField val U = dd0(-1f)
    @JvmField val V = dd0(-1f)
}

object qj1 {
    @JvmStatic fun H(composer: Composer, modifier: Theme): ModifierChain = ModifierMaterializer.materialize(composer, modifier)
}

object du8 {
    @JvmStatic fun b(composer: Composer, action: se) = Updaters.run(composer, action)
    @JvmStatic fun c(composer: Composer, setter: NodeSetter, value: Any?) = Updaters.set(composer, setter, value)
}

object do0 {
    @JvmStatic fun E(keyHash: Int, composer: Composer, setter: NodeSetter, actionComposer: Composer, action: se) =
        ComposeInline.setHashAndApply(keyHash, composer, setter, actionComposer, action)

    /** A new interaction source, remembered. */
    @JvmStatic fun t(composer: Composer): nh5 {
        val source = nh5()
        (composer as my2).h0(source)
        return source
    }
}

object byb {
    @JvmStatic fun N(key: Int, block: Any, composer: Composer): Any = ComposeLambdas.composableLambda(key, block, composer)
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

object oc8 {
    /** Text: hands on to the Text stand-in. */
    @JvmStatic fun b(
        text: String, modifier: Theme, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: androidx.compose.ui.text.TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposables.text(
        text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
        composer, changed, changed1, defaults,
    )
}

object km3 {
    /** Icon: hands on to the Icon stand-in. */
    @JvmStatic fun a(painter: ImagePainter, contentDescription: String?, modifier: Theme, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComposables.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)
}

object bod {
    /** painterResource. */
    @JvmStatic fun E(resId: Int, changed: Int, composer: Composer): ImagePainter = PainterResources.painterResource(resId, changed, composer)
}

/** A linear progress indicator: shows nothing. */
object hz8 {
    @JvmStatic fun a(progress: Callback0, modifier: Theme, strokeWidth: Float, gapSize: Any?, color: Long, trackColor: Long, composer: Composer, changed: Int) {}
}

/** An async image: shows nothing. */
object ym5 {
    @JvmStatic fun a(
        model: ao3, modifier: Theme, contentScale: Any?, placeholder: Any?, error: Any?, fallback: Any?, shape: xm7,
        onLoading: Any?, onSuccess: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {}
}

object sy3 {
    /** The placeholder box. */
    @JvmStatic fun i(color: Callback0, modifier: Theme?, width: p02?, height: p02?, shape: xm7?, composer: Composer, changed: Int, defaults: Int) =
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

object nz0 {
    /** stringResource. */
    @JvmStatic fun G(composer: Composer, resId: Int): String = ComposeHelpers.stringResource(composer, resId)
}

object vi0 {
    /** A when over an enum met no branch. */
    @JvmStatic fun f() = Checks.noWhenBranchMatched()
}
