/*
 * Renders the TV intro from the hosting IntroFragmentLeanback's view model. The terms are plain
 * text with no clickable spans; instead each link becomes its own outlined button after OK,
 * sending OpenLink with the link's value. OK sends Finished and takes the focus once the terms
 * appear. While loading, only the spinner shows.
 */
package com.sollevel.app.ui.features.intro.leanback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.sollevel.mexicotv.R
import unnamed.IntroEvent
import unnamed.IntroUiState

/** The TV intro: the terms text, then OK (focused for the remote) and a button for each of its links. */
@Composable
fun IntroLeanbackScreen() {
    // findFragment throws if this view is not inside an IntroFragmentLeanback, and the next line's
    // cast throws for any other state type.
    val viewModel = FragmentManager.findFragment<IntroFragmentLeanback>(LocalView.current).viewModel
    val state = viewModel.uiStateFlow.collectAsState().value as IntroUiState
    // Remembered so the same requester stays attached to OK across recompositions.
    val ok = remember { FocusRequester() }
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF101828)).verticalScroll(rememberScrollState()).padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(stringResource(R.string.app_name), color = Color.White, fontSize = 36.sp)
        if (state.loading) {
            CircularProgressIndicator(color = Color.White)
        } else {
            Text(state.termsText, color = Color.White, fontSize = 20.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Button(onClick = { viewModel.onEvent(IntroEvent.Finished) }, modifier = Modifier.focusRequester(ok)) {
                    Text(stringResource(R.string.ok))
                }
                // One button per link, in the order links() returns them.
                for (link in state.links()) {
                    OutlinedButton(
                        onClick = { viewModel.onEvent(IntroEvent.OpenLink(link.value)) },
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                    ) { Text(link.value) }
                }
            }
            // Inside the else branch, so it runs each time the terms appear, after OK and its
            // requester are in the composition. Keyed on Unit, it does not repeat on
            // recomposition.
            LaunchedEffect(Unit) { ok.requestFocus() }
        }
    }
}
