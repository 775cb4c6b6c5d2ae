/*
 * Reads the Kotlin metadata a compiled class carries, using only Java reflection.
 * AnnotationArguments.visit calls each argument method of an annotation and hands the name and
 * value to a visitor. The three visitors copy the arguments they know into a shared
 * ClassHeaderReader. JvmMetadataVersion judges through isCompatible whether the data can be read.
 */
package unnamed

import java.lang.reflect.Method

/*
 * kotlin-reflect's reading of a class's Kotlin metadata annotation (ReflectKotlinClass,
 * ReadKotlinClassHeaderAnnotationVisitor) as ComposeUtils.readKotlinMetadata uses it.
 */

/** A fully qualified name (kotlin-reflect's FqName). */
data class FqName(@JvmField val name: String) {
    override fun toString(): String = name
}

/** A class id (kotlin-reflect's ClassId): its package and its name inside it. */
data class ClassId(@JvmField val packageName: String, @JvmField val relativeName: String) {
    /** The fully qualified name. */
    fun fqName(): FqName = FqName(if (packageName.isEmpty()) relativeName else "$packageName.$relativeName")
}

/** The metadata annotations' names. */
object JvmAnnotationNames {
    @JvmField val METADATA = FqName("kotlin.Metadata")
    @JvmField val SERIALIZED_IR = FqName("kotlin.jvm.internal.SerializedIr")
}

/** The class id of a Java class. */
object ClassIds {
    @JvmStatic fun of(type: Class<*>): ClassId {
        // generateSequence follows declaringClass until it is null, so last() is the top-level
        // class; a top-level type is its own outer.
        val outer = generateSequence(type) { it.declaringClass }.last()
        // A class with no package, as in the default package, gets an empty package name.
        val packageName = outer.`package`?.name ?: ""
        // For a.b.Outer$Inner this gives ClassId("a.b", "Outer.Inner"), whose fqName is
        // "a.b.Outer.Inner".
        val relative = type.name.removePrefix(if (packageName.isEmpty()) "" else "$packageName.").replace('$', '.')
        return ClassId(packageName, relative)
    }
}

/** What a Kotlin class file is (KotlinClassHeader.Kind), by its metadata id. */
enum class KotlinClassKind(@JvmField val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        /**
         * Unknown ids, such as 9, fall back to UNKNOWN instead of throwing.
         */
        @JvmStatic fun byId(id: Int): KotlinClassKind = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}

/** A JVM metadata version; INSTANCE is the version this reader understands. */
class JvmMetadataVersion(@JvmField val numbers: IntArray, @JvmField val isStrictSemantics: Boolean) {
    /**
     * Missing parts read as -1, so a version array of just [1] has a minor of -1.
     */
    private val major = numbers.getOrElse(0) { -1 }
    private val minor = numbers.getOrElse(1) { -1 }
    private val patch = numbers.getOrElse(2) { -1 }

    /**
     * Whether metadata of this version can be read by a reader of the given one: not 0.x or 1.0,
     * and (strict) not newer than it, or (lenient) not newer than its next minor version.
     */
    fun isCompatible(reader: JvmMetadataVersion): Boolean {
        // 0.x, 1.0.x and an empty array (major -1) are never compatible.
        if (major <= 0 || (major == 1 && minor == 0)) return false
        // The strictness of this version, not the reader's, picks the limit. A reader of 2.1.0
        // gives a lenient limit of 2.2.0, so 2.2.0 passes and 2.2.1 fails, while strict stops at
        // 2.1.0.
        val limit = if (isStrictSemantics) reader else JvmMetadataVersion(intArrayOf(reader.major, reader.minor + 1, 0), false)
        return compareTo(limit) <= 0
    }

    /**
     * Compares major, then minor, then patch; numbers beyond the third are ignored.
     */
    private fun compareTo(other: JvmMetadataVersion): Int = compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })

    override fun toString(): String = numbers.joinToString(".")

    companion object {
        @JvmField val INSTANCE = JvmMetadataVersion(intArrayOf(2, 1, 0), false)
    }
}

/** Decodes serialized IR strings (kotlin-reflect's BitEncoding); checks they decode. */
object BitEncoding {
    /**
     * Joins the parts first, then turns each char into one ISO-8859-1 byte, so ["ab", "c"] gives 3
     * bytes.
     */
    @JvmStatic fun decodeBytes(strings: Array<String>): ByteArray = strings.joinToString("").toByteArray(Charsets.ISO_8859_1)
}

/** A class's Kotlin metadata header. */
class KotlinClassHeader(
    @JvmField val kind: KotlinClassKind, @JvmField val metadataVersion: JvmMetadataVersion, @JvmField val data: Array<String>?,
    @JvmField val incompatibleData: Array<String>?, @JvmField val strings: Array<String>?, @JvmField val extraString: String?,
    @JvmField val extraInt: Int,
)

