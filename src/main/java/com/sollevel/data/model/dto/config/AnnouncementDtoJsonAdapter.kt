/*
 * Converts AnnouncementDto to and from a two-key JSON object. fromJson decodes m with a string
 * adapter and a with the CtaActionDto adapter from Moshi, clearing bit 1 or bit 2 of mask0 for
 * each key read. If both keys appeared, it calls the primary constructor. Otherwise it calls a
 * cached reflective constructor with the mask, so the data class defaults fill the gaps. Unknown
 * keys are skipped. toJson writes m and then a.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class AnnouncementDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnnouncementDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("m", "a")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "_message")

    private val ctaActionAdapter: JsonAdapter<CtaActionDto?> =
            moshi.adapter(CtaActionDto::class.java, emptySet(), "_action")

    @Volatile
    private var constructorRef: Constructor<AnnouncementDto>? = null

    public override fun fromJson(reader: JsonReader): AnnouncementDto? {
        reader.beginObject()
        var _message: String? = null
        var _action: CtaActionDto? = null
        // A cleared bit marks a property read from JSON; a set bit selects its default value.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _action = ctaActionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so the name has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the two low bits clear, so both m and a were read; with only m
        // present, the mask is 0xfffffffe and the constructor supplies the default action.
        if (mask0 == 0xfffffffc.toInt()) {
            return AnnouncementDto(_message, _action)
        } else {
            val localConstructor: Constructor<AnnouncementDto> = this.constructorRef ?:
                    AnnouncementDto::class.java.getDeclaredConstructor(String::class.java,
                    CtaActionDto::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is passed on unchanged; the trailing null fills the marker parameter.
            return localConstructor.newInstance(_message, _action, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AnnouncementDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m")
        stringAdapter.toJson(writer, value_._message)
        writer.name("a")
        ctaActionAdapter.toJson(writer, value_._action)
        writer.endObject()
    }

    /**
     * A capacity of 37 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("AnnouncementDto").append(')') }
}
