/*
 * Drives a WebView channel player screen. It binds the control buttons, loads each StreamState's
 * URL, title and logo, and shows or hides an overlay of controls. hasTitle and controlsVisible are
 * remembered so that showing the overlay again restores the show chip and next-stream button as
 * last set. pollJob holds the coroutine from the latest restartJob; each new launch, each show or
 * hide and release cancel the previous one. With the JavaScript bridge attached, the page reports
 * playback states through onPlaybackState, which hands them to the UI thread.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.sollevel.mexicotv.R;

import java.util.Locale;

import kotlin.ExceptionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class PlayerController {
    public final PlayerWebViewBinding binding;
    /**
     * Main-dispatcher scope with a SupervisorJob, so a failing child does not cancel the others.
     * restartJob and setOverlayVisible launch into it.
     */
    public final CoroutineScope scope;
    public final ActionCallbacks onChannelUp;
    public final ActionCallbacks onChannelDown;
    public final ActionCallbacks onToggle;
    public final ActionCallbacks onVolume;
    public final PlayerDependencies onHide;
    public final LazyValue stateMachine;
    public Job pollJob;
    public boolean hasTitle;
    public boolean controlsVisible;

    public PlayerController(PlayerWebViewBinding binding, ActionCallbacks onChannelUp, ActionCallbacks onChannelDown, ActionCallbacks onToggle, ActionCallbacks onVolume, PlayerDependencies onHide) {
        this.binding = binding;
        this.onChannelUp = onChannelUp;
        this.onChannelDown = onChannelDown;
        this.onToggle = onToggle;
        this.onVolume = onVolume;
        this.onHide = onHide;

        IndexedProvider state = new IndexedProvider(28, this);

        stateMachine = new LazyValue(state);
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

        WebView webView = binding.webView;

        // JavaScript is enabled, and media may start without a user gesture, so a loaded page can
        // begin playback on its own.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // The lock-touch and fullscreen buttons, the show chip and the channel-list view are
        // optional in the binding and are null-checked wherever they are used. The number passed
        // to PlayerButtonAction selects which action a click runs.
        ImageButton lockTouchButton = binding.lockTouchButton;
        if (lockTouchButton != null)
            ClickBinder.bind(lockTouchButton, new PlayerButtonAction(this, 4));

        ClickBinder.bind(binding.closeButton, new PlayerButtonAction(this, 5));
        ClickBinder.bind(binding.nextChannelButton, new PlayerButtonAction(this, 0));
        ClickBinder.bind(binding.previousChannelButton, new PlayerButtonAction(this, 1));
        ImageButton fullscreenButton = binding.fullscreenButton;
        if (fullscreenButton != null)
            ClickBinder.bind(fullscreenButton, new PlayerButtonAction(this, 2));
        ClickBinder.bind(binding.nextStreamButton, new PlayerButtonAction(this, 3));

        setupKeyListeners();
    }

    /**
     * Sets up the WebView for the state's player type, shows the overlay and loads the URL. It
     * then fills in the title and logo and attaches the key listeners again.
     */
    public final void render(StreamState state) {
        state.getClass();

        ChannelInfo info = state.channelInfo;
        PlayerWebViewBinding binding;
        WebView webView;
        String url;
        binding = this.binding;

        webView = binding.webView;
        PlayerType type = state.playerType;
        url = state.url;

        switch (type) {
            // NORMAL shows the buffering icon and removes the bridge named Android, so pages of
            // this type cannot reach onPlaybackState.
            case NORMAL:
                binding.playPauseButton.setImageResource(PlaybackState.BUFFERING.getIcon());
                webView.setWebViewClient(new BlankWebViewClient());
                webView.removeJavascriptInterface("Android");

                break;

            // The other player type exposes this controller to page script as Android, making
            // onPlaybackState callable, and installs a StreamWebViewClient on the same binding.
            case VINDRAL:
                webView.addJavascriptInterface(this, "Android");
                webView.setWebViewClient(new StreamWebViewClient(0, binding));

                break;

            default:
                Exhaustive.fail();
                return;
        }

        setOverlayVisible(true);

        // The URL is loaded only when it differs from the current one, so rendering the same
        // stream again does not reload the page.
        if (!ObjectChecks.areEqual(webView.getUrl(), url))
            webView.loadUrl(url);

        binding.titleView.setText(info.name);

        String logoUrl = info.logoUrl;

        ShapeableImageView imageView = binding.playerIconView;
        ImageRequestQueue loader = ImageLoading.loaderFor(imageView.getContext());
        ImageRequestBuilder request = new ImageRequestBuilder(imageView.getContext());

        request.data = logoUrl;
        request.target = new ViewImageTarget(imageView);

        request.resetResolved();
        loader.enqueue(request.build());

        setupKeyListeners();
    }

    /**
     * Cancels the tracked job before launching a new TvPlayerSuspendLambda, so only the latest
     * launch is kept in pollJob.
     */
    public final void restartJob() {
        Job job = this.pollJob;
        if (job != null) {
            job.cancel(null);
        }

        TvPlayerSuspendLambda block = new TvPlayerSuspendLambda(this, null, 25);

        this.pollJob = QueueNodeBase.launch(this.scope, null, null, block, 3);
    }

    /**
     * A null or blank title hides the chip and sets hasTitle to false, which setOverlayVisible
     * later reads. The click action for onNext is rebound on every call. When the layout has no
     * chip, nothing happens and hasTitle keeps its value.
     */
    public final void showTitle(String title, ActionCallbacks onNext) {
        Chip chip = binding.currentShowChip;
        if (chip != null) {
            boolean isBlank = title == null || StringsKt.isBlank(title);

            this.hasTitle = !isBlank;

            chip.setVisibility(!isBlank ? View.VISIBLE : View.GONE);
            chip.setText(title);

            ClickBinder.bind(chip, new ShowChipAction(0, onNext, this));
        }
    }

    public final void setupKeyListeners() {
        PlayerWebViewBinding binding = this.binding;
        View rootView = binding.rootView;
        View nextChannelButton = binding.nextChannelButton;

        // On a television device only, focus starts on the next-channel button. Each control also
        // gets a PlayerKeyHandler, whose number selects its behaviour.
        if (Devices.isTelevision(rootView.getContext())) {
            nextChannelButton.requestFocus();

            binding.closeButton.setOnKeyListener(new PlayerKeyHandler(this, 0));
            nextChannelButton.setOnKeyListener(new PlayerKeyHandler(this, 1));
            binding.previousChannelButton.setOnKeyListener(new PlayerKeyHandler(this, 2));
            binding.playPauseButton.setOnKeyListener(new PlayerKeyHandler(this, 3));
            binding.nextStreamButton.setOnKeyListener(new PlayerKeyHandler(this, 4));
        }
    }

    /**
     * Stores visible for setOverlayVisible, shows or hides the next-stream button, and rewires
     * down-navigation. While shown, the row views lead down to bNextStreamWebView; while hidden,
     * they get other ids, so down focus no longer targets it.
     */
    public final void setControlsVisible(boolean visible) {
        this.controlsVisible = visible;

        PlayerWebViewBinding binding = this.binding;
        View nextStreamButton = binding.nextStreamButton;
        View currentShowChip = binding.currentShowChip;
        View playPauseButton = binding.playPauseButton;
        View previousChannelButton = binding.previousChannelButton;

        nextStreamButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        View nextChannel = binding.nextChannelButton;

        if (visible) {
            nextChannel.setNextFocusDownId(R.id.bNextStreamWebView);
            previousChannelButton.setNextFocusDownId(R.id.bNextStreamWebView);
            playPauseButton.setNextFocusDownId(R.id.bNextStreamWebView);
            if (currentShowChip != null) {
                currentShowChip.setNextFocusDownId(R.id.bNextStreamWebView);
            }
        } else {
            nextChannel.setNextFocusDownId(R.id.bNextChannelWebView);
            previousChannelButton.setNextFocusDownId(R.id.bPreviousChannelWebView);
            playPauseButton.setNextFocusDownId(R.id.bPlayPauseWebView);
            if (currentShowChip != null) {
                currentShowChip.setNextFocusDownId(R.id.tvCurrentShowWebView);
            }
        }
    }

    public final void setOverlayVisible(boolean visible) {
        PlayerWebViewBinding binding = this.binding;
        View controlsLayout = binding.controlsLayout;

        // Cancels the tracked job first. Hiding the overlay therefore leaves no tracked job
        // running, while showing it starts a fresh one at the end.
        Job job = this.pollJob;
        if (job != null) {
            job.cancel(null);
        }

        // Already showing: only restart the auto-hide timer.
        if (controlsLayout.getVisibility() == View.VISIBLE && visible) {
            this.restartJob();
            return;
        }

        ImageView lockTouchButton = binding.lockTouchButton;
        if (lockTouchButton != null) {
            lockTouchButton.setImageResource(visible ? R.drawable.ic_xplayer__visible_off : R.drawable.ic_xplayer__visible_on);
        }

        View fullscreenButton = binding.fullscreenButton;
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        binding.dimOverlayTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.dimOverlayBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.playerIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        controlsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

        View navigationChannelsView = binding.navigationChannelsView;
        if (navigationChannelsView != null) {
            navigationChannelsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // The next-stream button and the show chip appear only if the overlay is visible and their
        // own flag is set. Example: visible true with controlsVisible false keeps the next-stream
        // button hidden.
        binding.nextStreamButton.setVisibility(visible && this.controlsVisible ? View.VISIBLE : View.GONE);

        View currentShowChip = binding.currentShowChip;
        if (currentShowChip != null) {
            currentShowChip.setVisibility(visible && this.hasTitle ? View.VISIBLE : View.GONE);
        }

        // A BindingSuspendLambda is launched on every show or hide. It is not stored in pollJob,
        // so later cancels do not reach it.
        BindingSuspendLambda stateJob = new BindingSuspendLambda(binding, null, 11);
        QueueNodeBase.launch(scope, null, null, stateJob, 3);

        if (visible) {
            this.restartJob();
        }
    }

    /**
     * Never hides anything: a visible overlay only has its job restarted, and a hidden one is
     * shown.
     */
    public final void toggleOverlay() {
        if (this.binding.controlsLayout.getVisibility() == View.VISIBLE) {
            this.restartJob();
        } else {
            setOverlayVisible(true);
        }
    }

    /**
     * Cancels the tracked job, removes the key listeners set by setupKeyListeners, detaches the
     * bridge and loads about:blank, which replaces the current page.
     */
    public final void release() {
        Job job = this.pollJob;
        if (job != null) {
            job.cancel(null);
        }

        PlayerWebViewBinding binding = this.binding;
        View closeButton = binding.closeButton;
        WebView webView = binding.webView;

        closeButton.setOnKeyListener(null);
        binding.nextChannelButton.setOnKeyListener(null);
        binding.previousChannelButton.setOnKeyListener(null);
        binding.playPauseButton.setOnKeyListener(null);
        binding.nextStreamButton.setOnKeyListener(null);

        webView.setWebViewClient(new BlankWebViewClient());
        webView.removeJavascriptInterface("Android");
        webView.loadUrl("about:blank");
    }

    /**
     * Called from page script through the Android bridge, which WebView runs off the UI thread, so
     * the parsed state is posted to rootView and applied there.
     */
    @JavascriptInterface
    public final void onPlaybackState(String state) {
        state.getClass();

        // Locale.ROOT keeps the upper-casing independent of the device language. valueOf then
        // throws IllegalArgumentException for a name with no PlaybackState constant, before the
        // try is reached.
        var upper = state.toUpperCase(Locale.ROOT);

        upper.getClass();

        PlaybackState playbackState = PlaybackState.valueOf(upper);

        // Only a failure to post is caught here, and its stack trace goes to Log.e.
        try {
            binding.rootView.post(new DispatchRunnable(18, this, playbackState));
        } catch (Exception exception) {
            String message = ExceptionsKt.stackTraceToString(exception);
            Log.e("", message);
        }
    }
}
