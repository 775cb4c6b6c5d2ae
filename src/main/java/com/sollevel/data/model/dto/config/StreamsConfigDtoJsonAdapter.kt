/*
 * Converts StreamsConfigDto to and from a JSON object with seven short keys. fromJson matches each
 * name to an index in the options table. It sends the six duration keys through one shared Int
 * delegate and ua through a String delegate, and skips any other key. toJson emits the keys in
 * table order. The indexes in the when branches depend on the order of names in options.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter that reads/writes [StreamsConfigDto]; fields missing from
 * the JSON keep the constructor defaults.
 */
class StreamsConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StreamsConfigDto>() {
    /**
     * Each name's position is the index that selectName returns, so inserting or reordering names
     * here shifts every branch below. For example, cmtwr is index 4 and must stay paired with the
     * Twitter field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cm", "cmy", "cmd", "cmt", "cmtwr", "cms", "ua"
    )

    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "_cacheMinutes")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "_userAgent")

    override fun fromJson(reader: JsonReader): StreamsConfigDto {
        reader.beginObject()
        // The zeros mirror the DTO defaults and are what a missing key yields; an explicit null in
        // the JSON replaces them with null.
        var _cacheMinutes: Int? = 0
        var _cacheMinutesYoutube: Int? = 0
        var _cacheMinutesDailymotion: Int? = 0
        var _cacheMinutesTwitch: Int? = 0
        var _cacheMinutesTwitter: Int? = 0
        var _cacheMinutesScraper: Int? = 0
        var _userAgent: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value outside Int range or with a fraction makes the delegate throw, which
                // aborts the whole parse.
                0 -> _cacheMinutes = integerAdapter.fromJson(reader)
                1 -> _cacheMinutesYoutube = integerAdapter.fromJson(reader)
                2 -> _cacheMinutesDailymotion = integerAdapter.fromJson(reader)
                3 -> _cacheMinutesTwitch = integerAdapter.fromJson(reader)
                4 -> _cacheMinutesTwitter = integerAdapter.fromJson(reader)
                5 -> _cacheMinutesScraper = integerAdapter.fromJson(reader)
                6 -> _userAgent = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped, so they do not survive a read-then-write round
                    // trip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StreamsConfigDto(
            _cacheMinutes = _cacheMinutes,
            _cacheMinutesYoutube = _cacheMinutesYoutube,
            _cacheMinutesDailymotion = _cacheMinutesDailymotion,
            _cacheMinutesTwitch = _cacheMinutesTwitch,
            _cacheMinutesTwitter = _cacheMinutesTwitter,
            _cacheMinutesScraper = _cacheMinutesScraper,
            _userAgent = _userAgent
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamsConfigDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cm")
        integerAdapter.toJson(writer, value._cacheMinutes)
        writer.name("cmy")
        integerAdapter.toJson(writer, value._cacheMinutesYoutube)
        writer.name("cmd")
        integerAdapter.toJson(writer, value._cacheMinutesDailymotion)
        writer.name("cmt")
        integerAdapter.toJson(writer, value._cacheMinutesTwitch)
        writer.name("cmtwr")
        integerAdapter.toJson(writer, value._cacheMinutesTwitter)
        writer.name("cms")
        integerAdapter.toJson(writer, value._cacheMinutesScraper)
        writer.name("ua")
        stringAdapter.toJson(writer, value._userAgent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamsConfigDto)"
}
