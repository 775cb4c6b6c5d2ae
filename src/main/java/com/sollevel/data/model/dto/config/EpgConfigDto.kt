/*
 * Enabled flag (default true) and update interval value (default 30), read from keys e and uis.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgConfigDto(
    @Json(name = "e") val _enabled: Boolean? = true,
    @Json(name = "uis") val _updateIntervalSeconds: Int? = 30,
)
