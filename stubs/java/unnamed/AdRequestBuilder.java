package unnamed;

import android.os.Bundle;

/** Stand-in for the ad SDK's request builder. */
public final class AdRequestBuilder {
    public final int kind;
    final Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    public Object addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
