package unnamed

/*
 * Moshi's own classes under the names the generated adapters import. The adapters that import
 * com.squareup.moshi directly and these reach the same Moshi.
 */
typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias JsonReaderOptions = com.squareup.moshi.JsonReader.Options
typealias Options = com.squareup.moshi.JsonReader.Options
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types

/** The empty annotation set that adapter lookups pass when a property has no qualifiers. */
object EmptySet {
    @JvmField
    val INSTANCE: Set<Annotation> = emptySet()
}

object Util {
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER!!
}
