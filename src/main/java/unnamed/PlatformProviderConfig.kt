package unnamed

import android.content.Context

/**
 * Configuration of the platform provider.
 *
 * @param crashStoragePath Path where crash data is stored.
 * @param appPackageId The app's package ID.
 * @param appVersion The app's version name.
 * @param context Android [Context], or null.
 * @param getIsInForeground Callback that tells whether the app is in the foreground, or null.
 */
public data class OtelPlatformProviderConfig(
  val crashStoragePath: String,
  val appPackageId: String,
  val appVersion: String,
  val context: Context? = null,
  val getIsInForeground: ActionCallbacks? = null,
)
