/*
 * Function objects that ComposeUtils' composables hand to the runtime. A restarter captures a
 * composable's arguments, and invoking it with a composer calls the same ComposeUtils method again
 * with flags rebuilt from the captured changed value. Effects scroll a list or request focus when
 * run, and providers return a value read at call time. Content holders only keep what they were
 * given. Classes that play two roles pick one by the constructor used.
 */
package unnamed

/*
 * The lambdas of ComposeUtils' composables: restarters re-run a composable
 * with the same arguments when its scope is invalidated; effects, providers and modifier actions
 * do what their composable hands them for. Content lambdas whose bodies are not in the sources
 * hold what they were given (the stand-in containers never call them).
 */

/** A restarter's changed flags (AppUtilsModels' restarters too). */
internal fun flags(changed: Int) = ComposeFlags.updateChangedFlags(changed or 1)

/**
 * Reruns ShowCard with the captured modifier and scroll callback. Like every restarter here, it
 * sets bit 0 of changed and passes the result through updateChangedFlags as the new flags.
 */
class ShowCardRestarter(private val modifier: Theme, private val onScrollDy: ArgumentCallback, private val changed: Int) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        // ShowCard takes the flags first and the modifier last. The composer argument must be a
        // Composer, or the cast throws ClassCastException.
        ComposeUtils.ShowCard(flags(changed), composer as Composer, onScrollDy, modifier)
        return Unit
    }
}

/**
 * kind is kept as a public field, but invoke never reads it. Only the title, modifier and changed
 * flags reach SectionTitle.
 */
class SectionTitleRestarter(private val title: String, private val modifier: Theme, private val changed: Int, @JvmField val kind: Int) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        ComposeUtils.SectionTitle(title, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns EventCard with the same event, click callback and modifier that the first composition
 * used.
 */
class EventCardRestarter(private val event: GuideShow, private val onClick: NoArgCallback, private val modifier: Theme, private val changed: Int, @JvmField val kind: Int) :
    ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        ComposeUtils.EventCard(event, onClick, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * The colour provider is passed on as the same callback, not as a colour, so the rerun reads its
 * current value itself.
 */
class EventCardPlaceholderRestarter(private val colorProvider: NoArgCallback, private val modifier: Theme, private val changed: Int, @JvmField val kind: Int) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        ComposeUtils.EventCardPlaceholder(colorProvider, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns ButtonRow with the captured row state, click callback, view-all label and modifier.
 */
class ButtonRowRestarter(
    private val row: ButtonRowState, private val onClick: ArgumentCallback, private val viewAllLabel: String, private val modifier: Theme,
    private val changed: Int, @JvmField val kind: Int,
) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        ComposeUtils.ButtonRow(row, onClick, viewAllLabel, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * defaults passes through unchanged, while changed is recomputed. This keeps the rerun on the same
 * default-argument choices as the first call.
 */
class LoadingDotsRestarter(private val modifier: Theme, private val changed: Int, private val defaults: Int, @JvmField val kind: Int) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        ComposeUtils.LoadingDots(modifier, composer as Composer, flags(changed), defaults)
        return Unit
    }
}

/** TabLayout's restarter (changed, onSelect, tabs), or its tab content (tabs, onSelect). */
class TabLayoutLambda private constructor(private val tabs: TabState, private val onSelect: ArgumentCallback, private val changed: Int, private val restarts: Boolean) :
    ComposableFunction {
    /**
     * This constructor makes a restarter: restarts is true, so invoke reruns TabLayout.
     */
    constructor(changed: Int, onSelect: ArgumentCallback, tabs: TabState) : this(tabs, onSelect, changed, true)

    /**
     * This constructor makes tab content: restarts is false and changed is 0, so invoke does
     * nothing and returns Unit.
     */
    constructor(tabs: TabState, onSelect: ArgumentCallback) : this(tabs, onSelect, 0, false)

    override fun invoke(composer: Any?, unused: Any?): Any {
        if (restarts) ComposeUtils.TabLayout(tabs, onSelect, composer as Composer, flags(changed))
        return Unit
    }
}

/** A restarter of ProfileHeader (12) or ContentList (11). */
class HeaderOrListRestarter(private val changed: Int, @JvmField val kind: Int, private val model: Any, private val onClick: Any, private val modifier: Theme) :
    ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        // kind picks the composable, and model and onClick are cast to that composable's types, so
        // a mismatched pair throws ClassCastException. Any kind but 11 or 12 throws
        // IllegalStateException.
        when (kind) {
            12 -> ComposeUtils.ProfileHeader(model as ChannelHeaderItem, onClick as NoArgCallback, modifier, composer as Composer, flags(changed))
            11 -> ComposeUtils.ContentList(model as ContentListModel, onClick as ArgumentCallback, modifier, composer as Composer, flags(changed))
            else -> throw IllegalStateException("Unknown restart $kind")
        }
        return Unit
    }
}

/**
 * Reruns SearchField with the captured query and all three callbacks, so the rerun shows the query
 * as it was when captured.
 */
