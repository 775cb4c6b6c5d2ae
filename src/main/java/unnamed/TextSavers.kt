/*
 * Builds ValueConverters from a save function and a restore function. PairConverter forwards
 * convert to save and restore to restore, and KindedConverter adds a kind number.
 * DefaultSaveLambdas and DefaultRestoreLambdas are shared singletons that return the value
 * unchanged, so a converter built from the two round-trips any value as the same object. The
 * kind-numbered lambda classes carry only their kind.
 */
package unnamed

/** Saves values for state restoration (Compose's SaverScope). */
interface ConversionScope

/** A saver: turns a value into a saveable one, and back (Compose's Saver). */
interface ValueConverter {
    fun convert(scope: ConversionScope, value: Any): Any?
    fun restore(value: Any): Any?
}

/** A saver made of a save function and a restore function. */
open class PairConverter(
    @JvmField val save: (ConversionScope, Any) -> Any?,
    @JvmField val restore: (Any) -> Any?,
) : ValueConverter {
    override fun convert(scope: ConversionScope, value: Any): Any? = save(scope, value)
    /**
     * restore.invoke is needed because a bare restore(value) here would resolve to this member
     * function and call it again, not the property.
     */
    override fun restore(value: Any): Any? = restore.invoke(value)
}

/** A PairConverter under a merged-class kind. */
class KindedConverter(
    @JvmField val kind: Int,
    save: (ConversionScope, Any) -> Any?,
    restore: (Any) -> Any?,
) : PairConverter(save, restore)

/** The saver that keeps a value as it is. */
class DefaultSaveLambdas private constructor() : (ConversionScope, Any) -> Any? {
    /**
     * Saving stores the very object given, with no conversion.
     */
    override fun invoke(scope: ConversionScope, value: Any): Any? = value

    companion object {
        @JvmField
        val SAVE = DefaultSaveLambdas()
    }
}

class DefaultRestoreLambdas private constructor() : (Any) -> Any? {
    override fun invoke(value: Any): Any? = value

    companion object {
        @JvmField
        val RESTORE = DefaultRestoreLambdas()
    }
}

/*
 * The save and restore halves of the text savers, one case per kind. Nothing saves or restores
 * through them yet, so no case is written: a call names the kind it lacks.
 */
class SaveLambdas(@JvmField val kind: Int) : (ConversionScope, Any) -> Any? {
    override fun invoke(scope: ConversionScope, value: Any): Any? = throw UnsupportedOperationException("save kind $kind")
}

class ExtraSaveLambdas(@JvmField val kind: Int) : (ConversionScope, Any) -> Any? {
    override fun invoke(scope: ConversionScope, value: Any): Any? = throw UnsupportedOperationException("save kind $kind")
}

class RestoreLambdas(@JvmField val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = throw UnsupportedOperationException("restore kind $kind")
}

class SharedLambdas(@JvmField val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = throw UnsupportedOperationException("kind $kind")
}
