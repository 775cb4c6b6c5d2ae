/*
 * Converts AppIntroConfigDto to and from a five-key JSON object. fromJson reads keys in any order:
 * it decodes e with a Boolean adapter and the four text keys with one shared String adapter,
 * clearing that key's bit in mask0 for each one read. When all five keys were present, the primary
 * constructor runs directly. Otherwise a cached reflective constructor takes the mask, and the
 * data class fills each missing string with "" and a missing flag with false. toJson always writes
 * all five keys in the same order.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class AppIntroConfigDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppIntroConfigDto>() {
    /**
     * Each position here selects a when branch and its bit: e is bit 1 and ten is bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("e", "tgr", "tro", "tmx", "ten")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_enabled")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "_termsTextGr")

    @Volatile
    private var constructorRef: Constructor<AppIntroConfigDto>? = null

    public override fun fromJson(reader: JsonReader): AppIntroConfigDto? {
        reader.beginObject()
        var _enabled: Boolean? = null
        var _termsTextGr: String? = null
        var _termsTextRo: String? = null
        var _termsTextMx: String? = null
        var _termsTextEn: String? = null
        // A cleared bit marks a property read from JSON; a set bit selects its default value.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _enabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // One String adapter decodes all four text keys, because they share a type.
                    _termsTextGr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    _termsTextRo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    _termsTextMx = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    _termsTextEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next hasNext
                    // call would see a stray value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the five low bits clear; for {"e":true,"ten":"x"} the mask is
        // 0xffffffee, so this test fails and tgr, tro and tmx become "".
        if (mask0 == 0xffffffe0.toInt()) {
            return AppIntroConfigDto(
                _enabled,
                _termsTextGr,
                _termsTextRo,
                _termsTextMx,
                _termsTextEn
            )
        } else {
            // The parameter list here must follow the data class constructor order, then an Int
            // mask, then the marker type.
            val localConstructor: Constructor<AppIntroConfigDto> = this.constructorRef ?:
                    AppIntroConfigDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                _enabled,
                _termsTextGr,
                _termsTextRo,
                _termsTextMx,
                _termsTextEn,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AppIntroConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("e")
        booleanAdapter.toJson(writer, value_._enabled)
        writer.name("tgr")
        stringAdapter.toJson(writer, value_._termsTextGr)
        writer.name("tro")
        stringAdapter.toJson(writer, value_._termsTextRo)
        writer.name("tmx")
        stringAdapter.toJson(writer, value_._termsTextMx)
        writer.name("ten")
        stringAdapter.toJson(writer, value_._termsTextEn)
        writer.endObject()
    }

    /**
     * A capacity of 39 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AppIntroConfigDto").append(')') }
}
