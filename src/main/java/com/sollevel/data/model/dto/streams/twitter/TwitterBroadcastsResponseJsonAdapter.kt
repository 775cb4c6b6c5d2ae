/*
 * Reads and writes TwitterBroadcastsResponse, whose one key, broadcasts, holds a JSON object of
 * entries. fromJson hands that object to a Map adapter, and the Map adapter reads each member name
 * as a String key and each value through the TwitterBroadcast adapter. A mask bit tracks whether
 * broadcasts was present. If it was absent, a cached defaults constructor applies the declared
 * default. toJson writes the map back under the same key through the same adapter.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TwitterBroadcastsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TwitterBroadcastsResponse>() {
    /**
     * selectName returns 0 for broadcasts and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("broadcasts")

    /**
     * Types.newParameterizedType builds the full Map<String, TwitterBroadcast> type, so Moshi
     * returns a map adapter that delegates each entry's value to the TwitterBroadcast adapter.
     */
    private val nullableMapOfStringTwitterBroadcastAdapter: JsonAdapter<Map<String, TwitterBroadcast>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, TwitterBroadcast::class.java),
            emptySet(),
            "broadcasts",
        )

    @Volatile
    private var constructorRef: Constructor<TwitterBroadcastsResponse>? = null

    /**
     * 47 counts the 21-character prefix, 25 characters of class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TwitterBroadcastsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TwitterBroadcastsResponse {
        var broadcasts: Map<String, TwitterBroadcast>? = null
        // Bit 0 cleared means broadcasts was read; for example {"broadcasts":{}} leaves -2 and an
        // empty map, while {} keeps -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null yields a null map, and both that and an empty object count
                    // as present.
                    broadcasts = nullableMapOfStringTwitterBroadcastAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown member's value so the next selectName sees a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return TwitterBroadcastsResponse(broadcasts = broadcasts)
        }
        // Some properties were absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<TwitterBroadcastsResponse> = this.constructorRef
            ?: TwitterBroadcastsResponse::class.java.getDeclaredConstructor(
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The reflective constructor takes the map, the mask and a marker; bit 0 set makes it use
        // the declared default for broadcasts.
        return localConstructor.newInstance(broadcasts, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TwitterBroadcastsResponse?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe() before reaching this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("broadcasts")
        // Each map entry is written as a member named by its key, with the value serialized by the
        // TwitterBroadcast adapter.
        nullableMapOfStringTwitterBroadcastAdapter.toJson(writer, value_.broadcasts)
        writer.endObject()
    }
}
