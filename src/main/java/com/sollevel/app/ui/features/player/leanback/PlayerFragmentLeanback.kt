/*
 * TV player screen built on a ChannelPlayerViewModel, mirroring the phone player fragment. It
 * builds PlayerControls lazily with a new StreamFunctions, an AppController for this fragment and
 * the injected LeanbackController. It also keeps a separate web player that is released with the
 * view. Actions reach the view model through handleEvent, toast events do nothing, and isPlaying
 * is not forwarded. While the view is started, collectFlows runs a TvPlayerSuspendLambda alongside
 * a side-effect collector. Pause and stop refresh the leanback controls instead of going through
 * PlayerControls.
 */
package com.sollevel.app.ui.features.player.leanback

import android.opengl.GLSurfaceView
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sollevel.mexicotv.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppController
import unnamed.BaseMviFragment
import unnamed.ChannelPlayerBinding
import unnamed.ChannelPlayerViewModel
import unnamed.ComposableController
import unnamed.CompositionStrategies
import unnamed.CrashReporter
import unnamed.LazyValue
import unnamed.LeanbackController
import unnamed.LeanbackScreenSpec
import unnamed.TvPlayerSuspendLambda
import unnamed.Navigation
import unnamed.NetworkMonitor
import unnamed.PermissionRequester
import unnamed.PlayerController
import unnamed.PlayerAction
import unnamed.PlayerControls
import unnamed.PlayerEffect
import unnamed.PlayerEvent
import unnamed.PlayerFragmentActions
import unnamed.StreamFunctions
import unnamed.StreamStatus
import unnamed.VersionComparator
import unnamed.copyText
import unnamed.copyToClipboard
import unnamed.isTelevision
import unnamed.open
import unnamed.shareApp
import unnamed.showDialog

class PlayerFragmentLeanback : BaseMviFragment<PlayerAction, PlayerEvent, PlayerEffect, ChannelPlayerViewModel, ChannelPlayerBinding>() {
    override val viewModel: ChannelPlayerViewModel by viewModel()
    override val screenSpec = LeanbackScreenSpec

    private val permissionRequester: PermissionRequester by inject()
    val leanbackController: LeanbackController by inject()
    private val networkMonitor: NetworkMonitor by inject()
    /**
     * Only permissionRequester and leanbackController are injected. StreamFunctions and
     * AppController are constructed fresh on first read, which also needs an attached activity for
     * requireActivity.
     */
    private val playerControllerHolder = LazyValue {
        viewModel.playerController.holder.playerControls(
            requireActivity(),
            permissionRequester,
            StreamFunctions(),
            AppController(this@PlayerFragmentLeanback),
            leanbackController
        )
    }

    private val controlsHolder = LazyValue {
        ComposableController(requireActivity())
    }
    val playerControls: PlayerControls get() = playerControllerHolder.getValue()
    val controlsController: ComposableController get() = controlsHolder.getValue()

    /** The WebView player that plays the channel's stream, built on first read. */
    private val webPlayerHolder = LazyValue(PlayerFragmentActions(this, 0))
    /**
     * The cast throws ClassCastException if the holder yields something other than a
     * PlayerController.
     */
    val webPlayer: PlayerController get() = webPlayerHolder.getValue() as PlayerController

