package unnamed

import androidx.core.app.NotificationManagerCompat

/**
 * Stand-in for the push SDK's notifications manager (OneSignal), which is not served. It shows no
 * prompt: a request answers whether the platform lets the app post notifications.
 */
class PushNotifications(private val client: PushClient) {
    /**
     * fallbackToSettings is ignored here; OneSignal can send the user to the app's notification
     * settings when it is true.
     */
    suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
        val context = client.context ?: return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
