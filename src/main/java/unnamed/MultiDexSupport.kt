/*
 * Decides from java.vm.version whether secondary dex files need loading by hand. It takes the
 * first major.minor pair in that string: "2.1.0" gives true, "1.6.0" gives false, and "17.0.2"
 * gives true. A missing property, or one with no such pair, gives false.
 */
package unnamed

import android.content.Context
import java.io.File

/** What the application's start needs of MultiDex. */
object MultiDexSupport {
    /** True when the VM loads secondary dex files itself: ART 2.1 and up, and any JVM. */
    val vmHasMultidexSupport: Boolean = System.getProperty("java.vm.version")?.let { version ->
        Regex("(\\d+)\\.(\\d+)").find(version)?.destructured?.let { (major, minor) ->
            major.toInt() > 2 || major.toInt() == 2 && minor.toInt() >= 1
        }
    } ?: false

    /** Loading secondary dex files by hand (Dalvik before 2.1) is a VM's work that this build does not carry. */
    fun install(context: Context, sourceApk: File, dataDir: File) {
        throw UnsupportedOperationException("This VM does not load secondary dex files: $sourceApk")
    }
}
