/*
 * Builds descriptor objects in two steps. First a static create reaches a private constructor with
 * the fixed identity: container, name, kind and source. Later initialize or setType calls fill the
 * mutable fields. For a property, setType must run before anything reads getType or getReturnType,
 * which throw IllegalStateException until then. Types are SimpleType values over a constructor and
 * its arguments; BuiltInClass acts as both class and constructor, so kotlin.String and
 * kotlin.Array need no module lookup. KotlinBuiltIns is a single object that getBuiltIns returns
 * for every class.
 */
package unnamed

/*
 * kotlin-reflect's descriptors (classes, functions, properties, their accessors and parameters) as
 * ComposeUtils' DescriptorFactory code builds them: plain values holding what they are made with
 * and initialized from.
 */

/** A source element (kotlin-reflect's SourceElement): where a declaration comes from. */
interface SourceElement

/** Annotations (kotlin-reflect's Annotations). */
interface Annotations

/** The empty annotations. */
class EmptyAnnotations : Annotations

/** Annotation sets: the empty one. */
object AnnotationSets {
    /**
     * One shared instance; EmptyAnnotations has no members, so every descriptor here can reuse it.
     */
    @JvmField val EMPTY = EmptyAnnotations()
}

/** A type (kotlin-reflect's KotlinType) as the descriptor code sees it. */
interface KotlinType : UnwrappedTypeRef

/** A type made of a constructor and its arguments. */
private class SimpleType(constructor: ConcreteTypeConstructor, arguments: List<TypeArgumentRef>) :
    SimpleTypeImpl(constructor, arguments, false), KotlinType

/** The names of an enum class's synthesized members. */
object StandardNames {
    /**
     * Names the compiler gives members synthesized on enum classes; NameRef is a data class, so a
     * lookup matches any NameRef with the same text.
     */
    @JvmField val ENUM_VALUES = NameRef("values")
    @JvmField val ENUM_ENTRIES = NameRef("entries")
    @JvmField val ENUM_VALUE_OF = NameRef("valueOf")
}

/** How a callable member came to be (CallableMemberDescriptor.Kind). */
enum class CallableMemberKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

/** A declaration's modality. */
enum class Modality { FINAL, SEALED, OPEN, ABSTRACT }

/** A visibility (kotlin-reflect's DescriptorVisibility). */
class DescriptorVisibility(@JvmField val name: String) {
    /**
     * Not a data class, so equality is by identity: only the same instance, such as
     * DescriptorVisibilities.PUBLIC, compares equal, even when the names match.
     */
    override fun toString(): String = name
}

/**
 * Holds the one visibility defined here, shared by every descriptor that uses it.
 */
object DescriptorVisibilities {
    @JvmField val PUBLIC = DescriptorVisibility("public")
}

/** A callable declaration: what receivers and value parameters belong to. */
interface CallableDescriptor

/** A class declaration (kotlin-reflect's ClassDescriptor). */
interface ClassDescriptor : DeclarationRef, ClassModel {
    /** Its source. */
    fun getSource(): SourceElement

    /** Its type, as used inside the class. */
    fun getDefaultType(): KotlinType

    /** The module that contains it. */
    fun module(): ModuleInfo
}

/** A class that a module lookup finds: the constructor of its types. */
class FoundClassDescriptor(@JvmField val model: ClassModel) {
    /**
     * Derived on each call from the class's default type, not stored; for a BuiltInClass that
     * constructor is the class itself.
     */
    fun getTypeConstructor(): ConcreteTypeConstructor = model.defaultType().constructor
}

/** A member declaration as isEnumClass reads it: how it came to be and what contains it. */
interface MemberDescriptor {
    fun getKind(): CallableMemberKind

    /**
     * Typed Any?, so callers test the container's kind themselves; DescriptorUtils.isKind casts
     * with as?, and a non-class becomes null, which matches no kind.
     */
    fun getContainingDeclaration(): Any?
}

