/*
 * Shows the phone intro screen as Compose content inside an MVI fragment. handleEvent turns a
 * finished intro into navigation to home and a link event into opening its URL.
 */
package com.sollevel.app.ui.features.intro

import android.view.View
import com.sollevel.mexicotv.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseMviFragment
import unnamed.CompositionStrategies
import unnamed.IntroBinding
import unnamed.IntroEffect
import unnamed.IntroEvent
import unnamed.IntroScreenSpec
import unnamed.IntroUiState
import unnamed.IntroViewModel
import unnamed.Navigation
import unnamed.NavigationAction
import unnamed.open

class IntroFragment : BaseMviFragment<IntroUiState, IntroEvent, IntroEffect, IntroViewModel, IntroBinding>() {
    override val viewModel: IntroViewModel by viewModel()

    /**
     * This when is the function's result, so it must cover every IntroEvent subtype. A new event
     * type has to get a branch here or the code won't compile.
     */
    override fun handleEvent(event: IntroEvent) = when (event) {
        is IntroEvent.Finished -> Navigation.navigate(this, NavigationAction(R.id.action_intro_to_home))
        is IntroEvent.OpenLink -> requireContext().open(event.url)
    }

    override val screenSpec = IntroScreenSpec

    override fun bindUi(view: View) {
        binding.composeView.apply {
            // The composition strategy is set before setContent, so it governs the composition
            // that setContent creates.
            setViewCompositionStrategy(CompositionStrategies.Default)
            setContent { IntroScreen() }
        }
    }
}
