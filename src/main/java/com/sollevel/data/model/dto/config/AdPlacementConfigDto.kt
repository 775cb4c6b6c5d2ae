package com.sollevel.data.model.dto.config

import unnamed.r34
import unnamed.z34

/**
 * Absent keys take these defaults, so the Int fields default to -1. A key sent with an explicit
 * null keeps null, not the default.
 */
@z34(generateAdapter = true)
data class AdPlacementConfigDto(
    @r34(name = "i") val _id: String? = null,
    @r34(name = "e") val _enabled: Boolean? = false,
    @r34(name = "s") val _size: Int? = -1,
    @r34(name = "d") val _debounce: Int? = -1,
    @r34(name = "fo") val _firstOffset: Int? = -1,
    @r34(name = "as") val _adSpacing: Int? = -1,
    @r34(name = "aui") val _adUnitId: String? = null,
    @r34(name = "cb") val _collapsible: Boolean? = false,
)
