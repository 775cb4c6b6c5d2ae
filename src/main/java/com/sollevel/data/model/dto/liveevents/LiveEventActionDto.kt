/*
 * Describes one live-event action from JSON keys t, u, ci and su; every property is nullable and
 * defaults to null.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEventActionDto(
    @Json(name = "t") val _actionType: Int? = null,
    @Json(name = "u") val _url: String? = null,
    @Json(name = "ci") val _channelIds: List<Int>? = null,
    @Json(name = "su") val _sourceUrl: String? = null,
)
