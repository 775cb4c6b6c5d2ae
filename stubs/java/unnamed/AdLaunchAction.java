package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/*
 * Stand-ins for the ads SDK's full-screen overlay launch (not served): what an app-open or
 * interstitial ad reads before it opens its overlay, and the opener. Ads are not rebuilt: the
 * opener shows no overlay.
 */

/** Opens an ad's overlay. */
public interface AdLaunchAction {
    void showOverlay(boolean enabled, Context context, OverlayCallback listener);

    AdOverlayConfig getAdConfig();
}

/** Hears that the overlay is about to open. */
interface OverlayCallback {
    void onPrepare();
}

/** Hears the launch's outcome. */
interface LaunchCallback {
}

/** The web view an overlay may show. */
interface WebTarget {
}

/** Listens to the overlay's lifecycle. */
interface OverlayListener {
}

/** The app's state as the overlay sees it. */
interface AppState {
    void setLaunching(boolean launching);

    String getIdentifier();
}

/** The ad's player: whether it is ready, muted, and its volume. */
abstract class PlayerState {
    boolean muted;

    abstract boolean checkReady(boolean forOverlay);

    abstract float getVolume();
}

/** Gives the ad's component once it exists. */
interface AdStateProvider extends SdkProvider {
}

final class Providers {
    private Providers() {
    }

    static Object resolve(SdkProvider provider) {
        return provider.get();
    }
}

/** An ad's component: where its overlay listener comes from. */
final class AdComponent {
    final ListenerProvider listenerProvider;

    AdComponent(ListenerProvider listenerProvider) {
        this.listenerProvider = listenerProvider;
    }
}

interface ListenerProvider {
    Object provide();
}

/** The ad's configuration for its overlay. */
final class AdOverlayConfig {
    final boolean immersive;
    /** A screen orientation, or -1 to take it from targeting. */
    final int orientation;
    final String contentUrl;
    final AdSourceInfo source;
    private final boolean webTarget;

    AdOverlayConfig(boolean immersive, int orientation, String contentUrl, AdSourceInfo source, boolean webTarget) {
        this.immersive = immersive;
        this.orientation = orientation;
        this.contentUrl = contentUrl;
        this.source = source;
        this.webTarget = webTarget;
    }

    boolean hasWebTarget() {
        return webTarget;
    }
}

/** Where the ad came from. */
final class AdSourceInfo {
    final String label;
    final String id;

    AdSourceInfo(String label, String id) {
        this.label = label;
        this.id = id;
    }
}

/** The request's targeting orientation (1 portrait, 2 landscape) and ad unit. */
final class OrientationSource {
    TargetingOrientation targeting;
    String adUnit;
}

final class TargetingOrientation {
    final int orientation;

    TargetingOrientation(int orientation) {
        this.orientation = orientation;
    }
}

/** How the overlay plays the ad. */
final class OverlaySettings {
    final boolean ready;
    final boolean visible;
    final boolean muted;
    final float volume;
    final boolean enabled;
    final boolean immersive;
    final boolean transparent;

    OverlaySettings(boolean ready, boolean visible, boolean muted, float volume, boolean enabled, boolean immersive, boolean transparent) {
        this.ready = ready;
        this.visible = visible;
        this.muted = muted;
        this.volume = volume;
        this.enabled = enabled;
        this.immersive = immersive;
        this.transparent = transparent;
    }
}

/** The SDK's request controls, with its overlay opener. */
final class AdRequestControl {
    static final AdRequestControl instance = new AdRequestControl();
    final OverlayOpener opener = new OverlayOpener();
}

/** Opens an overlay; the stand-in only logs the request, as no ad is shown here. */
final class OverlayOpener {
    static void open(Context context, AdOverlayInfoParcel info, boolean showOnLock, LaunchCallback callback) {
        Log.i("Ads", "Ad overlay not shown (ads stand-in): orientation " + info.orientation + ", " + info.contentUrl);
    }
}
