/*
 * Defines the small services that the dependency container hands out: the IO dispatcher, the
 * clock, context holders, the cache repository, the settings store, and the startup hook that
 * tracks the front activity. CacheRepository forwards reads to FreshCacheLookup and looks up the
 * settings from Koin's global container each time they are asked for. StartupHooks.attach needs
 * the container started first, because it reads ActivityHolder from it at once.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/*
 * Services that the program's modules register (DispatchFunction's module cases, ServiceFactory and
 * the modules of ProgramModules.kt). Those whose members no caller calls yet hold only what they
 * are built from.
 */

/** The coroutine dispatchers that the data layer works on. */
class CoroutineDispatchers {
    /**
     * Dispatchers.IO is the shared pool for blocking work; the data layer runs on it through this
     * service.
     */
    val io: CoroutineDispatcher = Dispatchers.IO
}

/** The device clock. */
class ServerClock {
    companion object {
        /** Milliseconds since the epoch. */
        @JvmStatic
        fun now(): Long = System.currentTimeMillis()
    }
}

/** The time source handed to cache lookups beside the clock. */
class ClockAdapter

/** The application's context as a service. */
class AppContextService(@JvmField val context: Context)

class SimpleService

class StandaloneService

class ContextHelper(@JvmField val context: Context)

class ContextManager(@JvmField val context: Context)

/** Cached values with their age, read through the fresh-cache lookup. */
class CacheRepository(@JvmField val lookup: FreshCacheLookup, @JvmField val reader: CacheReader, @JvmField val writer: CacheWriter) {
    /** The settings that say how long cached values stay fresh. */
    val settings: Any get() = GlobalContext.get().get<SettingsStore>()

    /**
     * maxAgeMillis is in milliseconds; FreshCacheLookup decides whether the cached value is still
     * fresh.
     */
    suspend fun fetchCached(key: String, maxAgeMillis: Long) = FreshCacheLookup.getFreshCachedValue(lookup, key, maxAgeMillis)
}

class CacheReader

class CacheWriter

/** The user's settings (the home screen's and the player's); their members come with those screens. */
class SettingsStore {
    /**
     * A StateFlow that starts from SettingsExtras' defaults, so readers get the current value and
     * every later change.
     */
    val extras = MutableStateFlow(SettingsExtras())

    /**
     * Stand-in for the ads SDK's privacy options (consent) form, an ad service that is not rebuilt:
     * no form shows and the callback is called at once.
     */
    fun showPrivacyOptionsForm(activity: Activity, callback: () -> Unit) = callback()

    /** The settings now in force: the last loaded config's. */
    fun current(): AppConfig = AppConfigHolder.config
}

/** Settings with their defaults: the home slider plays no videos by itself. */
class SettingsExtras(val enableSliderVideoAutoPlay: Setting<Boolean> = Setting(false))

class Setting<T>(val data: T)

class EventsProvider

class CategoryProvider

/** What the application hooks up once its container has started. */
object StartupHooks {
    /** Feeds the container's ActivityHolder with the activity in front. */
    @JvmStatic
    fun attach(application: Application) {
        // Fetched once here, and the same holder is kept up to date for the application's whole
        // life.
        val holder = GlobalContext.get().get<ActivityHolder>()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Being resumed, not being created, marks the front activity, so returning to an older
            // activity makes it current again.
            override fun onActivityResumed(activity: Activity) {
                holder.activity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The holder is cleared only if the destroyed activity is still the one it holds.
                // Example: if A resumes, then B resumes, then A is destroyed, the holder keeps B.
                if (holder.activity === activity) holder.activity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }
}

/** The program's lazy initializers, by kind. */
class InitializerLambda(private val kind: Int) : () -> Any? {
    /**
     * Any kind other than 10 throws, so each lazy value has to be registered with a kind listed
     * here.
     */
    override fun invoke(): Any? = when (kind) {
        // The clock's date format: local date and time in Athens.
        10 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("Europe/Athens") }
        else -> throw IllegalArgumentException("No initializer $kind")
    }
}
