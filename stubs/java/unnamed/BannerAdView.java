package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view (ads are not served here): it takes the size, unit id and
 * requests as the SDK would, shows a plain grey "Ad" bar of the requested height, and counts what
 * it was asked to do.
 */
public class BannerAdView extends FrameLayout {
    private BannerSize adSize;
    private String adUnitId;
    public AdRequest lastRequest;
    public int loadCount;
    public boolean paused;
    public boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x44, 0x44, 0x44));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Like the SDK, the size is fixed once set; a second size is ignored. */
    public void setAdSize(BannerSize size) {
        // A second size is dropped silently here, while the ad SDK's AdView throws
        // IllegalStateException when its size is set twice.
        if (adSize == null && size != null && size.width > 0 && size.height > 0) {
            adSize = size;
        }
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * A load is taken here even with no size or unit id set; AdView throws IllegalStateException
     * then.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        loadCount++;
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            setMinimumHeight(Math.round(adSize.height * density));
        }
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
