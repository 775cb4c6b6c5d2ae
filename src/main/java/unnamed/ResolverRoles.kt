/*
 * Declares the interfaces the type resolver implements, along with small value types and helpers
 * they pass around. The three type-system interfaces all extend TypeSystemContext, so implementing
 * any one of them means answering every base question too. The rest serve single purposes:
 * dependency lookup by qualified key, instrument building, word lookup in laid-out text,
 * recorders, and helpers that forward to QueueNodeBase and CoroutineLauncher or throw standard
 * exceptions.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import java.util.concurrent.Executor

/* The roles that TypeResolver plays, each an interface of the library it comes from. */

/** Questions about types, answered in the classic (descriptor-based) type system. */
interface TypeSystemContext {
    /**
     * Returns Collection<*>, so callers must cast each element; supertypes below does the same.
     */
    fun possibleIntegerTypes(type: SimpleTypeRef): Collection<*>
    fun isSingleClassifierType(type: SimpleTypeRef): Boolean
    fun captureStatus(captured: CapturedTypeRef): CaptureStatusKind
    fun original(type: DefinitelyNotNullRef): SimpleTypeImpl
    fun isDefinitelyNotNullType(type: TypeRef): Boolean
    fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleTypeImpl
    fun argumentVariance(argument: TypeArgumentRef): VarianceKind
    fun isClassType(type: SimpleTypeRef): Boolean
    fun argumentType(argument: TypeArgumentRef): UnwrappedTypeRef
    fun parametersCount(constructor: TypeConstructorRef): Int
    fun upperBoundIfFlexible(type: TypeRef): SimpleTypeImpl
    fun lowerBoundIfFlexible(type: TypeRef): SimpleTypeImpl
    fun typeConstructor(type: SimpleTypeRef): ConcreteTypeConstructor
    fun typeConstructorOfType(type: TypeRef): ConcreteTypeConstructor
    fun isCapturedType(type: SimpleTypeRef): Boolean
    /**
     * Like asFlexibleType, asSimpleType and asDefinitelyNotNullType, this returns a nullable
     * value, so one call both tests the kind and converts, and null means the type is not of that
     * kind.
     */
    fun asCapturedType(type: SimpleTypeRef): CapturedTypeRef?
    fun asDynamicType(type: TypeRef): DynamicTypeRef?
    fun getParameter(constructor: TypeConstructorRef, index: Int): TypeParameterRef
    fun identicalArguments(type: SimpleTypeRef, other: SimpleTypeRef): Boolean
    fun isMarkedNullable(type: SimpleTypeRef): Boolean
    fun argumentsCount(type: TypeRef): Int
    fun getArgument(type: TypeRef, index: Int): TypeArgumentRef
    fun getArgumentOrNull(type: SimpleTypeRef, index: Int): TypeArgumentRef?
    fun isNewCapturedType(captured: CapturedTypeRef): Boolean
    fun isOldCapturedType(captured: CapturedTypeRef): Boolean
    fun argumentListSize(arguments: TypeArgumentListRef): Int
    fun argumentAt(arguments: TypeArgumentListRef, index: Int): TypeArgumentRef?
    fun isStarProjection(argument: TypeArgumentRef): Boolean
    fun asArgumentList(type: SimpleTypeRef): TypeArgumentListRef
    fun asFlexibleType(type: TypeRef): FlexibleTypeRef?
    fun inspectFlexibleType(type: TypeRef)
    fun isIntersectionConstructor(constructor: TypeConstructorRef): Boolean
    fun isClassTypeConstructor(constructor: TypeConstructorRef): Boolean
    fun isIntegerLiteralConstructor(constructor: TypeConstructorRef): Boolean
    fun isDenotable(constructor: TypeConstructorRef): Boolean
    fun parameterVariance(parameter: TypeParameterRef): VarianceKind
    fun asSimpleType(type: TypeRef): SimpleTypeImpl?
    fun projection(constructor: CapturedTypeConstructorRef): TypeArgumentRef
    fun isCommonFinalClassConstructor(constructor: TypeConstructorRef): Boolean
    fun isAnyConstructor(constructor: TypeConstructorRef): Boolean
    fun isNothingConstructor(constructor: TypeConstructorRef): Boolean
    fun upperBound(type: FlexibleTypeRef): SimpleTypeImpl
    fun lowerBound(type: FlexibleTypeRef): SimpleTypeImpl
    fun lowerType(captured: CapturedTypeRef): UnwrappedTypeRef
    fun supertypes(constructor: TypeConstructorRef): Collection<*>
    fun asDefinitelyNotNullType(type: SimpleTypeRef): DefinitelyNotNullRef?
    fun capturedTypeConstructor(captured: CapturedTypeRef): NewCapturedConstructorRef
    fun hasFlexibleNullability(type: UnwrappedTypeRef): Boolean
    fun makeNotNull(type: TypeRef): UnwrappedTypeRef
}

/** The questions of finding common supertypes. */
interface TypeSystemCommonContext : TypeSystemContext {
    fun isNothing(type: SimpleTypeRef): Boolean
    fun isAnyType(type: SimpleTypeRef): Boolean
    fun hasRecursiveBounds(parameter: TypeParameterRef, constructor: TypeConstructorRef): Boolean
    fun areEqualTypeConstructors(constructor: TypeConstructorRef, other: TypeConstructorRef): Boolean
    fun originalIfDefinitelyNotNull(type: SimpleTypeRef): SimpleTypeRef
}

