/*
 * TV activity: it installs a splash screen before the base onCreate and inflates the leanback
 * layout. The layout becomes the content view only when it contains fragmentContainer; otherwise
 * the missing view ID is reported. A lazily created player holder is stopped in onStop, and any
 * failure is recorded instead of thrown.
 */
package com.sollevel.app

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.sollevel.mexicotv.R
import unnamed.BaseActivity
import unnamed.CrashReporting
import unnamed.Failures
import unnamed.IndexedInitializer
import unnamed.PlayerHolder
import unnamed.SplashScreenApi31
import unnamed.SplashScreenCompat
import unnamed.ViewLookup

class LeanbackActivity: BaseActivity() {

    /**
     * Created on first access under a lock; onStop is the only reader here.
     */
    @JvmField
    val playerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, IndexedInitializer(11, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31(this)
        } else {
            SplashScreenCompat(0, this)
        }
        // The splash screen is installed before super.onCreate. API 31 and up use the platform
        // variant, older versions the compat one.
        splashScreen.install()
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_leanback, null, false)
        val fragmentContainer: FragmentContainerView? = ViewLookup.findChildById(view, R.id.fragmentContainer)
        if (fragmentContainer != null) {
            // The inflated root must be a FrameLayout; any other root type makes this cast throw.
            setContentView(view as FrameLayout)
            return
        }
        Failures.reportMissing(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.fragmentContainer)
        )
    }

    override fun onStop() {
        super.onStop()
        // Stops playback whenever the activity leaves the foreground; an exception here is wrapped
        // and recorded rather than crashing onStop.
        runCatching { (playerLazy.value as PlayerHolder).player.stop() }
            .onFailure { CrashReporting.recordException(Exception(it)) }
    }
}
