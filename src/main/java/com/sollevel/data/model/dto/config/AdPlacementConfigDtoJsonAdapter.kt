package com.sollevel.data.model.dto.config

import java.lang.reflect.Constructor
import unnamed.he5
import unnamed.i54
import unnamed.j54
import unnamed.pgc
import unnamed.t34
import unnamed.tv8

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class AdPlacementConfigDtoJsonAdapter(
    moshi: he5,
) : t34<AdPlacementConfigDto>() {
    /**
     * A name's position in this list is the index the when branches match and also fixes its mask
     * bit. Reorder the list, branches and bits together.
     */
    private val options: pgc = pgc.u("i", "e", "s", "d", "fo", "as",
            "aui", "cb")

    private val stringAdapter: t34<String?> =
            moshi.a(String::class.java, emptySet(), "_id")

    private val booleanAdapter: t34<Boolean?> =
            moshi.a(Boolean::class.javaObjectType, emptySet(), "_enabled")

    private val integerAdapter: t34<Int?> =
            moshi.a(Int::class.javaObjectType, emptySet(), "_size")

    @Volatile
    private var constructorRef: Constructor<AdPlacementConfigDto>? = null

    public override fun a(reader: i54): AdPlacementConfigDto? {
        reader.d()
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
        while (reader.A()) {
            when (reader.l0(options)) {
                0 -> {
                    _id = stringAdapter.a(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _enabled = booleanAdapter.a(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    _size = integerAdapter.a(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    _debounce = integerAdapter.a(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    _firstOffset = integerAdapter.a(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    _adSpacing = integerAdapter.a(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    _adUnitId = stringAdapter.a(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    _collapsible = booleanAdapter.a(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    reader.m0()
                    reader.o0()
                }
            }
        }
        reader.l()
        // This value means all eight low bits were cleared, so every key appeared and no defaults
        // are needed. If only "cb" is missing, bit 128 stays set and mask0 is 0xffffff80.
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
            // The Int parameter receives mask0. Its set bits make Kotlin's default-argument
            // constructor substitute the declared defaults for those properties.
            val localConstructor: Constructor<AdPlacementConfigDto> = this.constructorRef ?:
                    AdPlacementConfigDto::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    tv8.c).also { this.constructorRef = it }
            // A key present with null cleared its bit, so null is passed through instead of the
            // default.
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

    /**
     * Every key is emitted in this fixed order whatever the property values.
     */
    public override fun c(writer: j54, value_: AdPlacementConfigDto?) {
        // A null object is rejected here rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.o("i")
        stringAdapter.c(writer, value_._id)
        writer.o("e")
        booleanAdapter.c(writer, value_._enabled)
        writer.o("s")
        integerAdapter.c(writer, value_._size)
        writer.o("d")
        integerAdapter.c(writer, value_._debounce)
        writer.o("fo")
        integerAdapter.c(writer, value_._firstOffset)
        writer.o("as")
        integerAdapter.c(writer, value_._adSpacing)
        writer.o("aui")
        stringAdapter.c(writer, value_._adUnitId)
        writer.o("cb")
        booleanAdapter.c(writer, value_._collapsible)
        writer.j()
    }

    /**
     * Capacity 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for the class name, 1
     * for ')'.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AdPlacementConfigDto").append(')') }
}
