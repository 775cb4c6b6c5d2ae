package unnamed

import android.os.Bundle

// Stand-in for the ads SDK's request data (not served), as BasePlayer.java, merged with the
// ad-request builder, fills it.

/** What an ad request carries: test devices, targeting, network extras and content URLs. */
class AdRequestData {
    @JvmField val testDeviceIds = HashSet<String>()
    @JvmField val customTargeting = Bundle()
    @JvmField val networkExtras = Bundle()
    @JvmField var contentUrl: String? = null
    @JvmField val neighboringContentUrls = ArrayList<String>()
}
