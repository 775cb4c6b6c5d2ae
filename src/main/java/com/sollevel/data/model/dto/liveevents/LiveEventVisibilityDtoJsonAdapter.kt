/*
 * Reads and writes LiveEventVisibilityDto as a JSON object with seven keys: t, s, e, sl, el, mnv
 * and mxv. fromJson routes each key to one of two shared adapters, Int for t, mnv and mxv and Long
 * for the other four. It clears one mask bit per key, in list order. If all seven keys appear, the
 * plain constructor builds the result; otherwise the reflective default-argument constructor,
 * cached in constructorRef, receives the mask so absent fields get their defaults. toJson emits
 * all seven keys in the same order.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class LiveEventVisibilityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveEventVisibilityDto>() {
    /**
     * The when branches in fromJson depend on this order, since selectName returns a key's index
     * here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("t", "s", "e", "sl", "el", "mnv", "mxv")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "_type")

    /**
     * Shared by the four Long fields _start, _end, _startLive and _endLive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "_start")

    /**
     * Resolved once, on the first object that is missing a key; volatile so all threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<LiveEventVisibilityDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LiveEventVisibilityDto)"

    override fun fromJson(reader: JsonReader): LiveEventVisibilityDto {
        var typeValue: Int? = null
        var startValue: Long? = null
        var endValue: Long? = null
        var startLiveValue: Long? = null
        var endLiveValue: Long? = null
        var minVersionValue: Int? = null
        var maxVersionValue: Int? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips any key not in options, along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Bit 0; a present null still clears it, and a repeated key keeps its last
                    // value.
                    typeValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    startValue = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    endValue = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    startLiveValue = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    endLiveValue = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    minVersionValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    // Bit 6, the highest bit used, belongs to mxv.
                    maxVersionValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 to 6 cleared is 0xFFFFFF80, which is reached only when every key
        // appeared.
        if (mask == 0xFFFFFF80.toInt()) {
            return LiveEventVisibilityDto(
                typeValue,
                startValue,
                endValue,
                startLiveValue,
                endLiveValue,
                minVersionValue,
                maxVersionValue,
            )
        }

        // Example: with only t, s and e present the mask is 0xFFFFFFF8; bits 3 to 6 stay set, so
        // _startLive, _endLive, _minVersion and _maxVersion take their defaults.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: run {
            LiveEventVisibilityDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
                .also { constructorRef = it }
        }

        // Arguments follow the lookup above: the seven values, the mask, then null for the
        // DefaultConstructorMarker.
        return localConstructor.newInstance(
            typeValue,
            startValue,
            endValue,
            startLiveValue,
            endLiveValue,
            minVersionValue,
            maxVersionValue,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveEventVisibilityDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are still passed on; the writer's serializeNulls setting decides whether
        // they appear.
        writer.beginObject()

        writer.name("t")
        nullableIntAdapter.toJson(writer, value._type)

        writer.name("s")
        nullableLongAdapter.toJson(writer, value._start)

        writer.name("e")
        nullableLongAdapter.toJson(writer, value._end)

        writer.name("sl")
        nullableLongAdapter.toJson(writer, value._startLive)

        writer.name("el")
        nullableLongAdapter.toJson(writer, value._endLive)

        writer.name("mnv")
        nullableIntAdapter.toJson(writer, value._minVersion)

        writer.name("mxv")
        nullableIntAdapter.toJson(writer, value._maxVersion)

        writer.endObject()
    }
}