class SearchFieldRestarter(
    private val query: String, private val onQueryChange: ArgumentCallback, private val onClear: NoArgCallback, private val onAction: NoArgCallback,
    private val modifier: Theme, private val changed: Int, @JvmField val kind: Int,
) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        ComposeUtils.SearchField(query, onQueryChange, onClear, onAction, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/** ContentScaffold's restarter (state, onAction, changed), or one of its two slots (state, onAction, slot, marker). */
class ContentScaffoldLambda private constructor(private val state: ScaffoldModel, private val onAction: ArgumentCallback, private val changed: Int, @JvmField val slot: Int) :
    ComposableFunction {
    /**
     * A slot of -1 marks the restarter, and invoke reruns ContentScaffold only while slot is
     * negative.
     */
    constructor(state: ScaffoldModel, onAction: ArgumentCallback, changed: Int) : this(state, onAction, changed, -1)

    /**
     * marker is not stored, and changed is fixed at 0. A slot of 0 or more makes invoke do
     * nothing.
     */
    constructor(state: ScaffoldModel, onAction: ArgumentCallback, slot: Int, marker: Byte) : this(state, onAction, 0, slot)

    override fun invoke(composer: Any?, unused: Any?): Any {
        if (slot < 0) ComposeUtils.ContentScaffold(state, onAction, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns AnimatedSlot for one item with its scope, container, index and the item itself, which may
 * be null.
 */
class AnimatedSlotRestarter(
    private val itemScope: AnimatedSlotScope, private val container: Any, private val index: Int, private val item: Any?, private val changed: Int,
    @JvmField val kind: Int,
) : ComposableFunction {
    override fun invoke(composer: Any?, unused: Any?): Any {
        ComposeUtils.AnimatedSlot(itemScope, container, index, item, composer as Composer, flags(changed))
        return Unit
    }
}

/** TabLayout's top bar content: the select callback. */
class TabBarContent(@JvmField val onSelect: ArgumentCallback, @JvmField val kind: Int, marker: Byte)

/** AnimatedSlot's content: the item at its index. */
class AnimatedSlotContent(@JvmField val index: Int, @JvmField val itemScope: AnimatedSlotScope, @JvmField val item: Any?)

/** SearchField's trailing content: the clear button, shown while there is a query. */
class SearchClearContent(@JvmField val kind: Int, @JvmField val query: String, @JvmField val onClear: NoArgCallback)

/** SearchField's action content. */
class SearchActionContent(@JvmField val kind: Int, @JvmField val onAction: NoArgCallback)

/** EventCard's drawing action over the card, in the card colour; nothing is drawn under the stand-in. */
class EventCardDrawing(@JvmField val event: GuideShow, @JvmField val cardColor: Long, @JvmField val kind: Int) : ArgumentCallback {
    /**
     * The scope argument is ignored. The event, colour and kind stay available as fields for
     * whoever reads the drawing.
     */
    override fun invoke(scope: Any?): Any = Unit
}

/** A show's providers: 3 how much of it has run, 4 its row's click (nothing beyond the row's own). */
class ShowProviders(private val event: GuideShow, @JvmField val kind: Int) : NoArgCallback {
    /**
     * kind 3 reads event.progress afresh on every call, so repeated calls follow the show's
     * progress. kind 4 returns Unit, and any other kind throws IllegalStateException.
     */
    override fun invoke(): Any = when (kind) {
        3 -> event.progress
        4 -> Unit
        else -> throw IllegalStateException("Unknown show provider $kind")
    }
}

/** The placeholder colour, as the state holds it now. */
class PlaceholderColorProvider(private val color: ColorState, @JvmField val kind: Int) : NoArgCallback {
    /**
     * Reads the state inside the call rather than at construction, so later changes to the state
     * show up in the returned value.
     */
    override fun invoke(): Any = color.getValue()
}

/** ButtonRow's list content: the row's buttons. */
class ButtonRowContent(@JvmField val row: ButtonRowState, @JvmField val onClick: ArgumentCallback, @JvmField val viewAllLabel: String, @JvmField val kind: Int) : ArgumentCallback {
    /**
     * Invoking returns Unit without reading the scope. The row, callback and label are exposed as
     * fields instead.
     */
    override fun invoke(scope: Any?): Any = Unit
}

/** ContentList's list content: its items. */
class ContentListContent(@JvmField val kind: Int, @JvmField val content: ContentListModel, @JvmField val onItemClick: ArgumentCallback) : ArgumentCallback {
    /**
     * Like ButtonRowContent, this returns Unit and carries the model and item callback only as
     * fields.
     */
    override fun invoke(scope: Any?): Any = Unit
}

/** Scrolls the list to the index (ButtonRow's effect). */
class ScrollToIndexEffect(private val state: LazyListIndexState, private val index: Int, completion: Any?, @JvmField val kind: Int) : ComposableFunction {
    /**
     * Neither the scope nor the continuation is read, and completion is dropped at construction.
     * Each invoke scrolls to the captured index and returns Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any {
        state.scrollToItem(index)
        return Unit
    }
}

/** Scrolls the list back to its top when its content changes (ContentList's effect). */
class ScrollToTopEffect(private val state: LazyListIndexState, completion: Any?) : ComposableFunction {
    /**
     * Always scrolls to index 0, whatever position the list held before.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any {
        state.scrollToItem(0)
        return Unit
    }
}

/** Asks for focus on the search field (SearchField's effect). */
class RequestFocusEffect(private val requester: StandInFocusRequester, completion: Any?, @JvmField val kind: Int) : ComposableFunction {
    /**
     * Each invoke issues one focus request, so running the effect again requests focus again.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any {
        requester.requestFocus()
        return Unit
    }
}

/** A modifier element that hands vertical scroll deltas to its callback. */
class ScrollDeltaElement(@JvmField val onScrollDy: ArgumentCallback) : Theme

/** A modifier element that calls its callback on a press. */
class PressElement(@JvmField val onPress: ArgumentCallback) : Theme

/** A modifier element that calls its callback on a long press. */
class LongPressElement(@JvmField val onLongPress: ArgumentCallback) : Theme
