/*
 * Reads and writes ResolvedStreamDto as a JSON object with a single url key. fromJson walks the
 * object's names and passes the url value to a nullable String adapter. It records in a bit mask
 * whether that key was seen. The mask picks either the plain constructor or a defaults constructor
 * found by reflection, and that constructor is cached in a shared field after its first lookup.
 * toJson writes the same key back.
 */
package com.sollevel.data.model.dto.streams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResolvedStreamDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResolvedStreamDto>() {
    /**
     * selectName returns 0 when the name is url and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_sourceUrl")

    /**
     * Volatile lets a constructor cached by one thread be seen by others; two threads racing may
     * both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResolvedStreamDto>? = null

    /**
     * The capacity of 39 is the 21-character prefix, 17 characters of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResolvedStreamDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ResolvedStreamDto {
        var sourceUrl: String? = null
        // Starts with all bits set. Reading url clears bit 0, so {"url":null} ends at -2 and takes
        // the direct constructor, while {} stays at -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated url key overwrites the earlier value and clears the same bit
                    // again.
                    sourceUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next loop pass would
                    // read that value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ResolvedStreamDto(_sourceUrl = sourceUrl)
        }
        // Some properties were absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<ResolvedStreamDto> = this.constructorRef
            ?: ResolvedStreamDto::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With mask0 = -1, bit 0 is still set, so this constructor applies the declared default
        // for _sourceUrl rather than the passed null.
        return localConstructor.newInstance(sourceUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ResolvedStreamDto?) {
        if (value_ == null) {
            // Null reaches this check only when the adapter is used without a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // The url name is written even for a null value; whether a null then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_._sourceUrl)
        writer.endObject()
    }
}
