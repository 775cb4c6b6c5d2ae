/*
 * Draws the TV player's overlays from the view model's ViewState: a status text, and the channel
 * list for stepping between channels. The TV banner reads the settings AppLauncherViewModel stores
 * in AppRegistry, not the player state.
 */
package com.sollevel.app.ui.features.player.leanback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollevel.app.ui.features.player.AdBanner
import com.sollevel.mexicotv.R
import org.koin.core.context.GlobalContext
import unnamed.AppRegistry
import unnamed.BannerType
import unnamed.ChannelIndexClicked
import unnamed.ViewState

/** What the TV player says over the picture: while a stream resolves, and when none of the channel's plays. */
@Composable
fun PlayerFragmentLeanback.PlayerLeanbackContent() {
    val state by viewModel.uiState.flow.collectAsState()
    val ui = state as ViewState
    when {
        ui.isLoading -> Text(stringResource(R.string.web_player_loading), color = Color.White)
        // Shown only when not loading, with no stream and a channel id of 0 or more; an id below 0
        // shows nothing.
        ui.stream == null && ui.channelItem.id >= 0 -> Text(stringResource(R.string.playback_error), color = Color.White)
    }
}

/** The overlay's list of the channels the player steps through: the playing one marked, a click plays one. */
@Composable
fun PlayerFragmentLeanback.NavigationChannelsContent() {
    val state by viewModel.uiState.flow.collectAsState()
    val ui = state as ViewState
    Column(Modifier.background(Color(0x99000000)).padding(8.dp)) {
        // The index sent is the channel's position in ui.channels.
        ui.channels.forEachIndexed { index, channel ->
            Text(
                channel.name,
                Modifier.clickable { viewModel.handleEvent(ChannelIndexClicked(index)) }.padding(8.dp),
                color = if (channel.id == ui.channelItem.id) Color.Yellow else Color.White,
            )
        }
    }
}

/** The config's banner on the TV player, unless the user is ad-free. */
@Composable
fun PlayerFragmentLeanback.AdLeanbackContent() {
    val registry = GlobalContext.get().get<AppRegistry>()
    val settings by registry.bannerSettings.collectAsState()
    val banner = settings ?: return
    // The size is converted by constant name, so BannerType needs a constant named like each
    // BannerSizeSetting, or valueOf throws. A null size keeps the view's own.
    AdBanner(banner.size?.let { BannerType.valueOf(it.name) }, banner.unitId)
}
