/*
 * Converts EpgShowDto to and from a JSON object keyed t, d, s and e for title, description, start
 * time and end time. fromJson reads the keys in any order, keeps the last value seen for each, and
 * clears a mask bit per key found. If all four were present, the primary constructor is called
 * directly. If not, a cached reflective call to the defaults constructor fills the missing ones.
 * toJson emits the four keys in a fixed order.
 */
package com.sollevel.data.model.dto.epg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class EpgShowDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgShowDto>() {
    /**
     * Names are matched by position: t is 0, d is 1, s is 2 and e is 3, mirroring the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "d", "s", "e")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "_title")

    /**
     * Serves both _startTime and _endTime, reading the numbers exactly as given with no unit
     * conversion.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "_startTime")

    @Volatile
    private var constructorRef: Constructor<EpgShowDto>? = null

    override fun toString(): String = TextBuilder.build(32, "GeneratedJsonAdapter(EpgShowDto)")

    override fun fromJson(reader: JsonReader): EpgShowDto {
        var _title: String? = null;
        var _description: String? = null;
        var _startTime: Long? = null;
        var _endTime: Long? = null;
        // Bits 1, 2, 4 and 8 track title, description, start and end; only a key that is absent
        // leaves its bit set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _title = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _description = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _startTime = longAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    _endTime = longAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Both name and value of an unrecognised key are consumed before the next key
                    // is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields fall back to their defaults through the synthetic constructor
        if (mask == 0xfffffff0.toInt()) {
            return EpgShowDto(
                _title,
                _description,
                _startTime,
                _endTime
            )
        } else {
            // For {"t":"News","s":100,"e":160} the mask is 0xfffffff2, so only bit 2 is still set
            // and _description falls back to an empty string. The looked-up constructor is stored
            // in the volatile constructorRef and reused on later calls.
            val localConstructor: Constructor<EpgShowDto> = this.constructorRef ?:
                EpgShowDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                _title,
                _description,
                _startTime,
                _endTime,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EpgShowDto?) {
        // Nothing is written for a null show; the method reports through ErrorLogger and stops.
        if (value_ == null) {
            ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("t")
        stringAdapter.toJson(writer, value_._title)
        writer.name("d")
        stringAdapter.toJson(writer, value_._description)
        writer.name("s")
        longAdapter.toJson(writer, value_._startTime)
        writer.name("e")
        longAdapter.toJson(writer, value_._endTime)
        writer.endObject()
    }
}
