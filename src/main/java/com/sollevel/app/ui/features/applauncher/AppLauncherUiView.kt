/*
 * Draws the launch screen: the app name centred on a dark background, then an error text if
 * loading failed, or a spinner while no config has arrived. The brand callback fires once after
 * the screen first composes. titleSize sets the name's size in sp, so the TV screen reuses this
 * with a larger title.
 */
package com.sollevel.app.ui.features.applauncher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevel.mexicotv.R
import unnamed.AppLauncherState

/** The brand on a dark screen; onBrandLoaded once it is shown. */
@Composable
fun AppLauncherUiView(state: AppLauncherState, onBrandLoaded: () -> Unit, titleSize: Int = 32) {
    // Keyed on Unit, so the callback runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) { onBrandLoaded() }
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF101828)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.app_name), color = Color.White, fontSize = titleSize.sp)
        Spacer(Modifier.height(24.dp))
        // failed is checked first. Once a config exists and nothing failed, only the name and the
        // gap stay.
        if (state.failed) {
            Text(stringResource(R.string.generic_error), color = Color(0xFFFFB4AB))
        } else if (state.config == null) {
            CircularProgressIndicator(color = Color.White)
        }
    }
}
