@file:JvmName("Devices")

package unnamed

import android.content.Context

/** True on a TV (a device with the leanback feature). */
fun Context?.isTelevision(): Boolean =
    this?.packageManager?.hasSystemFeature("android.software.leanback") == true
