package unnamed

import android.os.Bundle
import android.util.Log

// Stand-in for the ads SDK's request data and log (not served), as BasePlayer.java, merged with
// the ad-request builder, fills them.

/** What an ad request carries: test devices, targeting, network extras and content URLs. */
class AdRequestData {
    @JvmField val testDeviceIds = HashSet<String>()
    @JvmField val customTargeting = Bundle()
    @JvmField val networkExtras = Bundle()
    @JvmField var contentUrl: String? = null
    @JvmField val neighboringContentUrls = ArrayList<String>()
}

object AdLog {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Ads", message)
    }
}
