/*
 * Holds one EPG channel parsed from one-letter JSON keys; each nullable property defaults to zero,
 * an empty string or an empty list.
 */
package com.sollevel.data.model.dto.epg

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgChannelDto(
    @Json(name = "i") val _id: Int? = 0,
    @Json(name = "c") val _category: Int? = 0,
    @Json(name = "n") val _name: String? = "",
    @Json(name = "s") val _shows: List<EpgShowDto>? = emptyList(),
)
