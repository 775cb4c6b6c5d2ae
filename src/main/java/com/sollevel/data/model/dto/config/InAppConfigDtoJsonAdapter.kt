/*
 * Converts InAppConfigDto to and from a JSON object with keys gcbc, dss and iub. One boxed Boolean
 * adapter handles both flags and a string adapter handles the URL base. Reading seeds each field
 * with the data class default, replaces those whose keys appear and skips unknown keys. Writing
 * emits all three keys in options order, and a null input writes nothing.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class InAppConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InAppConfigDto>() {
  /**
   * Index 0 is gcbc, 1 is dss and 2 is iub, matching the when branches below.
   */
  private val options: Options = Options.of("gcbc", "dss", "iub")

  /**
   * Shared by _groupByCategory and _displayStreamSource even though only the first is named here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_groupByCategory")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_imageUrlBase")

  override fun toString(): String = TextBuilder.build(36, "GeneratedJsonAdapter(InAppConfigDto)")

  override fun fromJson(reader: JsonReader): InAppConfigDto {
    // Example: {"dss":true,"x":1} gives groupByCategory true from its default, displayStreamSource
    // true and imageUrlBase null, with x skipped.
    var groupByCategory: Boolean? = true
    var displayStreamSource: Boolean? = false
    var imageUrlBase: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> groupByCategory = booleanAdapter.fromJson(reader)
          1 -> displayStreamSource = booleanAdapter.fromJson(reader)
          // A repeated iub key overwrites the earlier value, so the last one wins.
          2 -> imageUrlBase = stringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return InAppConfigDto(
      _groupByCategory = groupByCategory,
      _displayStreamSource = displayStreamSource,
      _imageUrlBase = imageUrlBase
    )
  }

  override fun toJson(writer: JsonWriter, value_: InAppConfigDto?) {
    // No JSON is produced for a null input.
    if (value_ == null) {
      ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("gcbc")
    booleanAdapter.toJson(writer, value_._groupByCategory)
    writer.name("dss")
    booleanAdapter.toJson(writer, value_._displayStreamSource)
    writer.name("iub")
    stringAdapter.toJson(writer, value_._imageUrlBase)
    writer.endObject()
  }
}
