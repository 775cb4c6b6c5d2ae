/*
 * Draws the search screen from SearchViewModel's state. Every keystroke becomes a SearchQuery
 * event. The close button and a tapped channel become events that the view model forwards to the
 * fragment. Below the field, the current outcome is shown, and the content recomposes whenever
 * uiStateFlow emits a new SearchModel.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevel.mexicotv.R

/** The query field with a close button, and below it the channels the query found, each to pick. */
@Composable
fun SearchContent(viewModel: SearchViewModel) {
    // collectAsState recomposes on each new model; the cast relies on this view model's state
    // always being a SearchModel.
    val model = viewModel.uiStateFlow.collectAsState().value as SearchModel
    Column(Modifier.fillMaxSize().background(Color(0xFF101828)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The field's text comes back from the model. This works because search runs
            // synchronously inside onEvent, so the typed text is stored before the next
            // recomposition.
            OutlinedTextField(
                value = model.query,
                onValueChange = { viewModel.onEvent(SearchQuery(it)) },
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.search_channels)) },
                singleLine = true,
            )
            IconButton(onClick = { viewModel.onEvent(SearchEvent.CloseClicked) }) {
                Icon(Icons.Filled.Close, stringResource(R.string.cancel), tint = Color.White)
            }
        }
        when (val outcome = model.outcome) {
            is SearchOutcome.Found -> Column(Modifier.verticalScroll(rememberScrollState())) {
                // Each row sends ChannelSelected with its own channel. clickable is placed before
                // padding, so the padded area is part of the tap target.
                outcome.channels.forEach { channel ->
                    Text(
                        channel.name,
                        color = Color.White,
                        fontSize = 18.sp,
                        modifier = Modifier.fillMaxWidth()
                            .clickable { viewModel.onEvent(SearchEvent.ChannelSelected(channel)) }
                            .padding(vertical = 12.dp),
                    )
                }
            }
            // NotFound and Failed each show one line of text below the field; Failed uses a light
            // red colour.
            SearchOutcome.NotFound -> Text(stringResource(R.string.channels_not_found), color = Color.White, modifier = Modifier.padding(top = 16.dp))
            SearchOutcome.Failed -> Text(stringResource(R.string.generic_error), color = Color(0xFFFFB4AB), modifier = Modifier.padding(top = 16.dp))
            // TooShort shows nothing below the field, and this also covers the time while the
            // channels are still loading.
            SearchOutcome.TooShort -> Unit
        }
    }
}
