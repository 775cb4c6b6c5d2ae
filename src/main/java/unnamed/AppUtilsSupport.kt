/*
 * Adapts the composer, coroutine, view-model and annotation types the app's code uses onto the
 * libraries that do the work, mostly by casting and forwarding. AnnotationProxyHandler answers
 * calls on a java.lang.reflect.Proxy for an annotation. It gives the type and member values from
 * its fields, text and hash code from lazy refs, and equality by calling the other annotation's
 * members reflectively. valueHashCode and valueToString treat arrays by content, the rule
 * Annotation's contract sets for array members, and ValuesLambda and BoundLambda use them in their
 * hash and text cases. NodeTraversal reads the coordinator, layout node and last vector entry of
 * UI nodes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/*
 * The helpers and small types AppUtils calls, handed on to a library (androidx lifecycle, Kotlin)
 * where one does the work.
 */

/** A declaration name (kotlin-reflect's Name; see NameRef). */
typealias IdentifierName = NameRef

/** CommonHelpers' spacer for AppUtils' composer and modifier types. */
object CommonSupport {
    /**
     * Prepending ModifierChain.EMPTY with then hands the modifier over as a ModifierChain; the
     * composer is cast to ComposerApi and the cast throws if it is not one.
     */
    @JvmStatic fun spacer(composer: ComposerEngine, modifier: Theme) =
        CommonHelpers.spacer(composer as ComposerApi, ModifierChain.EMPTY.then(modifier))
}

/** A coroutine context as the suspending helpers hand it on (see CoroutineCtx). */
typealias ExecutionContext = CoroutineCtx

/** Resumes the given continuation in the given context. */
class ContextContinuation(private val executionContext: CoroutineCtx, private val delegate: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = executionContext.context

    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
}

