/*
 * Holds the in-video ads settings read from short JSON keys, with a separate flag and URL for
 * leanback; absent flags read as false.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InVideoAdsConfigDto(
    @Json(name = "e")
    val _enabled: Boolean? = false,
    @Json(name = "u")
    val _url: String? = null,
    @Json(name = "el")
    val _enabledLeanback: Boolean? = false,
    @Json(name = "ul")
    val _urlLeanback: String? = null
)
