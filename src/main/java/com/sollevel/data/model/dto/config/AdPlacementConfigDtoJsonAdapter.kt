/*
 * Converts AdPlacementConfigDto to and from JSON objects with short keys. fromJson reads the
 * object once: it matches each key against the options table, decodes the value with one of three
 * shared adapters and clears that key's bit in mask0. Once the object closes, the mask picks the
 * path. If every key was seen, the primary constructor is called directly; otherwise a constructor
 * found by reflection gets the mask, so the data class fills in defaults for the missing keys.
 * toJson writes all eight keys back in a fixed order.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class AdPlacementConfigDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdPlacementConfigDto>() {
    /**
     * Each name's index here picks its when branch in fromJson and the bit that branch clears, so
     * reordering the names means changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "e", "s", "d", "fo", "as",
            "aui", "cb")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "_id")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_enabled")

    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "_size")

    /**
     * Holds the default-argument constructor after its first lookup; volatile, so a reference
     * stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<AdPlacementConfigDto>? = null

    public override fun fromJson(reader: JsonReader): AdPlacementConfigDto? {
        reader.beginObject()
        var _id: String? = null
        var _enabled: Boolean? = null
        var _size: Int? = null
        var _debounce: Int? = null
        var _firstOffset: Int? = null
        var _adSpacing: Int? = null
        var _adUnitId: String? = null
        var _collapsible: Boolean? = null
        // A cleared bit marks a property read from JSON; a set bit selects its default value.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null still clears its bit, so whatever the
                    // adapter returns replaces the constructor default; a key seen twice is
                    // decoded twice and the later value wins.
                    _id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _enabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    _size = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    _debounce = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    _firstOffset = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    _adSpacing = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    _adUnitId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    _collapsible = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and its
                    // value must both be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means the low eight bits, one per property, are all clear, so every key
        // appeared; for {"i":"x","e":true} the mask is 0xfffffffc and this test fails.
        if (mask0 == 0xffffff00.toInt()) {
            return AdPlacementConfigDto(
                _id,
                _enabled,
                _size,
                _debounce,
                _firstOffset,
                _adSpacing,
                _adUnitId,
                _collapsible
            )
        } else {
            // The signature is the eight property types plus an Int mask and the marker type; if
            // it drifts from the data class constructor, getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<AdPlacementConfigDto> = this.constructorRef ?:
                    AdPlacementConfigDto::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits tell the constructor to use defaults, so the {"i":"x","e":true} case gives
            // -1 for s, d, fo and as, null for aui and false for cb.
            return localConstructor.newInstance(
                _id,
                _enabled,
                _size,
                _debounce,
                _firstOffset,
                _adSpacing,
                _adUnitId,
                _collapsible,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AdPlacementConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        stringAdapter.toJson(writer, value_._id)
        writer.name("e")
        booleanAdapter.toJson(writer, value_._enabled)
        writer.name("s")
        integerAdapter.toJson(writer, value_._size)
        writer.name("d")
        integerAdapter.toJson(writer, value_._debounce)
        writer.name("fo")
        integerAdapter.toJson(writer, value_._firstOffset)
        writer.name("as")
        integerAdapter.toJson(writer, value_._adSpacing)
        writer.name("aui")
        stringAdapter.toJson(writer, value_._adUnitId)
        writer.name("cb")
        booleanAdapter.toJson(writer, value_._collapsible)
        writer.endObject()
    }

    /**
     * A capacity of 42 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AdPlacementConfigDto").append(')') }
}
