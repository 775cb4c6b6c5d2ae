/*
 * Reads and writes LiveEventsConfigDto as an object with the keys e, e_l and uis. A shared Boolean
 * delegate handles both flags and an Int delegate handles the interval. fromJson accepts the names
 * in any order and builds the DTO only after endObject succeeds.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter that reads/writes [LiveEventsConfigDto]; fields missing from
 * the JSON keep the constructor defaults.
 */
class LiveEventsConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LiveEventsConfigDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("e", "e_l", "uis")

    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "_enabled")
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "_updateIntervalSeconds")

    override fun fromJson(reader: JsonReader): LiveEventsConfigDto {
        reader.beginObject()
        // All locals start as null, matching the DTO, so a missing key and an explicit null give
        // the same result.
        var _enabled: Boolean? = null
        var _enabledLeanback: Boolean? = null
        var _updateIntervalSeconds: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _enabled = booleanAdapter.fromJson(reader)
                1 -> _enabledLeanback = booleanAdapter.fromJson(reader)
                // The Int delegate throws, rather than truncating, on values that are not whole
                // numbers in Int range, such as 1.5 or 3000000000.
                2 -> _updateIntervalSeconds = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveEventsConfigDto(
            _enabled = _enabled,
            _enabledLeanback = _enabledLeanback,
            _updateIntervalSeconds = _updateIntervalSeconds
        )
    }

    /**
     * Writes all three keys in the fixed order e, e_l, uis; null fields follow the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LiveEventsConfigDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("e")
        booleanAdapter.toJson(writer, value._enabled)
        writer.name("e_l")
        booleanAdapter.toJson(writer, value._enabledLeanback)
        writer.name("uis")
        integerAdapter.toJson(writer, value._updateIntervalSeconds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveEventsConfigDto)"
}
