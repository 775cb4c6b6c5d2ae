/*
 * A suspend lambda that runs one channel action against the owner view model. It branches on
 * label, reads and updates the owner's ui state, and calls its repositories and analytics. Both
 * branches, when they reach their end, launch RefreshTask(owner, null, 6) in the owner's view
 * model scope. The selection path casts the current state to ChannelSelectionState on every read,
 * so it requires that state type.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Channel action run for [owner]: [label] 0 selects [item], any other value toggles its favourite state.
 */
class ChannelActionCoroutine(
  val owner: LiveEventsViewModel,
  val item: ChannelItem?,
  val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> {
                owner.updateState(StateUpdate(4))
                // A null item returns after update 4 has already been applied, so the state
                // changes even when nothing is selected.
                if (item == null) return
                val selected = (owner.uiState.flow.value as ChannelSelectionState).selectedChannel
                // Re-selecting the channel that is already selected skips the stream lookup,
                // analytics and playback, and only emits ChannelSelected with the current section.
                if (selected != null && item.id == selected.id) {
                    owner.sendEvent(ChannelSelected(item.id, (owner.uiState.flow.value as ChannelSelectionState).section))
                    return
                }
                val streams = owner.streamsRepository.getStreams(item.streamKey)
                val resolved = owner.streamResolver.resolve(
                  ChannelInfo(item.id, item.name, item.info, item.extra),
                  streams,
                  null
                )
                owner.updateState(BoundStateUpdate(20, item, resolved))
                // The state is read again here, after update 20 has been requested, rather than
                // reusing the earlier snapshot.
                val sectionName = (owner.uiState.flow.value as ChannelSelectionState).section.name
                owner.analytics.track(
                  AnalyticsEvent("select_tv_channel", "tv_channel_name", item.name, sectionName)
                )
                owner.analytics.track(
                  AnalyticsEvent("app_actions", "action_type", AppAction.TV_SELECT_CHANNEL.actionName, null)
                )
                owner.playChannel(item.id, 0)
                CoroutineLauncher.launch(
                  ViewModelScopes.scopeOf(owner),
                  null,
                  null,
                  RefreshTask(owner, null, 6),
                  3
                )
            }
            else -> {
                // Any label other than 0 needs a non-null item; a null item throws
                // NullPointerException here.
                val channel = item!!
                owner.favoritesRepository.toggleFavorite(channel.id, channel.isFavorite)
                owner.analytics.track(
                  AnalyticsEvent("app_actions", "action_type", AppAction.TV_TOGGLE_FAV.actionName, null)
                )
                // The same refresh launch as the selection path, run after the toggle and its
                // analytics event.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(owner), null, null, RefreshTask(owner, null, 6), 3)
            }
        }
    }
}
