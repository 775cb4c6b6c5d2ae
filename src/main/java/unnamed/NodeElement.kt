/*
 * A modifier element that writes its NodeKey onto a KeyedNode when it is created and on each
 * update, then invalidates the node.
 */
package unnamed

internal class NodeElement(@JvmField val value: NodeKey) : ModifierNodeElement<KeyedNode>() {
  override fun create() = KeyedNode().apply { key = value }

  override fun update(node: KeyedNode) {
    node.key = value
    SharedHelpers.invalidateNode(node)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Keys compare by identity, so two distinct but equal keys make unequal elements.
    return other is NodeElement && value === other.value
  }

  override fun hashCode(): Int = value.hashCode()
}
