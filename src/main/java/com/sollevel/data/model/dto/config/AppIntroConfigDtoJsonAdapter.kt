package com.sollevel.data.model.dto.config

import java.lang.reflect.Constructor
import unnamed.he5
import unnamed.i54
import unnamed.j54
import unnamed.pgc
import unnamed.t34
import unnamed.tv8

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class AppIntroConfigDtoJsonAdapter(
    moshi: he5,
) : t34<AppIntroConfigDto>() {
    /**
     * Each name's position is its when index and its mask bit. Keep list, branches and bits in the
     * same order.
     */
    private val options: pgc = pgc.u("e", "tgr", "tro", "tmx", "ten")

    private val booleanAdapter: t34<Boolean?> =
            moshi.a(Boolean::class.javaObjectType, emptySet(), "_enabled")

    private val stringAdapter: t34<String?> =
            moshi.a(String::class.java, emptySet(), "_termsTextGr")

    @Volatile
    private var constructorRef: Constructor<AppIntroConfigDto>? = null

    public override fun a(reader: i54): AppIntroConfigDto? {
        reader.d()
        var _enabled: Boolean? = null
        var _termsTextGr: String? = null
        var _termsTextRo: String? = null
        var _termsTextMx: String? = null
        var _termsTextEn: String? = null
        // A cleared bit marks a property read from JSON; a set bit selects its default value.
        var mask0: Int = -1
        while (reader.A()) {
            when (reader.l0(options)) {
                0 -> {
                    _enabled = booleanAdapter.a(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _termsTextGr = stringAdapter.a(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    _termsTextRo = stringAdapter.a(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    _termsTextMx = stringAdapter.a(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    _termsTextEn = stringAdapter.a(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.m0()
                    reader.o0()
                }
            }
        }
        reader.l()
        // Exactly the five low bits are cleared, one per key. With only "e" and "ten" read, mask0
        // is 0xffffffee and the other three texts default to "".
        if (mask0 == 0xffffffe0.toInt()) {
            return AppIntroConfigDto(
                _enabled,
                _termsTextGr,
                _termsTextRo,
                _termsTextMx,
                _termsTextEn
            )
        } else {
            // The Int parameter receives mask0, whose set bits select the declared defaults in
            // Kotlin's default-argument constructor.
            val localConstructor: Constructor<AppIntroConfigDto> = this.constructorRef ?:
                    AppIntroConfigDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    tv8.c).also { this.constructorRef = it }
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

    public override fun c(writer: j54, value_: AppIntroConfigDto?) {
        // A null object is rejected here rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in the same order as the options list.
        writer.f()
        writer.o("e")
        booleanAdapter.c(writer, value_._enabled)
        writer.o("tgr")
        stringAdapter.c(writer, value_._termsTextGr)
        writer.o("tro")
        stringAdapter.c(writer, value_._termsTextRo)
        writer.o("tmx")
        stringAdapter.c(writer, value_._termsTextMx)
        writer.o("ten")
        stringAdapter.c(writer, value_._termsTextEn)
        writer.j()
    }

    /**
     * 39 = 21 for the prefix, 17 for "AppIntroConfigDto", 1 for ')'.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AppIntroConfigDto").append(')') }
}
