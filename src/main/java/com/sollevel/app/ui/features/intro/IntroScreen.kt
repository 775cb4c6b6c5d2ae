/*
 * Renders the phone intro from the view model of the IntroFragment hosting this view. The terms
 * text is rebuilt as an annotated string in which each link span, when clicked, sends OpenLink
 * with its value. OK sends Finished, and a spinner replaces both while loading.
 */
package com.sollevel.app.ui.features.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.sollevel.mexicotv.R
import unnamed.IntroEvent
import unnamed.IntroUiState

/** The intro of IntroFragment's view model: the terms text, its links clickable, and OK. */
@Composable
fun IntroScreen() {
    // Finds the hosting fragment through the current view; composed outside an IntroFragment,
    // findFragment throws.
    val viewModel = FragmentManager.findFragment<IntroFragment>(LocalView.current).viewModel
    // The state must be an IntroUiState, or the cast throws.
    val state = viewModel.uiStateFlow.collectAsState().value as IntroUiState
    val linkStyle = TextLinkStyles(SpanStyle(color = Color(0xFF8AB4F8), textDecoration = TextDecoration.Underline))
    val terms = buildAnnotatedString {
        // at is the index of the first terms character not yet appended.
        var at = 0
        // Links must come in ascending, non-overlapping range order, because a range that starts
        // before at makes substring throw.
        for (link in state.links()) {
            append(state.termsText.substring(at, link.range.first))
            withLink(LinkAnnotation.Clickable(link.value, linkStyle) { viewModel.onEvent(IntroEvent.OpenLink(link.value)) }) {
                // The link's value is appended, not the covered text, so the two should match.
                append(link.value)
            }
            // Ranges are inclusive. For Read TOS now with TOS at 5..7, the text before it is
            // appended, then the link, and at becomes 8 for the tail.
            at = link.range.last + 1
        }
        append(state.termsText.substring(at))
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF101828)).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(stringResource(R.string.app_name), color = Color.White, fontSize = 28.sp)
        if (state.loading) {
            CircularProgressIndicator(color = Color.White)
        } else {
            Text(terms, color = Color.White, fontSize = 16.sp)
            Button(onClick = { viewModel.onEvent(IntroEvent.Finished) }) { Text(stringResource(R.string.ok)) }
        }
    }
}
