/*
 * Supplies the pieces MainActivity wires up: its view binding, the app registry, banner types,
 * device feature checks, and function objects picked by index. MainActivityInjector fetches shared
 * services from the global DI container. MainActivityViews builds the banner view, its lifecycle
 * wrapper and the navigation controller once the layout exists. DestinationListener toggles the
 * banner on each navigation, and LifecycleRepeatBlock restarts a collector each time the activity
 * reaches a lifecycle state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.app.MainActivity
import com.sollevel.mexicotv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.context.GlobalContext

class ActivityMainBinding(
    @JvmField val root: LinearLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val main: LinearLayout,
)

/** App-wide hosts that need the activity in front, and the billing state. */
class AppRegistry(
    @JvmField val navigatorHost: ActivityHolder,
    @JvmField val promptHost: ActivityHolder,
    @JvmField val billing: BillingManager,
) {
    /** The banner placement of the loaded config; set once the config is loaded. */
    @JvmField
    val bannerSettings = MutableStateFlow<BannerSettings?>(null)
}

enum class BannerSizeSetting { SMALL, MEDIUM, LARGE, ADAPTIVE }

/**
 * Maps each size setting to a BannerSize under the same four names.
 */
enum class BannerType(@JvmField val bannerSize: BannerSize) {
    SMALL(BannerSize.BANNER),
    MEDIUM(BannerSize.MEDIUM_RECTANGLE),
    LARGE(BannerSize.LARGE_BANNER),
    ADAPTIVE(BannerSize.invalidSize),
}

class BannerSettings(
    @JvmField val unitId: String,
    @JvmField val collapsible: Boolean,
    @JvmField val size: BannerSizeSetting?,
)

class AdLifecycle(@JvmField val target: BannerAdView)

/**
 * Both checks ask the package manager for a system feature, so they describe the device, not the
 * app.
 */
object DeviceChecks {
    /** TV devices have no store billing. */
    @JvmStatic
    fun skipsBilling(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    /** Whether the device offers picture-in-picture. */
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}

object LifecycleScopes {
    /**
     * lifecycleScope is cancelled when the owner is destroyed, so work launched in it ends with
     * the owner.
     */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}

/** MainActivity's injected parts, from the DI container. */
class MainActivityInjector(val activity: MainActivity, val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Looks up the container on every call, so the container must be started before any index
        // is invoked; whether each call returns one shared instance depends on how the type was
        // declared.
        val koin = GlobalContext.get()
        return when (index) {
            0 -> koin.get<AppRegistry>()
            1 -> koin.get<BillingManager>()
            2 -> koin.get<BannerLoader>()
            3 -> koin.get<BannerHolder>()
            else -> throw IllegalArgumentException("MainActivityInjector $index")
        }
    }
}

/** MainActivity's views and controllers, made once the content view is set. */
class MainActivityViews(val activity: MainActivity, val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        // Adding the view to adContainer is a side effect of building it, so invoking index 0
        // twice would add a second banner view.
        0 -> BannerAdView(activity).also { activity.binding.adContainer.addView(it) }
        // Relies on adViewModelLazy holding the banner view, since its value is cast to
        // BannerAdView.
        1 -> AdLifecycle(activity.adViewModelLazy.value as BannerAdView)
        // Throws if fragmentContainer holds no NavHostFragment, so the layout must be inflated
        // before this runs.
        2 -> NavigationController(
            (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        )
        else -> throw IllegalArgumentException("MainActivityViews $index")
    }
}

/** Shows or hides the banner for the screen now in front. */
class DestinationListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        // Does nothing until the ad config is loaded; after that, the banner shows only outside
        // picture-in-picture.
        if (activity.adConfig != null) {
            activity.updateAdVisibility(!activity.isInPictureInPictureMode)
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The arguments are ignored; only the two-argument form does any work.
        onDestinationChanged(controller, destination)
    }
}

/** Runs its case each time the owner reaches the state; 1 follows the config's banner placement. */
class LifecycleRepeatBlock(
    val owner: LifecycleOwner,
    val state: Lifecycle.State,
    val unused: Any?,
    val activity: MainActivity,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts the block each time the owner reaches state, cancels it when
        // the owner drops below that state, and returns only once the owner is destroyed.
        owner.repeatOnLifecycle(state) {
            when (index) {
                // Any other index throws inside the block, so the failure appears when the state
                // is first reached, not at construction.
                1 -> MainActivityCollector(null, activity).invoke(this)
                else -> throw IllegalArgumentException("LifecycleRepeatBlock $index")
            }
        }
    }
}
