package unnamed

import com.sollevel.mexicotv.R

/*
 * The app's UI models that ComposeUtils' composables show, under their short names.
 */

/** The home screen's tabs: what TabLayout shows, in its accent colour. */
class TabState(@JvmField val accent: TabAccent)

/** What ContentList shows. */
interface zr0

/** What ContentScaffold shows. */
interface rf7

/** The scope of an animated content slot. */
interface si4

/** A container of animated content: e shows the item with the content lambda. */
interface cb7 {
    fun e(item: Any?, content: Any, composer: Composer, changed: Int)
}

/** A row of buttons: c the selected one's index. */
class ra2(@JvmField val c: Int)

/** When a show is on: past, live now, or still to come; with its status icon. */
enum class ip7(private val iconRes: Int) {
    PAST(R.drawable.ic_event_past),
    LIVE(R.drawable.ic_event_live),
    FUTURE(R.drawable.ic_event_upcoming);

    fun getIconRes(): Int = iconRes
}

/**
 * A show of the programme guide as its card shows it: b name, c description, d channel title,
 * e live now, g highlighted, h time, i detail, k status, progress how much of it has run (0..1).
 */
class da2(
    @JvmField val b: String, @JvmField val c: String, @JvmField val d: String, @JvmField val e: Boolean,
    @JvmField val g: Boolean, @JvmField val h: String, @JvmField val i: String, @JvmField val k: ip7,
    @JvmField val progress: Float,
)

/**
 * A channel as its header shows it: c title, d category, e image URL, i the show on now (or
 * null), k whether the show goes in the title row.
 */
class ChannelHeaderItem(
    @JvmField val c: String, @JvmField val d: ChannelCategory, @JvmField val e: String?, @JvmField val i: da2?,
    @JvmField val k: Boolean,
)
