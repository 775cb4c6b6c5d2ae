/*
 * Searches the channel list by name for the search screen. SearchViewModel loads the channels once
 * when it is created, keeps only the enabled ones, and turns each query into a SearchModel. The
 * model's outcome is too short, found, not found or failed. The content sends SearchQuery events
 * in and reads the model back from uiStateFlow, while ChannelSelected and CloseClicked pass
 * through to the screen as events. SearchScreen inflates the layout that holds one ComposeView,
 * and VideoPlayer carries the channel and play type to the player in a Bundle.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.sollevel.mexicotv.R
import kotlinx.coroutines.launch

/** A channel as search shows it. */
data class ChannelModel(val id: Int, val name: String)

/**
 * What the search content tells its view model; ChannelSelected and CloseClicked go on to the
 * screen. Not sealed: SearchQuery (Java) extends it.
 */
abstract class SearchEvent {
    data class ChannelSelected(val channel: ChannelModel) : SearchEvent()

    data object CloseClicked : SearchEvent()
}

/** What a query found. */
sealed interface SearchOutcome {
    /** Blank or under two characters: nothing is searched. */
    data object TooShort : SearchOutcome

    data class Found(val channels: List<ChannelModel>) : SearchOutcome

    data object NotFound : SearchOutcome

    /** The channels could not be loaded. */
    data object Failed : SearchOutcome
}

data class SearchModel(val query: String = "", val outcome: SearchOutcome = SearchOutcome.TooShort)

/** Searches the enabled channels (the data server's, else the kept copy) by name, ignoring case. */
class SearchViewModel(private val channelRepository: ChannelRepository) : BaseViewModel(SearchModel()) {
    /**
     * Null until the load finishes; while it is null, every query yields TooShort.
     */
    @JvmField var channels: List<ChannelModel>? = null
    /**
     * Once set, every later query yields Failed, and nothing resets it.
     */
    private var failed = false

    /**
     * The state starts as a SearchModel and search only ever writes SearchModel values, so this
     * cast holds.
     */
    private val model: SearchModel get() = uiStateFlow.value as SearchModel

    init {
        viewModelScope.launch {
            // Channels whose _enabled is false or null are dropped. A null id becomes 0 and a null
            // name becomes empty.
            channelRepository.load().fold(
                onSuccess = { list -> channels = list.filter { it._enabled == true }.map { ChannelModel(it._id ?: 0, it._name.orEmpty()) } },
                onFailure = { failed = true },
            )
            // Runs the query again after the load succeeds or fails, so text typed during loading
            // gets its result.
            search(model.query)
        }
    }

    fun onEvent(event: SearchEvent) {
        // Queries are handled here; every other event goes to the screen's event flow unchanged.
        if (event is SearchQuery) search(event.text) else sendEvent(event)
    }

    private fun search(query: String) {
        val all = channels
        val outcome = when {
            // Failed comes before every query check, so even a blank query shows the error.
            failed -> SearchOutcome.Failed
            // Example: with channels "News" and "Sports", "n" is TooShort, "ne" gives
            // Found([News]) and "zz" gives NotFound.
            query.isBlank() || query.length < 2 || all == null -> SearchOutcome.TooShort
            else -> all.filter { it.name.contains(query, ignoreCase = true) }
                .let { if (it.isEmpty()) SearchOutcome.NotFound else SearchOutcome.Found(it) }
        }
        // The query is stored together with its outcome, so the field shows what was typed even
        // when nothing is searched.
        uiStateFlow.value = SearchModel(query, outcome)
    }
}

/** The binding of layout fragment_search: one ComposeView. */
class FragmentSearchBinding(@JvmField val composeView: ComposeView)

object SearchScreen : Screen {
    /**
     * Inflated with attachToRoot false, so the fragment's container adds the view; the ComposeView
     * is the root.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): Any =
        FragmentSearchBinding(inflater.inflate(R.layout.fragment_search, container, false) as ComposeView)

    override fun root(binding: Any): View = (binding as FragmentSearchBinding).composeView
}

/** How a channel is to be played: UNDEFINED leaves it to the player. */
enum class StreamableType(val id: Int) {
    UNDEFINED(-1),
}

object AppDestinations {
    /** The video player for a channel (from search). */
    data class VideoPlayer(val channelId: Int, val streamableTypeId: Int) : NavigationAction {
        /**
         * The bundle's two int keys are the arguments this navigation action passes on.
         */
        override val actionId: Int get() = R.id.action_search_to_video_player

        override fun toBundle(): Bundle = Bundle().apply {
            putInt("channelId", channelId)
            putInt("streamableTypeId", streamableTypeId)
        }
    }
}
