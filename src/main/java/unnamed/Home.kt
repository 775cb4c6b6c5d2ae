/*
 * HomeContent.load gathers the config, the channels, the live events and the installed version,
 * and build turns them into a HomeState for either device. Both view models replace their whole
 * state with a fresh load on every resume, keeping the selected tab when it still exists. Tab
 * choices and deletions change the state in place, and picks are posted as side effects for the
 * screen. The NavigationAction classes give a destination's action id and its arguments as a
 * Bundle. Phone and TV share the state and the loader, and differ only in their event and
 * side-effect types.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.sollevel.data.model.dto.channels.TvChannelDto
import com.sollevel.data.model.dto.config.ConfigDto
import com.sollevel.data.model.dto.liveevents.LiveEventDto
import com.sollevel.mexicotv.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What home shows, on the phone and on TV. */
data class HomeState(
    val loading: Boolean = true,
    val failed: Boolean = false,
    /** The slider: the live events, then the featured channels. */
    val flashItems: List<HomeFlashItem> = emptyList(),
    /** The channels by category. */
    val tabs: List<TabData> = emptyList(),
    /** The id of the selected tab. */
    val selectedTab: Int = ChannelCategory.ALL_CHANNELS.id,
    /** The app's own actions (share, rate, update). */
    val actions: List<HomeFlashItem> = emptyList(),
) {
    /**
     * Falls back to the first tab when no tab has the selected id, and is null only when there are
     * no tabs.
     */
    val currentTab: TabData? get() = tabs.firstOrNull { it.id == selectedTab } ?: tabs.firstOrNull()
}

/**
 * Both screens share one state type, so HomeContent builds the same value for each.
 */
typealias HomeStateLeanback = HomeState

/** A category's tab and its channels. */
data class TabData(val category: ChannelCategory, val items: List<HomeFlashItem.Channel>) {
    /**
     * Tabs are matched by their category's id, so selectedTab holds a category id.
     */
    val id: Int get() = category.id
}

/** Something home shows that can be picked. */
sealed interface HomeFlashItem {
    /**
     * Data-class equality on id, name and category is what removal from a tab compares.
     */
    data class Channel(val id: Int, val name: String, val category: ChannelCategory) : HomeFlashItem

    /** A live event; picking it opens its channel, its video or its link, whichever it has, in that order. */
    data class Event(
        val title: String,
        val description: String,
        val homeTeam: String?,
        val awayTeam: String?,
        val live: Boolean,
        val channelIds: List<Int>,
        val sourceUrl: String?,
        val url: String?,
    ) : HomeFlashItem {
        /**
         * Example: channelIds [7, 9] together with a url opens channel 7 in ALL_CHANNELS and
         * ignores the url; a blank sourceUrl counts as absent.
         */
        fun <SE> open(player: (Int, ChannelCategory) -> SE, video: (Event) -> SE, external: (String) -> SE, failed: SE): SE = when {
            channelIds.isNotEmpty() -> player(channelIds.first(), ChannelCategory.ALL_CHANNELS)
            !sourceUrl.isNullOrBlank() -> video(this)
            !url.isNullOrBlank() -> external(url)
            else -> failed
        }
    }

    data class Category(val category: ChannelCategory) : HomeFlashItem

    data object ShareApp : HomeFlashItem

    data object RateApp : HomeFlashItem

    data class InstallApp(val packageName: String) : HomeFlashItem
}

/**
 * What the phone home screen reports; origin in OnDeleteHistoryItem is the id of the tab the item
 * was shown in.
 */
sealed interface HomeEvent {
    data class TabSelected(val selectedTab: Int) : HomeEvent
    data class MediaClick(val homeFlashItem: HomeFlashItem, val tabData: TabData?) : HomeEvent
    data class CategoryItemClick(val homeFlashItem: HomeFlashItem) : HomeEvent
    data class OnDeleteHistoryItem(val mediaItem: HomeFlashItem, val origin: Int) : HomeEvent
    data object ResumeFragment : HomeEvent
}

/**
 * One-off requests posted to the phone screen; GoToLogs is what an event with nothing to open
 * produces.
 */
sealed interface HomeSideEffect {
    data object GoToRateApp : HomeSideEffect
    data object GoToLogs : HomeSideEffect
    data object GoToShareApp : HomeSideEffect
    data class GoToInstallApp(val packageName: String) : HomeSideEffect
    data class OpenExternal(val target: String) : HomeSideEffect
    data object GoToCategory : HomeSideEffect

    /** The player: the channel (castId) and the category it was picked in. */
    data class GoToCastAndCrew(val castId: Int, val onlineMediaType: ChannelCategory) : HomeSideEffect
    data class GoToMediaDetail(val mediaItem: HomeFlashItem.Event) : HomeSideEffect
}

