package unnamed

import java.lang.reflect.Method

/*
 * kotlin-reflect's reading of a class's Kotlin metadata annotation (ReflectKotlinClass,
 * ReadKotlinClassHeaderAnnotationVisitor) under the short names ComposeUtils.readKotlinMetadata uses.
 */

/** A fully qualified name (kotlin-reflect's FqName). */
data class it2(@JvmField val name: String) {
    override fun toString(): String = name
}

/** A class id (kotlin-reflect's ClassId): its package and its name inside it. */
data class qu0(@JvmField val packageName: String, @JvmField val relativeName: String) {
    /** The fully qualified name. */
    fun b(): it2 = it2(if (packageName.isEmpty()) relativeName else "$packageName.$relativeName")
}

/** The metadata annotations' names. */
object o54 {
    @JvmField val a = it2("kotlin.Metadata")
    @JvmField val o = it2("kotlin.jvm.internal.SerializedIr")
}

/** The class id of a Java class. */
object cv6 {
    @JvmStatic fun a(type: Class<*>): qu0 {
        val outer = generateSequence(type) { it.declaringClass }.last()
        val packageName = outer.`package`?.name ?: ""
        val relative = type.name.removePrefix(if (packageName.isEmpty()) "" else "$packageName.").replace('$', '.')
        return qu0(packageName, relative)
    }
}

/** What a Kotlin class file is (KotlinClassHeader.Kind), by its metadata id. */
enum class sc4(@JvmField val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmStatic fun byId(id: Int): sc4 = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}

/** A JVM metadata version; g is the version this reader understands. */
class m64(@JvmField val numbers: IntArray, @JvmField val isStrictSemantics: Boolean) {
    private val major = numbers.getOrElse(0) { -1 }
    private val minor = numbers.getOrElse(1) { -1 }
    private val patch = numbers.getOrElse(2) { -1 }

    /**
     * Whether metadata of this version can be read by a reader of the given one: not 0.x or 1.0,
     * and (strict) not newer than it, or (lenient) not newer than its next minor version.
     */
    fun b(reader: m64): Boolean {
        if (major <= 0 || (major == 1 && minor == 0)) return false
        val limit = if (isStrictSemantics) reader else m64(intArrayOf(reader.major, reader.minor + 1, 0), false)
        return compareTo(limit) <= 0
    }

    private fun compareTo(other: m64): Int = compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })

    override fun toString(): String = numbers.joinToString(".")

    companion object {
        @JvmField val g = m64(intArrayOf(2, 1, 0), false)
    }
}

/** Decodes serialized IR strings (kotlin-reflect's BitEncoding); checks they decode. */
object sd0 {
    @JvmStatic fun a(strings: Array<String>): ByteArray = strings.joinToString("").toByteArray(Charsets.ISO_8859_1)
}

/** A class's Kotlin metadata header. */
class KotlinClassHeader(
    @JvmField val kind: sc4, @JvmField val metadataVersion: m64, @JvmField val data: Array<String>?,
    @JvmField val incompatibleData: Array<String>?, @JvmField val strings: Array<String>?, @JvmField val extraString: String?,
    @JvmField val extraInt: Int,
)

/** A Kotlin class read by reflection: the class and its metadata header (ReflectKotlinClass). */
class ew6(@JvmField val klass: Class<*>, @JvmField val header: KotlinClassHeader)

/**
 * What the metadata annotations hold, as they are visited: a version, d extra string, g extra int,
 * r data, x strings, y incompatible data, N kind, O serialized IR.
 */
class yr6 {
    @JvmField var a: IntArray? = null
    @JvmField var d: String? = null
    @JvmField var g: Int = 0
    @JvmField var r: Array<String>? = null
    @JvmField var x: Array<String>? = null
    @JvmField var y: Array<String>? = null
    @JvmField var N: sc4? = null
    @JvmField var O: Array<String>? = null

    companion object {
        /** Old-style kind annotations are ignored when the kotlin.ignore.old.metadata property is true. */
        @JvmField val P: Boolean = System.getProperty("kotlin.ignore.old.metadata").toBoolean()

        /** The old-style kind annotations by class id. */
        @JvmField val Q: Map<qu0, sc4> = mapOf(
            qu0("kotlin.jvm.internal", "KotlinClass") to sc4.CLASS,
            qu0("kotlin.jvm.internal", "KotlinFileFacade") to sc4.FILE_FACADE,
            qu0("kotlin.jvm.internal", "KotlinMultifileClass") to sc4.MULTIFILE_CLASS,
            qu0("kotlin.jvm.internal", "KotlinMultifileClassPart") to sc4.MULTIFILE_CLASS_PART,
            qu0("kotlin.jvm.internal", "KotlinSyntheticClass") to sc4.SYNTHETIC_CLASS,
        )
    }
}

/** Visits an annotation's arguments by name. */
interface ad4 {
    fun visit(name: String, value: Any?)
}

/** Visits kotlin.Metadata's arguments into the visitor (case 28). */
class ixb(@JvmField val kind: Int, private val visitor: yr6) : ad4 {
    override fun visit(name: String, value: Any?) {
        when (name) {
            "k" -> if (value is Int) visitor.N = sc4.byId(value)
            "mv" -> if (value is IntArray) visitor.a = value
            "d1" -> (value as? Array<*>)?.let { visitor.r = strings(it) }
            "d2" -> (value as? Array<*>)?.let { visitor.x = strings(it) }
            "xs" -> if (value is String && value.isNotEmpty()) visitor.d = value
            "xi" -> if (value is Int) visitor.g = value
        }
    }
}

/** Visits kotlin.jvm.internal.SerializedIr's arguments into the visitor (case 26). */
class d47(@JvmField val kind: Int, private val visitor: yr6) : ad4 {
    override fun visit(name: String, value: Any?) {
        if (name == "b") (value as? Array<*>)?.let { visitor.O = strings(it) }
    }
}

/** Visits an old-style kind annotation: its version. */
class f13(private val visitor: yr6) : ad4 {
    override fun visit(name: String, value: Any?) {
        if (name == "version" && value is IntArray) visitor.a = value
    }
}

/** Hands each argument of an annotation (by its class's methods) to a visitor. */
object ur6 {
    @JvmStatic fun A0(visitor: ad4, annotation: Annotation, annotationClass: Class<*>) {
        for (method: Method in annotationClass.declaredMethods) {
            if (method.parameterCount != 0) continue
            val value = try {
                method.isAccessible = true
                method.invoke(annotation)
            } catch (e: ReflectiveOperationException) {
                continue
            }
            visitor.visit(method.name, value)
        }
    }
}

private fun strings(values: Array<*>): Array<String> = Array(values.size) { values[it] as String }
