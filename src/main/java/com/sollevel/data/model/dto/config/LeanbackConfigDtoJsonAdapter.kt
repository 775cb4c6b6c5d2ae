/*
 * Maps a JSON object with the single key ie to LeanbackConfigDto and back, using one Boolean
 * delegate for the value.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter that reads/writes [LeanbackConfigDto]; a missing field keeps
 * the constructor default.
 */
class LeanbackConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeanbackConfigDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ie")

    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "_instructionsEnabled")

    override fun fromJson(reader: JsonReader): LeanbackConfigDto {
        reader.beginObject()
        // Starts as false to mirror the DTO default, but an ie that is present with a null value
        // still yields null.
        var _instructionsEnabled: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _instructionsEnabled = booleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName consumes nothing when no name matches, so both the unknown name
                    // and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeanbackConfigDto(_instructionsEnabled = _instructionsEnabled)
    }

    override fun toJson(writer: JsonWriter, value: LeanbackConfigDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The name is deferred, so a null flag is written as ie: null only when the writer
        // serializes nulls; otherwise both name and value are dropped.
        writer.name("ie")
        booleanAdapter.toJson(writer, value._instructionsEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeanbackConfigDto)"
}
