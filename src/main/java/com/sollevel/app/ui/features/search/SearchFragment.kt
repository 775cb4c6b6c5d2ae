/*
 * Hosts the search screen by setting Compose content on the binding's compose view and taking its
 * view model from Koin. handleEvent turns view-model events into navigation: a chosen channel
 * opens the video player, and close pops the back stack.
 */
package com.sollevel.app.ui.features.search

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppDestinations
import unnamed.BaseFragment
import unnamed.FragmentSearchBinding
import unnamed.Screen
import unnamed.SearchContent
import unnamed.SearchEvent
import unnamed.SearchModel
import unnamed.SearchOutcome
import unnamed.SearchScreen
import unnamed.SearchViewModel
import unnamed.StreamableType
import unnamed.navigate
import unnamed.popBackStack

class SearchFragment : BaseFragment<SearchModel, SearchEvent, SearchOutcome, SearchViewModel, FragmentSearchBinding>() {

    private val screen = SearchScreen

    override fun createScreen(): Screen = screen

    override val viewModel: SearchViewModel by viewModel()

    /**
     * A selected channel opens the player with the channel's id and the UNDEFINED streamable type
     * id. Every other event is ignored here.
     */
    override fun handleEvent(event: SearchEvent) = when (event) {
        is SearchEvent.ChannelSelected -> navigate(
            AppDestinations.VideoPlayer(
                event.channel.id,
                StreamableType.UNDEFINED.id,
            )
        )
        SearchEvent.CloseClicked -> popBackStack()
        else -> Unit // a SearchQuery goes to the view model only
    }

    override fun onViewCreatedCompose(view: View) {
        binding.composeView.run {
            // Disposes the composition when the view tree's lifecycle is destroyed, so Compose
            // state does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchContent(viewModel = viewModel)
            }
        }
    }
}
