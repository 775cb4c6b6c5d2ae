/*
 * Converts CtaActionDto to and from a JSON object with keys t and u. Reading starts both fields at
 * the same empty-string defaults as the data class and overwrites each one whose key appears. It
 * skips any other key and builds the object after the closing brace. Writing always emits both
 * keys, t first, through one shared string adapter.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class CtaActionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CtaActionDto>() {
  /**
   * Indexes returned by selectName follow this order, so 0 means t and 1 means u in fromJson.
   */
  private val options: Options = Options.of("t", "u")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_text")

  override fun toString(): String = TextBuilder.build(34, "GeneratedJsonAdapter(CtaActionDto)")

  override fun fromJson(reader: JsonReader): CtaActionDto {
    var text: String? = ""
    var url: String? = ""

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // A repeated key is assigned again, so the last value read wins.
          0 -> text = stringAdapter.fromJson(reader)
          1 -> url = stringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // selectName does not consume an unmatched name, so the name is skipped before its
            // value.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return CtaActionDto(
      _text = text,
      _url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: CtaActionDto?) {
    if (value_ == null) {
      // For a null input no JSON is written.
      ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("t")
    stringAdapter.toJson(writer, value_._text)
    writer.name("u")
    stringAdapter.toJson(writer, value_._url)
    writer.endObject()
  }
}
