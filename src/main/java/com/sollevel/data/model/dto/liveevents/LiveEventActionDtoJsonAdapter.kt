/*
 * Maps LiveEventActionDto to and from a JSON object with keys t, u, ci and su. fromJson records
 * which keys appeared in a bit mask and builds the object either directly or through the defaults
 * constructor. Every default here is null, so an absent key and a key holding null both end up as
 * null. The mask therefore only decides which constructor runs. toJson writes the four keys back
 * in order, with u and su sharing one String adapter.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class LiveEventActionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveEventActionDto>() {
    /**
     * The position of each name is the selectName index checked in fromJson; ci and su are
     * two-letter keys and must match exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "u", "ci", "su")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "_actionType")

    /**
     * Reads and writes both _url and _sourceUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "_url")

    /**
     * Built from a parameterised List of boxed Integer, so Moshi supplies the element adapter for
     * the channel ids.
     */
    private val listAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "_channelIds")

    @Volatile
    private var constructorRef: Constructor<LiveEventActionDto>? = null

    override fun toString(): String = TextBuilder.build(40,
        "GeneratedJsonAdapter(LiveEventActionDto)")

    override fun fromJson(reader: JsonReader): LiveEventActionDto {
        var _actionType: Int? = null;
        var _url: String? = null;
        var _channelIds: List<Int>? = null;
        var _sourceUrl: String? = null;
        // Bits 1, 2, 4 and 8 stand for t, u, ci and su; each is cleared when its key appears.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _actionType = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _url = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _channelIds = listAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    _sourceUrl = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields fall back to their defaults through the synthetic constructor
        if (mask == 0xfffffff0.toInt()) {
            return LiveEventActionDto(
                _actionType,
                _url,
                _channelIds,
                _sourceUrl
            )
        } else {
            // Taken whenever a key was missing. For {"t":2,"ci":[1,3]} the mask ends as
            // 0xfffffffa, leaving _url and _sourceUrl at their null defaults. The constructor
            // lookup happens once while constructorRef is null.
            val localConstructor: Constructor<LiveEventActionDto> = this.constructorRef ?:
                LiveEventActionDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                _actionType,
                _url,
                _channelIds,
                _sourceUrl,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveEventActionDto?) {
        // A null action writes nothing; only ErrorLogger.reportNull runs before returning.
        if (value_ == null) {
            ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All four keys are named even when their properties are null.
        writer.beginObject()
        writer.name("t")
        intAdapter.toJson(writer, value_._actionType)
        writer.name("u")
        stringAdapter.toJson(writer, value_._url)
        writer.name("ci")
        listAdapter.toJson(writer, value_._channelIds)
        writer.name("su")
        stringAdapter.toJson(writer, value_._sourceUrl)
        writer.endObject()
    }
}