/** A Kotlin class read by reflection: the class and its metadata header (ReflectKotlinClass). */
class ReflectKotlinClass(@JvmField val klass: Class<*>, @JvmField val header: KotlinClassHeader)

/** What the metadata annotations hold, as they are visited. */
class ClassHeaderReader {
    /**
     * Each array and kind field stays null until its argument is visited, so null means the
     * annotation lacked it; extraInt alone defaults to 0.
     */
    @JvmField var metadataVersion: IntArray? = null
    @JvmField var extraString: String? = null
    @JvmField var extraInt: Int = 0
    @JvmField var data: Array<String>? = null
    @JvmField var strings: Array<String>? = null
    @JvmField var incompatibleData: Array<String>? = null
    @JvmField var headerKind: KotlinClassKind? = null
    @JvmField var serializedIrFields: Array<String>? = null

    /**
     * For IGNORE_OLD_METADATA, getProperty gives null when the property is unset, and a null
     * toBoolean() is false. Only "true", in any letter case, turns it on, and it is read once at
     * class load.
     */
    companion object {
        /** Old-style kind annotations are ignored when the kotlin.ignore.old.metadata property is true. */
        @JvmField val IGNORE_OLD_METADATA: Boolean = System.getProperty("kotlin.ignore.old.metadata").toBoolean()

        /** The old-style kind annotations by class id. */
        @JvmField val OLD_KIND_ANNOTATIONS: Map<ClassId, KotlinClassKind> = mapOf(
            ClassId("kotlin.jvm.internal", "KotlinClass") to KotlinClassKind.CLASS,
            ClassId("kotlin.jvm.internal", "KotlinFileFacade") to KotlinClassKind.FILE_FACADE,
            ClassId("kotlin.jvm.internal", "KotlinMultifileClass") to KotlinClassKind.MULTIFILE_CLASS,
            ClassId("kotlin.jvm.internal", "KotlinMultifileClassPart") to KotlinClassKind.MULTIFILE_CLASS_PART,
            ClassId("kotlin.jvm.internal", "KotlinSyntheticClass") to KotlinClassKind.SYNTHETIC_CLASS,
        )
    }
}

/** Visits an annotation's arguments by name. */
interface AnnotationArgumentVisitor {
    fun visit(name: String, value: Any?)
}

/** Visits kotlin.Metadata's arguments into the visitor (case 28). */
class MetadataArgumentsVisitor(@JvmField val kind: Int, private val visitor: ClassHeaderReader) : AnnotationArgumentVisitor {
    override fun visit(name: String, value: Any?) {
        // Names not listed, and values of the wrong type, are skipped and leave the field as it
        // was. An empty xs also leaves extraString unset.
        when (name) {
            "k" -> if (value is Int) visitor.headerKind = KotlinClassKind.byId(value)
            "mv" -> if (value is IntArray) visitor.metadataVersion = value
            "d1" -> (value as? Array<*>)?.let { visitor.data = strings(it) }
            "d2" -> (value as? Array<*>)?.let { visitor.strings = strings(it) }
            "xs" -> if (value is String && value.isNotEmpty()) visitor.extraString = value
            "xi" -> if (value is Int) visitor.extraInt = value
        }
    }
}

/** Visits kotlin.jvm.internal.SerializedIr's arguments into the visitor (case 26). */
class SerializedIrArgumentsVisitor(@JvmField val kind: Int, private val visitor: ClassHeaderReader) : AnnotationArgumentVisitor {
    override fun visit(name: String, value: Any?) {
        // Only argument b is read; anything else in the annotation is ignored.
        if (name == "b") (value as? Array<*>)?.let { visitor.serializedIrFields = strings(it) }
    }
}

/** Visits an old-style kind annotation: its version. */
class OldKindArgumentsVisitor(private val visitor: ClassHeaderReader) : AnnotationArgumentVisitor {
    override fun visit(name: String, value: Any?) {
        if (name == "version" && value is IntArray) visitor.metadataVersion = value
    }
}

/** Hands each argument of an annotation (by its class's methods) to a visitor. */
object AnnotationArguments {
    @JvmStatic fun visit(visitor: AnnotationArgumentVisitor, annotation: Annotation, annotationClass: Class<*>) {
        // declaredMethods come in no fixed order, but each argument fills its own field, so order
        // does not matter.
        for (method: Method in annotationClass.declaredMethods) {
            if (method.parameterCount != 0) continue
            val value = try {
                // Lets the call succeed even when the annotation type is not accessible from here.
                method.isAccessible = true
                method.invoke(annotation)
            } catch (e: ReflectiveOperationException) {
                // A failed read skips just that argument; the rest are still visited.
                continue
            }
            visitor.visit(method.name, value)
        }
    }
}

/**
 * Each element is cast, so a null or non-String element throws rather than being converted.
 */
private fun strings(values: Array<*>): Array<String> = Array(values.size) { values[it] as String }
