/*
 * Holds the team names and image URLs of a sports live event under short JSON keys; all five
 * fields are nullable and default to null.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEventSportsContentDto(
    @Json(name = "s") val _sport: Int? = null,
    @Json(name = "hn") val _homeTeam: String? = null,
    @Json(name = "hiu") val _homeImageUrl: String? = null,
    @Json(name = "an") val _awayTeam: String? = null,
    @Json(name = "aiu") val _awayImageUrl: String? = null,
)
