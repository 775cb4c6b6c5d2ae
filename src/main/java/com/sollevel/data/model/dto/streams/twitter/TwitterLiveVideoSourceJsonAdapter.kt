/*
 * Reads and writes TwitterLiveVideoSource as a JSON object with one noRedirectPlaybackUrl key.
 * While reading, fromJson passes that value to a nullable String adapter and clears bit 0 of a
 * mask. Unknown members are skipped whole. When the key never appeared, the object is built
 * through a defaults constructor that is looked up once by reflection and kept in a volatile
 * field. This adapter is internal, like the type it handles. toJson writes the single key back.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TwitterLiveVideoSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TwitterLiveVideoSource>() {
    /**
     * selectName gives 0 for noRedirectPlaybackUrl and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("noRedirectPlaybackUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "noRedirectPlaybackUrl")

    /**
     * Stays null until the first object that lacks the key; later reads reuse the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TwitterLiveVideoSource>? = null

    /**
     * 44 is the 21-character prefix plus 22 characters of class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TwitterLiveVideoSource").append(')')
    }

    override fun fromJson(reader: JsonReader): TwitterLiveVideoSource {
        var noRedirectPlaybackUrl: String? = null
        // -1 marks the field as not yet seen; once the key is read the mask is -2 and the direct
        // constructor is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate key replaces this value; a JSON null is stored as null and
                    // still counts as present.
                    noRedirectPlaybackUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be consumed too, or the loop would misread it as the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return TwitterLiveVideoSource(noRedirectPlaybackUrl = noRedirectPlaybackUrl)
        }
        // Some properties were absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<TwitterLiveVideoSource> = this.constructorRef
            ?: TwitterLiveVideoSource::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask0 is -1 here, so bit 0 tells the constructor to use the declared default for
        // noRedirectPlaybackUrl.
        return localConstructor.newInstance(noRedirectPlaybackUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TwitterLiveVideoSource?) {
        if (value_ == null) {
            // Reached only by callers that skip nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("noRedirectPlaybackUrl")
        // The name is always written; a null value's output depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.noRedirectPlaybackUrl)
        writer.endObject()
    }
}
