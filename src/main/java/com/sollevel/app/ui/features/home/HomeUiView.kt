/*
 * Builds the phone home from HomeState, along with the small composables the TV home reuses: the
 * status line, sideways rows, a card with focus and selection colours, the empty-tab text and item
 * labels. Clicks leave through the callbacks. Actions and slider items pass a null tab, and
 * channels pass the tab they were listed in. Without a current tab the screen stops after the
 * slider.
 */
package com.sollevel.app.ui.features.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevel.mexicotv.R
import unnamed.ChannelCategory
import unnamed.HomeFlashItem
import unnamed.HomeState
import unnamed.TabData

/**
 * Internal so the TV home shares the same background.
 */
internal val HomeBackground = Color(0xFF101828)
private val CardColor = Color(0xFF1D2939)
private val FocusColor = Color(0xFF2E90FA)
private val LiveColor = Color(0xFFD92D20)
/**
 * Background of the tab card equal to the current tab.
 */
private val SelectedColor = Color(0xFF475467)

/**
 * Phone home: the app's actions, the slider, the category tabs and the selected category's
 * channels. The slider holds no videos, so enableSliderVideoAutoPlay has nothing to play, and home
 * keeps no history, so nothing is offered for onDeleteClick.
 */
@Composable
fun HomeUiView(
    state: HomeState,
    enableSliderVideoAutoPlay: Boolean,
    onTabSelected: (Int) -> Unit,
    onItemClick: (HomeFlashItem, TabData?) -> Unit,
    onCategoryItemClick: (HomeFlashItem) -> Unit,
    onDeleteClick: (HomeFlashItem, TabData?) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(HomeBackground)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.app_name), color = Color.White, fontSize = 20.sp, modifier = Modifier.weight(1f))
            // Each action is a text button, and a click passes it with no tab.
            state.actions.forEach { action -> TextButton(onClick = { onItemClick(action, null) }) { Text(action.label()) } }
        }
        HomeStatus(state)
        HomeRow(state.flashItems) { item -> HomeItemCard(item, Modifier.width(200.dp)) { onItemClick(item, null) } }
        // With no current tab, the rest of the column is skipped, including the tab row itself.
        val tab = state.currentTab ?: return@Column
        HomeRow(state.tabs) {
            // A tab is drawn as a Category card for its category and is selected when it equals
            // the current tab. A click reports the tab's id, not its position.
            HomeItemCard(HomeFlashItem.Category(it.category), Modifier, padding = 8.dp, selected = it == tab) { onTabSelected(it.id) }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Shows the category name and its channel count; twelve channels add (12).
            Text("${stringResource(tab.category.textRes)} (${tab.items.size})", color = Color.White, modifier = Modifier.weight(1f))
            // The search button sends the current category, wrapped as a Category item.
            TextButton(onClick = { onCategoryItemClick(HomeFlashItem.Category(tab.category)) }) { Text(stringResource(R.string.search)) }
        }
        EmptyTab(tab)
        // Channels stack in a vertically scrolling column, and each click also passes the tab the
        // channel came from.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            tab.items.forEach { channel -> HomeItemCard(channel, Modifier.fillMaxWidth()) { onItemClick(channel, tab) } }
        }
    }
}

/** A row of cards that scrolls sideways (nothing when there are none). */
@Composable
internal fun <T> HomeRow(items: List<T>, card: @Composable (T) -> Unit) {
    // An empty list draws no row, so no padding is left behind.
    if (items.isEmpty()) return
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { card(it) }
    }
}

/** Loading or the failure, while there is nothing to show. */
@Composable
internal fun HomeStatus(state: HomeState) {
    // loading wins over failed; with neither set, nothing is drawn.
    if (state.loading) {
        CircularProgressIndicator(color = Color.White, modifier = Modifier.padding(16.dp))
    } else if (state.failed) {
        Text(stringResource(R.string.generic_error), color = Color(0xFFFFB4AB), modifier = Modifier.padding(16.dp))
    }
}

/**
 * Shown only for a tab with no channels. The favourites tab gets its own hint, and every other
 * category gets the not-found text.
 */
@Composable
internal fun EmptyTab(tab: TabData) {
    if (tab.items.isEmpty()) {
        val text = if (tab.category == ChannelCategory.FAVORITES) R.string.your_favorites_will_appear_here else R.string.channels_not_found
        Text(stringResource(text), color = Color.LightGray, modifier = Modifier.padding(16.dp))
    }
}

/**
 * Channels and events give their own text; categories and app actions give string resources. An
 * InstallApp item always reads as the update text, whatever it holds.
 */
@Composable
internal fun HomeFlashItem.label(): String = when (this) {
    is HomeFlashItem.Channel -> name
    is HomeFlashItem.Event -> title
    is HomeFlashItem.Category -> stringResource(category.textRes)
    HomeFlashItem.ShareApp -> stringResource(R.string.share_app)
    HomeFlashItem.RateApp -> stringResource(R.string.rate_app)
    is HomeFlashItem.InstallApp -> stringResource(R.string.update_now)
}

/** A clickable card that shows when it has the focus (a TV remote moves the focus). */
@Composable
internal fun HomeItemCard(item: HomeFlashItem, modifier: Modifier, padding: Dp = 12.dp, selected: Boolean = false, onClick: () -> Unit) {
    // Focus is kept per card across recompositions. The clickable modifier makes the card
    // focusable, and onFocusChanged observes it.
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .border(2.dp, if (focused) FocusColor else Color.Transparent)
            .background(if (focused) FocusColor.copy(alpha = 0.3f) else if (selected) SelectedColor else CardColor)
            .clickable(onClick = onClick)
            .padding(padding),
    ) {
        if (item is HomeFlashItem.Event && item.live) {
            Text(stringResource(R.string.live_caps), color = Color.White, fontSize = 11.sp, modifier = Modifier.background(LiveColor).padding(2.dp))
        }
        Text(item.label(), color = Color.White, fontSize = 16.sp)
        if (item is HomeFlashItem.Event) {
            // The teams present are joined with a dash. Two teams show as home - away, one shows
            // alone, and none adds no line.
            listOfNotNull(item.homeTeam, item.awayTeam).takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(" - "), color = Color.LightGray, fontSize = 13.sp)
            }
            // An empty description adds no line.
            if (item.description.isNotEmpty()) Text(item.description, color = Color.LightGray, fontSize = 13.sp)
        }
    }
}
