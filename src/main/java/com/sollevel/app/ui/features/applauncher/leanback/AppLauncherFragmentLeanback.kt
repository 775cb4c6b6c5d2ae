/*
 * Leanback twin of the launcher fragment. It shares the view model, state, events and side
 * effects, and differs only in composing AppLauncherUiViewLeanback and in navigating through the
 * leanback action ids for home and intro.
 */
package com.sollevel.app.ui.features.applauncher.leanback

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import com.sollevel.mexicotv.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppLauncherDestinationLeanback
import unnamed.AppLauncherEvent
import unnamed.AppLauncherSideEffect
import unnamed.AppLauncherState
import unnamed.AppLauncherViewModel
import unnamed.FragmentComposeBinding
import unnamed.MviFragment
import unnamed.cannotInstallApp
import unnamed.navigate
import unnamed.openAppOnPlayStore

class AppLauncherFragmentLeanback : MviFragment<AppLauncherState, AppLauncherSideEffect, AppLauncherEvent, AppLauncherViewModel, FragmentComposeBinding>() {
   override val viewModel: AppLauncherViewModel by viewModel()
   override val destination = AppLauncherDestinationLeanback

   override fun setupViews(view: View) {
      binding.compose.apply {
         // The composition is disposed when the fragment's view is destroyed rather than when the
         // fragment itself is.
         setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
         setContent {
            AppLauncherUiViewLeanback(
               state = collectState(),
               onBrandLoaded = { render(AppLauncherEvent.BrandLoaded) }
            )
         }
      }
   }

   override fun handleSideEffect(sideEffect: AppLauncherSideEffect) {
      // FinishApp closes the hosting activity, not only this fragment, and does nothing if the
      // fragment has no activity.
      when (sideEffect) {
         is AppLauncherSideEffect.GoToHome -> navigate(
            ActionOnlyNavDirections(R.id.action_appLaunch_to_home_leanback)
         )

         is AppLauncherSideEffect.GoToInstallApp -> {
            // context is null once the fragment is detached, and then the install request is
            // silently dropped; otherwise a false result from openAppOnPlayStore shows the
            // cannotInstallApp message.
            context?.let { context ->
               if (!context.openAppOnPlayStore(packageName = sideEffect.packageName)) {
                  context.cannotInstallApp()
               }
            }
         }

         is AppLauncherSideEffect.GoToIntro -> navigate(
            ActionOnlyNavDirections(R.id.action_appLaunch_to_intro_leanback)
         )

         is AppLauncherSideEffect.FinishApp -> activity?.finish()
      }
   }
}