/**
 * TV's events mirror the phone's, one for one.
 */
sealed interface HomeEventLeanback {
    data class TabSelected(val selectedTab: Int) : HomeEventLeanback
    data class MediaClick(val homeFlashItem: HomeFlashItem, val tabData: TabData?) : HomeEventLeanback
    data class CategoryItemClick(val homeFlashItem: HomeFlashItem) : HomeEventLeanback
    data class OnDeleteHistoryItem(val mediaItem: HomeFlashItem, val origin: Int) : HomeEventLeanback
    data object ResumeFragment : HomeEventLeanback
}

/**
 * TV's side effects have no share, rate or category entries, and its view model never needs them.
 */
sealed interface HomeSideEffectLeanback {
    data object GoToLogs : HomeSideEffectLeanback
    data class OpenExternal(val target: String) : HomeSideEffectLeanback
    data class GoToCastAndCrew(val castId: Int, val onlineMediaType: ChannelCategory) : HomeSideEffectLeanback
    data class GoToInstallApp(val packageName: String) : HomeSideEffectLeanback
    data class GoToMediaDetail(val mediaItem: HomeFlashItem.Event) : HomeSideEffectLeanback
}

/**
 * Both home destinations inflate fragment_compose through Spec and differ only as separate
 * objects.
 */
object HomeDestination : FragmentComposeBinding.Spec()

object HomeDestinationLeanback : FragmentComposeBinding.Spec()

/** The player with a channel and the category it is browsed in. */
data class HomeToCastAndCrewAction(val castId: Int, val onlineMediaTypeId: Int) : NavigationAction {
    override val actionId: Int get() = R.id.action_home_to_player

    /**
     * channelId and navCategoryId are the argument names, and both player actions write the same
     * two keys.
     */
    override fun toBundle(): Bundle = bundleOf("channelId" to castId, "navCategoryId" to onlineMediaTypeId)
}

data class HomeToCastAndCrewActionLeanback(val castId: Int, val onlineMediaTypeId: Int) : NavigationAction {
    override val actionId: Int get() = R.id.action_home_to_player_leanback

    override fun toBundle(): Bundle = bundleOf("channelId" to castId, "navCategoryId" to onlineMediaTypeId)
}

data class HomeToVideoPlayerActionLeanback(val sourceUrl: String?, val title: String?) : NavigationAction {
    override val actionId: Int get() = R.id.action_home_to_video_player_leanback

    /**
     * Either value may be null; bundleOf stores nulls as they are.
     */
    override fun toBundle(): Bundle = bundleOf("sourceUrl" to sourceUrl, "title" to title)
}

