/*
 * Moshi adapter for TvChannelDto that maps each short JSON key to one property. fromJson reads
 * every known key with the nullable adapter for its type and records in a bitmask which of the
 * twelve properties were present; unknown keys are skipped. If all twelve were present it calls
 * the primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor, passing the
 * mask, so absent properties take the defaults declared in TvChannelDto. toJson writes each
 * property under the same key it is read from.
 */
package com.sollevel.data.model.dto.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvChannelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TvChannelDto>() {
    /**
     * The index of each name here is the when-branch in fromJson: 0 is "i" and 11 is "e".
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "i",
        "ei",
        "c",
        "n",
        "s",
        "l",
        "iu",
        "w",
        "y",
        "p",
        "f",
        "e",
    )

    /**
     * Shared by _id, _epgId, _categoryId and _priority. Because it is typed Int?, a JSON null
     * yields null rather than an error.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_name")

    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "_streamUrls")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_featured")

    @Volatile
    private var constructorCache: Constructor<TvChannelDto>? = null

    override fun fromJson(reader: JsonReader): TvChannelDto {
        var channelId: Int? = null
        var epgId: Int? = null
        var categoryId: Int? = null
        var channelName: String? = null
        var streamUrls: List<String>? = null
        var image: String? = null
        var imageUrl: String? = null
        var websiteUrl: String? = null
        var youtubeUrl: String? = null
        var priority: Int? = null
        var featured: Boolean? = null
        var enabled: Boolean? = null
        // All 32 bits start set. Reading the key at option index k clears bit k, so a bit still
        // set means that property was absent and should take its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelId = integerAdapter.fromJson(reader)
                    // Index 0 clears bit 0. Each branch below clears the bit matching its own
                    // index.
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    epgId = integerAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    categoryId = integerAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    channelName = stringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    streamUrls = stringListAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }
                5 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }
                6 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }
                7 -> {
                    websiteUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }
                8 -> {
                    youtubeUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0b100000000.inv()
                }
                9 -> {
                    priority = integerAdapter.fromJson(reader)
                    mask = mask and 0b1000000000.inv()
                }
                10 -> {
                    featured = booleanAdapter.fromJson(reader)
                    mask = mask and 0b10000000000.inv()
                }
                11 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0b100000000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffff000 means bits 0 to 11 are all cleared, so all twelve keys were present and no
        // defaults are needed. Example: {"i":5,"n":"A"} clears only bits 0 and 3, leaving
        // 0xfffffff6, so the else branch runs.
        return if (mask == 0xfffff000.toInt()) {
            TvChannelDto(
                _id = channelId,
                _epgId = epgId,
                _categoryId = categoryId,
                _name = channelName,
                _streamUrls = streamUrls,
                _image = image,
                _imageUrl = imageUrl,
                _websiteUrl = websiteUrl,
                _youtubeChannelUrl = youtubeUrl,
                _priority = priority,
                _featured = featured,
                _enabled = enabled,
            )
        } else {
            // The signature is the twelve boxed property types, then an int mask, then
            // DefaultConstructorMarker. That is the synthetic constructor Kotlin generates for
            // parameters with default values.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorCache ?: TvChannelDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }

            // The marker is passed as null. With the mask 0xfffffff6 from the example above, only
            // _id and _name keep the values read, and the other ten take their defaults.
            constructor.newInstance(
                channelId,
                epgId,
                categoryId,
                channelName,
                streamUrls,
                image,
                imageUrl,
                websiteUrl,
                youtubeUrl,
                priority,
                featured,
                enabled,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, dto: TvChannelDto?) {
        // A null value throws. Wrap the adapter with nullSafe() to write nulls.
        dto ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options list that fromJson uses.
        writer.name("i")
        integerAdapter.toJson(writer, dto._id)
        writer.name("ei")
        integerAdapter.toJson(writer, dto._epgId)
        writer.name("c")
        integerAdapter.toJson(writer, dto._categoryId)
        writer.name("n")
        stringAdapter.toJson(writer, dto._name)
        writer.name("s")
        stringListAdapter.toJson(writer, dto._streamUrls)
        writer.name("l")
        stringAdapter.toJson(writer, dto._image)
        writer.name("iu")
        stringAdapter.toJson(writer, dto._imageUrl)
        writer.name("w")
        stringAdapter.toJson(writer, dto._websiteUrl)
        writer.name("y")
        stringAdapter.toJson(writer, dto._youtubeChannelUrl)
        writer.name("p")
        integerAdapter.toJson(writer, dto._priority)
        writer.name("f")
        booleanAdapter.toJson(writer, dto._featured)
        writer.name("e")
        booleanAdapter.toJson(writer, dto._enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TvChannelDto)"
}
