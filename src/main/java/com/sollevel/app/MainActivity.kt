/*
 * Host activity for non-TV builds. It installs the splash screen, attaches itself to the app-wide
 * navigator, prompt and billing hosts, turns on edge-to-edge system bars, then inflates a layout
 * holding an ad container and a fragment container and wires navigation to it. Dependencies are
 * held in indexed lazies and resolved where used. Banner lifecycle calls follow the activity's
 * pause, resume and destroy. updateAdVisibility requests a banner once, then shows or hides it
 * according to picture-in-picture state and ad-free billing. When finishing, onPause detaches the
 * activity from the shared hosts.
 */
package com.sollevel.app

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import com.sollevel.mexicotv.R
import unnamed.ActivityMainBinding
import unnamed.AdInsetsListener
import unnamed.AdLifecycle
import unnamed.AdRequest
import unnamed.AdRequestBuilder
import unnamed.AppRegistry
import unnamed.BannerAdView
import unnamed.BannerHolder
import unnamed.BannerLoader
import unnamed.BannerSettings
import unnamed.BannerSize
import unnamed.BannerSizeSetting
import unnamed.BannerType
import unnamed.BaseActivity
import unnamed.CoroutineLauncher
import unnamed.DestinationListener
import unnamed.DeviceChecks
import unnamed.EdgeToEdgeApi26
import unnamed.EdgeToEdgeApi28
import unnamed.EdgeToEdgeApi29
import unnamed.EdgeToEdgeApi30
import unnamed.EdgeToEdgeApi35
import unnamed.EdgeToEdgeBase
import unnamed.EdgeToEdgeDefaults
import unnamed.EdgeToEdgeImpl
import unnamed.Failures
import unnamed.IndexedFunction
import unnamed.InsetsCompat
import unnamed.LifecycleRepeatBlock
import unnamed.LifecycleScopes
import unnamed.MainActivityInjector
import unnamed.MainActivityViews
import unnamed.NavigationController
import unnamed.SplashScreenApi31
import unnamed.SplashScreenCompat
import unnamed.SyncLazy
import unnamed.SystemBarStyle
import unnamed.SystemBarsUpdater
import unnamed.SystemBarsView
import unnamed.ViewLookup

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate only when both required views exist; reading it earlier, or after a
     * failed inflate, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    @JvmField
    var adRequested = false

    @JvmField
    var adConfig: BannerSettings? = null

    @JvmField
    val bannerLazy = lazy(LazyThreadSafetyMode.NONE, MainActivityInjector(this, 3))

    @JvmField
    val appStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjector(this, 0))

    @JvmField
    val paymentStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjector(this, 1))

    @JvmField
    val adLoaderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityInjector(this, 2))

    @JvmField
    val adViewModelLazy = SyncLazy(MainActivityViews(this, 0))

    @JvmField
    val adLifecycle = SyncLazy(MainActivityViews(this, 1))

    @JvmField
    val navigationHandler = SyncLazy(MainActivityViews(this, 2))

    @JvmField
    val navigationListener = DestinationListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31(this)
        } else {
            SplashScreenCompat(0, this)
        }
        splashScreen.install()
        // Registers this activity with the navigator and prompt hosts; billing receives it only on
        // devices where skipsBilling is false. onPause clears all three when finishing.
        val appState = appStateLazy.value as AppRegistry
        appState.navigatorHost.activity = this
        appState.promptHost.activity = this
        val billing = appState.billing
        if (!DeviceChecks.skipsBilling(this)) {
            billing.activity = this
        }

        // Edge-to-edge: pick the platform implementation once and attach the system bar styles to the decor view.
        val statusBarStyle = SystemBarStyle(0, 0, IndexedFunction(16))
        val lightScrim = EdgeToEdgeDefaults.defaultLightScrim
        val darkScrim = EdgeToEdgeDefaults.defaultDarkScrim
        val navigationBarStyle = SystemBarStyle(lightScrim, darkScrim, IndexedFunction(16))
        val decorView = window.decorView
        // The chosen implementation is cached in EdgeToEdgeDefaults.impl, so the SDK ladder runs
        // once per process; e.g. API 33 falls to EdgeToEdgeApi30.
        var impl: EdgeToEdgeImpl? = EdgeToEdgeDefaults.impl
        if (impl == null) {
            val sdk = Build.VERSION.SDK_INT
            impl = if (sdk >= 35) {
                EdgeToEdgeApi35()
            } else if (sdk >= 30) {
                EdgeToEdgeApi30()
            } else if (sdk >= 29) {
                EdgeToEdgeApi29()
            } else if (sdk >= 28) {
                EdgeToEdgeApi28()
            } else if (sdk >= 26) {
                EdgeToEdgeApi26()
            } else {
                EdgeToEdgeBase()
            }
            EdgeToEdgeDefaults.impl = impl
        }
        val systemBarsUpdater = SystemBarsUpdater(impl, statusBarStyle, navigationBarStyle, this, decorView, 2)
        val group = decorView as ViewGroup
        // Scans the decor children for one tagged with an EdgeToEdgeImpl; only if none is found is
        // a hidden, non-drawing SystemBarsView appended. Repeated setup on the same decor view
        // therefore adds at most one such view.
        var i = 0
        while (true) {
            if (i >= group.childCount) {
                val view: View = SystemBarsView(systemBarsUpdater, group.context)
                view.tag = impl
                view.visibility = View.GONE
                view.setWillNotDraw(true)
                group.addView(view)
                break
            }
            val child = group.getChildAt(i) ?: throw IndexOutOfBoundsException()
            if (child.tag is EdgeToEdgeImpl) {
                break
            }
            i++
        }
        // Bar styles are applied right away and then the window is adjusted; both happen before
        // super.onCreate.
        systemBarsUpdater.run()
        impl.applyWindow(window)

        super.onCreate(savedInstanceState)
        // Constructed and discarded; only the construction is needed.
        WebView(this)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Holds the ID to report: ad_container when that view is absent, switched to
        // fragmentContainer when only that one is absent.
        var missingId = R.id.ad_container
        val adContainer: FrameLayout? = ViewLookup.findChildById(view, R.id.ad_container)
        if (adContainer != null) {
            val rootLayout = view as LinearLayout
            val fragmentContainer: FragmentContainerView? = ViewLookup.findChildById(view, R.id.fragmentContainer)
            if (fragmentContainer != null) {
                // The root LinearLayout is passed twice; binding.main is later measured for the
                // adaptive banner width.
                binding = ActivityMainBinding(rootLayout, adContainer, rootLayout)
                setContentView(rootLayout)
                val adView = adViewModelLazy.value as BannerAdView
                InsetsCompat.setListener(adView, AdInsetsListener())

                val navigation = navigationHandler.value as NavigationController
                val listener = navigationListener
                val navigationState = navigation.state
                // The listener is added before the top back-stack entry is replayed, so it hears
                // the current destination now and later changes afterwards. An empty back stack
                // skips the replay.
                navigationState.destinationListeners.add(listener)
                val backStack = navigationState.backStack
                if (!backStack.isEmpty()) {
                    // Report the current destination right away.
                    val entry = backStack.last()
                    val controller = navigationState.controller
                    val destination = entry.destination
                    entry.argumentsHolder.resolve()
                    listener.onDestinationChanged(controller, destination)
                }

                // Launched in this activity's lifecycle scope with a LifecycleRepeatBlock keyed to
                // Lifecycle.State.STARTED.
                CoroutineLauncher.launchDefault(
                    LifecycleScopes.scopeOf(this),
                    null,
                    null,
                    LifecycleRepeatBlock(this, Lifecycle.State.STARTED, null, this, 1),
                    3
                )
                return
            }
            missingId = R.id.fragmentContainer
        }
        // Reaching here means setContentView was never called and binding stays uninitialized.
        Failures.reportMissing("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // The banner target is destroyed after the base onDestroy.
        super.onDestroy()
        (adLifecycle.value as AdLifecycle).target.destroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val navigation = navigationHandler.value as NavigationController
        // The flag is added to the intent itself before handleDeepLink receives it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        navigation.handleDeepLink(intent)
    }

    override fun onPause() {
        super.onPause()
        (adLifecycle.value as AdLifecycle).target.pause()
        // Detaches only when finishing; a pause that is not finishing keeps the references in the
        // shared hosts.
        if (isFinishing) {
            val appState = appStateLazy.value as AppRegistry
            appState.navigatorHost.activity = null
            appState.promptHost.activity = null
            appState.billing.activity = null
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Hide ads when entering PiP, show when exiting
        updateAdVisibility(!isInPictureInPictureMode)
    }

    override fun onResume() {
        super.onResume()
        (adLifecycle.value as AdLifecycle).target.resume()
    }

    override fun handleBackPress(): Boolean {
        // Navigation gets the first chance; the base handler runs only when navigateUp returns
        // false.
        return (navigationHandler.value as NavigationController).navigateUp() || super.handleBackPress()
    }

    fun getBannerHolder(): BannerHolder {
        return bannerLazy.value as BannerHolder
    }

    /**
     * Requests the banner the first time this is called with adConfig set. Then the banner is
     * shown and resumed when showAds is true and billing is not ad-free; otherwise it is hidden
     * and paused. The visibility step runs even when adConfig is null, and a null banner view
     * throws at the non-null assertions.
     */
    fun updateAdVisibility(showAds: Boolean) {
        val adView = adViewModelLazy.value as BannerAdView?
        val adSettings = adConfig
        if (adSettings != null && !adRequested) {
            val unitId = adSettings.unitId
            val collapsible = adSettings.collapsible
            // A null size defaults to SMALL; each setting maps to the banner type of the same
            // name.
            val bannerType = when (adSettings.size ?: BannerSizeSetting.SMALL) {
                BannerSizeSetting.SMALL -> BannerType.SMALL
                BannerSizeSetting.MEDIUM -> BannerType.MEDIUM
                BannerSizeSetting.LARGE -> BannerType.LARGE
                BannerSizeSetting.ADAPTIVE -> BannerType.ADAPTIVE
            }

            when (bannerType) {
                BannerType.ADAPTIVE -> {
                    // Reading the value forces the loader's lazy creation before any banner
                    // request.
                    adLoaderLazy.value as BannerLoader
                    val container = binding.main
                    if (adView != null) {
                        val displayMetrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val density = displayMetrics.density
                        // Before layout the container has no width; fall back to the screen width.
                        val containerWidth = container.width.toFloat()
                        // Example: a container 1080 px wide at density 2.75 gives 392 dp; a
                        // container not yet laid out reports 0, so the screen width is used
                        // instead.
                        val widthDp = ((if (containerWidth == 0.0f) displayMetrics.widthPixels.toFloat() else containerWidth) / density).toInt()

                        val appResources = (applicationContext ?: this).resources
                        val screenMetrics = appResources?.displayMetrics
                        // -1 marks missing resources, metrics or configuration, and leads to
                        // BannerSize.invalidSize below.
                        val screenHeightDp = if (appResources != null && screenMetrics != null && appResources.configuration != null) {
                            Math.round(screenMetrics.heightPixels / screenMetrics.density)
                        } else {
                            -1
                        }
                        val adSize = if (screenHeightDp == -1) {
                            BannerSize.invalidSize
                        } else {
                            // The width tier's height is capped at the smaller of 90 and 15% of
                            // screen height, then raised to at least 50. Example: 392 dp wide on
                            // an 800 dp screen gives round(392/320*50) = 61, cap min(90, 120) =
                            // 90, final 61. At 700 dp wide the tier gives round(700/728*90) = 87.
                            val heightCap = Math.min(90, Math.round(screenHeightDp * 0.15f))
                            val widthBasedHeight = if (widthDp > 655) {
                                Math.round(widthDp / 728.0f * 90.0f)
                            } else if (widthDp > 632) {
                                81
                            } else if (widthDp > 526) {
                                Math.round(widthDp / 468.0f * 60.0f)
                            } else if (widthDp > 432) {
                                68
                            } else {
                                Math.round(widthDp / 320.0f * 50.0f)
                            }
                            BannerSize(widthDp, Math.max(Math.min(widthBasedHeight, heightCap), 50))
                        }
                        adSize.adaptive = true
                        adView.setAdSize(adSize)
                        // The ad is loaded only if the view reports a size after setAdSize.
                        if (adView.getAdSize() != null) {
                            adView.setAdUnitId(unitId)
                            val extras = Bundle()
                            if (collapsible) {
                                // Collapsible configs add the extra "collapsible" = "bottom";
                                // otherwise the extras bundle stays empty.
                                extras.putString("collapsible", "bottom")
                            }

                            val requestBuilder = AdRequestBuilder(0).addExtras(extras) as AdRequestBuilder

                            adView.loadAd(AdRequest(requestBuilder))
                        }
                    }
                }

                else -> {
                    adLoaderLazy.value as BannerLoader
                    if (adView != null) {
                        adView.setAdUnitId(unitId)
                        // Fixed banner types use their own predefined size, with no width
                        // measurement.
                        adView.setAdSize(bannerType.bannerSize)

                        val extras = Bundle()
                        if (collapsible) {
                            extras.putString("collapsible", "bottom")
                        }

                        val requestBuilder = AdRequestBuilder(0).addExtras(extras) as AdRequestBuilder

                        adView.loadAd(AdRequest(requestBuilder))
                    }
                }
            }
            // Set even when the banner view was null and nothing loaded, so later calls never
            // retry the request.
            adRequested = true
        }

        // An ad-free purchase hides the banner regardless of showAds.
        if (showAds && !(appStateLazy.value as AppRegistry).billing.isAdFree()) {
            adView!!.visibility = View.VISIBLE
            adView.resume()
            return
        }
        adView!!.visibility = View.GONE
        adView.pause()
    }
}
