/*
 * Runs the launcher screen on the standard layout. Compose draws the view model's state, and the
 * brand-loaded callback goes back as an event through render. The side effects the view model
 * emits become navigation to home or intro, a store listing, or closing the activity.
 */
package com.sollevel.app.ui.features.applauncher

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import com.sollevel.mexicotv.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppLauncherDestination
import unnamed.AppLauncherEvent
import unnamed.AppLauncherSideEffect
import unnamed.AppLauncherState
import unnamed.AppLauncherViewModel
import unnamed.FragmentComposeBinding
import unnamed.MviFragment
import unnamed.cannotInstallApp
import unnamed.navigate
import unnamed.openAppOnPlayStore

class AppLauncherFragment : MviFragment<AppLauncherState, AppLauncherSideEffect, AppLauncherEvent, AppLauncherViewModel, FragmentComposeBinding>() {
   override val viewModel: AppLauncherViewModel by viewModel()
   override val destination=AppLauncherDestination

   override fun setupViews(view: View) {
      binding.compose.apply {
         // Disposes the composition with the fragment's view lifecycle rather than the fragment's
         // own, so a fragment kept on the back stack does not hold its composition.
         setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
         setContent {
            AppLauncherUiView(state=collectState(),
               onBrandLoaded={ render(AppLauncherEvent.BrandLoaded) })
         }
      }
   }

   override fun handleSideEffect(sideEffect: AppLauncherSideEffect) {
      when (sideEffect) {
         is AppLauncherSideEffect.GoToHome -> navigate(ActionOnlyNavDirections(R.id.action_appLaunch_to_home))

         is AppLauncherSideEffect.GoToInstallApp -> context?.let { context ->
            if (!context.openAppOnPlayStore(sideEffect.packageName)) {
               context.cannotInstallApp()
            }
         }

         is AppLauncherSideEffect.GoToIntro -> navigate(ActionOnlyNavDirections(R.id.action_appLaunch_to_intro))

         is AppLauncherSideEffect.FinishApp -> activity?.finish()
      }
   }
}
