/*
 * Reads and writes TwitterLiveVideoStreamResponse, whose only key, source, holds a nested object.
 * fromJson passes that object to the adapter Moshi supplies for TwitterLiveVideoSource, which
 * reads noRedirectPlaybackUrl inside it. A mask bit records whether source appeared. When it did
 * not, a defaults constructor cached in a volatile field fills in the declared default. toJson
 * writes source back through the same nested adapter, giving a two-level shape such as
 * {"source":{"noRedirectPlaybackUrl":...}}.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TwitterLiveVideoStreamResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TwitterLiveVideoStreamResponse>() {
    /**
     * selectName returns 0 for source and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source")

    private val nullableTwitterLiveVideoSourceAdapter: JsonAdapter<TwitterLiveVideoSource?> =
        moshi.adapter(TwitterLiveVideoSource::class.java, emptySet(), "source")

    @Volatile
    private var constructorRef: Constructor<TwitterLiveVideoStreamResponse>? = null

    /**
     * 52 is the 21-character prefix, 30 characters of class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("TwitterLiveVideoStreamResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TwitterLiveVideoStreamResponse {
        var source: TwitterLiveVideoSource? = null
        // Reading source changes -1 to -2; any other final value sends construction through the
        // reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"source":null} stores null but clears the bit, so it takes the direct
                    // constructor.
                    source = nullableTwitterLiveVideoSourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array under an unknown
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return TwitterLiveVideoStreamResponse(source = source)
        }
        // Some properties were absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<TwitterLiveVideoStreamResponse> = this.constructorRef
            ?: TwitterLiveVideoStreamResponse::class.java.getDeclaredConstructor(
                TwitterLiveVideoSource::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With bit 0 still set, the constructor ignores the passed null and applies the declared
        // default for source.
        return localConstructor.newInstance(source, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TwitterLiveVideoStreamResponse?) {
        if (value_ == null) {
            // Wrap with nullSafe() when the value itself may be null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        // Delegates the nested object to the TwitterLiveVideoSource adapter, which writes its own
        // braces and key.
        nullableTwitterLiveVideoSourceAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