/** A built-in class, by its name: its own type constructor. */
private class BuiltInClass(override val fqName: String) : ClassModel, ConcreteTypeConstructor {
    override val kind: DeclarationKind get() = DeclarationKind.CLASS
    override val isFinal: Boolean get() = true
    /**
     * No type parameters, so defaultType has no arguments; an array's element type shows only in
     * the arguments that getArrayType passes.
     */
    override val parameters: List<TypeParameterRef> get() = emptyList()
    /**
     * No supertypes are recorded, so a walk up from a built-in type ends here at once.
     */
    override val supertypes: Collection<TypeRef> get() = emptyList()
    override val isDenotable: Boolean get() = true
    /**
     * Serves as its own constructor's descriptor, so going from any of its types to the
     * constructor and then to the descriptor leads back to this class.
     */
    override val descriptor: ClassifierRef get() = this

    override fun defaultType(): DefinedType = SimpleType(this, emptyList())

    override fun toString(): String = fqName
}

/** The built-in types. */
object KotlinBuiltIns {
    /**
     * One Array class shared by every array type that getArrayType builds, each with its own
     * element argument.
     */
    private val arrayClass = BuiltInClass("kotlin.Array")
    /**
     * String's type is built once, so every getStringType call returns the same instance; array
     * types are new objects on each call.
     */
    private val stringType: KotlinType = SimpleType(BuiltInClass("kotlin.String"), emptyList())

    /** The built-ins of the module of the declaration. */
    @JvmStatic fun getBuiltIns(declaration: ClassDescriptor): KotlinBuiltIns = this

    /** Array<element> with the given variance. */
    fun getArrayType(variance: VarianceKind, element: KotlinType): KotlinType = SimpleType(arrayClass, listOf(SimpleProjection(element)))

    /** String. */
    fun getStringType(): KotlinType = stringType
}

/** Type attributes; EMPTY is the empty set. */
class TypeAttributes private constructor() {
    companion object {
        @JvmField val EMPTY = TypeAttributes()
    }
}

/** Types from a constructor and arguments (kotlin-reflect's KotlinTypeFactory). */
object KotlinTypeFactory {
    /**
     * Puts the constructor and the SimpleProjection arguments into a SimpleType, which takes them
     * as its List<TypeArgumentRef>.
     */
    @JvmStatic fun simpleType(attributes: TypeAttributes, constructor: ConcreteTypeConstructor, arguments: List<SimpleProjection>, nullable: Boolean): KotlinType =
        SimpleType(constructor, arguments)
}

/** The class id of kotlin.enums.EnumEntries. */
object StandardClassIds {
    /**
     * ClassRef.toString turns the package's dots into slashes, so this prints as
     * kotlin/enums/EnumEntries.
     */
    @JvmField val ENUM_ENTRIES = ClassRef("kotlin.enums", "EnumEntries")
}

/** Descriptor lookups (kotlin-reflect's DescriptorUtils). */
object DescriptorUtils {
    /** The module that contains the class. */
    @JvmStatic fun getContainingModule(declaration: ClassDescriptor): ModuleInfo = declaration.module()

    /** Whether the declaration is a class of the kind. */
    @JvmStatic fun isKind(declaration: Any?, kind: DeclarationKind): Boolean = DescriptorChecks.isKind(declaration as? ClassModel, kind)
}

/** An extension receiver of a callable: its type. */
class ExtensionReceiver(@JvmField val owner: CallableDescriptor, @JvmField val type: KotlinType)

/** A context receiver of a callable: its type and name. */
class ContextReceiver(@JvmField val owner: CallableDescriptor, @JvmField val type: KotlinType, @JvmField val name: NameRef?)

/** A receiver parameter (kotlin-reflect's ReceiverParameterDescriptorImpl). */
class ReceiverParameterDescriptorImpl @JvmOverloads constructor(
    @JvmField val owner: CallableDescriptor, @JvmField val value: Any, @JvmField val annotations: Annotations, @JvmField val name: NameRef? = null,
)

/** A value parameter (kotlin-reflect's ValueParameterDescriptorImpl). */
class ValueParameterDescriptorImpl(
    @JvmField val owner: CallableDescriptor, @JvmField val original: ValueParameterDescriptorImpl?, @JvmField val index: Int, @JvmField val annotations: Annotations,
    @JvmField val name: NameRef, @JvmField val type: KotlinType, @JvmField val declaresDefaultValue: Boolean,
    @JvmField val isCrossinline: Boolean, @JvmField val isNoinline: Boolean, @JvmField val varargElementType: KotlinType?,
    @JvmField val source: SourceElement,
)

