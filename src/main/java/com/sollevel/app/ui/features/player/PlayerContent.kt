/*
 * Holds the phone player's panels: status and actions, and a banner, both reading the view model's
 * PlayerUiState. AdBanner is also used by the TV player's banner. Stream stepping and favourites
 * go to handleAction, quality, share and report go out as PlayerEvents, and picture-in-picture is
 * entered directly on the player view.
 */
package com.sollevel.app.ui.features.player

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sollevel.mexicotv.R
import org.koin.core.context.GlobalContext
import unnamed.AdRequest
import unnamed.AdRequestBuilder
import unnamed.AppRegistry
import unnamed.BannerAdView
import unnamed.BannerType
import unnamed.FavoriteChanged
import unnamed.NextStreamRequested
import unnamed.PipController
import unnamed.PlayerEvent
import unnamed.PlayerUiState

/** The phone player's panel under the video: the channel, its stream and the player's actions. */
@Composable
fun PlayerFragment.PlayerContent() {
    val state by viewModel.uiState.flow.collectAsState()
    // The flow must hold a PlayerUiState, or the cast fails.
    val ui = state as PlayerUiState
    val tracks = ui.channelTracks
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(tracks.name)
        Text(
            when {
                // No streams, or all of them tried, wins over the counter.
                ui.noStreams || ui.allStreamsTried -> stringResource(R.string.player_no_stream)
                // trackIndex is zero-based, so index 1 of 5 tracks passes 2 and 5 to the string. A
                // negative index shows empty text.
                ui.trackIndex >= 0 -> stringResource(R.string.player_stream_of, ui.trackIndex + 1, tracks.tracks.size)
                else -> ""
            }
        )
        Row {
            Button(onClick = { viewModel.handleAction(NextStreamRequested) }) { Text(stringResource(R.string.player_next_stream)) }
            Button(onClick = { viewModel.sendEvent(PlayerEvent.QualityClick) }) { Text(stringResource(R.string.player_quality)) }
        }
        Row {
            Button(onClick = { viewModel.sendEvent(PlayerEvent.ShareClick) }) { Text(stringResource(R.string.player_share)) }
            // The report carries the same one-based number, so with trackIndex -1 it sends 0.
            Button(onClick = { viewModel.sendEvent(PlayerEvent.ReportStream(tracks.name, ui.trackIndex + 1)) }) {
                Text(stringResource(R.string.player_report))
            }
        }
        Row {
            // pipHelper must be a PipController, or the click throws on the cast.
            Button(onClick = {
                (playerControls.holder.pipHelper as PipController).enterPip(playerControls.playerView, true)
            }) { Text(stringResource(R.string.player_pip)) }
            // Sends the opposite of the current flag, so the button toggles.
            Button(onClick = { viewModel.handleAction(FavoriteChanged(!ui.isFavorite)) }) {
                Text(stringResource(if (ui.isFavorite) R.string.player_unfavorite else R.string.player_favorite))
            }
        }
    }
}

/** The config's banner on the player, unless the user is ad-free. */
@Composable
fun PlayerFragment.AdContent() {
    val state by viewModel.uiState.flow.collectAsState()
    val ui = state as PlayerUiState
    val banner = ui.banner ?: return
    AdBanner(banner.size, ui.bannerUnitId.orEmpty())
}

/** A banner of the size (the ad view's own when null) and unit, unless the user is ad-free (both players' banners). */
@Composable
internal fun AdBanner(size: BannerType?, unitId: String) {
    // Checked at every composition, and needs Koin started with an AppRegistry.
    if (GlobalContext.get().get<AppRegistry>().billing.isAdFree()) return
    // The factory runs once when the view is created, so the size and unit given then stay on that
    // view.
    AndroidView(factory = { context ->
        BannerAdView(context).apply {
            size?.let { setAdSize(it.bannerSize) }
            setAdUnitId(unitId)
            loadAd(AdRequest(AdRequestBuilder(0).addExtras(Bundle()) as AdRequestBuilder))
        }
    })
}
