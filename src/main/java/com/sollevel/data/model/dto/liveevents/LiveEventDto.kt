/*
 * Holds one live event parsed from short JSON keys; every field is nullable and defaults to null,
 * so any key may be absent.
 */
package com.sollevel.data.model.dto.liveevents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEventDto(
    @Json(name = "i") val _eventId: String? = null,
    @Json(name = "e") val _enabled: Boolean? = null,
    @Json(name = "p") val _priority: Int? = null,
    @Json(name = "v") val _visibility: LiveEventVisibilityDto? = null,
    @Json(name = "ui") val _content: LiveEventContentDto? = null,
    @Json(name = "a") val _action: LiveEventActionDto? = null,
) {
    /**
     * Never null: when _content is null, each call returns a fresh LiveEventContentDto built with
     * no arguments.
     */
    val contentOrDefault: LiveEventContentDto
        get() = _content ?: LiveEventContentDto()
}
