package unnamed;

import android.app.Activity;

/**
 * Stand-in for the store's billing client (billing is not served here). It answers unpaid: ads
 * stay on. Only a test's own call to setAdFreeForTest may change that.
 */
public final class BillingManager {
    public Activity activity;
    /** The purchase flow's client (it never completes a purchase). */
    public final StoreClient client = new StoreClient();
    private boolean adFree;

    public boolean isAdFree() {
        return adFree;
    }

    public void setAdFreeForTest(boolean adFree) {
        this.adFree = adFree;
    }
}
