/*
 * Hand-written Moshi adapter that maps GameDto to and from a flat JSON object of eleven short
 * keys. One string adapter serves the five text fields and one boxed Int adapter serves the six
 * numeric fields. fromJson starts every field at the data class default, overwrites a field each
 * time its key appears, and skips unknown keys until the object ends. toJson writes all eleven
 * keys in the same order as the options list.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ErrorLogger
import unnamed.TextBuilder

public class GameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GameDto>() {
  /**
   * Position in this list is the index selectName returns, and it must line up with the when
   * branches 0 to 10. Inserting a name in the middle without renumbering would route values into
   * the wrong fields.
   */
  private val options: Options = Options.of("i", "s", "n", "p", "iu", "cc", "r", "gt", "mt", "bt",
      "gp")

  /**
   * Shared by id, name, imageUrl, countryCode and region, although only _id is passed as the name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  /**
   * Shared by style, priority, gameType, multiplierType, bonusNumbersType and gameProvider.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "_style")

  override fun toString(): String = TextBuilder.build(29, "GeneratedJsonAdapter(GameDto)")

  override fun fromJson(reader: JsonReader): GameDto {
    // These starting values equal the GameDto defaults, so an absent key gives the same value as
    // constructing GameDto without that argument.
    var id: String? = null
    var style: Int? = null
    var name: String? = null
    var priority: Int? = 0
    var imageUrl: String? = null
    var countryCode: String? = null
    var region: String? = null
    var gameType: Int? = -1
    var multiplierType: Int? = -1
    var bonusNumbersType: Int? = -1
    var gameProvider: Int? = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"i":"a1","gt":3,"zz":0} gives id "a1" and gameType 3. Priority stays 0, the
      // other three codes stay -1 and the remaining strings and style stay null, while zz is
      // skipped.
      when (reader.selectName(options)) {
          0 -> id = stringAdapter.fromJson(reader)
          1 -> style = integerAdapter.fromJson(reader)
          2 -> name = stringAdapter.fromJson(reader)
          3 -> priority = integerAdapter.fromJson(reader)
          4 -> imageUrl = stringAdapter.fromJson(reader)
          5 -> countryCode = stringAdapter.fromJson(reader)
          6 -> region = stringAdapter.fromJson(reader)
          7 -> gameType = integerAdapter.fromJson(reader)
          8 -> multiplierType = integerAdapter.fromJson(reader)
          9 -> bonusNumbersType = integerAdapter.fromJson(reader)
          10 -> gameProvider = integerAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The value is skipped whole, so a nested object or array under an unknown key is also
            // passed over.
            reader.skipValue()
          }
      }
    }
    // Only reached after hasNext reports no more names, which keeps beginObject and endObject
    // paired.
    reader.endObject()
    return GameDto(
      _id = id,
      _style = style,
      _name = name,
      _priority = priority,
      _imageUrl = imageUrl,
      _countryCode = countryCode,
      _region = region,
      _gameType = gameType,
      _multiplierType = multiplierType,
      _bonusNumbersType = bonusNumbersType,
      _gameProvider = gameProvider
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameDto?) {
    // For a null input no JSON is written.
    if (value_ == null) {
      ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Because defaults were filled in on reading, a round trip writes gt as -1 even when the input
    // had no gt key.
    writer.beginObject()
    writer.name("i")
    stringAdapter.toJson(writer, value_._id)
    writer.name("s")
    integerAdapter.toJson(writer, value_._style)
    writer.name("n")
    stringAdapter.toJson(writer, value_._name)
    writer.name("p")
    integerAdapter.toJson(writer, value_._priority)
    writer.name("iu")
    stringAdapter.toJson(writer, value_._imageUrl)
    writer.name("cc")
    stringAdapter.toJson(writer, value_._countryCode)
    writer.name("r")
    stringAdapter.toJson(writer, value_._region)
    writer.name("gt")
    integerAdapter.toJson(writer, value_._gameType)
    writer.name("mt")
    integerAdapter.toJson(writer, value_._multiplierType)
    writer.name("bt")
    integerAdapter.toJson(writer, value_._bonusNumbersType)
    writer.name("gp")
    integerAdapter.toJson(writer, value_._gameProvider)
    writer.endObject()
  }
}
