package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's holder of preloaded banners for screens that show one inline. */
public final class BannerHolder {
    public final Context context;

    public BannerHolder(Context context) {
        this.context = context;
    }
}
