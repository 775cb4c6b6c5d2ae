/*
 * Holds flag e and number mp; absent keys give false and 30.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppReviewConfigDto(
    @Json(name = "e") val _enabled: Boolean? = false,
    @Json(name = "mp") val _minimumPointsBeforeRequest: Int? = 30
)
