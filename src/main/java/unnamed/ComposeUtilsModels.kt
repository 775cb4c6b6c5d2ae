/*
 * Plain holders for what the composables read: a tab accent, marker interfaces for lists,
 * scaffolds and animated slots, a button row's selection, and the programme guide's show and
 * channel-header records. ShowTiming ties each timing case to a drawable, so a card takes its
 * status icon from the show's timing. ChannelHeaderItem nests a GuideShow for the show on now.
 */
package unnamed

import com.sollevel.mexicotv.R

/*
 * The app's UI models that ComposeUtils' composables show.
 */

/** The home screen's tabs: what TabLayout shows, in its accent colour. */
class TabState(@JvmField val accent: TabAccent)

/** What ContentList shows. */
interface ContentListModel

/** What ContentScaffold shows. */
interface ScaffoldModel

/** The scope of an animated content slot. */
interface AnimatedSlotScope

/** A container of animated content: show shows the item with the content lambda. */
interface AnimatedContainer {
    fun show(item: Any?, content: Any, composer: Composer, changed: Int)
}

/** A row of buttons and the selected one's index. */
class ButtonRowState(@JvmField val selectedIndex: Int)

/** When a show is on: past, live now, or still to come; with its status icon. */
enum class ShowTiming(private val iconRes: Int) {
    PAST(R.drawable.ic_event_past),
    LIVE(R.drawable.ic_event_live),
    FUTURE(R.drawable.ic_event_upcoming);

    /**
     * Returns the drawable fixed for each case where it is declared; for example, LIVE gives
     * R.drawable.ic_event_live.
     */
    fun getIconRes(): Int = iconRes
}

/**
 * A show of the programme guide as its card shows it: whether it is live now, its timing (past,
 * live or to come), and progress how much of it has run (0..1).
 */
class GuideShow(
    @JvmField val name: String, @JvmField val description: String, @JvmField val channelTitle: String, @JvmField val isLive: Boolean,
    @JvmField val highlighted: Boolean, @JvmField val time: String, @JvmField val detail: String, @JvmField val timing: ShowTiming,
    @JvmField val progress: Float,
)

/**
 * A channel as its header shows it: the show on now (or null), k whether the show goes in the
 * title row.
 */
class ChannelHeaderItem(
    @JvmField val title: String, @JvmField val category: ChannelCategory, @JvmField val imageUrl: String?, @JvmField val showOnNow: GuideShow?,
    @JvmField val k: Boolean,
)