    override fun handleEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.Back -> Navigation.navigateUp(this)
            is PlayerEvent.PermissionRequest -> if (context.isTelevision()) {
                // Requested only when isTelevision is true for the current context.
                permissionRequester.request(this)
            }
            is PlayerEvent.QualityClick -> PlayerControls.showQualityDialog(
                1,
                { quality -> viewModel.handleEvent(PlayerAction.QualityBtn(second = quality)) },
                playerControls
            )
            is PlayerEvent.PlayClick -> if (context.isTelevision() || context?.resources?.getBoolean(R.bool.tvMode) == true) {
                /* no-op */
            } else {
                // A status equal to StreamStatus.OK opens the stream options only through the
                // dialog's callback. Any other status opens them directly.
                if (VersionComparator.instance.compare(networkMonitor.status, StreamStatus.OK) == 0) {
                    showDialog(activity) { viewModel.handleEvent(PlayerAction.ToggleStreamOptions(open = true)) }
                } else {
                    viewModel.handleEvent(PlayerAction.ToggleStreamOptions(open = true))
                }
            }
            is PlayerEvent.ShareClick -> context?.shareApp()
            is PlayerEvent.OpenLink -> context.open(event.link)
            is PlayerEvent.CopyText -> copyToClipboard(context, event.text)
            is PlayerEvent.ShowToast -> Unit
            is PlayerEvent.ReportStream -> context?.run {
                // Formats the report message with channel and stream id and hands it to copyText.
                copyText(this, requireContext().resources.getString(R.string.report_stream_message, event.channel, event.streamId))
            }
        }
    }

    override fun bindUi(view: View) {
        // isPlaying is an empty lambda, so playing-state changes never reach the view model.
        // Loading and playback-state changes do.
        playerControls.bindPlayer(
            player = viewModel.playerController.player,
            holder = viewModel.playerController.holder,
            isPlaying = { },
            isLoading = { viewModel.onIsLoading(it) },
            playbackStatus = { viewModel.onPlaybackStateChanged(it) },
            showHideTracks = { viewModel.handleEvent(PlayerAction.TracksBtn) },
            showHideOverlay = { visible -> viewModel.handleEvent(PlayerAction.Overlay(visible)) },
            onReady = { viewModel.playerController.player.setCustomView(binding.playerContainer.root) }
        ) { playerControllerHolder.resetController() }
        (playerControls.overlayGroup.value as ComposeView?)?.apply {
            // The ad content is set only when overlayGroup.value is a non-null ComposeView.
            setViewCompositionStrategy(CompositionStrategies.Default)
            setContent { AdLeanbackContent() }
        }
        (controlsController.bottomBar.value as ComposeView?)?.apply {
            // Reading controlsController here builds the bottom-bar controller on first access.
            setViewCompositionStrategy(CompositionStrategies.Default)
            setContent { AdLeanbackContent() }
        }
        // The main Compose content is set after the two ad slots, the reverse of the phone
        // fragment's order.
        binding.composeView.apply {
            setViewCompositionStrategy(CompositionStrategies.Default)
            setContent { PlayerLeanbackContent() }
        }
    }

    override fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs inside the repeatOnLifecycle block, so it is cancelled when the view stops
                // and launched again on each start, with this fragment, null and 24 as arguments.
                launch(block = TvPlayerSuspendLambda(this@PlayerFragmentLeanback, null, 24))
                launch {
                    // The collector body is empty: every side effect is taken from the channel and
                    // dropped.
                    viewModel.sideEffect.receiveAsFlow().collectLatest { effect: PlayerEffect ->
                    }
                }
            }
        }
    }

    /* START of Player Controls Overlay bottom bar */
    fun hideOverlay() {
        // Errors are reported, not thrown, so onStop and onDestroyView always continue past this
        // call.
        try {
            binding.controlsContainer.root.visibility = View.GONE
            controlsController.release()
        } catch (t: Throwable) {
            CrashReporter.report(Exception(t))
        }
    }

    /* END of Player Controls Overlay bottom bar */
    override fun onDestroyView() {
        hideOverlay()
        playerControls.releasePlayer(holder = viewModel.playerController.holder)
        // Reading webPlayer builds it if nothing has read it before, and it is then released right
        // away.
        webPlayer.release()
        super.onDestroyView()
    }

    override fun onStart() {
        val controls = playerControls
        // On API 24+ the GL video surface is resumed in onStart
        if (Build.VERSION.SDK_INT > 23) {
            val surfaceView = controls.playerView.videoSurfaceView
            if (surfaceView is GLSurfaceView) {
                surfaceView.onResume()
            }
        }
        super.onStart()
    }

    override fun onStop() {
        hideOverlay()
        // Stopping refreshes the leanback controls instead of calling PlayerControls.stop.
        binding.playerContainer.leanbackControls.refresh()
        super.onStop()
    }

    override fun onPause() {
        // Pausing refreshes the leanback controls; PlayerControls.pause is not called here.
        binding.playerContainer.leanbackControls.refresh()
        super.onPause()
    }

    override fun onResume() {
        // Resumes through PlayerControls like the phone fragment, even though pause and stop go
        // through the leanback controls.
        playerControls.resume()
        super.onResume()
    }
}
