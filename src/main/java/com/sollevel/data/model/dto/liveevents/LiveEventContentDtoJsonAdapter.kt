/*
 * Reads and writes LiveEventContentDto as a JSON object keyed t, tt, iu, s and d. The nested s
 * object is delegated to Moshi's adapter for LiveEventSportsContentDto. fromJson clears one of
 * five mask bits per key it meets. With every key present the mask equals 0xffffffe0 and the
 * primary constructor runs; otherwise a cached reflective defaults constructor fills the gaps.
 * toJson writes the raw _sports property, not the non-null sportsContent, so a null sports part
 * stays null on output.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class LiveEventContentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveEventContentDto>() {
    /**
     * Five names give selectName results 0 to 4, one per branch in fromJson; tt and t are distinct
     * keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "tt", "iu", "s", "d")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "_type")

    /**
     * Shared by _title, _imageUrl and _description.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "_title")

    /**
     * Reads and writes the nested object at key s through whatever adapter Moshi holds for that
     * type.
     */
    private val sportsAdapter: JsonAdapter<LiveEventSportsContentDto?> =
        moshi.adapter(LiveEventSportsContentDto::class.java, emptySet(), "_sports")

    @Volatile
    private var constructorRef: Constructor<LiveEventContentDto>? = null

    override fun toString(): String = TextBuilder.build(41,
        "GeneratedJsonAdapter(LiveEventContentDto)")

    override fun fromJson(reader: JsonReader): LiveEventContentDto {
        var _type: Int? = null;
        var _title: String? = null;
        var _imageUrl: String? = null;
        var _sports: LiveEventSportsContentDto? = null;
        var _description: String? = null;
        // Bits 1, 2, 4, 8 and 16 track t, tt, iu, s and d, so the all-present value is 0xffffffe0
        // rather than the 0xfffffff0 of the four-field adapters.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _type = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // The nested object is read in full here; fields inside it do not affect this
                    // mask.
                    _sports = sportsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    _description = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unrecognised keys and their values are discarded, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields fall back to their defaults through the synthetic constructor
        if (mask == 0xffffffe0.toInt()) {
            return LiveEventContentDto(
                _type,
                _title,
                _imageUrl,
                _sports,
                _description
            )
        } else {
            // For {"t":1,"tt":"Final","d":"x"} the mask is 0xffffffec, leaving bits 4 and 8 set,
            // so _imageUrl and _sports take their null defaults. The constructor takes the five
            // properties, then the mask, then a null marker. It is looked up once and kept in
            // constructorRef.
            val localConstructor: Constructor<LiveEventContentDto> = this.constructorRef ?:
                LiveEventContentDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, LiveEventSportsContentDto::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                _type,
                _title,
                _imageUrl,
                _sports,
                _description,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveEventContentDto?) {
        // A null content object produces no JSON; ErrorLogger.reportNull is called and the method
        // returns.
        if (value_ == null) {
            ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("t")
        intAdapter.toJson(writer, value_._type)
        writer.name("tt")
        stringAdapter.toJson(writer, value_._title)
        writer.name("iu")
        stringAdapter.toJson(writer, value_._imageUrl)
        writer.name("s")
        // Writes _sports as stored, so a missing sports part is not replaced by the default that
        // sportsContent would return.
        sportsAdapter.toJson(writer, value_._sports)
        writer.name("d")
        stringAdapter.toJson(writer, value_._description)
        writer.endObject()
    }
}
