/*
 * Converts LiveEventDto to and from a JSON object keyed by i, e, p, v, ui and a. Reading matches
 * each key against options and hands the value to a per-type adapter fetched once from the Moshi
 * instance at construction. It also records in a bitmask which keys appeared. When all six
 * appeared the plain constructor is used; otherwise Kotlin's default-argument constructor is found
 * by reflection, cached in constructorRef, and given the mask so absent fields take their declared
 * defaults. Writing emits all six keys in a fixed order.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class LiveEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveEventDto>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("i", "e", "p", "v", "ui", "a")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_eventId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_enabled")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "_priority")

    private val nullableVisibilityAdapter: JsonAdapter<LiveEventVisibilityDto?> =
        moshi.adapter(LiveEventVisibilityDto::class.java, emptySet(), "_visibility")

    private val nullableContentAdapter: JsonAdapter<LiveEventContentDto?> =
        moshi.adapter(LiveEventContentDto::class.java, emptySet(), "_content")

    private val nullableActionAdapter: JsonAdapter<LiveEventActionDto?> =
        moshi.adapter(LiveEventActionDto::class.java, emptySet(), "_action")

    /**
     * Looked up lazily on the first object that is missing a key; volatile so other threads see
     * the cached constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveEventDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LiveEventDto)"

    override fun fromJson(reader: JsonReader): LiveEventDto {
        var eventIdValue: String? = null
        var enabledValue: Boolean? = null
        var priorityValue: Int? = null
        var visibilityValue: LiveEventVisibilityDto? = null
        var contentValue: LiveEventContentDto? = null
        var actionValue: LiveEventActionDto? = null
        // Starts with all 32 bits set; each key seen clears its own bit, from bit 0 for i up to
        // bit 5 for a.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, nested values included, and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still counts as present and clears the bit; a repeated key
                    // overwrites the earlier value.
                    eventIdValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    enabledValue = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    priorityValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    visibilityValue = nullableVisibilityAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    contentValue = nullableContentAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    actionValue = nullableActionAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()

        // Equals -1 with the low six bits cleared, which happens only when every key appeared at
        // least once.
        if (mask == 0xFFFFFFC0.toInt()) {
            return LiveEventDto(
                eventIdValue,
                enabledValue,
                priorityValue,
                visibilityValue,
                contentValue,
                actionValue,
            )
        }

        // Example: with only i and p present the mask is 0xFFFFFFFA; bits 1, 3, 4 and 5 stay set,
        // telling the constructor to use defaults for _enabled, _visibility, _content and _action.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: run {
            LiveEventDto::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                LiveEventVisibilityDto::class.java,
                LiveEventContentDto::class.java,
                LiveEventActionDto::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
                .also { constructorRef = it }
        }

        // The trailing null fills the DefaultConstructorMarker slot that the default-argument
        // constructor's signature requires.
        return localConstructor.newInstance(
            eventIdValue,
            enabledValue,
            priorityValue,
            visibilityValue,
            contentValue,
            actionValue,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveEventDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are still passed to the adapters; the writer's serializeNulls setting
        // decides whether a null pair is written.
        writer.beginObject()

        writer.name("i")
        nullableStringAdapter.toJson(writer, value._eventId)

        writer.name("e")
        nullableBooleanAdapter.toJson(writer, value._enabled)

        writer.name("p")
        nullableIntAdapter.toJson(writer, value._priority)

        writer.name("v")
        nullableVisibilityAdapter.toJson(writer, value._visibility)

        writer.name("ui")
        nullableContentAdapter.toJson(writer, value._content)

        writer.name("a")
        nullableActionAdapter.toJson(writer, value._action)

        writer.endObject()
    }
}