/** Makes view models of the class with the given factory. */
class FactoryAdapter(@JvmField val modelClass: KClassRef, private val factory: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    /**
     * The requested class, not the modelClass field, decides what factory creates, and the extras
     * pass through unchanged.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory.create(modelClass, extras)
}

/** A text shadow: blur radius (px), colour (packed), offset (x high, y low 32 bits as floats). */
class TextShadow(@JvmField val blurRadius: Float, @JvmField val color: Long, @JvmField val offset: Long)

/** A rectangle: left, top, right, bottom. */
data class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** The part both rectangles cover (empty, with right <= left or bottom <= top, when none). */
    fun intersect(other: Bounds) =
        Bounds(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
}

/** An I/O failure on a file, naming the file. */
class FileAccessException(@JvmField val file: File, reason: String?, cause: Throwable?) :
    IOException(if (reason == null) file.toString() else "$file: $reason", cause)

/**
 * fileError keeps the IOException as cause and its message as reason, so the text reads as the
 * file, a colon and the message, or just the file when the message is null.
 */
object ResourceSupport {
    /** vectorResource as a painter. */
    @JvmStatic fun vectorIcon(resId: Int, changed: Int, composer: ComposerEngine): ImagePainter = PainterResources.painterResource(resId, changed, composer)

    /** The failure of an I/O operation on the file, naming the file. */
    @JvmStatic fun fileError(file: File, failure: IOException): FileAccessException = FileAccessException(file, failure.message, failure)
}

/** A lazy value (see SyncLazy). */
typealias LazyRef = SyncLazy<Any?>

/** An annotation's members' values: case 4 their hash code, as Annotation.hashCode defines it. */
class ValuesLambda(@JvmField val kind: Int, private val values: Map<*, *>) : ActionCallbacks {
    override fun invoke(): Any = when (kind) {
        // Follows Annotation.hashCode: the sum over members of 127 times the name's hash XOR the
        // value's hash, wrapping on overflow like Java int arithmetic. One member "a" (hash 97)
        // with value 1 gives (127 × 97) xor 1 = 12319 xor 1 = 12318, and an empty map gives 0.
        4 -> values.entries.sumOf { (key, value) -> (127 * key.hashCode()) xor valueHashCode(value) }
        else -> throw IllegalStateException("Unknown values lambda $kind")
    }
}

/**
 * A lambda bound to two values: case 3 the text of an annotation of the class with the member
 * values (its toString); case 4 the rectangle the provider gives, to reveal it.
 */
class BoundLambda(@JvmField val kind: Int, private val first: Any?, private val second: Any?) : ActionCallbacks {
    override fun invoke(): Any? = when (kind) {
        // Prints @, the canonical class name and key=value pairs in the map's iteration order,
        // with arrays by content. Class x.A with a=1 gives @x.A(a=1); a class with no canonical
        // name prints as @null.
        3 -> buildString {
            append('@')
            append((first as Class<*>).canonicalName)
            (second as Map<*, *>).entries.joinTo(this, ", ", "(", ")") { (key, value) -> "$key=${valueToString(value)}" }
        }
        // Case 4 calls first as an ActionCallbacks and returns its result; second is not read, and
        // any other kind throws IllegalStateException.
        4 -> (first as ActionCallbacks).invoke()
        else -> throw IllegalStateException("Unknown bound lambda $kind")
    }
}

/**
 * Answers an annotation proxy's calls: its type, text, hash code, equality and member values
 * (kotlin-reflect's createAnnotationInstance).
 */
class AnnotationProxyHandler(
    private val annotationClass: Class<*>, private val values: Map<*, *>, private val toText: LazyRef,
    private val hash: LazyRef, private val methods: List<*>,
) : InvocationHandler {
    /**
     * annotationType, toString and hashCode are answered by name alone, whatever the arguments,
     * the last two from the lazy refs' values.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (val name = method.name) {
        "annotationType" -> annotationClass
        "toString" -> toText.value
        "hashCode" -> hash.value
        else -> when {
            // equals matches only with exactly one argument; a null args array, as a no-argument
            // call passes, falls through.
            name == "equals" && args?.size == 1 -> isEqual(args[0])
            // Other names return their stored member value; a name with no entry throws
            // UnsupportedOperationException naming the method and its arguments.
            values.containsKey(name) -> values[name]
            else -> throw UnsupportedOperationException("Method is not supported: $method (args: ${args.orEmpty().toList()})")
        }
    }

    /**
     * Non-annotations and annotations of another type are unequal. Otherwise each method in
     * methods is invoked reflectively on the other annotation and compared with our stored value,
     * so an empty methods list makes any annotation of the same type equal.
     */
    private fun isEqual(other: Any?): Boolean {
        val otherAnnotation = other as? Annotation ?: return false
        if (otherAnnotation.annotationClass.java != annotationClass) return false
        return methods.all {
            val method = it as Method
            val ours = values[method.name]
            val theirs = method.invoke(otherAnnotation)
            when (ours) {
                is BooleanArray -> ours.contentEquals(theirs as BooleanArray)
                is CharArray -> ours.contentEquals(theirs as CharArray)
                is ByteArray -> ours.contentEquals(theirs as ByteArray)
                is ShortArray -> ours.contentEquals(theirs as ShortArray)
                is IntArray -> ours.contentEquals(theirs as IntArray)
                is FloatArray -> ours.contentEquals(theirs as FloatArray)
                is LongArray -> ours.contentEquals(theirs as LongArray)
                is DoubleArray -> ours.contentEquals(theirs as DoubleArray)
                is Array<*> -> ours.contentEquals(theirs as Array<*>)
                else -> ours == theirs
            }
        }
    }
}

/**
 * Hashes arrays by content so equal arrays hash alike, matching isEqual; null hashes to 0 through
 * Kotlin's nullable hashCode.
 */
private fun valueHashCode(value: Any?): Int = when (value) {
    is BooleanArray -> value.contentHashCode()
    is CharArray -> value.contentHashCode()
    is ByteArray -> value.contentHashCode()
    is ShortArray -> value.contentHashCode()
    is IntArray -> value.contentHashCode()
    is FloatArray -> value.contentHashCode()
    is LongArray -> value.contentHashCode()
    is DoubleArray -> value.contentHashCode()
    is Array<*> -> value.contentHashCode()
    else -> value.hashCode()
}

/**
 * Arrays print their elements, so an IntArray of 1 and 2 reads [1, 2]; null prints as null.
 */
private fun valueToString(value: Any?): String = when (value) {
    is BooleanArray -> value.contentToString()
    is CharArray -> value.contentToString()
    is ByteArray -> value.contentToString()
    is ShortArray -> value.contentToString()
    is IntArray -> value.contentToString()
    is FloatArray -> value.contentToString()
    is LongArray -> value.contentToString()
    is DoubleArray -> value.contentToString()
    is Array<*> -> value.contentToString()
    else -> value.toString()
}

/** A node a layout can reveal a rectangle of (Compose's BringIntoViewParent). */
interface ViewRevealer {
    suspend fun reveal(coordinates: Any?, rect: BoundLambda)
}

/** A node that delegates to other nodes (Compose's DelegatingNode): delegate the first of them. */
abstract class DelegatingUiNode : UiNode() {
    @JvmField var delegate: UiNode? = null
}

/** The innermost node of a layout node's chain. */
abstract class TailNode : UiNode()

/** A node as other nodes reach it (Compose's DelegatableNode). */
interface NodeDelegate

/** A node whose layer can be invalidated. */
interface InvalidatableNode

/** Walks and reads the node tree. */
object NodeTraversal {
    /** The layout node the node is attached to. */
    @JvmStatic fun layoutNodeOf(node: Any): LayoutNode? = (node as UiNode).coordinator?.layoutNode

    /** Takes the last node off the vector, or null when there is none. */
    @JvmStatic fun popOrNull(vector: NodeVector?): UiNode? =
        if (vector == null || !vector.isNotEmpty()) null else vector.removeAt(vector.size - 1) as UiNode

    /** The coordinates the node is laid out in. */
    @JvmStatic fun coordinatesOf(node: Any): NodeLayer? = (node as UiNode).coordinator

    /** The layer of the node for the node kind. */
    @JvmStatic fun coordinatorFor(node: Any, kind: Int): NodeLayer = checkNotNull((node as UiNode).coordinator) { "Node is not attached" }
}
