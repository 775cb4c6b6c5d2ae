package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's initializer that banner loading waits for: it is ready at once. */
public final class BannerLoader {
    public final Context context;

    public BannerLoader(Context context) {
        this.context = context;
    }
}
