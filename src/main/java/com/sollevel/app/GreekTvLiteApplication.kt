/*
 * Sets up the process at startup. attachBaseContext installs multidex support unless the VM
 * already has it or no ApplicationInfo is available. onCreate then initializes remote services and
 * push on non-TV builds, starts the Koin container once under a lock, attaches startup hooks and
 * plants the app log tree. The tvMode boolean resource gates both remote services and push.
 * buildImageLoader separately assembles an image loader with memory and disk caches, one loader
 * flag cleared and a crossfade transition. The companion's plantTimberTree appends to the shared
 * log tree list and refreshes its array snapshot.
 */
package com.sollevel.app

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.sollevel.mexicotv.R
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import unnamed.AppConfigHolder
import unnamed.AppLogTree
import unnamed.Checks
import unnamed.CrashReporting
import unnamed.CrossFadeTransitionFactory
import unnamed.ImageCacheInitializer
import unnamed.ImageLoader
import unnamed.ImageLoaderBuilder
import unnamed.ImageRequestOptions
import unnamed.IndexedAction
import unnamed.LoaderOptions
import unnamed.LogTrees
import unnamed.MultiDexSupport
import unnamed.PushLogLevel
import unnamed.PushService
import unnamed.RemoteServices
import unnamed.StartupHooks
import unnamed.SyncLazy
import java.io.File

class GreekTvLiteApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex install.
        Log.i("MultiDex", "Installing application")
        // When the VM flag is set, nothing is installed and "install done" is never logged.
        if (MultiDexSupport.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // getApplicationInfo can throw on a test context; the RuntimeException becomes null,
            // so the check below skips patching instead of failing startup.
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            // Patches using the APK source path and the app data directory taken from
            // ApplicationInfo.
            MultiDexSupport.install(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            // Any install failure stops startup; the rethrown RuntimeException carries only the
            // cause's message, and the cause itself is logged above rather than chained.
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    override fun onCreate() {
        super.onCreate()
        // TV builds skip this. On other builds a failure is wrapped, recorded with crash
        // reporting, and onCreate continues.
        if (!resources.getBoolean(R.bool.tvMode)) {
            kotlin.runCatching { RemoteServices.initialize(this) }
                .onFailure { error ->
                    CrashReporting.recordException(Exception(error))
                }
        }

        val startup = IndexedAction(18, this)
        // Locking on GlobalContext makes check-then-start atomic, so a second start throws
        // KoinAppAlreadyStartedException. The startup action runs after the app is registered
        // globally and before eager instances are created, so those instances see whatever it
        // configured.
        synchronized(GlobalContext) {
            val koinApplication = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(koinApplication)
            startup.invoke(koinApplication)
            koinApplication.createEagerInstances()
        }

        // Runs only after the Koin container has started and its eager instances exist.
        StartupHooks.attach(this)

        if (!resources.getBoolean(R.bool.tvMode)) {
            // The push client is read twice through value; the log level is raised to DEBUG only
            // after initWithContext.
            val oneSignalAppId = AppConfigHolder.config.oneSignalAppId
            val pushClient = PushService.clientLazy
            pushClient.value.initWithContext(this, oneSignalAppId)
            pushClient.value.debug.logLevel = PushLogLevel.DEBUG
        }
        // The tree is planted last, so log calls made by the earlier startup steps do not reach
        // it.
        plantTimberTree()
    }

    /**
     * Both caches are wrapped in SyncLazy and built by ImageCacheInitializer, told apart by the
     * second argument (0 for memory, 1 for disk). The options and defaults are rebuilt by copying
     * every field from the builder's current values, changing only the second options flag to
     * false and the transition to the crossfade.
     */
    fun buildImageLoader(): ImageLoader {
        val builder = ImageLoaderBuilder(this, 8)
        builder.memoryCache = SyncLazy(ImageCacheInitializer(this, 0))
        builder.diskCache = SyncLazy(ImageCacheInitializer(this, 1))
        // Assumes the builder's options are LoaderOptions; any other type throws
        // ClassCastException here, and the same holds for defaults below.
        val options = builder.options as LoaderOptions
        builder.options = LoaderOptions(
            options.useFileCacheKeys,
            false,
            options.allowNetworkMonitor,
            options.parallelism,
            options.orientationPolicy
        )
        val crossfade = CrossFadeTransitionFactory(100)
        val defaults = builder.defaults as ImageRequestOptions
        builder.defaults = ImageRequestOptions(
            defaults.memoryPolicy,
            defaults.diskPolicy,
            defaults.networkPolicy,
            defaults.transformations,
            crossfade,
            defaults.scale,
            defaults.bitmapConfig,
            defaults.allowHardware,
            defaults.allowRgb565,
            defaults.placeholder,
            defaults.errorImage,
            defaults.fallbackImage,
            defaults.progressMode,
            defaults.precision,
            defaults.mode
        )
        return builder.build()
    }

    companion object {
        /**
         * Plants the application's log tree.
         */
        @JvmStatic
        fun plantTimberTree() {
            val forest = LogTrees.forest
            val tree = AppLogTree()
            if ((tree as Any) !== forest) {
                val trees = LogTrees.trees
                // The add and the array rebuild happen under the list's lock, so treeArray always
                // matches the list contents after each plant.
                synchronized(trees) {
                    trees.add(tree)
                    // The snapshot is rebuilt on each call; calling plantTimberTree twice plants
                    // two AppLogTree instances.
                    LogTrees.treeArray = trees.toTypedArray()
                }
                return
            }
            Checks.rejectArgument("Cannot plant Timber into itself.")
        }
    }
}