/** What type inference builds: intersections, flexible and captured types. */
interface TypeSystemInferenceContext : TypeSystemContext {
    /**
     * The nullable return lets an implementation report that no intersection was built.
     */
    fun intersectTypes(list: ArrayList<*>): UnwrappedTypeRef?
    fun createFlexibleType(type: SimpleTypeRef, other: SimpleTypeRef): UnwrappedTypeRef
    fun captureFromArguments(type: SimpleTypeRef, status: CaptureStatusKind): SimpleTypeImpl?
    fun getTypeParameterClassifier(variable: TypeVariableConstructorRef): TypeParameterRef?
    fun isStubType(type: TypeRef): Boolean
}

/** What a subtype check asks while it runs. */
interface TypeCheckerContext : TypeSystemContext {
    fun substitutionSupertypePolicy(type: SimpleTypeRef): SupertypesPolicy
    fun refineType(type: TypeRef): TypeRef
    fun validateSimpleType(type: SimpleTypeRef)
    fun validateTypeArguments(type: SimpleTypeRef)
    fun recordConstructor(type: SimpleTypeRef, constructor: TypeConstructorRef)
}

/** Computes the largest bounds a window of an activity can take. */
interface WindowBoundsCalculator {
    fun computeMaximumBounds(activity: Activity): Rect
}

/** Makes a component from the dependencies a container holds. */
interface ComponentFactory {
    /**
     * Returns Any, so callers cast the component to the type they asked for.
     */
    fun create(container: DependencyContainer): Any
}

interface DependencyContainer {
    /**
     * The result is nullable, so callers must handle a key with nothing behind it. Because
     * QualifiedKey is a data class, keys compare by both qualifier and type, so one type under two
     * qualifiers gives two distinct keys.
     */
    fun get(key: QualifiedKey): Any?
}

/** A dependency's type with the qualifier annotation that tells which one is meant. */
data class QualifiedKey(val qualifier: Class<out Annotation>, val type: Class<*>)

/** Qualifies the executor of background work. */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExecutorQualifier

/** An executor that runs its tasks on the executor it wraps. */
class ExecutorWrapper(private val delegate: Executor) : Executor by delegate

interface InstrumentBuilder {
    /**
     * Each setter returns the builder, so calls chain before build.
     */
    fun setSchemaUrl(value: String): InstrumentBuilder
    fun setInstrumentationVersion(value: String): InstrumentBuilder
    fun build(): Instrument
}

/** A tracer, meter or logger that instruments report through. */
interface Instrument

/** The instrument that records nothing. */
class DefaultInstrument : Instrument

/** Finds the word around an offset of a laid-out text. */
interface WordBoundaryProvider {
    fun getWordRange(holder: TextLayoutHolder, offset: Int): Long
}

interface TextLayoutHolder {
    /**
     * Typed Any? so the holder need not name a layout class, and null is allowed.
     */
    val layoutResult: Any?
}

/**
 * Forwards to TextLayoutInput.text, the AnnotatedString the layout was made from.
 */
val TextLayoutInput.annotatedText: AnnotatedString get() = text

/**
 * Forwards to AnnotatedString.text, the characters without their styles.
 */
val AnnotatedString.plainText: String get() = text

interface RecorderFactory {
    fun newRecorder(index: Int): Recorder
}

/** Keeps measurements offered to it. */
interface Recorder

/** The recorder that keeps none. */
class DefaultRecorder : Recorder

/** A function of one value. */
interface ResultFunction {
    /**
     * Takes and returns Any, so callers cast the result.
     */
    fun transform(value: Any): Any
}

/** A value that can be read and closed. */
interface ValueSource {
    /**
     * Returns Number, so the caller picks the primitive it needs.
     */
    fun currentValue(): Number
    fun close()
}

/**
 * A marker with no members; implementing it adds nothing callable.
 */
interface Describable

/** Handles nothing. */
class NoopHandler

/** A clock of the kind given (1: the system clock, 2: a fixed one). */
class SharedClock(@JvmField val kind: Int)

/**
 * These are Java-callable static forwards. packRange reaches the same packing as RangePacking.pack
 * but without its negative check, so packRange(-1, 0) is accepted.
 */
object CommonFunctions {
    /** A range of text packed in a Long: start in the high half, end in the low half. */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = QueueNodeBase.packInts(start, end)

    /** kotlinx's launch with its defaults (CoroutineLauncher.launch). */
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, defaults: Int,
    ): kotlinx.coroutines.Job = CoroutineLauncher.launch(scope, context, start, block, defaults)
}

/** The push SDK's client, through which TypeResolver asks for the notification permission. */
typealias NotificationHost = PushClient

/** The push SDK's services: its client, made on first use. */
object ServiceRegistry {
    /**
     * Declared as a getter, not a stored value, so every read returns whatever
     * PushService.clientLazy holds at that moment.
     */
    val lazyInstance: Lazy<PushClient> get() = PushService.clientLazy

    /** The SDK's app-state monitor and clock, as its task scheduler reads them. */
    @JvmField
    val instance = SdkServices()
}

/**
 * Throw helpers typed Nothing, so Kotlin treats code after a call as unreachable and the helpers
 * fit where an expression is needed, as in x ?: Preconditions.illegalState(msg).
 */
object Preconditions {
    /**
     * Seen from Java the return type is void, so a Java caller still needs its own return or throw
     * after the call.
     */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
