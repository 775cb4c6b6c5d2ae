package unnamed

/*
 * kotlin-reflect's descriptors (classes, functions, properties, their accessors and parameters) as
 * ComposeUtils' DescriptorFactory code builds them, under their short names: plain values holding
 * what they are made with and initialized from.
 */

/** A source element (kotlin-reflect's SourceElement): where a declaration comes from. */
interface eu7

/** Annotations (kotlin-reflect's Annotations). */
interface jo

/** The empty annotations. */
class io : jo

/** Annotation sets: the empty one. */
object AnnotationSets {
    @JvmField val EMPTY = io()
}

/** A type (kotlin-reflect's KotlinType) as the descriptor code sees it. */
interface id4 : UnwrappedTypeRef

/** A type made of a constructor and its arguments. */
private class SimpleType(constructor: ConcreteTypeConstructor, arguments: List<TypeArgumentRef>) :
    SimpleTypeImpl(constructor, arguments, false), id4

/** Names (kotlin-reflect's Name). */
object lj5 {
    /** Name.identifier. */
    @JvmStatic fun f(text: String): NameRef = NameRef(text)
}

/** The names of an enum class's synthesized members. */
object nx7 {
    @JvmField val a = NameRef("values")
    @JvmField val b = NameRef("entries")
    @JvmField val c = NameRef("valueOf")
}

/** How a callable member came to be (CallableMemberDescriptor.Kind). */
enum class em0 { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

/** A declaration's modality. */
enum class dd5 { FINAL, SEALED, OPEN, ABSTRACT }

/** A visibility (kotlin-reflect's DescriptorVisibility). */
class kv1(@JvmField val name: String) {
    override fun toString(): String = name
}

object lv1 {
    @JvmField val e = kv1("public")
}

/** A callable declaration: what receivers and value parameters belong to. */
interface cm0

/** A class declaration (kotlin-reflect's ClassDescriptor). */
interface rd5 : DeclarationRef, ClassModel {
    /** Its source. */
    fun t(): eu7

    /** Its type, as used inside the class. */
    fun s2(): id4

    /** The module that contains it. */
    fun module(): ModuleInfo
}

/** A class that a module lookup finds: h0() the constructor of its types. */
class fv0(@JvmField val model: ClassModel) {
    fun h0(): ConcreteTypeConstructor = model.defaultType().constructor
}

/** A member declaration as isEnumClass reads it: how it came to be and what contains it. */
interface sx2 {
    fun E(): em0

    fun B_2(): Any?
}

/** A built-in class, by its name: its own type constructor. */
private class BuiltInClass(override val fqName: String) : ClassModel, ConcreteTypeConstructor {
    override val kind: DeclarationKind get() = DeclarationKind.CLASS
    override val isFinal: Boolean get() = true
    override val parameters: List<TypeParameterRef> get() = emptyList()
    override val supertypes: Collection<TypeRef> get() = emptyList()
    override val isDenotable: Boolean get() = true
    override val descriptor: ClassifierRef get() = this

    override fun defaultType(): DefinedType = SimpleType(this, emptyList())

    override fun toString(): String = fqName
}

/** The built-in types. */
object jv1 {
    private val arrayClass = BuiltInClass("kotlin.Array")
    private val stringType: id4 = SimpleType(BuiltInClass("kotlin.String"), emptyList())

    /** The built-ins of the module of the declaration. */
    @JvmStatic fun e(declaration: rd5): jv1 = this

    /** Array<element> with the given variance. */
    fun h(variance: VarianceKind, element: id4): id4 = SimpleType(arrayClass, listOf(SimpleProjection(element)))

    /** String. */
    fun u(): id4 = stringType
}

/** Type attributes; g is the empty set. */
class hn8 private constructor() {
    companion object {
        @JvmField val g = hn8()
    }
}

/** A type argument (kotlin-reflect's TypeProjectionImpl). */
class px7(type: id4) : SimpleProjection(type)

/** Types from a constructor and arguments (kotlin-reflect's KotlinTypeFactory). */
object b4c {
    @JvmStatic fun Z(attributes: hn8, constructor: ConcreteTypeConstructor, arguments: List<px7>, nullable: Boolean): id4 =
        SimpleType(constructor, arguments)
}

/** The class id of kotlin.enums.EnumEntries. */
object ex7 {
    @JvmField val t = ClassRef("kotlin.enums", "EnumEntries")
}

/** Descriptor lookups (kotlin-reflect's DescriptorUtils). */
object hv1 {
    /** The module that contains the class. */
    @JvmStatic fun d(declaration: rd5): ModuleInfo = declaration.module()

