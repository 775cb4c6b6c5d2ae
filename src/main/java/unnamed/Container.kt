package unnamed

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/*
 * Koin's start under the names the application class uses: ContainerApplication is a
 * KoinApplication, its container the Koin it builds, GlobalContainer Koin's GlobalContext (the one
 * container that the screens' by viewModel(), inject() and get() resolve from).
 */

class ContainerApplication {
    @JvmField
    val application: KoinApplication = KoinApplication.init()

    val container = Container(application)

    /** The container of a KoinApplication. */
    class Container(@JvmField val application: KoinApplication) {
        /** Creates the definitions marked to be created at start. */
        fun startInstances() = application.createEagerInstances()
    }
}

object GlobalContainer {
    val lock: Any get() = GlobalContext

    /** The started container, or null; setting it registers it as Koin's global one. */
    var instance: ContainerApplication.Container?
        get() = GlobalContext.getOrNull()?.let { GlobalContext.getKoinApplicationOrNull()?.let { ContainerApplication.Container(it) } }
        set(value) {
            if (value == null) GlobalContext.stopKoin() else GlobalContext.startKoin(value.application)
        }
}

/** Koin's errors; code tells which (6: a Koin application has already been started). */
class ContainerException(message: String, @JvmField val code: Int) : Exception(message)

/** The application's start lambdas, by kind. */
class IndexedAction(private val kind: Int, private val capture: Any?) : ArgumentCallback {
    override fun invoke(param: Any?): Any? = when (kind) {
        // The container's start block: the application's context, then the program's modules.
        18 -> {
            val application = (param as ContainerApplication).application
            application.androidContext(capture as Context)
            application.modules(module { DispatchFunction(4).invoke(this) })
            Unit
        }
        else -> throw IllegalArgumentException("No start block $kind")
    }
}
