/*
 * Holds the channels screen's state and the callback objects its composables are built from. Each
 * callback carries a kind number naming its case plus the values it captured, and returns Unit
 * unless it hands on another result. The grid's callbacks share one LazyListIndexState and two
 * MutableStateHolders. ScrollEffect applies a pending scroll and sets initialScroll to false.
 * After that, CategoryScrollEffect resets the grid to the top whenever the state's category
 * differs from shownCategory, which GridCallback also sets on a pick. The restarters keep a
 * composable's arguments and changed bits, so invoking one with a new composer runs that
 * composable again with the same inputs.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextStyle

/*
 * The channels screen's state and the lambdas of AppUtils' composables. Restarters re-run a
 * composable with the same arguments when its scope is invalidated; effects and providers do what
 * their composable hands them for. The events the screen sends its view model are not in the
 * sources: lambdas that would send one hold what they were given and send nothing.
 */

/**
 * What the channels screen shows: the category and its group, whether the programme guide failed
 * to load, the channels, where the grid scrolls to, a pending category or scroll, and whether the
 * layout is wide (list and detail panes).
 */
class ChannelsUiState(
    @JvmField val category: ChannelCategory,
    @JvmField val categoryGroup: List<ChannelCategory>,
    @JvmField val epgFailed: Boolean,
    @JvmField val channels: ChannelList,
    @JvmField val scrollTarget: ScrollTarget,
    @JvmField val pendingCategory: ChannelCategory?,
    @JvmField val pendingScroll: Int?,
    @JvmField val wideLayout: Boolean,
) {
    /** The channels shown. */
    class ChannelList(@JvmField val items: List<*>)

    /** The grid position to scroll to. */
    class ScrollTarget(@JvmField val index: Int)
}

/** What a gradient panel lists. */
interface ListContent

/** A keyed composable lambda (Compose's ComposableLambda): its key, block and whether it is tracked. */
class KeyedLambda(@JvmField val key: Int, @JvmField val block: Any, @JvmField val tracked: Boolean)

/** A content lambda of AppUtils (its case fixed at construction; its body is not in the sources). */
class LambdaContent(@JvmField val kind: Int)

/** Merged-lambda constants of AppUtils (their cases fixed at construction). */
class SharedFactory(@JvmField val kind: Int)
class SharedProvider(@JvmField val kind: Int)
class SharedHandler(@JvmField val kind: Int)
class SharedCallback(@JvmField val kind: Int)

/** The wide layout's list pane: the state and event handler it shows them with. */
class WideListPane(@JvmField val state: ChannelsUiState, @JvmField val onEvent: ResultCallback)

/** The wide layout's detail pane. */
class WideDetailPane(@JvmField val modifier: Theme, @JvmField val state: ChannelsUiState, @JvmField val onEvent: ResultCallback)

/** The info sheet's content: its title, body and whether it is highlighted. */
class SheetContent(@JvmField val kind: Int, @JvmField val title: String, @JvmField val body: String, @JvmField val highlighted: Boolean)

/** The category bar's pick (case 11): the picked category is what the grid now shows, from the top. */
class GridCallback(private val gridState: LazyListIndexState, @JvmField val onEvent: ResultCallback, private val shownCategory: MutableStateHolder, @JvmField val kind: Int) :
    ResultCallback {
    /**
     * Stores the argument as the shown category, null included, then jumps to index 0, so a newly
     * picked category always opens at its first channel.
     */
    override fun invoke(category: Any?): Any {
        shownCategory.value = category
        gridState.scrollToItem(0)
        return Unit
    }
}

/** A retry of the screen (10 the programme guide, 11 the channels): the event it sends is not in the sources. */
class ForwardingAction(@JvmField val onEvent: ResultCallback, @JvmField val kind: Int) : ActionCallbacks {
    override fun invoke(): Any = Unit
}

/** The favourites' link to all channels (case 1): the event it sends is not in the sources. */
class CategoryAction(@JvmField val kind: Int, @JvmField val onEvent: ResultCallback, @JvmField val state: ChannelsUiState) : ActionCallbacks {
    override fun invoke(): Any = Unit
}

/** A channel's click in the grid (case 18): the event it sends is not in the sources. */
class ChannelClickAction(@JvmField val kind: Int, @JvmField val state: ChannelsUiState, @JvmField val onEvent: ResultCallback) : ResultCallback {
    override fun invoke(channel: Any?): Any = Unit
}

/** A list item's click: handed on to the item handler. */
class ItemCallback(private val onItem: ResultCallback, @JvmField val kind: Int) : ResultCallback {
    /**
     * Returns whatever onItem returns, null included, for every kind.
     */
    override fun invoke(item: Any?): Any? = onItem.invoke(item)
}

