/*
 * Reads and writes LiveEventSportsContentDto as a JSON object with keys s, hn, hiu, an and aiu.
 * fromJson collects each known key's value through a shared Int or String adapter and clears one
 * mask bit per key seen. If all five keys are seen, the direct constructor is used. If any key is
 * missing, the cached reflective default-argument constructor is called with that mask. toJson
 * writes every key in the same fixed order.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class LiveEventSportsContentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveEventSportsContentDto>() {
    /**
     * selectName returns a key's position in this list, which the when branches in fromJson rely
     * on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("s", "hn", "hiu", "an", "aiu")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "_sport")

    /**
     * One adapter serves all four string fields because they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_homeTeam")

    /**
     * Filled on the first incomplete object and reused after that; volatile so the cached value is
     * seen across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LiveEventSportsContentDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LiveEventSportsContentDto)"

    override fun fromJson(reader: JsonReader): LiveEventSportsContentDto {
        var sportValue: Int? = null
        var homeTeamValue: String? = null
        var homeImageUrlValue: String? = null
        var awayTeamValue: String? = null
        var awayImageUrlValue: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Clears bit 0; a JSON null still counts as present.
                    sportValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    homeTeamValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    homeImageUrlValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    awayTeamValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    awayImageUrlValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()

        // All five low bits cleared means every key was present: -1 with bits 0 to 4 cleared is
        // 0xFFFFFFE0.
        if (mask == 0xFFFFFFE0.toInt()) {
            return LiveEventSportsContentDto(
                sportValue,
                homeTeamValue,
                homeImageUrlValue,
                awayTeamValue,
                awayImageUrlValue,
            )
        }

        // Example: an object with only s and hn leaves the mask at 0xFFFFFFFC, so bits 2, 3 and 4
        // ask the constructor to default _homeImageUrl, _awayTeam and _awayImageUrl.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: run {
            LiveEventSportsContentDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
                .also { constructorRef = it }
        }

        // The mask and a null marker follow the five values, matching the parameter list looked up
        // above.
        return localConstructor.newInstance(
            sportValue,
            homeTeamValue,
            homeImageUrlValue,
            awayTeamValue,
            awayImageUrlValue,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveEventSportsContentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is handed to its adapter even when it is null.
        writer.beginObject()

        writer.name("s")
        nullableIntAdapter.toJson(writer, value._sport)

        writer.name("hn")
        nullableStringAdapter.toJson(writer, value._homeTeam)

        writer.name("hiu")
        nullableStringAdapter.toJson(writer, value._homeImageUrl)

        writer.name("an")
        nullableStringAdapter.toJson(writer, value._awayTeam)

        writer.name("aiu")
        nullableStringAdapter.toJson(writer, value._awayImageUrl)

        writer.endObject()
    }
}
