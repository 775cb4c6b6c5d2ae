package com.sollevel.data.model.dto.config

import java.lang.reflect.Constructor
import unnamed.he5
import unnamed.i54
import unnamed.j54
import unnamed.pgc
import unnamed.t34
import unnamed.tv8

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class AnnouncementDtoJsonAdapter(
    moshi: he5,
) : t34<AnnouncementDto>() {
    /**
     * Index 0 and 1 are the when branches below and mask bits 1 and 2.
     */
    private val options: pgc = pgc.u("m", "a")

    private val stringAdapter: t34<String?> =
            moshi.a(String::class.java, emptySet(), "_message")

    private val ctaActionAdapter: t34<CtaActionDto?> =
            moshi.a(CtaActionDto::class.java, emptySet(), "_action")

    /**
     * Cached after the first lookup. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnnouncementDto>? = null

    public override fun a(reader: i54): AnnouncementDto? {
        reader.d()
        var _message: String? = null
        var _action: CtaActionDto? = null
        // A cleared bit marks a property read from JSON; a set bit selects its default value.
        var mask0: Int = -1
        while (reader.A()) {
            when (reader.l0(options)) {
                0 -> {
                    _message = stringAdapter.a(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _action = ctaActionAdapter.a(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.m0()
                    reader.o0()
                }
            }
        }
        reader.l()
        // Both low bits cleared means both keys appeared. If "a" was absent, mask0 is 0xfffffffe
        // and the constructor supplies CtaActionDto().
        if (mask0 == 0xfffffffc.toInt()) {
            return AnnouncementDto(_message, _action)
        } else {
            val localConstructor: Constructor<AnnouncementDto> = this.constructorRef ?:
                    AnnouncementDto::class.java.getDeclaredConstructor(String::class.java,
                    CtaActionDto::class.java, Int::class.javaPrimitiveType,
                    tv8.c).also { this.constructorRef = it }
            // mask0 tells the default-argument constructor which parameters take their declared
            // defaults.
            return localConstructor.newInstance(_message, _action, mask0, null)
        }
    }

    public override fun c(writer: j54, value_: AnnouncementDto?) {
        // A null object is rejected here rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.o("m")
        stringAdapter.c(writer, value_._message)
        writer.o("a")
        ctaActionAdapter.c(writer, value_._action)
        writer.j()
    }

    /**
     * 37 = 21 for the prefix, 15 for "AnnouncementDto", 1 for ')'.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("AnnouncementDto").append(')') }
}
