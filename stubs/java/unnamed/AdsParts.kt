package unnamed

/*
 * Stand-ins for the IMA SDK (not served) under the names AppUtils.buildAdRequest uses.
 */

/** Whether an ads request option was set. */
enum class OptionState { UNSET, SET }

/** The IMA SDK factory: one per process (the ads SDK itself is not rebuilt). */
class AdsFactoryHolder private constructor() {
    companion object {
        private val factory = AdsFactoryHolder()

        @JvmStatic fun instance(): AdsFactoryHolder = factory
    }
}

/** A Play services API feature, by its name. */
class ApiFeature(@JvmField val name: String)
