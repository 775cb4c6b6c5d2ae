/*
 * Reads and writes TwitterBroadcast as a JSON object keyed by media_key. fromJson scans each name,
 * reads media_key through a nullable String adapter and clears bit 0 of a mask when it does. If
 * the key never appeared, it builds the object through a defaults constructor found by reflection
 * and cached in a volatile field. toJson emits the one key with whatever mediaId holds.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TwitterBroadcastJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TwitterBroadcast>() {
    /**
     * Matches only media_key; selectName gives 0 for it and -1 for other names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media_key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mediaId")

    @Volatile
    private var constructorRef: Constructor<TwitterBroadcast>? = null

    /**
     * 38 is 21 prefix characters, 16 for TwitterBroadcast and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TwitterBroadcast").append(')')
    }

    override fun fromJson(reader: JsonReader): TwitterBroadcast {
        var mediaId: String? = null
        // -1 means no field seen yet; after media_key is read the value is -2, which is the only
        // value that selects the direct constructor below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null stores null but still counts as present.
                    mediaId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return TwitterBroadcast(mediaId = mediaId)
        }
        // Some properties were absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<TwitterBroadcast> = this.constructorRef
            ?: TwitterBroadcast::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passing mask0 = -1 tells this constructor to substitute the declared default for
        // mediaId.
        return localConstructor.newInstance(mediaId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TwitterBroadcast?) {
        if (value_ == null) {
            // Callers that may pass null must use nullSafe(), which handles null before this
            // method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_key")
        // Writes the name even when mediaId is null; the writer's serializeNulls setting decides
        // whether a null is emitted.
        nullableStringAdapter.toJson(writer, value_.mediaId)
        writer.endObject()
    }
}
