package com.sollevel.app.ui.features.applauncher.leanback

import androidx.compose.runtime.Composable
import com.sollevel.app.ui.features.applauncher.AppLauncherUiView
import unnamed.AppLauncherState

/** The TV launch screen: the phone's, with the brand sized for a TV. */
@Composable
fun AppLauncherUiViewLeanback(state: AppLauncherState, onBrandLoaded: () -> Unit) =
    AppLauncherUiView(state, onBrandLoaded, titleSize = 48)
