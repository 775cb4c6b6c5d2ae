/*
 * Holds stream cache durations in minutes, one general and five for named sources, plus a user
 * agent string. Each duration defaults to 0 and the user agent defaults to null.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamsConfigDto(
    @Json(name = "cm")
    val _cacheMinutes: Int? = 0,
    @Json(name = "cmy")
    val _cacheMinutesYoutube: Int? = 0,
    @Json(name = "cmd")
    val _cacheMinutesDailymotion: Int? = 0,
    @Json(name = "cmt")
    val _cacheMinutesTwitch: Int? = 0,
    @Json(name = "cmtwr")
    val _cacheMinutesTwitter: Int? = 0,
    @Json(name = "cms")
    val _cacheMinutesScraper: Int? = 0,
    @Json(name = "ua")
    val _userAgent: String? = null
)
