/*
 * Shows the video player screen, with its view model coming from Koin. A lazily built
 * PlayerControls around this fragment is bound in onViewCreatedCompose to the view model's key and
 * player, and gestures such as double taps and next are sent back to the view model. The lifecycle
 * callbacks forward pause, stop and resume to those controls. onDestroyView hides and releases the
 * player view and releases old-SDK resources. onDestroy releases the view model's player. Session,
 * media source and listener objects are resolved from Koin only when first read.
 */
package com.sollevel.app.ui.features.videoplayer

import android.os.Build
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import unnamed.PipController
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.EventListener
import unnamed.FragmentVideoPlayerBinding
import unnamed.MediaSourceController
import unnamed.ComposableController
import unnamed.PlayerControls
import unnamed.Screen
import unnamed.VideoPlayerEvent
import unnamed.VideoPlayerModel
import unnamed.VideoPlayerOutcome
import unnamed.VideoPlayerScreen
import unnamed.VideoPlayerViewModel
import unnamed.VideoSession
import unnamed.exception
import unnamed.popBackStack

class VideoPlayerFragment : BaseFragment<VideoPlayerModel, VideoPlayerEvent, VideoPlayerOutcome, VideoPlayerViewModel, FragmentVideoPlayerBinding>() {

    private val screen = VideoPlayerScreen

    override fun createScreen(): Screen = screen

    override val viewModel: VideoPlayerViewModel by viewModel()
    @JvmField val pipController: Lazy<PipController> = inject()

    /**
     * SYNCHRONIZED makes the first read resolve the Koin instance exactly once, even if several
     * threads read it at the same moment.
     */
    private val playerSession: VideoSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<VideoSession>()
    }

    private val mediaSource: MediaSourceController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MediaSourceController>()
    }

    private val eventListener: EventListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EventListener>()
    }

    /**
     * Default lazy: PlayerControls is created on the first playerControls() call, including a
     * first call from a lifecycle callback.
     */
    private val playerLazy = lazy {
        PlayerControls(this)
    }

    fun playerControls() = playerLazy.value

    /**
     * Public Lazy: reading value, as releasePlayerView does, creates the ComposableController if
     * it does not exist yet.
     */
    val controlsLazy = lazy {
        ComposableController(this)
    }

    override fun handleEvent(event: VideoPlayerEvent) = when (event) {
        is VideoPlayerEvent.SettingsClicked -> {
            // The quality chosen in the dialog is handed to the view model.
            playerControls().showQualityDialog { quality -> viewModel.selectQuality(quality) }
        }
        is VideoPlayerEvent.CloseClicked -> {
            popBackStack()
        }
    }

    override fun onViewCreatedCompose(view: View) {
        // The previous, quality and container callbacks are deliberately empty. Dismissing the
        // player pops the back stack, like the close event does.
        playerControls().bindPlayer(
            key = viewModel.state.key,
            player = viewModel.state.player,
            onDismissRequest = { popBackStack() },
            onDoubleTapForward = { viewModel.seekForward() },
            onDoubleTapBackward = { viewModel.seekBackward() },
            onPreviousClicked = {},
            onQualityClicked = {},
            onNextClicked = { viewModel.playNext() },
            onContainerClicked = {},
        )
    }

    override fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Releases the player view and old-SDK resources before the base class tears down the view.
     */
    override fun onDestroyView() {
        releasePlayerView()
        playerControls().releaseWhenOldSdk()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // releasePlayerView also runs here, after onDestroyView has already run it. Any throwable
        // it raises is caught and reported, not rethrown.
        releasePlayerView()
        playerControls().releasePlayer(viewModel.state.player)
        super.onDestroy()
    }

    override fun onPause() {
        playerControls().pause()
        super.onPause()
    }

    override fun onResume() {
        val controls = playerControls()
        // The player view's onResume is forwarded only on API levels above 23.
        if (Build.VERSION.SDK_INT > 23) {
            controls.playerView.onResume()
        }
        super.onResume()
    }

    override fun onStop() {
        playerControls().stop()
        super.onStop()
    }

    /**
     * Hides the player layout and releases the ComposableController. Any throwable is wrapped in
     * an Exception and passed to exception() instead of crashing the caller.
     */
    fun releasePlayerView() {
        try {
            binding.playerLayout.root.visibility = View.GONE
            controlsLazy.value.release()
        } catch (throwable: Throwable) {
            exception(Exception(throwable))
        }
    }
}
