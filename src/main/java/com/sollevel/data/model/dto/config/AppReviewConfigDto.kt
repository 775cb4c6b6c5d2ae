package com.sollevel.data.model.dto.config

import unnamed.r34
import unnamed.z34

/**
 * Without "mp" the threshold is 30. Without "e" the value is false.
 */
@z34(generateAdapter = true)
data class AppReviewConfigDto(
    @r34(name = "e") val _enabled: Boolean? = false,
    @r34(name = "mp") val _minimumPointsBeforeRequest: Int? = 30
)
