/*
 * A modifier element that binds a ToggleStateHolder to a ToggleNode. Creation also attaches a
 * CallbackNode delegate holding a NodeAction for the node, while update only swaps the holder, so
 * each node builds that delegate once. Equality uses the holder's identity.
 */
package unnamed

private class ToggleNodeElement(@JvmField val state: ToggleStateHolder) : ModifierNodeElement<ToggleNode>() {

  override fun create(): ToggleNode {
    return ToggleNode().apply {
      stateHolder = state
      // The delegated child node gets an action bound to this node
      val action = NodeAction(2, this)
      this.attachDelegate(CallbackNode().apply { this.action = action })
    }
  }

  override fun update(node: ToggleNode) {
    node.stateHolder = state
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ToggleNodeElement && state === other.state
  }

  override fun hashCode(): Int = state.hashCode()
}