/** Loads what home shows from the channels, the live events and the config. */
class HomeContent(
    private val channelRepository: ChannelRepository,
    private val liveEventsRepository: LiveEventsRepository,
    private val configRepository: ConfigRepository,
    private val context: Context,
    private val favoriteRepository: FavoriteRepository,
) {
    suspend fun load(leanback: Boolean, selectedTab: Int?): HomeState {
        // The cached config is used when there is one; a failed load falls back to a default
        // ConfigDto instead of failing home.
        val config = configRepository.current ?: configRepository.loadConfig().getOrElse { ConfigDto() }
        // A channel failure ends the load at once, with failed set and nothing shown.
        val channels = channelRepository.load().getOrElse { return HomeState(loading = false, failed = true) }
        // leanback picks the TV or the phone switch; a missing config section or switch leaves
        // events off, since only true enables them.
        val liveEvents = config._liveEventsConfig.let { if (leanback) it?._enabledLeanback else it?._enabled }
        // A failed events load shows no events but still shows the channels.
        val events = if (liveEvents == true) liveEventsRepository.load().getOrElse { emptyList() } else emptyList()
        // The installed version code feeds both the events' version windows and the update check.
        val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // The bound isFavorite is called during build, so the Favorites tab reflects the
        // favourites at load time.
        return build(config, channels, events, ServerClock.now(), versionCode, context.packageName, leanback, selectedTab, favoriteRepository::isFavorite)
    }

    /**
     * build reads no repository, clock or context: every input is an argument, so equal arguments
     * give an equal HomeState.
     */
    companion object {
        /**
         * With grouping by category (the config's default) the tabs are the categories that have
         * channels, UNDEFINED and ALL_CHANNELS never; without it ALL_CHANNELS. FAVORITES is always
         * there, with the channels marked favourite. Tabs go by category priority and channels by
         * theirs, highest first; disabled channels are left out. Live events show while enabled, within their visibility window and
         * app versions, and are live between their live start and end.
         */
        fun build(
            config: ConfigDto,
            channels: List<TvChannelDto>,
            events: List<LiveEventDto>,
            now: Long,
            versionCode: Long,
            packageName: String,
            leanback: Boolean,
            selectedTab: Int?,
            isFavorite: (Int) -> Boolean = { false },
        ): HomeState {
            // Only channels with enabled exactly true stay; a missing priority counts as 0, and
            // the stable sort keeps equal priorities in repository order.
            val items = channels.filter { it._enabled == true }.sortedByDescending { it._priority ?: 0 }.map {
                // A missing id becomes 0 and an unknown category id becomes UNDEFINED, whose
                // channels then appear in no category tab when grouping.
                HomeFlashItem.Channel(it._id ?: 0, it._name.orEmpty(), ChannelCategory.map[it._categoryId] ?: ChannelCategory.UNDEFINED)
            }
            // A missing in-app config or flag counts as grouping; only an explicit false turns it
            // off.
            val categories = if (config._inAppConfig?._groupByCategory != false) {
                ChannelCategory.values().filter { category ->
                    category != ChannelCategory.UNDEFINED && category != ChannelCategory.ALL_CHANNELS &&
                        (category == ChannelCategory.FAVORITES || items.any { it.category == category })
                }
            } else {
                // Ungrouped home has exactly these two tabs, ordered next by priority.
                listOf(ChannelCategory.ALL_CHANNELS, ChannelCategory.FAVORITES)
            }
            // Example: categories with priorities 3 and 5 put the priority-5 tab first; equal
            // priorities keep the enum's order.
            val tabs = categories.sortedByDescending { it.priority }.map { category ->
                TabData(
                    category,
                    when (category) {
                        ChannelCategory.ALL_CHANNELS -> items
                        // With the default isFavorite, which always answers false, the Favorites
                        // tab is empty but still present.
                        ChannelCategory.FAVORITES -> items.filter { isFavorite(it.id) }
                        else -> items.filter { it.category == category }
                    },
                )
            }
            val shownEvents = events.filter { event ->
                val visibility = event._visibility
                // Missing bounds are open, so an event with no visibility shows whenever it is
                // enabled. Example: min version 10 and max 20 hide it from version 25.
                event._enabled == true &&
                    (visibility?._start ?: Long.MIN_VALUE) <= now && now <= (visibility?._end ?: Long.MAX_VALUE) &&
                    (visibility?._minVersion ?: Int.MIN_VALUE) <= versionCode && versionCode <= (visibility?._maxVersion ?: Int.MAX_VALUE)
            }.sortedByDescending { it._priority ?: 0 }.map { event ->
                val content = event.contentOrDefault
                val visibility = event._visibility
                // Live needs a start: a missing startLive is never live, and a missing endLive
                // stays live from the start on. Example: startLive 100, now 150 and no end give
                // live.
                val live = visibility?._startLive != null && visibility._startLive <= now && now <= (visibility._endLive ?: Long.MAX_VALUE)
                HomeFlashItem.Event(
                    content._title.orEmpty(),
                    content._description.orEmpty(),
                    content.sportsContent._homeTeam,
                    content.sportsContent._awayTeam,
                    live,
                    event._action?._channelIds.orEmpty(),
                    event._action?._sourceUrl,
                    event._action?._url,
                )
            }
            // Example: latest version 42 on installed version 40 adds InstallApp; a missing latest
            // version counts as 0, so nothing is offered.
            val update = (config._appUpdateConfig?._latestVersionGoogle ?: 0) > versionCode
            // TV gets no share or rate actions, only the install offer.
            val actions = (if (leanback) emptyList() else listOf(HomeFlashItem.ShareApp, HomeFlashItem.RateApp)) +
                (if (update) listOf(HomeFlashItem.InstallApp(packageName)) else emptyList())
            // Example: a first load asks for ALL_CHANNELS, which is no tab when grouping, so the
            // first tab with channels is chosen.
            val selected = tabs.firstOrNull { it.id == selectedTab } ?: tabs.firstOrNull { it.items.isNotEmpty() } ?: tabs.firstOrNull()
            // The slider lists the shown events first, then the featured channels in their
            // priority order, with featured read from the raw channel list by id.
            return HomeState(
                loading = false,
                flashItems = shownEvents + items.filter { channel -> channels.any { it._id == channel.id && it._featured == true } },
                tabs = tabs,
                selectedTab = selected?.id ?: ChannelCategory.ALL_CHANNELS.id,
                actions = actions,
            )
        }
    }
}

/** The item leaves the tab it was shown in (home keeps no history to delete it from). */
private fun HomeState.without(item: HomeFlashItem, origin: Int) =
    copy(tabs = tabs.map { tab -> if (tab.id == origin) tab.copy(items = tab.items.filter { it != item }) else tab })

