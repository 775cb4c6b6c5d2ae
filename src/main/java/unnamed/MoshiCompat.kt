package unnamed

import com.squareup.moshi.JsonReader as MoshiReader
import com.squareup.moshi.JsonWriter as MoshiWriter
import java.lang.reflect.Type
import kotlin.jvm.internal.DefaultConstructorMarker

/*
 * Moshi under the short names that some generated adapters are written against: he5 is Moshi,
 * t34 a JsonAdapter, i54 and j54 the reader and writer, pgc the reader's options, r34 and z34 the
 * @Json and @JsonClass annotations. Each wraps the real Moshi object, so adapters of both kinds
 * nest in one another.
 */
typealias r34 = com.squareup.moshi.Json
typealias z34 = com.squareup.moshi.JsonClass

/** Holds the marker type of Kotlin's default-argument constructors. */
object tv8 {
    @JvmField
    val c: Class<DefaultConstructorMarker> = DefaultConstructorMarker::class.java
}

class pgc private constructor(@JvmField val options: MoshiReader.Options) {
    companion object {
        @JvmStatic
        fun u(vararg names: String): pgc = pgc(MoshiReader.Options.of(*names))
    }
}

class i54(@JvmField val reader: MoshiReader) {
    fun d() = reader.beginObject()
    fun l() = reader.endObject()
    fun A(): Boolean = reader.hasNext()
    fun l0(options: pgc): Int = reader.selectName(options.options)
    fun m0() = reader.skipName()
    fun o0() = reader.skipValue()
}

class j54(@JvmField val writer: MoshiWriter) {
    fun f(): MoshiWriter = writer.beginObject()
    fun j(): MoshiWriter = writer.endObject()
    fun o(name: String): MoshiWriter = writer.name(name)
}

/** A JsonAdapter whose reading and writing are a and c. */
abstract class t34<T> : com.squareup.moshi.JsonAdapter<T>() {
    abstract fun a(reader: i54): T?

    abstract fun c(writer: j54, value_: T?)

    final override fun fromJson(reader: MoshiReader): T? = a(i54(reader))

    final override fun toJson(writer: MoshiWriter, value: T?) = c(j54(writer), value)
}

class he5(@JvmField val moshi: com.squareup.moshi.Moshi) {
    companion object {
        /**
         * Moshi's own lookup of generated adapters constructs those that take a Moshi; this finds
         * the ones that take an he5, so that Moshi reaches every adapter through @JsonClass.
         */
        @JvmField
        val FACTORY = com.squareup.moshi.JsonAdapter.Factory { type, annotations, moshi ->
            val raw = com.squareup.moshi.Types.getRawType(type)
            if (annotations.isNotEmpty() || raw.getAnnotation(z34::class.java)?.generateAdapter != true) {
                return@Factory null
            }
            val name = raw.name.replace('$', '_') + "JsonAdapter"
            val constructor = runCatching {
                Class.forName(name, true, raw.classLoader).getDeclaredConstructor(he5::class.java)
            }.getOrNull() ?: return@Factory null
            (constructor.newInstance(he5(moshi)) as com.squareup.moshi.JsonAdapter<*>).nullSafe()
        }
    }

    fun <T> a(type: Type, annotations: Set<Annotation>, name: String): t34<T> {
        val delegate = moshi.adapter<T>(type, annotations, name)
        return object : t34<T>() {
            override fun a(reader: i54): T? = delegate.fromJson(reader.reader)

            override fun c(writer: j54, value_: T?) = delegate.toJson(writer.writer, value_)

            override fun toString(): String = delegate.toString()
        }
    }
}
