/*
 * Binds the views of the web player screen from an already inflated root view. bind looks up each
 * child by id. When a required view is missing, it stops and reports that view's resource name;
 * otherwise it builds an instance that holds every view it found. Some lookups are not
 * null-checked, so the fields for those views may hold null. getRoot returns the same root that
 * was passed to bind.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sollevel.mexicotv.R;

public final class PlayerWebViewBinding implements ViewBinding {
    /**
     * The view given to bind, which getRoot returns.
     */
    public final View rootView;

    public final ImageButton closeButton;

    /**
     * May be null, since bind does not require this view.
     */
    public final ImageButton fullscreenButton;

    /**
     * May be null, since bind does not require this view.
     */
    public final ImageButton lockTouchButton;

    public final ImageButton nextChannelButton;

    public final ImageButton nextStreamButton;

    public final ImageButton playPauseButton;

    public final ImageButton previousChannelButton;

    /**
     * May be null, since bind does not require the navigation Compose view.
     */
    public final ComposeView navigationChannelsView;

    public final View dimOverlayBottom;

    public final View dimOverlayTop;

    /**
     * May be null, since bind does not require this group.
     */
    public final FrameLayout groupBottomActions;

    public final ShapeableImageView playerIconView;

    /**
     * This field and the next two hold optional frame layouts and may be null.
     */
    public final FrameLayout lCloseWebView;

    public final FrameLayout lNextStreamWebView;

    public final FrameLayout lPrevious;

    /**
     * May be null, since bind does not require the chip.
     */
    public final Chip currentShowChip;

    public final MaterialTextView titleView;

    public final LinearLayout controlsLayout;

    /**
     * Always non-null once bind succeeds, because bind requires the web view.
     */
    public final WebView webView;

    public PlayerWebViewBinding(View rootView, ImageButton bCloseWebView,
            ImageButton bFullscreenWebView, ImageButton bLockTouchWebView,
            ImageButton bNextChannelWebView, ImageButton bNextStreamWebView,
            ImageButton bPlayPauseWebView, ImageButton bPreviousChannelWebView,
            ComposeView composeViewNavigationChannels,
            View dimOverlayBottomWebView, View dimOverlayTopWebView,
            FrameLayout groupBottomActions, ShapeableImageView ivPlayerIconWebView,
            FrameLayout lCloseWebView, FrameLayout lNextStreamWebView,
            FrameLayout lPrevious, Chip tvCurrentShowWebView,
            MaterialTextView tvTitleWebView, LinearLayout webViewControls,
            WebView webViewMain) {
        this.rootView = rootView;
        this.closeButton = bCloseWebView;
        this.fullscreenButton = bFullscreenWebView;
        this.lockTouchButton = bLockTouchWebView;
        this.nextChannelButton = bNextChannelWebView;
        this.nextStreamButton = bNextStreamWebView;
        this.playPauseButton = bPlayPauseWebView;
        this.previousChannelButton = bPreviousChannelWebView;
        this.navigationChannelsView = composeViewNavigationChannels;
        this.dimOverlayBottom = dimOverlayBottomWebView;
        this.dimOverlayTop = dimOverlayTopWebView;
        this.groupBottomActions = groupBottomActions;
        this.playerIconView = ivPlayerIconWebView;
        this.lCloseWebView = lCloseWebView;
        this.lNextStreamWebView = lNextStreamWebView;
        this.lPrevious = lPrevious;
        this.currentShowChip = tvCurrentShowWebView;
        this.titleView = tvTitleWebView;
        this.controlsLayout = webViewControls;
        this.webView = webViewMain;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PlayerWebViewBinding bind(View rootView) {
        // Views that are not null-checked here are optional in the layout.
        int id = R.id.bCloseWebView;
        // The close button is required, and every lookup below is nested inside this check, so a
        // missing close button skips them all.
        ImageButton bCloseWebView = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bCloseWebView);
        if (bCloseWebView != null) {
            // The fullscreen and lock-touch buttons are looked up without a null check. id is left
            // unchanged because a null here is not reported.
            ImageButton bFullscreenWebView = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bFullscreenWebView);
            ImageButton bLockTouchWebView = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bLockTouchWebView);
            // id is always set just before each required lookup. The error message below therefore
            // names the first required view that was not found.
            id = R.id.bNextChannelWebView;
            ImageButton bNextChannelWebView = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bNextChannelWebView);
            if (bNextChannelWebView != null) {
                id = R.id.bNextStreamWebView;
                ImageButton bNextStreamWebView = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bNextStreamWebView);
                if (bNextStreamWebView != null) {
                    id = R.id.bPlayPauseWebView;
                    ImageButton bPlayPauseWebView = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bPlayPauseWebView);
                    if (bPlayPauseWebView != null) {
                        id = R.id.bPreviousChannelWebView;
                        ImageButton bPreviousChannelWebView = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.bPreviousChannelWebView);
                        if (bPreviousChannelWebView != null) {
                            // The navigation Compose view is optional and is passed to the
                            // constructor even if it is null.
                            ComposeView composeViewNavigationChannels = (ComposeView) ViewFinder.findChildViewById(rootView, R.id.composeViewNavigationChannels);
                            id = R.id.dimOverlayBottomWebView;
                            View dimOverlayBottomWebView = ViewFinder.findChildViewById(rootView, R.id.dimOverlayBottomWebView);
                            if (dimOverlayBottomWebView != null) {
                                id = R.id.dimOverlayTopWebView;
                                View dimOverlayTopWebView = ViewFinder.findChildViewById(rootView, R.id.dimOverlayTopWebView);
                                if (dimOverlayTopWebView != null) {
                                    // The bottom-actions group is optional, so id is not updated
                                    // for it.
                                    FrameLayout groupBottomActions = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.groupBottomActions);
                                    id = R.id.headerContainerWebView;
                                    // The header container must be present for bind to succeed.
                                    LinearLayout headerContainerWebView = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.headerContainerWebView);
                                    if (headerContainerWebView != null) {
                                        id = R.id.ivPlayerIconWebView;
                                        ShapeableImageView ivPlayerIconWebView = (ShapeableImageView) ViewFinder.findChildViewById(rootView, R.id.ivPlayerIconWebView);
                                        if (ivPlayerIconWebView != null) {
                                            // These three frame layouts and the show chip are
                                            // optional lookups and may reach the constructor as
                                            // null.
                                            FrameLayout lCloseWebView = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.lCloseWebView);
                                            FrameLayout lNextStreamWebView = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.lNextStreamWebView);
                                            FrameLayout lPrevious = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.lPrevious);
                                            Chip tvCurrentShowWebView = (Chip) ViewFinder.findChildViewById(rootView, R.id.tvCurrentShowWebView);
                                            id = R.id.tvTitleWebView;
                                            MaterialTextView tvTitleWebView = (MaterialTextView) ViewFinder.findChildViewById(rootView, R.id.tvTitleWebView);
                                            if (tvTitleWebView != null) {
                                                id = R.id.webViewControls;
                                                LinearLayout webViewControls = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.webViewControls);
                                                if (webViewControls != null) {
                                                    id = R.id.webViewMain;
                                                    WebView webViewMain = (WebView) ViewFinder.findChildViewById(rootView, R.id.webViewMain);
                                                    if (webViewMain != null) {
                                                        // This is the only place an instance is created, so
                                                        // every binding returned here has all its required
                                                        // views non-null.
                                                        return new PlayerWebViewBinding(rootView, bCloseWebView, bFullscreenWebView,
                                                                bLockTouchWebView, bNextChannelWebView, bNextStreamWebView,
                                                                bPlayPauseWebView, bPreviousChannelWebView,
                                                                composeViewNavigationChannels, dimOverlayBottomWebView,
                                                                dimOverlayTopWebView, groupBottomActions, ivPlayerIconWebView,
                                                                lCloseWebView, lNextStreamWebView, lPrevious,
                                                                tvCurrentShowWebView, tvTitleWebView, webViewControls,
                                                                webViewMain);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. If
        // reportNull returns, bind returns null.
        ErrorLogger.reportNull("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
