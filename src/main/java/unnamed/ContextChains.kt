/*
 * An immutable chain of context elements in which every removal returns a chain and leaves the old
 * one unchanged. A lone element is a chain of one that answers only to its own key.
 * CombinedContextChain checks its element before left, and EmptyContextChain ends every chain.
 */
package unnamed

/*
 * Kotlin's coroutine context under the names that ServiceFactory's folding kinds (3, 16 to 19) use:
 * a chain of elements, each found by its key, the interceptor kept last.
 */

interface ContextChain {
    fun get(key: Any): ContextElement?

    fun minusKey(key: Any): ContextChain

    /** The chain with element added, replacing the element of its key (ServiceFactory kind 16). */
    fun plus(element: ContextElement): ContextChain = ServiceFactory(16).invoke(this, element) as ContextChain
}

interface ContextElement : ContextChain {
    fun getKey(): ContextKey

    override fun get(key: Any): ContextElement? = if (getKey() == key) this else null

    override fun minusKey(key: Any): ContextChain = if (getKey() == key) EmptyContextChain.INSTANCE else this
}

/** The element that intercepts continuations: its key is InterceptorKey. */
interface InterceptorElement : ContextElement {
    override fun getKey(): ContextKey = InterceptorKey.INSTANCE
}

class InterceptorKey private constructor() : ContextKey {
    companion object {
        @JvmField
        val INSTANCE = InterceptorKey()
    }
}

class EmptyContextChain private constructor() : ContextChain {
    override fun get(key: Any): ContextElement? = null

    override fun minusKey(key: Any): ContextChain = this

    override fun plus(element: ContextElement): ContextChain = element

    companion object {
        @JvmField
        val INSTANCE = EmptyContextChain()
    }
}

/** element after the chain left. */
class CombinedContextChain(@JvmField val element: ContextElement, @JvmField val left: ContextChain) : ContextChain {
    override fun get(key: Any): ContextElement? = element.get(key) ?: left.get(key)

    override fun minusKey(key: Any): ContextChain {
        // The key is in this link, so removing it leaves exactly left. For example, removing B
        // from (left A, element B) gives A.
        if (element.get(key) != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // Identity check: nothing was removed below, so the same chain comes back and nothing
            // is allocated.
            newLeft === left -> this
            // Left is now empty, so the element alone stands for the chain instead of linking to
            // Empty.
            newLeft === EmptyContextChain.INSTANCE -> element
            else -> CombinedContextChain(element, newLeft)
        }
    }
}
