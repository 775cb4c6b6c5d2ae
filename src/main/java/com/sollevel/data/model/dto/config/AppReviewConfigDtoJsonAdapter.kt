/*
 * Converts AppReviewConfigDto to and from a JSON object with the keys "e" and "mp", reading each
 * value through a Moshi adapter for a nullable Boolean or Int. While reading, fromJson clears one
 * mask bit for each key it finds. The final mask chooses the constructor: the plain one when both
 * keys were seen, otherwise a defaults constructor found by reflection and cached, which fills in
 * whatever was absent. toJson writes both keys back under the same names.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ErrorLogger
import unnamed.TextBuilder

class AppReviewConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppReviewConfigDto>() {
    /**
     * The index selectName returns is a name's position in this list, and index N clears bit N of
     * the mask, so reordering these names means changing the masks too.
     */
    private val options = JsonReader.Options.of("e", "mp")
    private val enabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_enabled")
    private val minimumPointsBeforeRequestAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "_minimumPointsBeforeRequest")

    @Volatile
    private var cachedConstructor: Constructor<AppReviewConfigDto>? = null

    override fun fromJson(reader: JsonReader): AppReviewConfigDto {
        reader.beginObject()
        // A bit that is still set marks a property missing from the JSON.
        var mask = -1
        var enabled: Boolean? = null
        var minimumPointsBeforeRequest: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null is kept and not
                    // replaced by the default.
                    enabled = enabledAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    minimumPointsBeforeRequest =
                        minimumPointsBeforeRequestAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"e":true} leaves mask 0xFFFFFFFE with bit 1 still set, so the else branch runs
        // and _minimumPointsBeforeRequest gets its default.
        return when (mask) {
            0xFFFFFFFC.toInt() -> AppReviewConfigDto(
                _enabled = enabled,
                _minimumPointsBeforeRequest = minimumPointsBeforeRequest,
            )
            else -> {
                // Missing properties are filled in by the constructor that applies the defaults.
                val localConstructor = cachedConstructor
                    ?: AppReviewConfigDto::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { cachedConstructor = it }
                localConstructor.newInstance(
                    enabled,
                    minimumPointsBeforeRequest,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppReviewConfigDto?) {
        value_ ?: return ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("e")
        enabledAdapter.toJson(writer, value_._enabled)
        writer.name("mp")
        minimumPointsBeforeRequestAdapter.toJson(writer, value_._minimumPointsBeforeRequest)
        writer.endObject()
    }

    override fun toString(): String =
        TextBuilder.build(40, "GeneratedJsonAdapter(AppReviewConfigDto)")
}
