/*
 * Holds a message under key m and a CtaActionDto under key a, each with its own default.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementDto(
    @Json(name = "m") val _message: String? = "",
    @Json(name = "a") val _action: CtaActionDto? = CtaActionDto(),
)
