/*
 * Defines the Compose modifier nodes the layout code keeps. Traversals find nodes by key, toggles
 * delegate to callback nodes, and a helper invalidates only the aspects a node actually has.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateSemantics

typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>

/** An identity key that tree walks look nodes up by. */
open class NodeKey

/** A node found in tree walks by its key. */
class KeyedNode : Modifier.Node(), TraversableNode {
    var key: NodeKey? = null
    /**
     * With no key set, the node is its own traverse key, so a search by any NodeKey never finds an
     * unkeyed node.
     */
    override val traverseKey: Any get() = key ?: this
}

/** A node that holds a toggle's state holder and delegates to a callback node. */
class ToggleNode : DelegatingNode() {
    var stateHolder: ToggleStateHolder? = null

    /**
     * delegate is protected in DelegatingNode; this exposes it and returns the same node, typed,
     * so callers keep a handle to it.
     */
    fun <T : DelegatableNode> attachDelegate(node: T): T = delegate(node)
}

/** A node that holds an action. */
class CallbackNode : Modifier.Node() {
    var action: NodeAction? = null
}

object SharedHelpers {
    /** Redraws the node, and rereads its semantics, where it has them. */
    @JvmStatic
    fun invalidateNode(node: Modifier.Node) {
        // Invalidation needs a node in an attached tree, so a detached node is skipped entirely.
        if (!node.isAttached) return
        if (node is DrawModifierNode) node.invalidateDraw()
        if (node is SemanticsModifierNode) node.invalidateSemantics()
    }
}
