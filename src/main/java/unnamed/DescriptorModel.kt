/*
 * Defines small value types for names and class ids, plus the interfaces a loaded module
 * implements to find classes and built-in types. ClassRef and NameRef are data classes, so their
 * equality and hashing come from their text. Constants come in three abstract forms that differ
 * only in what they need to report their type: a ModuleInfo, a ModuleContext or a TypeContext.
 */
package unnamed

/*
 * The parts of kotlin-reflect's descriptor model that the reflection files use: class and
 * entry names, modules, classes, constant values and visibilities. Modules and classes are
 * interfaces that a loaded module implements.
 */

/** A class id: its package and its name relative to the package ("Outer.Inner"). */
data class ClassRef(val packageName: String, val relativeClassName: String) {
    fun relativeName(): String = relativeClassName

    /**
     * Only the package changes: package kotlin.enums with name Outer.Inner prints as
     * kotlin/enums/Outer.Inner, so a nested name keeps its dots.
     */
    override fun toString(): String = packageName.replace('.', '/') + "/" + relativeClassName
}

/** A simple name of a declaration. */
data class NameRef(@JvmField val text: String) {
    /** Special names are written in angle brackets ("<init>"): no identifier matches them. */
    @JvmField val special: Boolean = text.startsWith("<")

    fun asText(): String = text

    override fun toString(): String = text

    /**
     * identifier wraps any text without checking it; isValidIdentifier rejects "<init>" and "a.b"
     * but accepts "a-b", since besides a leading '<' it looks only for '.', '/' and '\\'.
     */
    companion object {
        /** Name.identifier. */
        @JvmStatic
        fun identifier(text: String): NameRef = NameRef(text)

        /** Whether the text can be a Kotlin identifier's name: not empty, not special, no '.', '/' or '\\'. */
        @JvmStatic
        fun isValidIdentifier(text: String): Boolean = text.isNotEmpty() && !text.startsWith("<") &&
            text.none { it == '.' || it == '/' || it == '\\' }
    }
}

/** Two values held together. */
data class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?) {
    /**
     * With first 1 and second null this prints (1, null).
     */
    override fun toString(): String = "($first, $second)"
}

enum class DeclarationKind { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }

/** Something that names a type: a class or a type parameter. */
interface ClassifierRef

/**
 * kind is what DescriptorChecks.isKind compares, and fqName is the dotted name, as BuiltInClass
 * gives it ("kotlin.String").
 */
interface ClassModel : ClassifierRef {
    val kind: DeclarationKind
    val fqName: String
    val isFinal: Boolean

    /** The class's type with its own type parameters as arguments. */
    fun defaultType(): DefinedType
}

/** A module: finds the classes that it and its dependencies hold. */
interface ModuleInfo {
    /**
     * Returns a nullable result, so callers handle a class that is not found.
     */
    fun findClass(classId: ClassRef): ClassModel?
}

/** A module seen through its built-in types. */
interface ModuleContext {
    val builtIns: TypeRegistry
}

interface TypeContext {
    val types: TypeRegistry
}

/** The built-in types of a module. */
interface TypeRegistry {
    val stringType: TypeRef

    fun primitiveType(type: kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType): Expression
}

/** The type that a constant expression has. */
interface Expression {
    /** The classifier that declares the type (null for a type that is no TypeRef). */
    fun getDeclaration(): Any? = (this as? TypeRef)?.constructor?.descriptor
}

/** A compile-time constant: [value] and the type it has in a module. */
abstract class ConstantValueBase(@JvmField val value: Any?) {
    abstract fun getType(module: ModuleInfo): TypeRef

    /**
     * Kotlin's toString on Any? prints null for a null value instead of throwing.
     */
    override fun toString(): String = value.toString()
}

/**
 * Same as ConstantValueBase, except that it takes its type from a ModuleContext.
 */
abstract class ConstantHolder(@JvmField val value: Any?) {
    abstract fun getTypeIn(module: ModuleContext): TypeRef

    override fun toString(): String = value.toString()
}

/**
 * Same again, except that it reports its type as an Expression from a TypeContext.
 */
abstract class ValueExpression(@JvmField val value: Any?) {
    abstract fun getType(context: TypeContext): Expression

    override fun toString(): String = value.toString()
}

object DescriptorChecks {
    const val marker = 0

    /**
     * A null class never matches, because null == kind is false for every DeclarationKind.
     */
    @JvmStatic
    fun isKind(classModel: ClassModel?, kind: DeclarationKind): Boolean = classModel?.kind == kind
}

/** A visibility such as "invisible_fake"; [isPublicApi] tells whether it is part of a public API. */
abstract class BaseFakeItem(@JvmField val name: String, @JvmField val isPublicApi: Boolean) {
    /**
     * Prints just the name; isPublicApi takes no part in printing.
     */
    override fun toString(): String = name
}

/** Visits the arguments of an array argument of an annotation. */
interface ListHandler

/** A class literal argument of an annotation (Foo::class). */
interface ReferenceValue

/** A reference to a Java class by name, with its stub. */
abstract class BaseClassRef(@JvmField val name: String, @JvmField val target: Class<*>, @JvmField val stub: RefStub)

interface RefStub
