package com.sollevel.data.model.dto.config

import unnamed.r34
import unnamed.z34

/**
 * Missing text keys yield empty strings and a missing "e" yields false. Explicit nulls stay null.
 */
@z34(generateAdapter = true)
data class AppIntroConfigDto(
    @r34(name = "e") val _enabled: Boolean? = false,
    @r34(name = "tgr") val _termsTextGr: String? = "",
    @r34(name = "tro") val _termsTextRo: String? = "",
    @r34(name = "tmx") val _termsTextMx: String? = "",
    @r34(name = "ten") val _termsTextEn: String? = ""
)
