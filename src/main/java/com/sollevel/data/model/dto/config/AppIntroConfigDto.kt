/*
 * Holds flag e and four text strings under keys tgr, tro, tmx and ten; absent keys default to
 * false and to empty strings.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppIntroConfigDto(
    @Json(name = "e") val _enabled: Boolean? = false,
    @Json(name = "tgr") val _termsTextGr: String? = "",
    @Json(name = "tro") val _termsTextRo: String? = "",
    @Json(name = "tmx") val _termsTextMx: String? = "",
    @Json(name = "ten") val _termsTextEn: String? = ""
)
