/*
 * Declares small types for the dispatch cases. eu, du, TvDeviceValue and OtherDeviceValue each
 * have a private constructor and one static instance, so every reference to them is the same
 * object. The other classes hold their constructor values in Java-visible fields, and each
 * interface declares a single method.
 */
package unnamed

/*
 * Types that DispatchFunction's cases other than the modules name. Nothing in the program builds a
 * DispatchFunction of those cases, so these hold only what the cases read; a call whose work
 * nothing shows does nothing (void) or refuses (value).
 */

class r36

/**
 * The private constructor makes a the only eu there is, so an identity comparison is enough to
 * recognise it.
 */
class eu private constructor() {
    companion object {
        @JvmField
        val a = eu()
    }
}

class du private constructor() {
    companion object {
        @JvmField
        val a = du()
    }
}

class qc1

object e90 {
    @JvmStatic
    fun a0(value: qc1) = Unit
}

class ci5(@JvmField val a: Boolean)

class v74

object w74 {
    @JvmStatic
    fun a(value: v74): Any = throw UnsupportedOperationException("w74.a")
}

interface af4 {
    fun a()
}

class TvDeviceValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = TvDeviceValue()
    }
}

class OtherDeviceValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = OtherDeviceValue()
    }
}

class hi7

object fi7 {
    @JvmStatic
    fun c(node: hi7, value: Int) = Unit

    @JvmStatic
    fun e(node: hi7) = Unit
}

interface HasId {
    fun getId(): Any?
}

class ym8(@JvmField val a: Any?)

class zm8(@JvmField val a: Any?)

class u46 {
    @JvmField
    var W = false
}

class cc1

class lp1(@JvmField val a: Int, @JvmField val b: List<*>)

/**
 * An mp1 holds a whole lp1 alongside its own Int and Float, so both levels are read through
 * fields.
 */
class mp1(@JvmField val a: Int, @JvmField val b: Float, @JvmField val c: lp1)

interface ha2 {
    fun a(): Any?
}
