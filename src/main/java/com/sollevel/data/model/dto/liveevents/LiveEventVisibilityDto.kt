/*
 * Holds a live event's visibility fields under short JSON keys: an Int type, four Long start and
 * end values and an Int version pair, all nullable.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEventVisibilityDto(
    @Json(name = "t") val _type: Int? = null,
    @Json(name = "s") val _start: Long? = null,
    @Json(name = "e") val _end: Long? = null,
    @Json(name = "sl") val _startLive: Long? = null,
    @Json(name = "el") val _endLive: Long? = null,
    @Json(name = "mnv") val _minVersion: Int? = null,
    @Json(name = "mxv") val _maxVersion: Int? = null,
)
