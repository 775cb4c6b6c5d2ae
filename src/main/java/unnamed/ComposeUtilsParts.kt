/*
 * Small holders and lookups: constants whose kind is fixed at construction, rectangles in floats
 * and ints, and layout-node and lookahead records linked to one another. ModuleClasses.find asks
 * the module for the class and wraps a found class in a FoundClassDescriptor. A null answer stays
 * null.
 */
package unnamed

/*
 * Small classes of ComposeUtils: merged-lambda constants, the shapes
 * its error, geometry and clipboard helpers read, and padding and module lookups.
 */

/** A cached value slot type of ComposeUtils (its cachedPrimary/cachedSecondary). */
class CachedValue

/** A merged-lambda factory constant (case fixed at construction). */
class FactoryConstant(@JvmField val kind: Int)

/** A merged animation-spec constant (case fixed at construction). */
class AnimationSpecConstant(@JvmField val kind: Int)

/** A merged provider constant (case fixed at construction). */
class ProviderConstant(@JvmField val kind: Int)

/** A merged selector constant (case fixed at construction). */
class SelectorConstant(@JvmField val kind: Int)

/** The scope an unsupported call or illegal state is reported in. */
interface ErrorScope

/** The data of an unsupported call: target is what it was made for. */
interface CallData {
    fun target(): Any?
}

/** A descriptor of the value an illegal state is reported for. */
class StateDescriptor(@JvmField val value: Any?)

/** A rectangle in floats: left, top, right, bottom. */
class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** A rectangle in ints: left, top, right, bottom. */
data class IntRect(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** A layout node as findRootCoordinates climbs it. */
class RootSearchNode {
    /**
     * Starts null. A node whose parent stays null has nothing above it.
     */
    var parent: RootSearchNode? = null
    /**
     * Null until it is assigned from outside; this class never sets it.
     */
    @JvmField var lookaheadRoot: RootSearchNode? = null
    /**
     * Created with the node and never replaced, so each node keeps its own Nodes holder while
     * innerCoordinator inside it can change.
     */
    @JvmField val nodes = Nodes()

    /** The node's chain. */
    class Nodes {
        // Typed as Any and null until assigned, so readers must check and cast it themselves.
        @JvmField var innerCoordinator: Any? = null
    }
}

/** A lookahead delegate: its layout node and its coordinates. */
class LookaheadDelegate(@JvmField val layoutNode: RootSearchNode) {
    /**
     * Null until it is assigned. The coordinates take their delegate in their constructor, but
     * this field has to be set separately to link back.
     */
    var coordinates: LookaheadCoordinates? = null
}

/** Layout coordinates of a lookahead delegate. */
class LookaheadCoordinates(@JvmField val lookaheadDelegate: LookaheadDelegate)

/** Lookups across a module, as ComposeUtils calls them. */
object ModuleClasses {
    /** The class of the id that the module or its dependencies hold, or null. */
    @JvmStatic fun find(module: ModuleInfo, classId: ClassRef): FoundClassDescriptor? = module.findClass(classId)?.let { FoundClassDescriptor(it) }
}