/** A function (kotlin-reflect's SimpleFunctionDescriptorImpl): made by create, filled in by initialize. */
class SimpleFunctionDescriptorImpl private constructor(
    @JvmField val containingDeclaration: ClassDescriptor, @JvmField val name: NameRef, @JvmField val kind: CallableMemberKind, @JvmField val source: SourceElement,
) : CallableDescriptor {
    /**
     * Every field stays null or an empty list until initialize runs; a function from create alone
     * has no return type, modality or visibility.
     */
    @JvmField var extensionReceiver: ReceiverParameterDescriptorImpl? = null
    @JvmField var dispatchReceiver: ReceiverParameterDescriptorImpl? = null
    @JvmField var typeParameters: List<*> = emptyList<Any>()
    @JvmField var contextReceivers: List<*> = emptyList<Any>()
    @JvmField var valueParameters: List<*> = emptyList<Any>()
    /**
     * Stays nullable after initialize, which accepts a null return type.
     */
    @JvmField var returnType: KotlinType? = null
    @JvmField var modality: Modality? = null
    @JvmField var visibility: DescriptorVisibility? = null

    /** Initializes the function; returns it. */
    fun initialize(
        extensionReceiver: ReceiverParameterDescriptorImpl?, dispatchReceiver: ReceiverParameterDescriptorImpl?, typeParameters: List<*>, contextReceivers: List<*>,
        valueParameters: List<*>, returnType: KotlinType?, modality: Modality, visibility: DescriptorVisibility,
    ): SimpleFunctionDescriptorImpl {
        // Overwrites all eight fields in one call, so a second initialize fully replaces the
        // first; returning this lets create(...).initialize(...) be chained.
        this.extensionReceiver = extensionReceiver
        this.dispatchReceiver = dispatchReceiver
        this.typeParameters = typeParameters
        this.contextReceivers = contextReceivers
        this.valueParameters = valueParameters
        this.returnType = returnType
        this.modality = modality
        this.visibility = visibility
        return this
    }

    companion object {
        /**
         * The only way to build one, since the constructor is private; the result still needs
         * initialize.
         */
        @JvmStatic fun create(containingDeclaration: ClassDescriptor, name: NameRef, kind: CallableMemberKind, source: SourceElement): SimpleFunctionDescriptorImpl = SimpleFunctionDescriptorImpl(containingDeclaration, name, kind, source)
    }
}

/** A property (kotlin-reflect's PropertyDescriptor). */
interface PropertyDescriptor {
    fun getSource(): SourceElement

    /** Its modality. */
    fun getModality(): Modality

    fun getVisibility(): DescriptorVisibility

    /**
     * For PropertyDescriptorImpl this throws IllegalStateException until setType has run.
     */
    fun getType(): KotlinType

    /** Its getter, or null when it has none declared. */
    fun getGetter(): PropertyGetterDescriptorImpl?
}

/** A property accessor (kotlin-reflect's PropertyAccessorDescriptorImpl). */
abstract class PropertyAccessorBase(
    @JvmField val property: PropertyDescriptor, @JvmField val annotations: Annotations, @JvmField val modality: Modality, @JvmField val visibility: DescriptorVisibility,
    @JvmField val isDefault: Boolean, @JvmField val isExternal: Boolean, @JvmField val isInline: Boolean,
    @JvmField val kind: CallableMemberKind, @JvmField val source: SourceElement,
) : CallableDescriptor

/** A property getter (kotlin-reflect's PropertyGetterDescriptorImpl). */
class PropertyGetterDescriptorImpl(
    property: PropertyDescriptor, annotations: Annotations, modality: Modality, visibility: DescriptorVisibility, isDefault: Boolean, isExternal: Boolean, isInline: Boolean,
    kind: CallableMemberKind, @JvmField val original: PropertyGetterDescriptorImpl?, source: SourceElement,
) : PropertyAccessorBase(property, annotations, modality, visibility, isDefault, isExternal, isInline, kind, source), GetterDescriptor {
    /**
     * Null until initialize; a getter that is constructed but never initialized has no return
     * type.
     */
    @JvmField var returnType: KotlinType? = null

    /** Initializes the return type (the property's when null). */
    fun initialize(returnType: KotlinType?) {
        // Reads the property's type at call time, so with a null argument the property's setType
        // must already have run, or PropertyDescriptorImpl.getType throws.
        this.returnType = returnType ?: property.getType()
    }
}

