/*
 * Compiles into the Devices class two Android helpers: a TV check and a visibility toggle. The TV
 * check answers false for a null context or a missing package manager.
 */
@file:JvmName("Devices")

package unnamed

import android.content.Context

/** True on a TV (a device with the leanback feature). */
fun Context?.isTelevision(): Boolean =
    this?.packageManager?.hasSystemFeature("android.software.leanback") == true

/** Shows the view, or takes it out of the layout when gone. */
fun setVisibilityFlag(view: android.view.View, gone: Boolean) {
    view.visibility = if (gone) android.view.View.GONE else android.view.View.VISIBLE
}
