/*
 * Runs the video player screen's controls: it resolves the layout's buttons lazily, binds their
 * clicks to player actions or to actions the caller supplies, and keeps the picture-in-picture
 * (PiP) settings and the cast bottom bar in step with where playback runs. The constructor sets
 * the view up either for PiP or for normal use. After that, bindView attaches a player and wires
 * the controls, and setPlayerForLocation later swaps between a local and a remote player. The
 * current player, the playback location and the listeners are shared state, read by the click
 * handlers and by the lifecycle methods pause, stop, resume and releaseView. PiP work goes through
 * the PipController held by the dependencies, and this class sets that controller's callback and
 * action list.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Tracks;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.chip.Chip;
import com.sollevel.app.MainActivity;
import com.sollevel.mexicotv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerControls extends PlayerControlsBase {
    public final PlayerLayoutBinding layout;
    public final PlayerDependencies holder;
    public final PlayerConfig state;
    public final EventCallback callback;
    public final PlayerView playerView;
    public final AspectRatioFrameLayout aspectRatioLayout;
    public final FrameLayout overlayLayout;
    public final BottomBarBinding bottomBar;
    public final FrameLayout rootView;
    /**
     * Each control is resolved only when first read. Callers null-check the cast,
     * picture-in-picture, quality, captions and chip controls, but not the others.
     */
    public final LazyValue volumeButton;
    public final LazyValue qualityButton;
    public final LazyValue pictureInPictureButton;
    public final LazyValue playPauseButton;
    public final LazyValue castButton;
    public final LazyValue rewindButton;
    public final LazyValue titleText;
    public final LazyValue infoIcon;
    public final LazyValue skipBackButton;
    public final LazyValue skipForwardButton;
    public final LazyValue fullscreenButton;
    public final LazyValue captionsButton;
    public final LazyValue subtitleChip;
    public final LazyValue controlsGroup;
    public final LazyValue auxiliaryView;
    public final LazyValue overlayGroup;

    /**
     * Starts as LOCAL, so a first setPlayerForLocation call with LOCAL leaves the player
     * unchanged; only a change of location swaps it.
     */
    public PlaybackLocation playbackLocation;

    /**
     * Set by bindView and setPlayerForLocation and cleared by releaseView; pause, stop and the
     * quality dialog check it for null.
     */
    public PlaybackPlayer player;

    /**
     * The caller's click actions, stored by bindView and read by the ListenerCall handlers built
     * from them.
     */
    public PlayerListeners listeners;

    /** The video player screen's controls, in its view's player layout. */
    public PlayerControls(Fragment fragment) {
        // Takes the binding from the fragment's view and the dependencies from its activity, with
        // no PiP actions. requireView throws if the fragment has no view yet.
        this(PlayerLayoutBinding.bind(fragment.requireView()), new PlayerDependencies(fragment.requireActivity()), new PlayerConfig(true, true, false), new AppController(fragment), java.util.Collections.emptyList());
    }

    public PlayerControls(PlayerLayoutBinding layout, PlayerDependencies holder, PlayerConfig state,
                          EventCallback callback, List list) {
        this.layout = layout;
        this.holder = holder;
        this.state = state;
        this.callback = callback;

        this.playerView = layout.playerView;
        this.aspectRatioLayout = layout.aspectRatioLayout;
        View placeholderView = layout.placeholderView;
        FrameLayout frameLayout = layout.overlayContainer;
        this.overlayLayout = frameLayout;
        BottomBarBinding bottomBarBinding = layout.bottomBar;
        this.bottomBar = bottomBarBinding;
        FrameLayout frameLayout2 = layout.rootContainer;
        this.rootView = frameLayout2;
        // Center button, time bar and skip-buttons group are needed only here, so they stay
        // locals; the number given to each ControlSupplier picks which control it resolves.
        LazyValue centerButton = new LazyValue(new ControlSupplier(this, 10));
        LazyValue timeBar = new LazyValue(new ControlSupplier(this, 1));
        this.volumeButton = new LazyValue(new ControlSupplier(this, 2));
        this.qualityButton = new LazyValue(new ControlSupplier(this, 3));
        this.pictureInPictureButton = new LazyValue(new ControlSupplier(this, 4));
        this.playPauseButton = new LazyValue(new ControlSupplier(this, 5));
        this.castButton = new LazyValue(new ControlSupplier(this, 6));
        this.rewindButton = new LazyValue(new ControlSupplier(this, 7));
        this.titleText = new LazyValue(new ControlSupplier(this, 8));
        this.infoIcon = new LazyValue(new ControlSupplier(this, 9));
        this.skipBackButton = new LazyValue(new ControlSupplier(this, 12));
        this.skipForwardButton = new LazyValue(new ControlSupplier(this, 13));
        this.fullscreenButton = new LazyValue(new ControlSupplier(this, 14));
        this.captionsButton = new LazyValue(new ControlSupplier(this, 15));
        this.subtitleChip = new LazyValue(new ControlSupplier(this, 16));
        this.overlayGroup = new LazyValue(new ControlSupplier(this, 17));
        this.controlsGroup = new LazyValue(new ControlSupplier(this, 18));
        LazyValue skipButtonsGroup = new LazyValue(new ControlSupplier(this, 19));
        this.auxiliaryView = new LazyValue(new ControlSupplier(this, 0));
        this.playbackLocation = PlaybackLocation.LOCAL;
        // In PiP mode the controller is turned off and the overlay, placeholder and control groups
        // are left as they are; otherwise the overlay and placeholder are hidden and the control
        // groups shown.
        PipController pipController = (PipController) holder.pipHelper;
        if (pipController.isInPipMode()) {
            playerView.setUseController(false);
        } else {
            frameLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
            ((Group) this.controlsGroup.getValue()).setVisibility(View.VISIBLE);
            ((ViewGroup) overlayGroup.getValue()).setVisibility(View.VISIBLE);
            ((Group) skipButtonsGroup.getValue()).setVisibility(state.showSkipButtons ? View.VISIBLE : View.GONE);

            MediaRouteButton value6 = (MediaRouteButton) this.castButton.getValue();
            if (value6 != null) {
                value6.setVisibility(View.VISIBLE);
            }

            View value7 = (ImageButton) this.pictureInPictureButton.getValue();
            if (value7 != null) {
                // The PiP button is hidden on TV devices and shown elsewhere.
                value7.setVisibility(!Devices.isTelevision(frameLayout2.getContext()) ? View.VISIBLE : View.GONE);
            }

            setFullscreenVisible(state.showFullscreenButton);

            // On TV the focus moves between the controls with the D-pad.
            if (Devices.isTelevision(playerView.getContext())) {
                ((DefaultTimeBar) timeBar.getValue()).setFocusable(false);
                ((ImageButton) this.skipForwardButton.getValue()).setNextFocusDownId(-1);
                ((ImageButton) this.skipBackButton.getValue()).setNextFocusDownId(-1);
                ((ImageButton) centerButton.getValue()).setNextFocusDownId(-1);
                ((ImageButton) this.fullscreenButton.getValue()).setNextFocusUpId(-1);
                ((ImageButton) this.playPauseButton.getValue()).setNextFocusUpId(-1);
                ((ImageButton) this.volumeButton.getValue()).setNextFocusUpId(-1);
                // The captions button may be absent from the layout.
                View value14 = (ImageButton) this.captionsButton.getValue();
                if (value14 != null) {
                    value14.setNextFocusUpId(-1);
                }
                ((TextView) this.titleText.getValue()).setNextFocusDownId(-1);
            }
        }
        // The controller hides 5000 ms after use and does not appear by itself; setPlayer can
        // later turn auto-show on. Buffering mode 1 shows the spinner only while playback is meant
        // to run, and resize mode 0 fits the video inside the view.
        playerView.setControllerShowTimeoutMs(5000);
        playerView.setKeepScreenOn(true);
        playerView.setControllerAutoShow(false);
        playerView.setShowBuffering(1);
        playerView.setResizeMode(0);
        playerView.setControllerAnimationEnabled(true);
        playerView.setBackgroundColor(-16777216);

        // Replaces the PipController's callback and action list each time an instance is built;
        // clearing first keeps actions from an earlier instance from piling up.
        pipController.callback = new ControlsCallback(7, this);
        ArrayList arrayList = pipController.pipActions;
        arrayList.clear();
        arrayList.addAll(list);
    }

    /**
     * Acts only on API 23 and lower, while stop acts above 23, so on any device exactly one of the
     * two stops the player. The view is always paused. During a configuration change the player
     * keeps running and PiP auto-enter stays on; a missing activity counts as no change.
     */
    public static void pause(PlayerControls playerControls) {
        PlayerDependencies holder = playerControls.holder;
        if (Build.VERSION.SDK_INT <= 23) {
            playerControls.playerView.onPause();
            Activity activity = holder.activityHolder.activity;
            if (activity == null || !activity.isChangingConfigurations()) {
                PlaybackPlayer player = playerControls.player;
                if (player != null) {
                    player.stop();
                }
                ((PipController) holder.pipHelper).disableAutoEnter();
            }
        }
    }

    /**
     * Bit 2 of i discards onDismiss, so i = 2 or 3 gives the dialog a null dismiss action while i
     * = 0 or 1 keeps it. STREAM_QUALITY_CLICKED is reported at the end whether or not a dialog was
     * shown, a null player included.
     */
    public static void showQualityDialog(int i, Action onDismiss, PlayerControls playerControls) {
        if ((i & 2) != 0) {
            onDismiss = null;
        }
        View view = playerControls.playerView;
        EventCallback eventCallback = playerControls.callback;
        PlaybackPlayer player = playerControls.player;
        if (player != null) {
            Iterable iterable = player.getCurrentTracks().getGroups();

            // Only the first video group is used; any later video groups are ignored.
            Iterator iterator = iterable.iterator();
            Tracks.Group selectable = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object next = iterator.next();
                // Type 2 is the video track type.
                if (((Tracks.Group) next).getType() == 2) {
                    selectable = (Tracks.Group) next;
                    break;
                }
            }
            if (selectable == null) {
                // With no video group there is nothing to choose, so a toast and NO_TRACK_OPTIONS
                // replace the dialog.
                playerControls.showToast(R.string.xplayer__no_quality_options);
                eventCallback.invoke(PlayerUiEvent.NO_TRACK_OPTIONS);
            } else {
                Context context = view.getContext();
                String title = view.getContext().getString(R.string.xplayer__video_quality);
                TrackDialogBuilder trackDialogBuilder = new TrackDialogBuilder(context, title, player);
                Dialog dialog;
                try {
                    // Lets the ClassNotFoundException handler below compile.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Builds the dialog by reflection on CompatDialogBuilder. The layout is
                    // inflated with the builder's own context, and bindDialogView ties that view
                    // to the player's tracks and returns the listener the OK button gets.
                    Object newInstance = CompatDialogBuilder.class.getConstructor(Context.class, int.class).newInstance(context, 0);
                    Context dialogContext = (Context) CompatDialogBuilder.class.getMethod("getContext").invoke(newInstance);
                    View dialogView = LayoutInflater.from(dialogContext).inflate(R.layout.exo_track_selection_dialog, (ViewGroup) null);
                    TrackSelectionClickListener trackSelectionListener = trackDialogBuilder.bindDialogView(dialogView);
                    CompatDialogBuilder.class.getMethod("setTitle", CharSequence.class).invoke(newInstance, title);
                    CompatDialogBuilder.class.getMethod("setView", View.class).invoke(newInstance, dialogView);
                    CompatDialogBuilder.class.getMethod("setPositiveButton", int.class, DialogInterface.OnClickListener.class).invoke(newInstance, android.R.string.ok, trackSelectionListener);
                    // Cancel has no listener, so it only closes the dialog.
                    CompatDialogBuilder.class.getMethod("setNegativeButton", int.class, DialogInterface.OnClickListener.class).invoke(newInstance, android.R.string.cancel, null);
                    dialog = (Dialog) CompatDialogBuilder.class.getMethod("create").invoke(newInstance);
                } catch (ClassNotFoundException unused) {
                    dialog = null;
                } catch (Exception e) {
                    // Any other reflective failure goes to ThrowHelper; if that returns, the
                    // method ends without a dialog and without reporting STREAM_QUALITY_CLICKED.
                    ThrowHelper.throwIllegalStateCause(e);
                    return;
                }

                // When the reflective path left no dialog, a platform AlertDialog is built with
                // the same layout, title and buttons.
                if (dialog == null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, 0);
                    View dialogView = LayoutInflater.from(alertDialogBuilder.getContext()).inflate(R.layout.exo_track_selection_dialog, (ViewGroup) null);
                    TrackSelectionClickListener trackSelectionListener = trackDialogBuilder.bindDialogView(dialogView);
                    dialog = alertDialogBuilder.setTitle(title).setView(dialogView).setPositiveButton(android.R.string.ok, trackSelectionListener).setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null).create();
                }

                // The dismiss listener wraps onDismiss, which may be null here.
                dialog.setOnDismissListener(new DismissActionListener(1, onDismiss));
                dialog.show();
            }
        }
        eventCallback.invoke(PlayerUiEvent.STREAM_QUALITY_CLICKED);
    }

    /**
     * Counterpart of pause for API levels above 23, with the same rules for configuration changes
     * and a null player.
     */
    public static void stop(PlayerControls playerControls) {
        PlayerDependencies holder = playerControls.holder;
        if (Build.VERSION.SDK_INT > 23) {
            playerControls.playerView.onPause();
            Activity activity = holder.activityHolder.activity;
            if (activity == null || !activity.isChangingConfigurations()) {
                PlaybackPlayer player = playerControls.player;
                if (player != null) {
                    player.stop();
                }
                ((PipController) holder.pipHelper).disableAutoEnter();
            }
        }
    }

    public final void setPlayerForLocation(PlaybackLocation location, PlaybackPlayer value) {
        // The cast bottom bar appears only for remote playback on a non-TV device; on a TV a
        // remote location keeps it hidden with its clicks cleared.
        boolean isCastSession = location == PlaybackLocation.REMOTE && !Devices.isTelevision(this.rootView.getContext());
        this.bottomBar.root.setVisibility(isCastSession ? View.VISIBLE : View.GONE);
        BottomBarBinding bar = this.layout.bottomBar;
        if (isCastSession) {
            View btnSkipBack = bar.skipBackButton;
            View btnSkipForward = bar.skipForwardButton;
            // With skip buttons turned off, they are made INVISIBLE so they keep their space in
            // the bar.
            if (this.state.showSkipButtons) {
                btnSkipBack.setVisibility(View.VISIBLE);
                btnSkipForward.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, so hidden skip buttons still keep their space in the bar.
                btnSkipBack.setVisibility(View.INVISIBLE);
                btnSkipForward.setVisibility(View.INVISIBLE);
            }
            // Listeners are bound again on each call and removed when the bar is hidden, so the
            // hidden bar's buttons keep no handler pointing at this instance.
            ClickBinder.bind(bar.playButton, new ControlClick(this, 0));
            ClickBinder.bind(btnSkipBack, new ControlClick(this, 1));
            ClickBinder.bind(btnSkipForward, new ControlClick(this, 2));
            ClickBinder.bind(bar.stopButton, new ControlClick(this, 3));
            ClickBinder.bind(bar.muteButton, new ControlClick(this, 4));
            ClickBinder.bind(bar.closeButton, new ControlClick(this, 5));
        } else {
            bar.playButton.setOnClickListener(null);
            bar.skipBackButton.setOnClickListener(null);
            bar.skipForwardButton.setOnClickListener(null);
            bar.stopButton.setOnClickListener(null);
            bar.muteButton.setOnClickListener(null);
            bar.closeButton.setOnClickListener(null);
        }
        // LOCAL refreshes the PiP parameters, and REMOTE turns PiP auto-enter off. An unmatched
        // location returns before the player or playbackLocation is touched.
        switch (location) {
            case LOCAL:
                updatePlayerState();
                break;
            case REMOTE:
                ((PipController) this.holder.pipHelper).disableAutoEnter();
                break;
            default:
                Checks.noWhenBranchMatched();
                return;
        }
        // Swaps the player only when the location changes: LOCAL to REMOTE installs value, but
        // REMOTE to REMOTE with a new value keeps the old player.
        if (this.playbackLocation != location) {
            this.player = value;

            this.playerView.setPlayer(value);
        }
        this.playbackLocation = location;
    }

    /**
     * Detaches the player and clears the slot, then unregisters the PiP action receiver that
     * resume registers. Unregistering a receiver that isn't registered throws, and the inner catch
     * logs that so the earlier steps stand; every failure is logged and swallowed.
     */
    public final void releaseView(PlayerViewSlot playerViewSlot) {
        try {
            playerView.setPlayer(null);
            player = null;
            playerViewSlot.view = null;

            PipController pipController = (PipController) this.holder.pipHelper;
            if (pipController.isPipSupported()) {
                try {
                    Context context = pipController.activity;
                    if (context != null) {
                        context.unregisterReceiver((PipActionReceiver) pipController.handler.getValue());
                    }
                } catch (Exception e) {
                    Log.e("tryOrIgnore", ErrorFormat.stackTrace(e));
                }
            }
        } catch (Exception e) {
            Log.e("tryOrIgnore", ErrorFormat.stackTrace(e));
        }
    }

    /**
     * PiP is enabled only when it is supported, not already active, and the landscape resource is
     * false; a null context counts as not landscape. For example: supported, not in PiP, not
     * landscape gives true, and already in PiP gives false.
     */
    public final void updatePlayerState() {
        PipController pipController = (PipController) this.holder.pipHelper;
        boolean isSupported = pipController.isPipSupported();
        boolean enablePip = false;
        if (isSupported && !pipController.isInPipMode()) {
            Context context = this.playerView.getContext();
            if (context != null ? !context.getResources().getBoolean(R.bool.landscape) : true) {
                enablePip = true;
            }
        }
        boolean showSkipButtons = this.state.showSkipButtons;
        pipController.updateParams(this.layout.playerView, enablePip, showSkipButtons);
    }

    /**
     * On API 23 and lower the GL surface view is resumed here, pairing with pause on those levels.
     */
    public final void resume() {
        int i = Build.VERSION.SDK_INT;
        if (i <= 23) {
            View view = this.playerView.getVideoSurfaceView();
            if (view instanceof GLSurfaceView) {
                ((GLSurfaceView) view).onResume();
            }
        }

        PipController pipController = (PipController) this.holder.pipHelper;
        // The PiP action receiver is registered only while PiP is active, for the
        // pip_action_type_navigation action; releaseView unregisters it.
        if (pipController.isInPipMode()) {
            MainActivity activityWithPip = pipController.activity;
            if (activityWithPip != null) {
                ReceiverCompat.register(activityWithPip, (PipActionReceiver) pipController.handler.getValue(), new IntentFilter("pip_action_type_navigation"));
            }
        }
    }

    /**
     * Shows the chip only for non-blank text, but sets the text even when the chip is hidden, null
     * included. Each call binds a new click handler for onClick.
     */
    public final void setChipText(String str, Action onClick) {
        Chip value = (Chip) this.subtitleChip.getValue();
        if (value != null) {
            value.setVisibility(str != null && !TextChecks.isBlank(str) ? View.VISIBLE : View.GONE);
            value.setText(str);

            ClickBinder.bind(value, new PlayerClick(0, onClick, this));
        }
    }

    /**
     * Does nothing unless the control group is visible, so a message sent while it is hidden is
     * dropped, not queued. Otherwise thumbUrl is loaded into the info icon, with the info drawable
     * shown while loading and on error.
     */
    public final void showInfoMessage(String message, String thumbUrl) {
        Integer placeholder = R.drawable.ic_xplayer__info;
        Group value = (Group) this.controlsGroup.getValue();
        if (value.getVisibility() == View.VISIBLE) {
            TextView textView = (TextView) this.titleText.getValue();
            textView.setText(message);
            ImageView imagePosterView = (ImageView) this.infoIcon.getValue();
            ImageRequestQueue requestQueue = ImageLoading.loaderFor(imagePosterView.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imagePosterView.getContext());
            requestBuilder.data = thumbUrl;
            requestBuilder.target = new ViewImageTarget(imagePosterView);
            requestBuilder.resetResolved();
            requestBuilder.placeholder = placeholder;
            requestBuilder.errorImage = placeholder;
            requestQueue.enqueue(requestBuilder.build());
        }
    }

    /**
     * Keeps the overlay and bottom-bar fullscreen buttons in step; the bottom-bar one goes through
     * Devices.setVisibilityFlag.
     */
    public final void setFullscreenVisible(boolean isVisible) {
        ImageButton value = (ImageButton) fullscreenButton.getValue();
        value.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        Devices.setVisibilityFlag(bottomBar.fullscreenButton, isVisible);
    }

    /** Shows the player in the view; its controls show by themselves when [autoShow]. */
    public final void setPlayer(androidx.media3.common.Player p, boolean autoShow) {
        playerView.setPlayer(p);
        playerView.setControllerAutoShow(autoShow);
    }

    /**
     * Applies one mode to both the aspect-ratio frame and the player view so they size the video
     * alike.
     */
    public final void setResizeMode(int resizeMode) {
        aspectRatioLayout.setResizeMode(resizeMode);
        playerView.setResizeMode(resizeMode);
    }

    /**
     * Attaches p to the view and the slot, then wires the controls. Play/pause uses the built-in
     * action when customPlayPause is false and the caller's action when it is true; rewind,
     * fullscreen and skip always use the caller's actions. It ends by scheduling a task and
     * setting up for PiP, landscape or normal use, checked in that order.
     */
    public final void bindView(PlaybackPlayer p, PlayerViewSlot playerViewSlot, Action onPipMode,
                                 Action onLandscape, Action onRewindClick, Action onPlayPauseClick,
                                 Action onFullscreenClick, Action onSkipBackClick, Action onSkipForwardClick) {
        PlayerListeners playerListeners = new PlayerListeners(onRewindClick, onPlayPauseClick, onFullscreenClick, onSkipBackClick, onSkipForwardClick, 23);
        this.player = p;

        this.playerView.setPlayer(p);
        playerViewSlot.view = this.playerView;

        if (!this.state.customPlayPause) {
            ControlSupplier playPauseAction = new ControlSupplier(this, 11);
            ClickBinder.bind((ImageButton) this.playPauseButton.getValue(), new PlayerClick(1, playPauseAction, this));
        }

        this.listeners = playerListeners;
        ListenerCall rewindAction = new ListenerCall(playerListeners, 0);
        ClickBinder.bind((ImageButton) this.rewindButton.getValue(), new ActionClick(10, rewindAction));
        if (this.state.customPlayPause) {
            ListenerCall playPauseAction = new ListenerCall(playerListeners, 1);
            ClickBinder.bind((ImageButton) this.playPauseButton.getValue(), new PlayerClick(1, playPauseAction, this));
        }

        ImageButton btnQuality = (ImageButton) this.qualityButton.getValue();
        if (btnQuality != null) {
            ClickBinder.bind(btnQuality, new ControlClick(this, 7));
        }

        // Reads this.player, which was just set to p, so a null p skips the volume icon and its
        // binding. A volume of exactly 0.0f shows the muted icon.
        PlaybackPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            int resVolume = currentPlayer.getVolume() == 0.0f ? R.drawable.ic_xplayer__volume_off : R.drawable.ic_xplayer__volume_up;
            ImageButton btnVolume = (ImageButton) this.volumeButton.getValue();
            btnVolume.setImageResource(resVolume);
            ImageButton volumeButton2 = (ImageButton) this.volumeButton.getValue();
            ClickBinder.bind(volumeButton2, new ControlClick(this, 8));
        }

        // Both fullscreen buttons share one action and differ only in the last argument of their
        // handler.
        ListenerCall fullscreenAction = new ListenerCall(playerListeners, 2);
        setFullscreenVisible(this.state.showFullscreenButton);

        ImageButton fullscreenButton = (ImageButton) this.fullscreenButton.getValue();
        ClickBinder.bind(fullscreenButton, new TryNextStreamClickListener(fullscreenAction, this, 0));
        ClickBinder.bind(this.bottomBar.fullscreenButton, new TryNextStreamClickListener(fullscreenAction, this, 1));

        ImageButton btnCaptions = (ImageButton) this.captionsButton.getValue();
        if (btnCaptions != null) {
            ClickBinder.bind(btnCaptions, new ControlClick(this, 6));
        }

        View pipButton = (ImageButton) this.pictureInPictureButton.getValue();
        if (pipButton != null) {
            // When PiP isn't supported, the button is hidden and left without a click handler.
            boolean isSupported = ((PipController) this.holder.pipHelper).isPipSupported();
            pipButton.setVisibility(isSupported ? View.VISIBLE : View.GONE);

            if (isSupported) {
                ClickBinder.bind(pipButton, new ControlClick(this, 9));
            }
        }

        MediaRouteButton mediaRouteButton = (MediaRouteButton) this.castButton.getValue();
        if (mediaRouteButton != null) {
            Context context2 = mediaRouteButton.getContext();
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            ThreadChecks.checkMainThread("Must be called from the main thread.");
            ThreadChecks.checkMainThread("Must be called from the main thread.");

            RouteSelector routeSelector = null;
            CastSessionContext castContext;
            try {
                // Obtaining the cast context can fail when Google Play services can't load the
                // module; that failure is logged and cast setup skips the route selector.
                castContext = CastSessionContext.obtain(context2);
            } catch (RuntimeException e) {
                CastLogger logger = CastSessionContext.logger;
                Object[] args = {e};
                Log.e(logger.tag, logger.format("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.", args));
                castContext = null;
            }

            if (castContext != null) {
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                try {
                    // Lets the RemoteException handler below compile.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Asks the cast service for its merged route selector as a Bundle and applies
                    // it; a remote failure is logged and the button's selector stays as it was.
                    ServiceStub proxy = (CastContextStub) castContext.binder;
                    Parcel parcel = proxy.transactAndRead(proxy.obtainRequest(), 1);
                    Bundle bundle = (Bundle) ParcelReader.read(parcel, Bundle.CREATOR);
                    parcel.recycle();
                    routeSelector = RouteSelector.fromBundle(bundle);
                } catch (RemoteException e2) {
                    CastSessionContext.logger.logWithCause(e2, "Unable to call %s on %s.", "getMergedSelectorAsBundle", CastContextService.class.getSimpleName());
                }

                if (routeSelector != null) {
                    mediaRouteButton.setRouteSelector(routeSelector);
                }
            }

            // Each cast button is added under the shared lock through a WeakReference, so the list
            // doesn't keep the button alive after its view is gone.
            synchronized (CastButtons.lock) {
                CastButtons.buttons.add(new WeakReference(mediaRouteButton));
            }

            CastAnalytics.record(CastFeature.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
            // The button is shown even when no cast context or selector could be obtained.
            mediaRouteButton.setVisibility(View.VISIBLE);
        }

        ListenerCall skipBackAction = new ListenerCall(playerListeners, 3);
        ListenerCall skipForwardAction = new ListenerCall(playerListeners, 4);
        // Skip buttons are shown, flagged false and bound only when the config enables them;
        // otherwise GONE removes them from the layout.
        if (this.state.showSkipButtons) {
            View button = (ImageButton) this.skipBackButton.getValue();
            button.setVisibility(View.VISIBLE);
            Devices.setVisibilityFlag(button, false);
            ClickBinder.bind(button, new SkipClick(2, skipBackAction, this));
            View button2 = (ImageButton) this.skipForwardButton.getValue();
            button2.setVisibility(View.VISIBLE);
            Devices.setVisibilityFlag(button2, false);

            ClickBinder.bind(button2, new SkipClick(3, skipForwardAction, this));
        } else {
            ((ImageButton) this.skipBackButton.getValue()).setVisibility(View.GONE);
            ((ImageButton) this.skipForwardButton.getValue()).setVisibility(View.GONE);
        }

        // Runs a ControlsDelayedTask on the view 500 ms after binding.
        this.playerView.postDelayed(new ControlsDelayedTask(0, this), 500L);
        if (((PipController) this.holder.pipHelper).isInPipMode()) {
            onPipMode.invoke();
            Activity activity = this.holder.activityHolder.activity;
            if (activity != null) {
                // Unspecified, so in picture-in-picture the system picks the orientation.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } else {
            // In landscape the caller's action runs and PiP auto-enter is turned off. Otherwise
            // the system UI flags are cleared, the PiP settings refreshed and the frame set to
            // 16:9.
            Context context = this.rootView.getContext();
            if (context != null ? context.getResources().getBoolean(R.bool.landscape) : false) {
                onLandscape.invoke();
                ((PipController) this.holder.pipHelper).disableAutoEnter();
            } else {
                Activity activity2 = this.holder.windowHolder.activity;
                if (activity2 != null) {
                    Window window = activity2.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            // Zero clears all system UI visibility flags, so the status and
                            // navigation bars show again.
                            decorView.setSystemUiVisibility(0);
                        }
                    }
                }
                updatePlayerState();
                // 1.7777778 is 16 / 9.
                this.aspectRatioLayout.setAspectRatio(1.7777778f);
            }
        }
    }

    public final void toggleController(boolean isShow) {
        PlayerView view = this.playerView;
        if (isShow) {
            view.showController();
            return;
        }

        PlayerView controller = view;
        if (controller != null) {
            controller.hideController();
        }
    }

    /**
     * Duration 1 is Toast.LENGTH_LONG.
     */
    public final void showToast(int i) {
        Toast.makeText(this.rootView.getContext(), i, 1).show();
    }
}
