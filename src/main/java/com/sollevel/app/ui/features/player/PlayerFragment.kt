/*
 * Phone player screen. It builds PlayerControls lazily from the view model's player holder and
 * injected services, feeds the player's callbacks back into the view model, and hosts Compose
 * content for the main screen and two ad slots. handleEvent turns view-model events into
 * navigation, dialogs, clipboard copies, sharing and permission requests. The lifecycle overrides
 * resume, pause, stop and release the player and the bottom-bar controller along with the
 * fragment. collectFlows rewinds playback when a seek effect arrives. Both lazy holders call
 * requireActivity, so they must first be read while an activity is attached.
 */
package com.sollevel.app.ui.features.player

import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sollevel.mexicotv.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.PipController
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppController
import unnamed.BaseMviFragment
import unnamed.ComposableController
import unnamed.CompositionStrategies
import unnamed.CrashReporter
import unnamed.InsetsListener
import unnamed.LazyValue
import unnamed.Navigation
import unnamed.NetworkMonitor
import unnamed.PermissionRequester
import unnamed.PlaybackListener
import unnamed.PlayerAction
import unnamed.PlayerBinding
import unnamed.PlayerControls
import unnamed.PlayerEffect
import unnamed.PlayerEvent
import unnamed.PlayerScreenSpec
import unnamed.PlayerViewModel
import unnamed.SaveRestore
import unnamed.StreamFunctions
import unnamed.StreamStatus
import unnamed.VersionComparator
import unnamed.copyText
import unnamed.copyToClipboard
import unnamed.isTelevision
import unnamed.open
import unnamed.shareApp
import unnamed.showDialog
import unnamed.showToast

class PlayerFragment : BaseMviFragment<PlayerAction, PlayerEvent, PlayerEffect, PlayerViewModel, PlayerBinding>() {
    override val viewModel: PlayerViewModel by viewModel()
    override val screenSpec = PlayerScreenSpec

    private val appController: AppController by inject()
    private val permissionRequester: PermissionRequester by inject()
    private val streamFunctions: StreamFunctions by inject()
    private val analytics: AppController by inject()
    private val networkMonitor: NetworkMonitor by inject()
    /**
     * Koin lazy injection: the PipController is resolved when value is first read.
     */
    @JvmField val pipController: Lazy<PipController> = inject()
    /**
     * Builds the PlayerControls on the first getValue. bindUi passes resetController to bindPlayer
     * as its trailing callback.
     */
    private val playerControllerHolder = LazyValue {
        viewModel.playerController.holder.playerControls(
            requireActivity(),
            permissionRequester,
            streamFunctions,
            analytics,
            appController
        )
    }
    /**
     * Detached in onDestroyView unless the activity is changing configuration.
     */
    var playbackListener: PlaybackListener? = null

    private val controlsHolder = LazyValue {
        ComposableController(requireActivity())
    }

    /**
     * Every read goes through the holder, so whichever of bindUi, onStart or handleEvent reads it
     * first builds the controls.
     */
    val playerControls: PlayerControls get() = playerControllerHolder.getValue()
    val controlsController: ComposableController get() = controlsHolder.getValue()

