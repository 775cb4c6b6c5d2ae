/*
 * Each class here is a suspend function of a coroutine scope, built from a fragment and a kind
 * number, and invoking it runs the body that kind selects; unknown kinds do nothing. The player
 * bodies suspend while they collect, and end only when their flow ends or their coroutine is
 * cancelled. followPipBounds is shared by both players and reads the fragment's view, so it must
 * run while that view exists.
 */
package unnamed

import android.os.Build
import androidx.fragment.app.Fragment
import com.sollevel.app.ui.features.home.HomeFragment
import com.sollevel.app.ui.features.home.leanback.HomeFragmentLeanback
import com.sollevel.app.ui.features.player.PlayerFragment
import com.sollevel.app.ui.features.videoplayer.VideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The collectors that CoroutineBlock's lifecycle bodies launch for the screens, each doing what the
 * running screen's own lifecycle block does (home and video player: nothing; the players: their side
 * effects), and keeping the picture-in-picture source on the player's view.
 */

/** Keeps the activity's picture-in-picture source rect on the fragment's view bounds (API 26 and later). */
private suspend fun Fragment.followPipBounds(pip: PipController) {
    // With no activity on the controller there is nothing to update, so the body returns at once.
    val activity = pip.activity ?: return
    // Below API 26 the body returns without collecting anything.
    if (Build.VERSION.SDK_INT >= 26) {
        // The fragment's view goes into the flow's block; -2 is kotlinx's BUFFERED capacity, and
        // requireView throws if the fragment has no view.
        CallbackFlow<Any?>(IndexedSuspendBlock(requireView(), null, 9), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
            .collect(IndexedCollector(4, activity))
    }
}

/** The phone home's collectors (kinds 0 and 1): its screen collects nothing here. */
class HomeSectionLoader(private val fragment: HomeFragment, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** The TV home's collectors (kinds 0 and 1): its screen collects nothing here. */
class HomeLeanbackSectionLoader(private val fragment: HomeFragmentLeanback, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** The phone player's collectors: 0 the picture-in-picture bounds, 1 its side effects (a seek goes back to the start). */
class PipFragmentTask(private val fragment: PlayerFragment, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.followPipBounds(fragment.pipController.value)
            // receiveAsFlow takes each effect off the channel, so an effect handled here reaches
            // no other collector. collectLatest drops an effect's handling if the next one arrives
            // first, and effects other than SeekUiEffect are consumed with no action.
            1 -> fragment.viewModel.sideEffect.receiveAsFlow().collectLatest { effect ->
                if (effect is SaveRestore.SeekUiEffect) fragment.playerControls.seekToStart()
            }
        }
    }
}

/** The video player's collectors: 0 the picture-in-picture bounds, 1 nothing more. */
class VideoPipTask(private val fragment: VideoPlayerFragment, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) fragment.followPipBounds(fragment.pipController.value)
    }
}
