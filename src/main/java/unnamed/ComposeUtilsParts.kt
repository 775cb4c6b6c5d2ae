package unnamed

/*
 * Small classes of ComposeUtils under their short names: merged-lambda constants, the shapes
 * its error, geometry and clipboard helpers read, and padding and module lookups.
 */

/** A cached value slot type of ComposeUtils (its cachedPrimary/cachedSecondary). */
class f10

/** A merged-lambda factory constant (case fixed at construction). */
class yi(@JvmField val kind: Int)

/** A merged animation-spec constant (case fixed at construction). */
class pi(@JvmField val kind: Int)

/** A merged provider constant (case fixed at construction). */
class fh5(@JvmField val kind: Int)

/** A merged selector constant (case fixed at construction). */
class m5b(@JvmField val kind: Int)

/** The scope an unsupported call or illegal state is reported in. */
interface ag6

/** The data of an unsupported call: o is what it was made for. */
interface c31 {
    fun o(): Any?
}

/** A descriptor whose e is the value an illegal state is reported for. */
class f08(@JvmField val e: Any?)

/** A rectangle in floats: a left, b top, c right, d bottom. */
class pt6(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** A rectangle in ints: left, top, right, bottom. */
data class kw3(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** A layout node as findRootCoordinates climbs it: v() its parent, O its lookahead root, m0 its nodes. */
class ye4 {
    @JvmField var parent: ye4? = null
    @JvmField var O: ye4? = null
    @JvmField val m0 = Nodes()

    fun v(): ye4? = parent

    /** The node's chain: e its inner coordinator. */
    class Nodes {
        @JvmField var e: Any? = null
    }
}

/** A lookahead delegate: V its layout node, I0() its coordinates. */
class dp5(@JvmField val V: ye4) {
    @JvmField var coordinates: ww4? = null

    fun I0(): ww4? = coordinates
}

/** Layout coordinates of a lookahead delegate (V). */
class ww4(@JvmField val V: dp5)

/** Lookups across a module, as ComposeUtils calls them. */
object ModuleClasses {
    /** The class of the id that the module or its dependencies hold, or null. */
    @JvmStatic fun find(module: ModuleInfo, classId: ClassRef): fv0? = module.findClass(classId)?.let { fv0(it) }
}
