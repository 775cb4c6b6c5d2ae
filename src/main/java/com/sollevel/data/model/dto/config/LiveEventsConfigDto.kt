/*
 * Holds live-events flags for plain and leanback and an update interval in seconds; each field is
 * null when absent.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEventsConfigDto(
    @Json(name = "e")
    val _enabled: Boolean? = null,
    @Json(name = "e_l")
    val _enabledLeanback: Boolean? = null,
    @Json(name = "uis")
    val _updateIntervalSeconds: Int? = null
)
