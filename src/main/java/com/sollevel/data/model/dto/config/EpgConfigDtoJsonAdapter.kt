/*
 * Reads and writes EpgConfigDto as a JSON object with keys e and uis. It uses a boxed Boolean
 * adapter for the flag and a boxed Int adapter for the interval. fromJson seeds both fields with
 * the data class defaults, replaces whichever of the two keys it finds and skips all others.
 * toJson writes both keys in the same order as the options.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class EpgConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EpgConfigDto>() {
  /**
   * Order must match the when branches: index 0 is e and index 1 is uis.
   */
  private val options: Options = Options.of("e", "uis")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_enabled")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "_updateIntervalSeconds")

  override fun toString(): String = TextBuilder.build(34, "GeneratedJsonAdapter(EpgConfigDto)")

  override fun fromJson(reader: JsonReader): EpgConfigDto {
    // Example: {"e":false} yields enabled false with interval 30, and {} yields true and 30, the
    // same as the constructor defaults.
    var enabled: Boolean? = true
    var updateIntervalSeconds: Int? = 30

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> enabled = booleanAdapter.fromJson(reader)
          // Whatever the Int adapter returns for a present uis key replaces the default of 30.
          1 -> updateIntervalSeconds = integerAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return EpgConfigDto(
      _enabled = enabled,
      _updateIntervalSeconds = updateIntervalSeconds
    )
  }

  override fun toJson(writer: JsonWriter, value_: EpgConfigDto?) {
    // A null input produces no JSON output.
    if (value_ == null) {
      ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("e")
    booleanAdapter.toJson(writer, value_._enabled)
    writer.name("uis")
    integerAdapter.toJson(writer, value_._updateIntervalSeconds)
    writer.endObject()
  }
}
