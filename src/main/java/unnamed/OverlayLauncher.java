/*
 * Gathers ad, player and app state into an overlay info parcel and opens the ad overlay with it.
 * showOverlay first marks the app state as launching. It takes readiness, mute and volume from the
 * player only when playback is present, and calls the listener's prepare hook. It then resolves
 * the screen orientation and passes everything, with the launch callback, to OverlayOpener.open.
 * getAdConfig returns the same config the overlay is built from.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher implements AdLaunchAction {
    public final ActivityHolder activityHolder;
    public final AdStateProvider adState;
    public final AdOverlayConfig adConfig;
    public final AppState appState;
    public final OrientationSource orientationSource;
    public final boolean hasPlayback;
    public final PlayerState playerState;
    public final WebTarget webTarget;
    public final LaunchCallback launchCallback;

    public OverlayLauncher(ActivityHolder activityHolder, AdStateProvider adState, AdOverlayConfig adConfig, AppState appState, OrientationSource orientationSource, boolean hasPlayback, PlayerState playerState, WebTarget webTarget, LaunchCallback launchCallback) {
        this.activityHolder = activityHolder;
        this.adState = adState;
        this.adConfig = adConfig;
        this.appState = appState;
        this.orientationSource = orientationSource;
        this.hasPlayback = hasPlayback;
        this.playerState = playerState;
        this.webTarget = webTarget;
        this.launchCallback = launchCallback;
    }

    @Override
    public final void showOverlay(boolean enabled, Context context, OverlayCallback listener) {
        OrientationSource source = this.orientationSource;
        PlayerState player = this.playerState;
        AdComponent component = (AdComponent) Providers.resolve(this.adState);
        this.appState.setLaunching(true);
        boolean ready = true;
        if (this.hasPlayback) {
            // Without playback, ready stays true; with it, readiness comes from the player's
            // check.
            ready = player.checkReady(true);
        }

        boolean usesPlayer = false;
        boolean muted = false;
        if (this.hasPlayback) {
            boolean playerMuted;
            synchronized(player) {
                playerMuted = player.muted;
            }
            usesPlayer = true;
            muted = playerMuted;
        }

        float volume = 0.0F;
        // usesPlayer mirrors hasPlayback, so without playback the overlay gets volume 0 and muted
        // false.
        if (usesPlayer) {
            volume = player.getVolume();
        }

        AdOverlayConfig config = this.adConfig;
        OverlaySettings settings = new OverlaySettings(ready, true, muted, volume, enabled, config.immersive, false);
        // listener may be null; when it is present it is told to prepare before the overlay opens,
        // and it is also placed in the parcel.
        if (listener != null) {
            listener.onPrepare();
        }

        OverlayOpener opener = AdRequestControl.instance.opener;
        OverlayListener overlayListener = (OverlayListener) component.listenerProvider.provide();
        int orientation = config.orientation;
        // When the config orientation is -1, the targeting decides: targeting orientation 1
        // becomes 7 and 2 becomes 6. Any other value, or no targeting at all, logs a warning and
        // leaves -1 in place.
        if (orientation == -1) {
            TargetingOrientation targeting = source.targeting;
            if (targeting != null) {
                int targetingOrientation = targeting.orientation;
                if (targetingOrientation == 1) {
                    orientation = 7;
                } else if (targetingOrientation == 2) {
                    orientation = 6;
                } else {
                    AdsLog.warn("Error setting app open orientation; no targeting orientation available.");
                }
            } else {
                AdsLog.warn("Error setting app open orientation; no targeting orientation available.");
            }
        }

        ActivityHolder holder = this.activityHolder;
        String contentUrl = config.contentUrl;
        AdSourceInfo sourceInfo = config.source;
        String label = sourceInfo.label;
        String id = sourceInfo.id;
        WebTarget target;
        // The web target is passed along only when the config reports one; otherwise the parcel
        // gets null.
        if (config.hasWebTarget()) {
            target = this.webTarget;
        } else {
            target = null;
        }

        String adUnit = source.adUnit;
        String identifier = this.appState.getIdentifier();
        // The identifier is read from the app state at this point, after the launching flag was
        // set at the start.
        OverlayOpener.open(context, new AdOverlayInfoParcel(overlayListener, this.appState, orientation, holder, contentUrl, settings, label, id, adUnit, listener, target, identifier), true, this.launchCallback);

    }

    @Override
    public final AdOverlayConfig getAdConfig() {
        return this.adConfig;
    }
}
