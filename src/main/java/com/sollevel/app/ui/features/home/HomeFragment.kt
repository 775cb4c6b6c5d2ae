/*
 * Hosts the phone home screen: it composes HomeUiView from the view model's state and turns tab,
 * item, category and delete gestures into HomeEvent values through render. It maps each
 * HomeSideEffect to navigation, a share sheet, a store listing, an external target or the privacy
 * options form. Two injected helpers, SettingsStore and ActivityHolder, supply a settings flag,
 * the form and the activity whose orientation is reset. Every resume resets orientation and then
 * sends ResumeFragment.
 */
package com.sollevel.app.ui.features.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import com.sollevel.mexicotv.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityHolder
import unnamed.FragmentComposeBinding
import unnamed.HomeDestination
import unnamed.HomeEvent
import unnamed.HomeSideEffect
import unnamed.HomeState
import unnamed.HomeToCastAndCrewAction
import unnamed.HomeToVideoPlayerAction
import unnamed.HomeViewModel
import unnamed.MviFragment
import unnamed.SettingsStore
import unnamed.cannotInstallApp
import unnamed.navigate
import unnamed.openAppOnPlayStore
import unnamed.openExternal

class HomeFragment : MviFragment<HomeState, HomeSideEffect, HomeEvent, HomeViewModel, FragmentComposeBinding>() {
   override val destination=HomeDestination
   override val viewModel: HomeViewModel by viewModel()
   private val settingsStore:SettingsStore by inject()
   private val activityHolder:ActivityHolder by inject()

   override fun onResume() {
      super.onResume()
      // Clears any fixed orientation on the holder's activity so the system chooses again; if the
      // holder has no activity the assignment is skipped.
      activityHolder.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
      render(HomeEvent.ResumeFragment)
   }

   override fun setupViews(view: View) {
      binding.compose.apply {
         setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
         setContent {
            // For a delete, origin is the tab's id, or 0 when tabData is null; for example a
            // history row deleted under tab id 3 sends origin 3, and one with no tab data sends 0.
            HomeUiView(
               state = collectState(),
               enableSliderVideoAutoPlay = settingsStore.extras.value.enableSliderVideoAutoPlay.data,
               onTabSelected = { selectedTab ->
                  render(HomeEvent.TabSelected(selectedTab = selectedTab))
               },
               onItemClick = { homeFlashItem, tabData ->
                  render(HomeEvent.MediaClick(homeFlashItem, tabData))
               },
               onCategoryItemClick = { homeFlashItem ->
                  render(HomeEvent.CategoryItemClick(homeFlashItem))
               },
               onDeleteClick = { mediaItem, tabData ->
                  render(HomeEvent.OnDeleteHistoryItem(
                     mediaItem = mediaItem,
                     origin = tabData?.id?:0
                  ))
               }
            )
         }
      }
      viewLifecycleOwner.lifecycleScope.launch {
         viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
         }
      }
   }

   override fun handleSideEffect(sideEffect: HomeSideEffect) {
      when(sideEffect){
         is HomeSideEffect.GoToRateApp -> {
            // The form needs an Activity, not just a Context, so this effect is dropped while the
            // fragment is not attached to one.
            activity?.let { activity ->
               settingsStore.showPrivacyOptionsForm(activity) {
               }
            }
         }
         is HomeSideEffect.GoToLogs -> context?.cannotInstallApp()
         is HomeSideEffect.GoToShareApp -> context?.let { context ->
            val text = "http://play.google.com/store/apps/details?id=" + context.packageName
            // Shares plain text built from the app's own package name, so the link points at
            // whichever app is installed.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, text)
            try {
               context.startActivity(Intent.createChooser(intent, null))
            } catch (e: ActivityNotFoundException) {
               // No app can handle the share intent
            }
         }
         is HomeSideEffect.GoToInstallApp -> {
            // The Boolean result is ignored here, so unlike the launcher no cannotInstallApp
            // message follows a failed attempt.
            context?.openAppOnPlayStore(sideEffect.packageName)
         }
         is HomeSideEffect.OpenExternal -> openExternal(context, sideEffect.target)
         is HomeSideEffect.GoToCategory -> navigate(
            ActionOnlyNavDirections(R.id.action_home_to_search)
         )
         is HomeSideEffect.GoToCastAndCrew -> {
            // Passes the numeric id of the media type rather than the type itself, alongside the
            // cast id.
            navigate(
               HomeToCastAndCrewAction(sideEffect.castId, sideEffect.onlineMediaType.id)
            )
         }
         is HomeSideEffect.GoToMediaDetail -> navigate(
            HomeToVideoPlayerAction(
               sideEffect.mediaItem.sourceUrl,
               sideEffect.mediaItem.title
            )
         )
      }
   }

}
