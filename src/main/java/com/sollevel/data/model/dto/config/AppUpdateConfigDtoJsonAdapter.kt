/*
 * Converts AppUpdateConfigDto to and from a JSON object with five short keys: four are read as
 * nullable Int through one shared adapter, and "cu" is read as a nullable String. fromJson ignores
 * unknown keys and clears bit N of a mask when it reads the key at index N of options. If all five
 * keys were read it calls the plain constructor; otherwise it uses a cached reflective defaults
 * constructor that takes the mask. toJson always writes all five keys in the same order.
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

class AppUpdateConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateConfigDto>() {
    /**
     * Order matters: indexes 0 to 4 here map to mask bits 0 to 4 in fromJson and to the parameter
     * order of the defaults constructor.
     */
    private val options = JsonReader.Options.of("mrv", "lvg", "lvh", "lvc", "cu")
    /**
     * The four version fields share one adapter because they have the same type and no qualifiers.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "_minimumRequiredVersion")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_cdnApkUrl")

    @Volatile
    private var cachedConstructor: Constructor<AppUpdateConfigDto>? = null

    override fun fromJson(reader: JsonReader): AppUpdateConfigDto {
        reader.beginObject()
        // A bit that is still set marks a property missing from the JSON.
        var mask = -1
        var minimumRequiredVersion: Int? = null
        var latestVersionGoogle: Int? = null
        var latestVersionHuawei: Int? = null
        var latestVersionCDN: Int? = null
        var cdnApkUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue also skips a nested object or array whole, so unknown keys of any
                    // shape are passed over.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears the bit, so the property stays null instead of
                    // falling back to 0.
                    minimumRequiredVersion = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    latestVersionGoogle = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    latestVersionHuawei = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    latestVersionCDN = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    cdnApkUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()

        return when (mask) {
            // 0xFFFFFFE0 is -1 with bits 0 to 4 cleared, meaning every key was read. Example:
            // {"mrv":3,"cu":"x"} clears bits 0 and 4 and leaves 0xFFFFFFEE, so the else branch
            // runs and the three latest-version fields take their default of 0.
            0xFFFFFFE0.toInt() -> AppUpdateConfigDto(
                _minimumRequiredVersion = minimumRequiredVersion,
                _latestVersionGoogle = latestVersionGoogle,
                _latestVersionHuawei = latestVersionHuawei,
                _latestVersionCDN = latestVersionCDN,
                _cdnApkUrl = cdnApkUrl,
            )
            else -> {
                // Missing properties are filled in by the constructor that applies the defaults.
                val localConstructor = cachedConstructor
                    ?: AppUpdateConfigDto::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { cachedConstructor = it }
                // Arguments must follow the parameter types above: the five values, then the mask,
                // then null for the marker. Values of missing keys are null placeholders that the
                // mask tells the constructor to replace with defaults.
                localConstructor.newInstance(
                    minimumRequiredVersion,
                    latestVersionGoogle,
                    latestVersionHuawei,
                    latestVersionCDN,
                    cdnApkUrl,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppUpdateConfigDto?) {
        value_ ?: return ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mrv")
        integerAdapter.toJson(writer, value_._minimumRequiredVersion)
        writer.name("lvg")
        integerAdapter.toJson(writer, value_._latestVersionGoogle)
        writer.name("lvh")
        integerAdapter.toJson(writer, value_._latestVersionHuawei)
        writer.name("lvc")
        integerAdapter.toJson(writer, value_._latestVersionCDN)
        writer.name("cu")
        stringAdapter.toJson(writer, value_._cdnApkUrl)
        writer.endObject()
    }

    override fun toString(): String =
        TextBuilder.build(40, "GeneratedJsonAdapter(AppUpdateConfigDto)")
}