    /** Whether the declaration is a class of the kind. */
    @JvmStatic fun n(declaration: Any?, kind: DeclarationKind): Boolean = DescriptorChecks.isKind(declaration as? ClassModel, kind)
}

/** An extension receiver of a callable: its type. */
class yf2(@JvmField val owner: cm0, @JvmField val type: id4)

/** A context receiver of a callable: its type and name. */
class da1(@JvmField val owner: cm0, @JvmField val type: id4, @JvmField val name: NameRef?)

/** A receiver parameter (kotlin-reflect's ReceiverParameterDescriptorImpl). */
class sf4 @JvmOverloads constructor(
    @JvmField val owner: cm0, @JvmField val value: Any, @JvmField val annotations: jo, @JvmField val name: NameRef? = null,
)

/** A value parameter (kotlin-reflect's ValueParameterDescriptorImpl). */
class fx8(
    @JvmField val owner: cm0, @JvmField val original: fx8?, @JvmField val index: Int, @JvmField val annotations: jo,
    @JvmField val name: NameRef, @JvmField val type: id4, @JvmField val declaresDefaultValue: Boolean,
    @JvmField val isCrossinline: Boolean, @JvmField val isNoinline: Boolean, @JvmField val varargElementType: id4?,
    @JvmField val source: eu7,
)

/** A function (kotlin-reflect's SimpleFunctionDescriptorImpl): made by L4, filled in by N4. */
class xp7 private constructor(
    @JvmField val containingDeclaration: rd5, @JvmField val name: NameRef, @JvmField val kind: em0, @JvmField val source: eu7,
) : cm0 {
    @JvmField var extensionReceiver: sf4? = null
    @JvmField var dispatchReceiver: sf4? = null
    @JvmField var typeParameters: List<*> = emptyList<Any>()
    @JvmField var contextReceivers: List<*> = emptyList<Any>()
    @JvmField var valueParameters: List<*> = emptyList<Any>()
    @JvmField var returnType: id4? = null
    @JvmField var modality: dd5? = null
    @JvmField var visibility: kv1? = null

    /** Initializes the function; returns it. */
    fun N4(
        extensionReceiver: sf4?, dispatchReceiver: sf4?, typeParameters: List<*>, contextReceivers: List<*>,
        valueParameters: List<*>, returnType: id4?, modality: dd5, visibility: kv1,
    ): xp7 {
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
        @JvmStatic fun L4(containingDeclaration: rd5, name: NameRef, kind: em0, source: eu7): xp7 = xp7(containingDeclaration, name, kind, source)
    }
}

/** A property (kotlin-reflect's PropertyDescriptor). */
interface bl6 {
    fun t(): eu7

    /** Its modality. */
    fun p0(): dd5

    fun getVisibility(): kv1

    fun getType(): id4

    /** Its getter, or null when it has none declared. */
    fun getGetter(): el6?
}

/** A property accessor (kotlin-reflect's PropertyAccessorDescriptorImpl). */
abstract class PropertyAccessorBase(
    @JvmField val property: bl6, @JvmField val annotations: jo, @JvmField val modality: dd5, @JvmField val visibility: kv1,
    @JvmField val isDefault: Boolean, @JvmField val isExternal: Boolean, @JvmField val isInline: Boolean,
    @JvmField val kind: em0, @JvmField val source: eu7,
) : cm0

/** A property getter (kotlin-reflect's PropertyGetterDescriptorImpl). */
class el6(
    property: bl6, annotations: jo, modality: dd5, visibility: kv1, isDefault: Boolean, isExternal: Boolean, isInline: Boolean,
    kind: em0, @JvmField val original: el6?, source: eu7,
) : PropertyAccessorBase(property, annotations, modality, visibility, isDefault, isExternal, isInline, kind, source), GetterDescriptor {
    @JvmField var returnType: id4? = null

    /** Initializes the return type (the property's when null). */
    fun D4(returnType: id4?) {
        this.returnType = returnType ?: property.getType()
    }
}

/** A property setter (kotlin-reflect's PropertySetterDescriptorImpl); T is its value parameter. */
class kl6(
    property: bl6, annotations: jo, modality: dd5, visibility: kv1, isDefault: Boolean, isExternal: Boolean, isInline: Boolean,
    kind: em0, @JvmField val original: kl6?, source: eu7,
) : PropertyAccessorBase(property, annotations, modality, visibility, isDefault, isExternal, isInline, kind, source) {
    @JvmField var T: fx8? = null

    companion object {
        /** The setter's value parameter "<set-?>" of the property's type. */
        @JvmStatic fun C4(setter: kl6, type: id4, annotations: jo): fx8 =
            fx8(setter, null, 0, annotations, NameRef("<set-?>"), type, false, false, false, null, setter.source)
    }
}

/** A property built by the reflection code (kotlin-reflect's PropertyDescriptorImpl): made by B4, then initialized. */
class dl6 private constructor(
    @JvmField val containingDeclaration: rd5, private val modality: dd5, private val visibility: kv1, @JvmField val isVar: Boolean,
    @JvmField val name: NameRef, @JvmField val kind: em0, private val source: eu7,
) : bl6 {
    @JvmField var getter: el6? = null
    @JvmField var setter: kl6? = null
    private var type: id4? = null
    @JvmField var typeParameters: List<*> = emptyList<Any>()
    @JvmField var contextReceivers: List<*> = emptyList<Any>()

    /** Sets the accessors (and the backing and delegate fields, none here). */
    fun E4(getter: el6?, setter: kl6?, backingField: Any?, delegateField: Any?) {
        this.getter = getter
        this.setter = setter
    }

    /** Sets the type, type parameters and receivers. */
    fun H4(type: id4, typeParameters: List<*>, dispatchReceiver: sf4?, extensionReceiver: sf4?, contextReceivers: List<*>) {
        this.type = type
        this.typeParameters = typeParameters
        this.contextReceivers = contextReceivers
    }

    fun getReturnType(): id4 = checkNotNull(type) { "Type of property $name is not initialized" }

    override fun t(): eu7 = source

    override fun p0(): dd5 = modality

    override fun getVisibility(): kv1 = visibility

    override fun getType(): id4 = getReturnType()

    override fun getGetter(): el6? = getter

    companion object {
        @JvmStatic fun B4(
            containingDeclaration: rd5, modality: dd5, visibility: kv1, isVar: Boolean, name: NameRef, kind: em0, source: eu7,
        ): dl6 = dl6(containingDeclaration, modality, visibility, isVar, name, kind, source)
    }
}
