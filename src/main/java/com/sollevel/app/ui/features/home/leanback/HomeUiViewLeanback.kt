/*
 * Lays out the TV home from HomeStateLeanback with the phone home's shared pieces, so colours,
 * focus highlighting and empty-tab text match. Every list is a sideways row, the channels
 * included. There is no category header or search button here.
 */
package com.sollevel.app.ui.features.home.leanback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevel.app.ui.features.home.EmptyTab
import com.sollevel.app.ui.features.home.HomeBackground
import com.sollevel.app.ui.features.home.HomeItemCard
import com.sollevel.app.ui.features.home.HomeRow
import com.sollevel.app.ui.features.home.HomeStatus
import com.sollevel.mexicotv.R
import unnamed.HomeFlashItem
import unnamed.HomeStateLeanback
import unnamed.TabData

/**
 * TV home, rows of cards that the remote moves through: the actions and the slider, the
 * categories (a category shows its channels when clicked) and the selected category's channels.
 * Home keeps no history, so nothing is offered for onDeleteClick; categories are picked as tabs.
 */
@Composable
fun HomeUiViewLeanback(
    state: HomeStateLeanback,
    onTabSelected: (Int) -> Unit,
    onItemClick: (HomeFlashItem, TabData?) -> Unit,
    onCategoryItemClick: (HomeFlashItem) -> Unit,
    onDeleteClick: (HomeFlashItem, TabData?) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(HomeBackground).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.app_name), color = Color.White, fontSize = 28.sp)
        HomeStatus(state)
        // Actions and slider items share one row, actions first, and both report no tab.
        HomeRow(state.actions + state.flashItems) { item -> HomeItemCard(item, Modifier.width(240.dp)) { onItemClick(item, null) } }
        // Without a current tab, neither the tab row nor the channels are drawn.
        val tab = state.currentTab ?: return@Column
        HomeRow(state.tabs) {
            HomeItemCard(HomeFlashItem.Category(it.category), Modifier, padding = 8.dp, selected = it == tab) { onTabSelected(it.id) }
        }
        EmptyTab(tab)
        // Channel clicks pass the current tab, as on the phone.
        HomeRow(tab.items) { channel -> HomeItemCard(channel, Modifier.width(200.dp)) { onItemClick(channel, tab) } }
    }
}
