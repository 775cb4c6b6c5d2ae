/*
 * Leanback home screen following the same flow as the phone home fragment. It composes
 * HomeUiViewLeanback and sends HomeEventLeanback values through render, but injects no settings or
 * activity helpers, so there is no auto-play flag, orientation reset, share sheet or privacy form.
 * Its side-effect handler covers logs, external targets, cast and crew, store install and the
 * video player.
 */
package com.sollevel.app.ui.features.home.leanback

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentComposeBinding
import unnamed.HomeDestinationLeanback
import unnamed.HomeEventLeanback
import unnamed.HomeSideEffectLeanback
import unnamed.HomeStateLeanback
import unnamed.HomeToCastAndCrewActionLeanback
import unnamed.HomeToVideoPlayerActionLeanback
import unnamed.HomeViewModelLeanback
import unnamed.MviFragment
import unnamed.cannotInstallApp
import unnamed.navigate
import unnamed.openAppOnPlayStore
import unnamed.openExternal

class HomeFragmentLeanback : MviFragment<HomeStateLeanback, HomeSideEffectLeanback, HomeEventLeanback, HomeViewModelLeanback, FragmentComposeBinding>() {
   override val destination = HomeDestinationLeanback
   override val viewModel: HomeViewModelLeanback by viewModel()

   override fun setupViews(view: View) {
      binding.compose.apply {
         // Disposal follows the fragment's view lifecycle rather than the fragment's own.
         setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
         setContent {
            // origin falls back to 0 when tabData is null, so a row deleted under tab id 5 sends 5
            // and one with no tab sends 0.
            HomeUiViewLeanback(
               state = collectState(),
               onTabSelected = { selectedTab ->
                  render(HomeEventLeanback.TabSelected(selectedTab = selectedTab))
               },
               onItemClick = { homeFlashItem, tabData ->
                  render(HomeEventLeanback.MediaClick(homeFlashItem, tabData))
               },
               onCategoryItemClick = { homeFlashItem ->
                  render(HomeEventLeanback.CategoryItemClick(homeFlashItem))
               },
               onDeleteClick = { mediaItem, tabData ->
                  render(HomeEventLeanback.OnDeleteHistoryItem(
                     mediaItem = mediaItem,
                     origin = tabData?.id?:0
                  ))
               },
            )
         }
      }
      viewLifecycleOwner.lifecycleScope.launch {
         viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
         }
      }
   }

   override fun onResume() {
      super.onResume()
      // Sends ResumeFragment straight to the view model on every resume, including the first one
      // after creation and each return from another screen.
      viewModel.render(HomeEventLeanback.ResumeFragment)
   }

   override fun handleSideEffect(sideEffect: HomeSideEffectLeanback) {
      when(sideEffect){
         is HomeSideEffectLeanback.GoToLogs -> context?.cannotInstallApp()
         is HomeSideEffectLeanback.OpenExternal -> openExternal(context, sideEffect.target)
         is HomeSideEffectLeanback.GoToCastAndCrew -> {
            // Only the media type's id travels with the cast id into the leanback cast and crew
            // destination.
            navigate(
               HomeToCastAndCrewActionLeanback(sideEffect.castId, sideEffect.onlineMediaType.id)
            )
         }
         is HomeSideEffectLeanback.GoToInstallApp -> {
            // A failed store launch goes unnoticed: the Boolean result is not checked, and nothing
            // happens if the context is gone.
            context?.openAppOnPlayStore(sideEffect.packageName)
         }
         is HomeSideEffectLeanback.GoToMediaDetail -> navigate(
            HomeToVideoPlayerActionLeanback(
               sideEffect.mediaItem.sourceUrl,
               sideEffect.mediaItem.title
            )
         )
      }
   }
}
