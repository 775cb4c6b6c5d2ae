/*
 * Sets up the splash screen and edge-to-edge drawing for an activity. EdgeToEdgeImpl has one
 * subclass per SDK step, and each step calls super before adding its own settings. The base stops
 * the decor fitting the system windows, API 26 paints the bars with scrims and picks the icon
 * shade, and API 29 turns off contrast enforcement. API 28 and 30 widen the cutout mode in
 * applyWindow. SystemBarsUpdater reads dark mode through each style's detectDarkMode and calls
 * setUp, and SystemBarsView runs it again on a configuration change.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Installs the splash screen (androidx core-splashscreen picks the platform path itself). */
open class SplashScreenCompat(val kind: Int, val activity: Activity) {
    open fun install() {
        // Runs inside the SplashScreen companion so that its installSplashScreen extension on
        // Activity is in scope.
        SplashScreen.run { activity.installSplashScreen() }
    }
}

class SplashScreenApi31(activity: Activity) : SplashScreenCompat(1, activity)

/** A system bar's scrims for light and dark mode, and how dark mode is told. */
class SystemBarStyle(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean,
) {
    /**
     * The colour a bar gets: darkScrim when isDark is true, else lightScrim.
     */
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}

object EdgeToEdgeDefaults {
    @JvmField
    val defaultLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    /** The implementation chosen for this SDK level, kept for later activities. */
    @JvmField
    var impl: EdgeToEdgeImpl? = null
}

/** Draws the activity behind the system bars, per SDK level. */
interface EdgeToEdgeImpl {
    fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    )

    fun applyWindow(window: Window)
}

open class EdgeToEdgeBase : EdgeToEdgeImpl {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        // Lets content lay out under the status and navigation bars. Every subclass reaches this
        // line first through its super call.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * No cutout change at this level; EdgeToEdgeApi28 and EdgeToEdgeApi30 override it.
     */
    override fun applyWindow(window: Window) {}
}

open class EdgeToEdgeApi26 : EdgeToEdgeBase() {
    @Suppress("DEPRECATION")
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        val controller = WindowInsetsControllerCompat(window, view)
        // Light appearance gives dark icons, so it is set only when a bar's mode is not dark. For
        // example, statusBarIsDark false gives dark status icons over the light scrim.
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}

open class EdgeToEdgeApi28 : EdgeToEdgeApi26() {
    override fun applyWindow(window: Window) {
        // The field exists only from API 28 on, so this check lets the class run on older devices,
        // where it does nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

open class EdgeToEdgeApi29 : EdgeToEdgeApi28() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
            // Navigation contrast enforcement stays on only when both navigation scrims are 0,
            // which is fully transparent, so the system then draws its own backing. Any non-zero
            // scrim turns enforcement off.
            window.isNavigationBarContrastEnforced = navigationBarStyle.lightScrim == 0 && navigationBarStyle.darkScrim == 0
        }
    }
}

open class EdgeToEdgeApi30 : EdgeToEdgeApi29() {
    override fun applyWindow(window: Window) {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and up, ALWAYS replaces the SHORT_EDGES mode that EdgeToEdgeApi28 sets, so
            // content also extends into cutouts on the long edges.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
    }
}

class EdgeToEdgeApi35 : EdgeToEdgeApi30()

/** Applies the bar styles for the current light or dark mode. */
class SystemBarsUpdater(
    val impl: EdgeToEdgeImpl,
    val statusBarStyle: SystemBarStyle,
    val navigationBarStyle: SystemBarStyle,
    val activity: Activity,
    val view: View,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Both dark flags are worked out again from the view's current resources on every run, so
        // a rerun after a configuration change picks up the new night mode.
        val resources = view.resources
        impl.setUp(
            statusBarStyle,
            navigationBarStyle,
            activity.window,
            view,
            statusBarStyle.detectDarkMode(resources),
            navigationBarStyle.detectDarkMode(resources),
        )
    }
}

/** A hidden view on the decor that applies the bar styles again when the configuration changes. */
class SystemBarsView(val updater: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the bar styles on every configuration change, such as a switch between light
        // and dark mode.
        updater.run()
    }
}

/** Function cases handed to the start code; 16 tells dark mode from the resources. */
class IndexedFunction(val index: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = when (index) {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so "no"
        // and "undefined" both count as light. Any index other than 16 throws.
        16 -> resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        else -> throw IllegalArgumentException("IndexedFunction $index")
    }
}

object InsetsCompat {
    @JvmStatic
    fun setListener(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}

/** Keeps the banner above the navigation bar. */
class AdInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Only the bottom padding changes, to the navigation bar's bottom inset: a 48-pixel bar
        // sets the bottom padding to 48 and leaves the other three sides alone. The insets are
        // returned unconsumed, so children still receive them.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
        return insets
    }
}
