/*
 * Runs one start lambda chosen by kind. The Koin case casts its argument to KoinApplication, gives
 * it the captured Context, registers a single module filled by DispatchFunction(4), and returns
 * Unit. Every other kind throws IllegalArgumentException.
 */
package unnamed

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/** The application's start lambdas, by kind. */
class IndexedAction(private val kind: Int, private val capture: Any?) : ArgumentCallback {
    override fun invoke(param: Any?): Any? = when (kind) {
        // Koin's start block: the application's context, then the program's modules.
        18 -> {
            val application = param as KoinApplication
            application.androidContext(capture as Context)
            application.modules(module { DispatchFunction(4).invoke(this) })
            Unit
        }
        else -> throw IllegalArgumentException("No start block $kind")
    }
}