/** A property setter (kotlin-reflect's PropertySetterDescriptorImpl) and its value parameter. */
class PropertySetterDescriptorImpl(
    property: PropertyDescriptor, annotations: Annotations, modality: Modality, visibility: DescriptorVisibility, isDefault: Boolean, isExternal: Boolean, isInline: Boolean,
    kind: CallableMemberKind, @JvmField val original: PropertySetterDescriptorImpl?, source: SourceElement,
) : PropertyAccessorBase(property, annotations, modality, visibility, isDefault, isExternal, isInline, kind, source) {
    /**
     * Null until the caller assigns it; createValueParameter builds a parameter but does not store
     * it here.
     */
    @JvmField var valueParameter: ValueParameterDescriptorImpl? = null

    /**
     * createValueParameter gives index 0, no default value, not crossinline or noinline, no vararg
     * element type, and the setter's own source; the name starts with '<', so NameRef marks it
     * special.
     */
    companion object {
        /** The setter's value parameter "<set-?>" of the property's type. */
        @JvmStatic fun createValueParameter(setter: PropertySetterDescriptorImpl, type: KotlinType, annotations: Annotations): ValueParameterDescriptorImpl =
            ValueParameterDescriptorImpl(setter, null, 0, annotations, NameRef("<set-?>"), type, false, false, false, null, setter.source)
    }
}

/** A property built by the reflection code (kotlin-reflect's PropertyDescriptorImpl): made by create, then initialized. */
class PropertyDescriptorImpl private constructor(
    @JvmField val containingDeclaration: ClassDescriptor, private val modality: Modality, private val visibility: DescriptorVisibility, @JvmField val isVar: Boolean,
    @JvmField val name: NameRef, @JvmField val kind: CallableMemberKind, private val source: SourceElement,
) : PropertyDescriptor {
    /**
     * Both null until initialize; getGetter returns this field as it stands.
     */
    @JvmField var getter: PropertyGetterDescriptorImpl? = null
    @JvmField var setter: PropertySetterDescriptorImpl? = null
    /**
     * Private and null until setType; read only through getReturnType.
     */
    private var type: KotlinType? = null
    @JvmField var typeParameters: List<*> = emptyList<Any>()
    @JvmField var contextReceivers: List<*> = emptyList<Any>()

    /** Sets the accessors (and the backing and delegate fields, none here). */
    fun initialize(getter: PropertyGetterDescriptorImpl?, setter: PropertySetterDescriptorImpl?, backingField: Any?, delegateField: Any?) {
        // Replaces both accessors in one call; a null setter leaves the property with no setter
        // object, whatever isVar says.
        this.getter = getter
        this.setter = setter
    }

    /** Sets the type, type parameters and receivers. */
    fun setType(type: KotlinType, typeParameters: List<*>, dispatchReceiver: ReceiverParameterDescriptorImpl?, extensionReceiver: ReceiverParameterDescriptorImpl?, contextReceivers: List<*>) {
        // Once this runs, getType and getReturnType stop throwing and return this type.
        this.type = type
        this.typeParameters = typeParameters
        this.contextReceivers = contextReceivers
    }

    /**
     * Throws IllegalStateException naming the property when setType has not run; getType delegates
     * here.
     */
    fun getReturnType(): KotlinType = checkNotNull(type) { "Type of property $name is not initialized" }

    override fun getSource(): SourceElement = source

    override fun getModality(): Modality = modality

    override fun getVisibility(): DescriptorVisibility = visibility

    /**
     * Same value and same failure as getReturnType; PropertyGetterDescriptorImpl.initialize(null)
     * reaches it.
     */
    override fun getType(): KotlinType = getReturnType()

    /**
     * Null before initialize, or after initialize was passed a null getter.
     */
    override fun getGetter(): PropertyGetterDescriptorImpl? = getter

    companion object {
        /**
         * The only way to build one, since the constructor is private; it still needs setType and
         * then initialize with its accessors.
         */
        @JvmStatic fun create(
            containingDeclaration: ClassDescriptor, modality: Modality, visibility: DescriptorVisibility, isVar: Boolean, name: NameRef, kind: CallableMemberKind, source: SourceElement,
        ): PropertyDescriptorImpl = PropertyDescriptorImpl(containingDeclaration, modality, visibility, isVar, name, kind, source)
    }
}
