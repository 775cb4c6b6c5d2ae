/*
 * Holds one live event's content, parsed from five short JSON keys, with every property defaulting
 * to null.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEventContentDto(
    @Json(name = "t") val _type: Int? = null,
    @Json(name = "tt") val _title: String? = null,
    @Json(name = "iu") val _imageUrl: String? = null,
    @Json(name = "s") internal val _sports: LiveEventSportsContentDto? = null,
    @Json(name = "d") val _description: String? = null,
) {
    /**
     * Never null: when _sports is null, each read builds a new default instance, so two reads do
     * not return the same object.
     */
    val sportsContent: LiveEventSportsContentDto
        get() = _sports ?: LiveEventSportsContentDto()
}
