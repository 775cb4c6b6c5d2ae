/*
 * Moshi adapter for BaseResponseDto<T>. It is built with the Moshi instance and the single type
 * argument for T, and delegates the payload to Moshi's adapter for that type. fromJson reads one
 * object and skips unknown keys; toJson writes an object holding only "data".
 */
package com.sollevel.data.model.dto.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseResponseDtoJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResponseDto<T>>() {
    init {
        // Throws IllegalArgumentException unless exactly one type argument is given for T.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): BaseResponseDto<T> {
        var data: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "data" throws at once. If "data" appears twice, the last
                    // value wins.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object has no "data" key at all, a missing-property error is thrown.
        return BaseResponseDto(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, dto: BaseResponseDto<T>?) {
        // A null value throws. Callers must wrap this adapter with nullSafe() to write nulls.
        dto ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, dto.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BaseResponseDto)"
}
