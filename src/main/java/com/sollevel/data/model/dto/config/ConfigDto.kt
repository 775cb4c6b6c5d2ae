/*
 * Holds the top-level app configuration: a _fromServer flag and nested section objects, each under
 * a short JSON key. When a key is absent, _fromServer becomes false and _adPlacements becomes
 * null. Every other section becomes a newly built instance carrying that section's own defaults,
 * so a section missing from the JSON still yields an object.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDto(
    @Json(name = "utd")
    val _fromServer: Boolean? = false,
    @Json(name = "u")
    val _appUpdateConfig: AppUpdateConfigDto? = AppUpdateConfigDto(),
    @Json(name = "r")
    val _appReviewConfig: AppReviewConfigDto? = AppReviewConfigDto(),
    @Json(name = "a")
    val _adPlacements: List<AdPlacementConfigDto>? = null,
    @Json(name = "ala")
    val _appLaunchAnnouncement: AnnouncementDto? = AnnouncementDto(),
    @Json(name = "i")
    val _appIntroConfig: AppIntroConfigDto? = AppIntroConfigDto(),
    @Json(name = "l")
    val _leanbackConfig: LeanbackConfigDto? = LeanbackConfigDto(),
    @Json(name = "s")
    val _streamsConfig: StreamsConfigDto? = StreamsConfigDto(),
    @Json(name = "e")
    val _epgConfig: EpgConfigDto? = EpgConfigDto(),
    @Json(name = "le")
    val _liveEventsConfig: LiveEventsConfigDto? = LiveEventsConfigDto(),
    @Json(name = "ia")
    val _inAppConfig: InAppConfigDto? = InAppConfigDto(),
    @Json(name = "iva")
    val _inVideoAdsConfig: InVideoAdsConfigDto? = InVideoAdsConfigDto(),
)