/** Phone home: (re)loads on every resume, so its Favorites tab lists the favourites of that moment. */
class HomeViewModel(private val content: HomeContent) : MviViewModel<HomeState, HomeSideEffect, HomeEvent>(HomeState()) {
    override fun onEvent(event: HomeEvent) {
        // OnDeleteHistoryItem removes every equal copy of the item, but only from the tab whose id
        // is origin. A channel opens the player with the clicked tab's category, or ALL_CHANNELS
        // without one; an event with nothing to open posts GoToLogs; any Category item posts the
        // same GoToCategory, whichever category it holds.
        when (event) {
            // Until the first load finishes, the state is the default HomeState, with loading true
            // and no tabs.
            HomeEvent.ResumeFragment -> viewModelScope.launch {
                mutableState.value = content.load(leanback = false, selectedTab = mutableState.value.selectedTab)
            }
            is HomeEvent.TabSelected -> mutableState.update { it.copy(selectedTab = event.selectedTab) }
            is HomeEvent.MediaClick -> postSideEffect(
                when (val item = event.homeFlashItem) {
                    is HomeFlashItem.Channel ->
                        HomeSideEffect.GoToCastAndCrew(item.id, event.tabData?.category ?: ChannelCategory.ALL_CHANNELS)
                    is HomeFlashItem.Event -> item.open(
                        { id, category -> HomeSideEffect.GoToCastAndCrew(id, category) },
                        { HomeSideEffect.GoToMediaDetail(it) },
                        { HomeSideEffect.OpenExternal(it) },
                        HomeSideEffect.GoToLogs,
                    )
                    is HomeFlashItem.Category -> HomeSideEffect.GoToCategory
                    HomeFlashItem.ShareApp -> HomeSideEffect.GoToShareApp
                    HomeFlashItem.RateApp -> HomeSideEffect.GoToRateApp
                    is HomeFlashItem.InstallApp -> HomeSideEffect.GoToInstallApp(item.packageName)
                },
            )
            is HomeEvent.CategoryItemClick -> postSideEffect(HomeSideEffect.GoToCategory)
            is HomeEvent.OnDeleteHistoryItem -> mutableState.update { it.without(event.mediaItem, event.origin) }
        }
    }
}

/** TV home: reloads on every resume; a category item selects its tab (TV has no search). */
class HomeViewModelLeanback(private val content: HomeContent) :
    MviViewModel<HomeStateLeanback, HomeSideEffectLeanback, HomeEventLeanback>(HomeState()) {

    override fun onEvent(event: HomeEventLeanback) {
        // Unlike the phone, a Category item selects its tab through CategoryItemClick instead of
        // leaving home; a CategoryItemClick holding any other kind of item is ignored.
        when (event) {
            is HomeEventLeanback.TabSelected -> mutableState.update { it.copy(selectedTab = event.selectedTab) }
            is HomeEventLeanback.MediaClick -> when (val item = event.homeFlashItem) {
                is HomeFlashItem.Channel ->
                    postSideEffect(HomeSideEffectLeanback.GoToCastAndCrew(item.id, event.tabData?.category ?: ChannelCategory.ALL_CHANNELS))
                is HomeFlashItem.Event -> postSideEffect(
                    item.open(
                        { id, category -> HomeSideEffectLeanback.GoToCastAndCrew(id, category) },
                        { HomeSideEffectLeanback.GoToMediaDetail(it) },
                        { HomeSideEffectLeanback.OpenExternal(it) },
                        HomeSideEffectLeanback.GoToLogs,
                    ),
                )
                is HomeFlashItem.InstallApp -> postSideEffect(HomeSideEffectLeanback.GoToInstallApp(item.packageName))
                is HomeFlashItem.Category -> onEvent(HomeEventLeanback.CategoryItemClick(item))
                // Not offered on TV.
                HomeFlashItem.ShareApp, HomeFlashItem.RateApp -> Unit
            }
            is HomeEventLeanback.CategoryItemClick -> (event.homeFlashItem as? HomeFlashItem.Category)?.let { item ->
                mutableState.update { it.copy(selectedTab = item.category.id) }
            }
            is HomeEventLeanback.OnDeleteHistoryItem -> mutableState.update { it.without(event.mediaItem, event.origin) }
            HomeEventLeanback.ResumeFragment -> viewModelScope.launch {
                val selected = mutableState.value.selectedTab
                // Assignment rather than update replaces everything, including the loading and
                // failed flags.
                mutableState.value = content.load(leanback = true, selectedTab = selected)
            }
        }
    }
}