    override fun handleEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.Back -> Navigation.navigateUp(this)
            is PlayerEvent.PermissionRequest -> if (context.isTelevision()) {
                // The request is made only when isTelevision is true for the current context.
                // Otherwise the event does nothing.
                permissionRequester.request(this)
            }
            is PlayerEvent.QualityClick -> PlayerControls.showQualityDialog(
                1,
                { quality -> viewModel.handleAction(PlayerAction.QualityBtn(second = quality)) },
                playerControls
            )
            is PlayerEvent.PlayClick -> if (context.isTelevision() || context?.resources?.getBoolean(R.bool.tvMode) == true) {
                /* no-op */
            } else {
                // If the comparator finds the network status equal to StreamStatus.OK, the stream
                // options open only from the dialog's callback. Any other status opens them at
                // once.
                if (VersionComparator.instance.compare(networkMonitor.status, StreamStatus.OK) == 0) {
                    showDialog(activity) { viewModel.handleAction(PlayerAction.ToggleStreamOptions(open = true)) }
                } else {
                    viewModel.handleAction(PlayerAction.ToggleStreamOptions(open = true))
                }
            }
            is PlayerEvent.ShareClick -> context?.shareApp()
            is PlayerEvent.OpenLink -> context.open(event.link)
            is PlayerEvent.CopyText -> copyToClipboard(context, event.text)
            is PlayerEvent.ShowToast -> context?.showToast(event.text)
            is PlayerEvent.ReportStream -> context?.run {
                // Fills the report message resource with the channel and stream id, then hands it
                // to copyText with the non-null context.
                copyText(this, requireContext().resources.getString(R.string.report_stream_message, event.channel, event.streamId))
            }
        }
    }

    override fun bindUi(view: View) {
        // Wires each player callback to the view model. onReady attaches this fragment's player
        // container view to the player.
        playerControls.bindPlayer(
            player = viewModel.playerController.player,
            holder = viewModel.playerController.holder,
            isPlaying = { viewModel.onIsPlaying(it) },
            isLoading = { viewModel.onIsLoading(it) },
            playbackStatus = { viewModel.onPlaybackStateChanged(it) },
            showHideTracks = { viewModel.handleAction(PlayerAction.TracksBtn) },
            showHideOverlay = { visible -> viewModel.handleAction(PlayerAction.Overlay(visible)) },
            onReady = { viewModel.playerController.player.setCustomView(binding.playerContainer.root) }
        ) { playerControllerHolder.resetController() }
        binding.composeView.apply {
            setViewCompositionStrategy(CompositionStrategies.Default)
            setContent { PlayerContent() }
        }
        (playerControls.overlayGroup.value as ComposeView?)?.apply {
            setViewCompositionStrategy(CompositionStrategies.Default)
            setContent { AdContent() }
        }
        (controlsController.bottomBar.value as ComposeView?)?.apply {
            setViewCompositionStrategy(CompositionStrategies.Default)
            setContent { AdContent() }
        }
    }

    override fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // receiveAsFlow hands each channel element to one collector only.
                    // collectLatest cancels a running handler when a newer effect arrives.
                    viewModel.sideEffect.receiveAsFlow().collectLatest { effect: PlayerEffect ->
                        if (effect is SaveRestore.SeekUiEffect) {
                            playerControls.seekToStart()
                        }
                    }
                }
            }
        }
    }

    /* START of Player Controls Overlay bottom bar */
    fun hideOverlay() {
        // Failures are reported instead of thrown, so an exception here cannot abort onStop or
        // onDestroyView, which both call this.
        try {
            binding.controlsContainer.root.visibility = View.GONE
            controlsController.release()
        } catch (t: Throwable) {
            CrashReporter.report(Exception(t))
        }
    }

    /* END of Player Controls Overlay bottom bar */
    override fun onDestroyView() {
        // The overlay and player are released before super.onDestroyView runs.
        hideOverlay()
        playerControls.releasePlayer(holder = viewModel.playerController.holder)
        super.onDestroyView()
        // requireActivity throws if the fragment has no activity. During a configuration change
        // the listener stays attached.
        playbackListener?.let { if (!requireActivity().isChangingConfigurations) it.detach(requireActivity()) }
    }

    override fun onStart() {
        val controls = playerControls
        // On API 24+ the GL video surface is resumed in onStart
        if (Build.VERSION.SDK_INT > 23) {
            val surfaceView = controls.playerView.videoSurfaceView
            // Only a GLSurfaceView gets the explicit onResume; other surface types are left alone.
            if (surfaceView is GLSurfaceView) {
                surfaceView.onResume()
            }
        }
        super.onStart()
    }

    override fun onStop() {
        hideOverlay()
        // Hides and releases the overlay first, then stops the player before the base onStop.
        PlayerControls.stop(playerControls)
        super.onStop()
    }

    override fun onPause() {
        PlayerControls.pause(playerControls)
        super.onPause()
    }

    override fun onResume() {
        playerControls.resume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player container and the controls container each get their own insets listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.playerContainer.root, InsetsListener())
        ViewCompat.setOnApplyWindowInsetsListener(binding.controlsContainer.root, InsetsListener())
    }
}
