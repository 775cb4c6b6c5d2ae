/*
 * Reads and writes EpgChannelDto as a JSON object whose keys i, c, n and s map to id, category,
 * name and shows. fromJson walks the object once. It stores each known value and clears that key's
 * bit in an int mask, and the mask then picks which constructor builds the result. toJson writes
 * all four keys in that same order. The Int and String adapters come from the given Moshi
 * instance, and the list adapter hands each show to whatever adapter Moshi supplies for
 * EpgShowDto.
 */
package com.sollevel.data.model.dto.epg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class EpgChannelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgChannelDto>() {
    /**
     * The index of each name here is the selectName result matched below, 0 to 3, so reordering
     * names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "c", "n", "s")

    /**
     * The same adapter reads both _id and _category.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "_name")

    private val listAdapter: JsonAdapter<List<EpgShowDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EpgShowDto::class.java),
        emptySet(), "_shows")

    @Volatile
    private var constructorRef: Constructor<EpgChannelDto>? = null

    override fun toString(): String = TextBuilder.build(35, "GeneratedJsonAdapter(EpgChannelDto)")

    override fun fromJson(reader: JsonReader): EpgChannelDto {
        var _id: Int? = null
        var _category: Int? = null
        var _name: String? = null
        var _shows: List<EpgShowDto>? = null
        // Starts with all 32 bits set; bits 1, 2, 4 and 8 stand for the four properties, and a
        // cleared bit means the key was present, even if its value read as null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    _id = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _category = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _name = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    _shows = listAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so the next loop turn
                    // starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields fall back to their defaults through the synthetic constructor
        if (mask == 0xfffffff0.toInt()) {
            return EpgChannelDto(
                _id,
                _category,
                _name,
                _shows
            )
        } else {
            // Reached when at least one key was absent: the Kotlin defaults constructor takes the
            // mask and uses the declared default wherever a bit is still set. For {"i":5,"n":"x"}
            // the mask is 0xfffffffa, so _category becomes 0 and _shows an empty list. The
            // constructor is looked up only while constructorRef is null and is then reused.
            val localConstructor: Constructor<EpgChannelDto> = this.constructorRef ?:
                EpgChannelDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(_id, _category, _name, _shows, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EpgChannelDto?) {
        // A null value produces no output; ErrorLogger.reportNull is called and the method
        // returns.
        if (value_ == null) {
            ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Every key is named whether or not its property is null.
        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, value_._id)
        writer.name("c")
        intAdapter.toJson(writer, value_._category)
        writer.name("n")
        stringAdapter.toJson(writer, value_._name)
        writer.name("s")
        listAdapter.toJson(writer, value_._shows)
        writer.endObject()
    }
}
