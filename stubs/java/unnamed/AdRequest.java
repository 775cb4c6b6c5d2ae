package unnamed;

import android.os.Bundle;

/** Stand-in for the ad SDK's request: the extras it carries. */
public final class AdRequest {
    public final Bundle extras;

    public AdRequest(AdRequestBuilder builder) {
        this.extras = builder.extras;
    }
}
