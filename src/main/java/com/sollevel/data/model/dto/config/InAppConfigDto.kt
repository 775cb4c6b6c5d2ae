/*
 * Two flags and a base URL string read from keys gcbc, dss and iub, defaulting to true, false and
 * null.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppConfigDto(
    @Json(name = "gcbc") val _groupByCategory: Boolean? = true,
    @Json(name = "dss") val _displayStreamSource: Boolean? = false,
    @Json(name = "iub") val _imageUrlBase: String? = null,
)
