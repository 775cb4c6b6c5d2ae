/*
 * Game entry read from eleven short JSON keys. The id, name, imageUrl, countryCode and region
 * fields default to null, style also to null and priority to 0. The gameType, multiplierType,
 * bonusNumbersType and gameProvider fields default to -1.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameDto(
    @Json(name = "i") val _id: String? = null,
    @Json(name = "s") val _style: Int? = null,
    @Json(name = "n") val _name: String? = null,
    @Json(name = "p") val _priority: Int? = 0,
    @Json(name = "iu") val _imageUrl: String? = null,
    @Json(name = "cc") val _countryCode: String? = null,
    @Json(name = "r") val _region: String? = null,
    @Json(name = "gt") val _gameType: Int? = -1,
    @Json(name = "mt") val _multiplierType: Int? = -1,
    @Json(name = "bt") val _bonusNumbersType: Int? = -1,
    @Json(name = "gp") val _gameProvider: Int? = -1,
)
