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

/** A container of animated content: e shows the item with the content lambda. */
interface AnimatedContainer {
    fun e(item: Any?, content: Any, composer: Composer, changed: Int)
}

/** A row of buttons: c the selected one's index. */
class ButtonRowState(@JvmField val c: Int)

/** When a show is on: past, live now, or still to come; with its status icon. */
enum class ShowTiming(private val iconRes: Int) {
    PAST(R.drawable.ic_event_past),
    LIVE(R.drawable.ic_event_live),
    FUTURE(R.drawable.ic_event_upcoming);

    fun getIconRes(): Int = iconRes
}

/**
 * A show of the programme guide as its card shows it: b name, c description, d channel title,
 * e live now, g highlighted, h time, i detail, k status, progress how much of it has run (0..1).
 */
class GuideShow(
    @JvmField val b: String, @JvmField val c: String, @JvmField val d: String, @JvmField val e: Boolean,
    @JvmField val g: Boolean, @JvmField val h: String, @JvmField val i: String, @JvmField val k: ShowTiming,
    @JvmField val progress: Float,
)

/**
 * A channel as its header shows it: c title, d category, e image URL, i the show on now (or
 * null), k whether the show goes in the title row.
 */
class ChannelHeaderItem(
    @JvmField val c: String, @JvmField val d: ChannelCategory, @JvmField val e: String?, @JvmField val i: GuideShow?,
    @JvmField val k: Boolean,
)
