/*
 * Converts between InVideoAdsConfigDto and a JSON object with the keys e, u, el and ul. fromJson
 * makes one pass over the object. It matches each name against a prebuilt options table, fills
 * local variables and then builds the DTO. toJson writes all four keys in a fixed order. One
 * shared Boolean delegate handles both flags, and one String delegate handles both URLs.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter that reads/writes [InVideoAdsConfigDto]; fields missing from
 * the JSON keep the constructor defaults.
 */
class InVideoAdsConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InVideoAdsConfigDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("e", "u", "el", "ul")

    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "_enabled")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "_url")

    override fun fromJson(reader: JsonReader): InVideoAdsConfigDto {
        reader.beginObject()
        // These starting values must match the DTO's defaults. The constructor call below passes
        // every argument, so the DTO's own defaults are never used here.
        var _enabled: Boolean? = false
        var _url: String? = null
        var _enabledLeanback: Boolean? = false
        var _urlLeanback: String? = null

        while (reader.hasNext()) {
            // The returned index picks the field. A key seen twice keeps its last value, and an
            // explicit JSON null stores null instead of the default.
            when (reader.selectName(options)) {
                0 -> _enabled = booleanAdapter.fromJson(reader)
                1 -> _url = stringAdapter.fromJson(reader)
                2 -> _enabledLeanback = booleanAdapter.fromJson(reader)
                3 -> _urlLeanback = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InVideoAdsConfigDto(
            _enabled = _enabled,
            _url = _url,
            _enabledLeanback = _enabledLeanback,
            _urlLeanback = _urlLeanback
        )
    }

    override fun toJson(writer: JsonWriter, value: InVideoAdsConfigDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("e")
        booleanAdapter.toJson(writer, value._enabled)
        writer.name("u")
        stringAdapter.toJson(writer, value._url)
        writer.name("el")
        booleanAdapter.toJson(writer, value._enabledLeanback)
        writer.name("ul")
        stringAdapter.toJson(writer, value._urlLeanback)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InVideoAdsConfigDto)"
}
