/*
 * Builds the cast configuration for the framework: a notification with two actions that targets
 * MainActivity, media options that pair that notification with a media intent receiver, and launch
 * options with launching enabled. The compat action indices are range-checked against the action
 * list before anything is built. A failed check, or a null CastOptions.defaultOptional, goes to a
 * rejection or missing-value report and yields null. No additional session providers are supplied.
 */
package com.sollevel.app

import android.content.Context
import android.text.TextUtils
import unnamed.CastMediaOptions
import unnamed.CastMediaOptionsBuilder
import unnamed.CastOptions
import unnamed.Checks
import unnamed.Failures
import unnamed.LaunchOptions
import unnamed.NotificationOptionsBuilder
import unnamed.OptionsProvider
import unnamed.SessionProvider
import java.util.Arrays
import java.util.Locale

/**
 * Provides Cast SDK configuration for Google Cast (TV casting).
 */
class CastOptionsProvider : OptionsProvider {

    /**
     * Returns null on every path except the one where CastOptions.defaultOptional is non-null.
     */
    override fun getCastOptions(context: Context): CastOptions? {
        val notificationOptionsBuilder = NotificationOptionsBuilder()
        val actions = listOf(
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING"
        )
        // Each entry indexes into actions, so both must lie in [0, size - 1]; with two actions, 0
        // and 1 both pass the loop below.
        val compatActionIndices = intArrayOf(0, 1)
        val size = actions.size
        // There must be at least as many actions as compat indices; with fewer, control falls to
        // the rejection at the end, e.g. size 1 reports "2 > 1".
        if (2 <= size) {
            for (i in 0 until 2) {
                val index = compatActionIndices[i]
                if (index < 0 || index >= size) {
                    Checks.rejectArgument("Index $index in compatActionIndices out of range: [0, ${size - 1}]")
                    return null
                }
            }
            // The builder gets its own ArrayList copy of the actions and a copy of the first two
            // indices, not the local list and array.
            notificationOptionsBuilder.actions = ArrayList(actions)
            notificationOptionsBuilder.compatActionIndices = Arrays.copyOf(compatActionIndices, 2)
            notificationOptionsBuilder.targetActivityClassName = MainActivity::class.java.name
            val notificationOptions = notificationOptionsBuilder.build()
            NotificationOptionsBuilder().build()

            val mediaOptionsBuilder = CastMediaOptionsBuilder()
            val activityName = MainActivity::class.java.name
            // Arguments in order: the receiver class name, the target activity, the builder's
            // image picker, the notification options built above, and two flags.
            val mediaOptions = CastMediaOptions(
                "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                activityName,
                mediaOptionsBuilder.imagePicker,
                notificationOptions,
                false,
                true
            )

            val launchOptions = LaunchOptions()
            launchOptions.enabled = true
            // Both this list and extraOptions stay empty and are passed into CastOptions
            // unchanged.
            val supportedNamespaces = ArrayList<String>()
            val locale = Locale.getDefault()
            locale.language
            TextUtils.isEmpty(locale.country)
            TextUtils.isEmpty(locale.variant)
            val extraOptions = ArrayList<String>()
            // When defaultOptional is null, the options are not built; a missing-value report is
            // raised and null is returned.
            if (CastOptions.defaultOptional != null) {
                return CastOptions(
                    "CAST_RECEIVER_APP_ID",
                    supportedNamespaces,
                    true,
                    launchOptions,
                    false,
                    mediaOptions,
                    false,
                    0.05000000074505806,
                    false,
                    false,
                    false,
                    extraOptions,
                    true,
                    false,
                    CastOptions.defaultEntryList,
                    CastOptions.defaultEntryMap,
                    false,
                    false
                )
            }
            Failures.reportMissing("use Optional.orNull() instead of Optional.or(null)")
            return null
        }
        Checks.rejectArgument("Invalid number of compat actions: 2 > $size.")
        return null
    }

    /**
     * Returning null offers no session providers besides the ones the framework sets up itself.
     */
    override fun getAdditionalSessionProviders(appContext: Context): MutableList<SessionProvider>? = null
}
