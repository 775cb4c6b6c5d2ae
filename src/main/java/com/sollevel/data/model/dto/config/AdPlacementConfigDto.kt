/*
 * Holds eight nullable settings read from short JSON keys; when a key is absent, the two strings
 * stay null, the two flags false and the four numbers -1.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPlacementConfigDto(
    @Json(name = "i") val _id: String? = null,
    @Json(name = "e") val _enabled: Boolean? = false,
    @Json(name = "s") val _size: Int? = -1,
    @Json(name = "d") val _debounce: Int? = -1,
    @Json(name = "fo") val _firstOffset: Int? = -1,
    @Json(name = "as") val _adSpacing: Int? = -1,
    @Json(name = "aui") val _adUnitId: String? = null,
    @Json(name = "cb") val _collapsible: Boolean? = false,
)
