/*
 * Holds one scheduled show parsed from one-letter JSON keys; strings default to empty and both
 * times to 0L.
 */
package com.sollevel.data.model.dto.epg

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgShowDto(
    @Json(name = "t") val _title: String? = "",
    @Json(name = "d") val _description: String? = "",
    @Json(name = "s") val _startTime: Long? = 0L,
    @Json(name = "e") val _endTime: Long? = 0L,
)
