/*
 * Unit tests of HomeContent.build on DTOs made in code, with no container or server. They cover
 * channel tabs with and without grouping by category, which live events show at a given time and
 * app version, which actions are offered, and what a live event opens when clicked.
 */
package com.sollevel.app

import com.sollevel.data.model.dto.channels.TvChannelDto
import com.sollevel.data.model.dto.config.AppUpdateConfigDto
import com.sollevel.data.model.dto.config.ConfigDto
import com.sollevel.data.model.dto.config.InAppConfigDto
import com.sollevel.data.model.dto.liveevents.LiveEventActionDto
import com.sollevel.data.model.dto.liveevents.LiveEventContentDto
import com.sollevel.data.model.dto.liveevents.LiveEventDto
import com.sollevel.data.model.dto.liveevents.LiveEventVisibilityDto
import com.sollevel.mexicotv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ChannelCategory
import unnamed.HomeContent
import unnamed.HomeFlashItem

class HomeContentTest {
    /**
     * Channel 2's category 77 has no tab of its own, and channel 3 is disabled, so each list below
     * shows how those two cases are handled.
     */
    private val channels = listOf(
        TvChannelDto(_id = 1, _categoryId = 2, _name = "Sports", _enabled = true),
        TvChannelDto(_id = 2, _categoryId = 77, _name = "Unknown category", _priority = 5, _enabled = true),
        TvChannelDto(_id = 3, _categoryId = 2, _name = "Off", _enabled = false),
    )

    private fun event(title: String, enabled: Boolean = true, priority: Int = 0, visibility: LiveEventVisibilityDto? = null, action: LiveEventActionDto? = null) =
        LiveEventDto(_enabled = enabled, _priority = priority, _visibility = visibility, _content = LiveEventContentDto(_title = title), _action = action)

    @Test
    fun tabsFollowGroupingAndOnlyEnabledChannelsShow() {
        // With grouping on by default, only channel 1 lands in the sports tab, channel 3 is
        // dropped as disabled, and the selection lands on the sports tab rather than Favorites.
        val grouped = HomeContent.build(ConfigDto(), channels, emptyList(), 0, 1, "app", false, null)
        assertEquals(listOf(ChannelCategory.FAVORITES, ChannelCategory.SPORTS), grouped.tabs.map { it.category })
        assertEquals(listOf("Sports"), grouped.tabs[1].items.map { it.name })
        assertEquals(ChannelCategory.SPORTS.id, grouped.selectedTab)
        // The second sports category's tab is labelled as sports too.
        val secondSports = HomeContent.build(ConfigDto(), listOf(TvChannelDto(_id = 4, _categoryId = 125, _name = "Match", _enabled = true)), emptyList(), 0, 1, "app", false, null)
        assertEquals(R.string.category_sports, secondSports.tabs[1].category.textRes)

        // With grouping off, every enabled channel is in one all-channels tab, with channel 2
        // (priority 5) listed before channel 1. The trailing lambda is true for every id but 1,
        // and only channel 2 ends up in Favorites.
        val all = HomeContent.build(ConfigDto(_inAppConfig = InAppConfigDto(_groupByCategory = false)), channels, emptyList(), 0, 1, "app", false, null) { it != 1 }
        assertEquals(listOf(ChannelCategory.FAVORITES, ChannelCategory.ALL_CHANNELS), all.tabs.map { it.category })
        assertEquals(listOf("Unknown category", "Sports"), all.tabs[1].items.map { it.name })
        assertEquals(listOf("Unknown category"), all.tabs[0].items.map { it.name })
    }

    @Test
    fun liveEventsShowWhileEnabledInTheirWindowAndVersions() {
        val events = listOf(
            event("Low", priority = 1, visibility = LiveEventVisibilityDto(_start = 50, _end = 200)),
            event("Live", priority = 2, visibility = LiveEventVisibilityDto(_startLive = 90, _endLive = 110)),
            event("Disabled", enabled = false),
            event("Over", visibility = LiveEventVisibilityDto(_end = 99)),
            event("Too new", visibility = LiveEventVisibilityDto(_minVersion = 2)),
        )
        val config = ConfigDto(_appUpdateConfig = AppUpdateConfigDto(_latestVersionGoogle = 2))
        // At time 100 and version 1: Low's window 50 to 200 includes 100, and Live falls inside
        // its live window 90 to 110, so it is marked live. Disabled is dropped, Over ended at 99,
        // and Too new needs version 2. Live (priority 2) comes before Low (priority 1).
        val state = HomeContent.build(config, emptyList(), events, 100, 1, "app", true, null)
        assertEquals(listOf("Live" to true, "Low" to false), state.flashItems.map { (it as HomeFlashItem.Event).let { e -> e.title to e.live } })
        // TV offers no share or rate; an update is offered when the config names a later version.
        assertEquals(listOf(HomeFlashItem.InstallApp("app")), state.actions)
    }

    @Test
    fun aLiveEventOpensItsChannelElseItsVideoElseItsLink() {
        // Builds content with one event and opens its first flash item, with one lambda for each
        // kind of target, so the returned string shows which target was chosen.
        fun target(action: LiveEventActionDto) =
            (HomeContent.build(ConfigDto(), emptyList(), listOf(event("E", action = action)), 0, 1, "app", false, null).flashItems[0] as HomeFlashItem.Event)
                .open({ id, category -> "player $id ${category.id}" }, { "video ${it.sourceUrl}" }, { "link $it" }, "failed")
        // Channel ids come before the video and the link: the first id, 4, opens the player with
        // category 12345.
        assertEquals("player 4 12345", target(LiveEventActionDto(_channelIds = listOf(4, 5), _sourceUrl = "v", _url = "u")))
        assertEquals("video v", target(LiveEventActionDto(_sourceUrl = "v", _url = "u")))
        assertEquals("link u", target(LiveEventActionDto(_url = "u")))
        // An action with no channel, video or link returns the fallback value.
        assertEquals("failed", target(LiveEventActionDto()))
    }
}
