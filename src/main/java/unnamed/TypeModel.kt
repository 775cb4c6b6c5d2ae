/*
 * Models Kotlin types as small classes. SimpleTypeImpl holds a constructor, arguments and
 * nullability, FlexibleTypeRef holds a lower and an upper bound, ErrorType marks an unresolved
 * type, and captured types come from captureFromArguments. TypeSystemOps answers the type
 * checker's questions by casting the interface refs to these classes, so a ref of any other
 * implementation throws ClassCastException. Nullability changes go through
 * makeNullableAsSpecified, which returns the same object when nothing changes and otherwise builds
 * a copy of the same class. MiscUtils adds error checks and word-boundary lookups.
 */
package unnamed

/*
 * kotlin-reflect's type model under the names the type-system files use, and the operations
 * (TypeSystemOps) that TypeResolver's type-system contexts hand on to.
 */

interface TypeArgumentListRef

interface SimpleTypeRef : TypeRef, TypeArgumentListRef

/** A type that is not a wrapper of another: a simple or a flexible type. */
interface UnwrappedTypeRef : TypeRef {
    fun makeNullableAsSpecified(nullable: Boolean): UnwrappedTypeRef
}

interface DefinedType : TypeRef

/** A type built from a constructor and arguments. */
open class SimpleTypeImpl(
    override val constructor: ConcreteTypeConstructor,
    override val arguments: List<TypeArgumentRef>,
    override val isMarkedNullable: Boolean,
) : SimpleTypeRef, UnwrappedTypeRef, DefinedType, Expression {
    /**
     * Returns this when nullability already matches, avoiding a copy; otherwise the new type
     * shares the constructor and argument list.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): SimpleTypeImpl =
        if (nullable == isMarkedNullable) this else SimpleTypeImpl(constructor, arguments, nullable)

    /**
     * The constructor, then the arguments in angle brackets when there are any, then ? when
     * nullable.
     */
    override fun toString(): String =
        constructor.toString() + (if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">")) +
            (if (isMarkedNullable) "?" else "")
}

/** A platform type: anything from [lowerBound] to [upperBound]. */
open class FlexibleTypeRef(val lowerBound: SimpleTypeImpl, val upperBound: SimpleTypeImpl) : UnwrappedTypeRef {
    /**
     * Constructor, arguments and nullability all come from the lower bound, whereas
     * TypeSystemOps.isNullableType reads the upper bound.
     */
    override val constructor get() = lowerBound.constructor
    override val arguments get() = lowerBound.arguments
    override val isMarkedNullable get() = lowerBound.isMarkedNullable

    /**
     * Both bounds take the same nullability, and TypeFactory.flexibleType returns a single bound
     * if the two are then equal.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): UnwrappedTypeRef =
        TypeFactory.flexibleType(lowerBound.makeNullableAsSpecified(nullable), upperBound.makeNullableAsSpecified(nullable))

    override fun toString(): String = "($lowerBound..$upperBound)"
}

interface DynamicTypeRef

interface DefinitelyNotNullRef : SimpleTypeRef {
    val original: SimpleTypeImpl
}

interface CapturedTypeRef : SimpleTypeRef

interface NewCapturedTypeRef : CapturedTypeRef {
    val captureStatus: CaptureStatusKind
    override val constructor: NewCapturedConstructorRef
    val lowerType: UnwrappedTypeRef
}

interface StubTypeRef : SimpleTypeRef

interface TypeArgumentRef {
    val type: UnwrappedTypeRef
    val projectionKind: VarianceKind
    val isStarProjection: Boolean
}

/** Type arguments held as a list. */
class ArgumentList(initialCapacity: Int) : ArrayList<Any?>(initialCapacity), TypeArgumentListRef

interface TypeConstructorRef

interface ConcreteTypeConstructor : TypeConstructorRef {
    val parameters: List<TypeParameterRef>
    val supertypes: Collection<TypeRef>
    val isDenotable: Boolean
    val descriptor: ClassifierRef?
}

interface CapturedTypeConstructorRef : TypeConstructorRef

interface NewCapturedConstructorRef : CapturedTypeConstructorRef, ConcreteTypeConstructor {
    val projection: TypeArgumentRef
}

/** The constructor of an integer literal's type: the integer types the literal may take. */
interface IntegerLiteralConstructor : ConcreteTypeConstructor {
    val possibleTypes: Collection<TypeRef>
}

/** The constructor of an intersection type A & B. */
class IntersectionConstructor(private val types: Collection<TypeRef>) : ConcreteTypeConstructor {
    override val parameters: List<TypeParameterRef> get() = emptyList()
    override val supertypes: Collection<TypeRef> get() = types
    override val isDenotable get() = false
    override val descriptor: ClassifierRef? get() = null

