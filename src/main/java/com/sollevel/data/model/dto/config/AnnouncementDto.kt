package com.sollevel.data.model.dto.config

import unnamed.r34
import unnamed.z34

/**
 * Missing keys give an empty message and a CtaActionDto built from its own defaults.
 */
@z34(generateAdapter = true)
data class AnnouncementDto(
    @r34(name = "m") val _message: String? = "",
    @r34(name = "a") val _action: CtaActionDto? = CtaActionDto(),
)
