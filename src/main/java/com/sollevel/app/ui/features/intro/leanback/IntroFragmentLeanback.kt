/*
 * TV counterpart of the intro fragment. It uses the same view model, binding and events, but it
 * navigates along the leanback home action and hosts the leanback intro composable.
 */
package com.sollevel.app.ui.features.intro.leanback

import android.view.View
import com.sollevel.mexicotv.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseMviFragment
import unnamed.CompositionStrategies
import unnamed.IntroBinding
import unnamed.IntroEffect
import unnamed.IntroEvent
import unnamed.IntroLeanbackScreenSpec
import unnamed.IntroUiState
import unnamed.IntroViewModel
import unnamed.Navigation
import unnamed.NavigationAction
import unnamed.open

class IntroFragmentLeanback : BaseMviFragment<IntroUiState, IntroEvent, IntroEffect, IntroViewModel, IntroBinding>() {

    override val viewModel: IntroViewModel by viewModel()

    /**
     * This when is the function's result and must stay exhaustive over IntroEvent, just like the
     * phone intro fragment.
     */
    override fun handleEvent(event: IntroEvent) = when (event) {
        is IntroEvent.Finished -> Navigation.navigate(this, NavigationAction(R.id.action_intro_to_home_leanback))
        is IntroEvent.OpenLink -> context.open(event.url)
    }

    override val screenSpec = IntroLeanbackScreenSpec

    override fun bindUi(view: View) {
        binding.composeView.apply {
            setViewCompositionStrategy(CompositionStrategies.Default)
            // The strategy is set before setContent, so it applies to the leanback composition
            // created here.
            setContent { IntroLeanbackScreen() }
        }
    }
}