    /**
     * Equality ignores order and duplicates, so {A & B} equals {B & A}; hashCode uses the same
     * set, so equal constructors hash alike.
     */
    override fun equals(other: Any?) = other is IntersectionConstructor && other.types.toSet() == types.toSet()
    override fun hashCode() = types.toSet().hashCode()
    override fun toString() = types.joinToString(" & ", "{", "}")
}

interface TypeVariableConstructorRef : TypeConstructorRef

interface TypeParameterRef {
    val upperBounds: List<TypeRef>
    val typeConstructor: TypeConstructorRef

    fun projectionVariance(): VarianceKind
}

enum class VarianceKind { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

enum class CaptureStatusKind { FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION }

/** How a type checker maps the supertypes of a type: here, by substituting [type]'s arguments. */
open class SupertypesPolicy(@JvmField val type: SimpleTypeRef?)

enum class ErrorKind(val debugMessage: String) {
    ERROR_ENUM_TYPE("Not found the corresponding enum class for given enum entry %s.%s"),
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s"),
}

/** A type that could not be resolved; [debugMessage] tells why. */
class ErrorType(val kind: ErrorKind, val debugMessage: String, nullable: Boolean = false) :
    SimpleTypeImpl(ErrorConstructor(debugMessage), emptyList(), nullable) {
    /**
     * The copy stays an ErrorType with the same kind and message, so it is still recognised as an
     * error.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): SimpleTypeImpl =
        if (nullable == isMarkedNullable) this else ErrorType(kind, debugMessage, nullable)

    override fun toString() = debugMessage
}

/**
 * As a data class it compares by message, so error types with the same message have equal
 * constructors.
 */
data class ErrorConstructor(val debugMessage: String) : ConcreteTypeConstructor {
    override val parameters: List<TypeParameterRef> get() = emptyList()
    override val supertypes: Collection<TypeRef> get() = emptyList()
    override val isDenotable get() = false
    override val descriptor: ClassifierRef? get() = null
}

object ErrorTypes {
    @JvmStatic
    fun createErrorType(kind: ErrorKind, vararg args: String): ErrorType =
        ErrorType(kind, kind.debugMessage.format(*args))

    @JvmStatic
    fun create(kind: ErrorKind, args: Array<String>): ErrorType = createErrorType(kind, *args)
}

object TypeFactory {
    /**
     * Equal bounds collapse to the bound itself, so flexible types made here never have equal
     * bounds.
     */
    fun flexibleType(lowerBound: SimpleTypeImpl, upperBound: SimpleTypeImpl): UnwrappedTypeRef =
        if (lowerBound == upperBound) lowerBound else FlexibleTypeRef(lowerBound, upperBound)
}

object FlexibleTypes {
    /**
     * Any unwrapped type that is not flexible is cast to SimpleTypeImpl, so other kinds throw
     * ClassCastException.
     */
    fun upperIfFlexible(type: UnwrappedTypeRef): SimpleTypeImpl =
        if (type is FlexibleTypeRef) type.upperBound else type as SimpleTypeImpl
}

class TypeIntersection private constructor() {
    /** The intersection of simple types: the type itself when only one distinct type is given. */
    fun intersect(types: List<*>): SimpleTypeImpl {
        // distinct uses equals, which SimpleTypeImpl does not override, so only repeats of the
        // same object are merged.
        val distinct = types.map { it as SimpleTypeImpl }.distinct()
        require(distinct.isNotEmpty()) { "Intersection of no types" }
        if (distinct.size == 1) return distinct[0]
        // The result is nullable only when every part is; a String? part with an Int part gives a
        // non-null intersection.
        return SimpleTypeImpl(IntersectionConstructor(distinct), emptyList(), distinct.all { it.isMarkedNullable })
    }

    companion object {
        @JvmField
        val INSTANCE = TypeIntersection()
    }
}

/** The type-system operations of the classic (descriptor-based) type system. */
object TypeSystemOps {
    /**
     * The fully qualified names that isNothingConstructor and isAnyConstructor compare a class's
     * fqName against.
     */
    private const val NOTHING = "kotlin.Nothing"
    private const val ANY = "kotlin.Any"

    /**
     * Null when the constructor has no descriptor or its descriptor is not a ClassModel; a ref
     * that is not a ConcreteTypeConstructor throws ClassCastException.
     */
    private fun classOf(constructor: TypeConstructorRef) = (constructor as ConcreteTypeConstructor).descriptor as? ClassModel

    fun possibleIntegerTypes(context: TypeSystemContext, type: SimpleTypeRef): Collection<*> =
        (typeConstructor(type) as IntegerLiteralConstructor).possibleTypes

    fun isSingleClassifierType(type: SimpleTypeRef): Boolean {
        val simple = type as SimpleTypeImpl
        // Intersection constructors have no descriptor and match none of the other cases, so an
        // intersection type returns false.
        return !MiscUtils.isErrorType(simple) && (simple.constructor.descriptor != null || simple is CapturedTypeRef ||
            simple is DefinitelyNotNullRef || simple.constructor is IntegerLiteralConstructor)
    }

    /**
     * Every captured type passed here must be a NewCapturedTypeRef; any other throws
     * ClassCastException.
     */
    fun captureStatus(captured: CapturedTypeRef): CaptureStatusKind = (captured as NewCapturedTypeRef).captureStatus

    fun asSimpleType(type: TypeRef): SimpleTypeImpl? = type as? SimpleTypeImpl

    fun asDefinitelyNotNullType(type: SimpleTypeRef): DefinitelyNotNullRef? = type as? DefinitelyNotNullRef

    fun validateSimpleType(type: SimpleTypeRef) = require(type is SimpleTypeImpl) { "Not a simple type: $type" }

    fun validateTypeArguments(type: SimpleTypeRef) =
        require(argumentsCount(type) == parametersCount(typeConstructor(type))) { "Wrong number of type arguments: $type" }

    fun substitutionSupertypePolicy(context: TypeSystemContext, type: SimpleTypeRef): SupertypesPolicy = SupertypesPolicy(type)

    fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleTypeImpl =
        (type as SimpleTypeImpl).makeNullableAsSpecified(nullable)

    fun varianceOf(argument: TypeArgumentRef): VarianceKind = argument.projectionKind

    fun isClassConstructor(constructor: TypeConstructorRef): Boolean = classOf(constructor) != null

    fun typeConstructor(type: SimpleTypeRef): ConcreteTypeConstructor = (type as SimpleTypeImpl).constructor

    /**
     * Goes through UnwrappedTypeRef, so a flexible type has both of its bounds made non-null.
     */
    fun makeNotNull(type: TypeRef): UnwrappedTypeRef = (type as UnwrappedTypeRef).makeNullableAsSpecified(false)

    fun argumentType(argument: TypeArgumentRef): UnwrappedTypeRef = argument.type

    fun parametersCount(constructor: TypeConstructorRef): Int = (constructor as ConcreteTypeConstructor).parameters.size

    /** Whether an upper bound of [parameter] mentions the parameter itself, as in T : Comparable<T>. */
    fun hasRecursiveBounds(parameter: TypeParameterRef, constructor: TypeConstructorRef?): Boolean =
        parameter.upperBounds.any { mentions(it, parameter.typeConstructor) && (constructor == null || it.constructor != constructor) }

    /**
     * Recurses through type arguments but skips star projections. For T : Comparable<T>, the
     * argument of Comparable has T's constructor, so the search finds it. hasRecursiveBounds also
     * ignores any bound whose own constructor is the one passed in.
     */
    private fun mentions(type: TypeRef, target: TypeConstructorRef): Boolean =
        type.constructor == target || type.arguments.any { !it.isStarProjection && mentions(it.type, target) }

    fun asFlexibleType(type: TypeRef): FlexibleTypeRef? = type as? FlexibleTypeRef

    fun upperBound(type: FlexibleTypeRef): SimpleTypeImpl = type.upperBound

    fun lowerBound(type: FlexibleTypeRef): SimpleTypeImpl = type.lowerBound

    fun asCapturedType(context: TypeSystemContext, type: SimpleTypeRef): CapturedTypeRef? = type as? CapturedTypeRef

    fun isNothingConstructor(constructor: TypeConstructorRef): Boolean = classOf(constructor)?.fqName == NOTHING

    fun isAnyConstructor(constructor: TypeConstructorRef): Boolean = classOf(constructor)?.fqName == ANY

    /**
     * A flexible type counts as nullable when its upper bound does, so (String..String?) is
     * nullable.
     */
    fun isNullableType(type: TypeRef): Boolean = if (type is FlexibleTypeRef) isNullableType(type.upperBound) else type.isMarkedNullable

    fun asDynamicType(type: TypeRef): DynamicTypeRef = type as DynamicTypeRef

    fun getParameter(constructor: TypeConstructorRef, index: Int): TypeParameterRef =
        (constructor as ConcreteTypeConstructor).parameters[index]

    /**
     * Uses equals, so two intersection constructors over the same types match whatever their
     * order.
     */
    fun areEqualTypeConstructors(constructor: TypeConstructorRef, other: TypeConstructorRef): Boolean = constructor == other

    /**
     * Compares the argument lists by identity, so equal lists built separately count as different.
     */
    fun identicalArguments(type: SimpleTypeRef, other: SimpleTypeRef): Boolean = type.arguments === other.arguments

    /** The type with its projected arguments replaced by captured types, or the type itself when none is projected. */
    fun captureFromArguments(type: SimpleTypeRef, status: CaptureStatusKind): SimpleTypeImpl {
        val simple = type as SimpleTypeImpl
        // Only star and in/out projections are captured; a type whose arguments are all invariant
        // comes back as the same object.
        if (simple.arguments.all { !it.isStarProjection && it.projectionKind == VarianceKind.INVARIANT }) return simple
        // Each projected argument becomes an invariant argument over a fresh captured type. Only
        // an in-projection keeps its type as the captured type's lower type.
        val arguments = simple.arguments.map { argument ->
            if (!argument.isStarProjection && argument.projectionKind == VarianceKind.INVARIANT) argument
            else CapturedArgument(CapturedType(status, CapturedConstructor(argument), argument.type.takeIf { argument.projectionKind == VarianceKind.IN_VARIANCE }))
        }
        // Keeps the constructor and nullability; only the argument list is new.
        return SimpleTypeImpl(simple.constructor, arguments, simple.isMarkedNullable)
    }

    fun isMarkedNullable(type: SimpleTypeRef): Boolean = type.isMarkedNullable

    fun argumentsCount(type: TypeRef): Int = type.arguments.size

    fun getArgument(type: TypeRef, index: Int): TypeArgumentRef = type.arguments[index]

    fun isStarProjection(argument: TypeArgumentRef): Boolean = argument.isStarProjection

    fun asArgumentList(type: SimpleTypeRef): TypeArgumentListRef = type

    fun isIntersectionConstructor(constructor: TypeConstructorRef): Boolean = constructor is IntersectionConstructor

    fun capturedTypeConstructor(captured: CapturedTypeRef): NewCapturedConstructorRef = (captured as NewCapturedTypeRef).constructor

    fun isDenotable(constructor: TypeConstructorRef): Boolean = (constructor as ConcreteTypeConstructor).isDenotable

    /**
     * Any captured type that is not a NewCapturedTypeRef counts as old.
     */
    fun isOldCapturedType(captured: CapturedTypeRef): Boolean = captured !is NewCapturedTypeRef

    fun projection(constructor: CapturedTypeConstructorRef): TypeArgumentRef = (constructor as NewCapturedConstructorRef).projection

    /** A final class that is neither an enum entry nor an annotation class. */
    fun isCommonFinalClassConstructor(constructor: TypeConstructorRef): Boolean {
        val model = classOf(constructor) ?: return false
        // Non-class constructors give false, and enum entries and annotation classes are excluded
        // even when final.
        return model.isFinal && model.kind != DeclarationKind.ENUM_ENTRY && model.kind != DeclarationKind.ANNOTATION_CLASS
    }

    fun createFlexibleType(context: TypeSystemContext, lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef): UnwrappedTypeRef =
        TypeFactory.flexibleType(lowerBound as SimpleTypeImpl, upperBound as SimpleTypeImpl)

    fun lowerType(captured: CapturedTypeRef): UnwrappedTypeRef = (captured as NewCapturedTypeRef).lowerType

    /** The default refiner leaves types as they are. */
    fun refineType(context: TypeSystemContext, type: TypeRef): TypeRef = type

    fun supertypes(constructor: TypeConstructorRef): Collection<*> = (constructor as ConcreteTypeConstructor).supertypes

    fun isIntegerLiteralConstructor(constructor: TypeConstructorRef): Boolean = constructor is IntegerLiteralConstructor
}

private class CapturedArgument(override val type: UnwrappedTypeRef) : TypeArgumentRef {
    /**
     * Always invariant and never a star, so capturing an already captured type again returns it
     * unchanged.
     */
    override val projectionKind get() = VarianceKind.INVARIANT
    override val isStarProjection get() = false
}

private class CapturedConstructor(override val projection: TypeArgumentRef) : NewCapturedConstructorRef {
    override val parameters: List<TypeParameterRef> get() = emptyList()
    /**
     * Only an out-projection gives the captured type a supertype, its bound: capturing out Number
     * gives Number as the only supertype.
     */
    override val supertypes: Collection<TypeRef> get() = if (projection.projectionKind == VarianceKind.OUT_VARIANCE) listOf(projection.type) else emptyList()
    override val isDenotable get() = false
    override val descriptor: ClassifierRef? get() = null
    override fun toString() = "CapturedType($projection)"
}

private class CapturedType(
    override val captureStatus: CaptureStatusKind,
    override val constructor: NewCapturedConstructorRef,
    private val lower: UnwrappedTypeRef?,
    nullable: Boolean = false,
) : SimpleTypeImpl(constructor, emptyList(), nullable), NewCapturedTypeRef {
    /**
     * Only captures of in-projections carry a lower type; reading it on any other throws
     * NullPointerException.
     */
    override val lowerType: UnwrappedTypeRef get() = lower!!
    override fun makeNullableAsSpecified(nullable: Boolean): SimpleTypeImpl =
        if (nullable == isMarkedNullable) this else CapturedType(captureStatus, constructor, lower, nullable)
}

object MiscUtils {
    /**
     * Unlike TypeErrors.isError, this also counts a flexible type whose lower or upper bound is an
     * error type.
     */
    @JvmStatic
    fun isErrorType(type: TypeRef): Boolean =
        type is ErrorType || type is FlexibleTypeRef && (type.lowerBound is ErrorType || type.upperBound is ErrorType)

    @JvmStatic
    fun toVarianceKind(variance: VarianceKind): VarianceKind = variance

    /**
     * A new word BreakIterator is built on each call, so lookups share no state. For "hi there",
     * wordEnd at 0 is 2 through following, wordStart at 1 is 0 through preceding, and wordStart at
     * 3 stays 3 because 3 is a boundary.
     */
    private fun words(text: String) = java.text.BreakIterator.getWordInstance().also { it.setText(text) }

    /** The start of the word at [offset]: the offset itself on a word boundary. */
    @JvmStatic
    fun wordStart(text: String, offset: Int): Int = words(text).let { if (it.isBoundary(offset)) offset else it.preceding(offset) }

    /** The end of the word at [offset]. */
    @JvmStatic
    fun wordEnd(text: String, offset: Int): Int = if (offset >= text.length) text.length else words(text).following(offset)
}