/** Fades the favourites' message in: its alpha target goes to fully shown. */
class AlphaEffect(private val target: FloatState, completion: Any?, @JvmField val kind: Int) : BiCallback {
    /**
     * Sets the target to 1 and returns without suspending, so the effect is done as soon as it
     * runs; completion is not kept.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any {
        target.set(1f)
        return Unit
    }
}

/** The favourites' message layer (case 5): drawn at the animated alpha. */
class AlphaLayer(private val alpha: ObservedState, @JvmField val kind: Int) : ResultCallback {
    /**
     * The scope must be a GraphicsLayerScope and the state's value a non-null Float, or a cast
     * throws; an alpha of 0.5 draws the message half transparent.
     */
    override fun invoke(scope: Any?): Any {
        (scope as GraphicsLayerScope).alpha = alpha.getValue() as Float
        return Unit
    }
}

/** Scrolls the grid to the state's scroll target when a scroll is pending; the first scroll is then done. */
class ScrollEffect(
    private val state: ChannelsUiState, private val gridState: LazyListIndexState, @JvmField val onEvent: ResultCallback, private val initialScroll: MutableStateHolder,
    completion: Any?, @JvmField val kind: Int,
) : BiCallback {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        // Only whether pendingScroll is set matters; the index comes from scrollTarget, so
        // pendingScroll 3 with scrollTarget.index 7 scrolls to item 7.
        if (state.pendingScroll != null) {
            gridState.scrollToItem(state.scrollTarget.index)
            // Clearing initialScroll lets CategoryScrollEffect act from now on; when nothing is
            // pending, it keeps its value.
            initialScroll.value = false
        }
        return Unit
    }
}

/** When the category changes after the first scroll, the grid starts from the top and shows it. */
class CategoryScrollEffect(
    private val state: ChannelsUiState, private val initialScroll: MutableStateHolder, private val gridState: LazyListIndexState, @JvmField val onEvent: ResultCallback,
    private val shownCategory: MutableStateHolder, completion: Any?, @JvmField val kind: Int,
) : BiCallback {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        // Needs initialScroll to be exactly false, so null or true blocks it, and the categories
        // to differ by equals. With A shown and B in the state, it jumps to item 0 and records B,
        // so the next run with B does nothing.
        if (initialScroll.value == false && shownCategory.value != state.category) {
            gridState.scrollToItem(0)
            shownCategory.value = state.category
        }
        return Unit
    }
}

/**
 * Re-runs channelsContent with the captured modifier, state and handler, passing flags(changed)
 * and the composer first, in a different order from the constructor.
 */
class ContentRestarter(
    private val changed: Int, @JvmField val kind: Int, private val modifier: Theme, private val state: ChannelsUiState,
    private val onEvent: ResultCallback,
) : ComposableFunction {
    /**
     * The second argument is ignored, here and in the other restarters, and the composer must be a
     * ComposerHandle or the cast throws.
     */
    override fun invoke(composer: Any?, unused: Any?): Any {
        channelsContent(flags(changed), composer as ComposerHandle, onEvent, state, modifier)
        return Unit
    }
}

class ScreenRestarter(
    private val changed: Int, @JvmField val kind: Int, private val state: ChannelsUiState, private val onEvent: ResultCallback,
    private val modifier: Theme,
) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        channelsScreen(flags(changed), composer as ComposerHandle, onEvent, state, modifier)
        return Unit
    }
}

class LabelRestarter(
    private val text: String, private val modifier: Theme, private val label: String, private val iconRes: Int?,
    private val textStyle: TextStyle, private val labelStyle: TextStyle, private val maxLines: Int, private val minLines: Int,
    private val iconTint: Long, private val iconSize: Float, private val spacing: Float, private val changed: Int,
) : ComposableFunction {
    /**
     * Passes all eleven captured arguments back in their constructor order, then the composer and
     * flags(changed).
     */
    override fun invoke(composer: Any?, unused: Any?): Any {
        iconLabelColumn(
            text, modifier, label, iconRes, textStyle, labelStyle, maxLines, minLines, iconTint, iconSize, spacing,
            composer as ComposerHandle, flags(changed),
        )
        return Unit
    }
}

class PanelRestarter(
    private val content: ListContent, private val onItem: ResultCallback, private val modifier: Theme, private val changed: Int,
    @JvmField val kind: Int,
) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        gradientPanel(content, onItem, modifier, composer as ComposerHandle, flags(changed))
        return Unit
    }
}

class SheetRestarter(
    private val title: String, private val body: String, private val highlighted: Boolean, private val onDismiss: ActionCallbacks,
    private val changed: Int,
) : ComposableFunction {
    /**
     * The captured onDismiss goes back in, so the re-run sheet keeps the same dismiss action.
     */
    override fun invoke(composer: Any?, unused: Any?): Any {
        infoSheet(title, body, highlighted, onDismiss, composer as ComposerHandle, flags(changed))
        return Unit
    }
}
