/*
 * Holds the optional noRedirectPlaybackUrl string of a live video source, visible only inside the
 * module.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TwitterLiveVideoSource(
    @Json(name = "noRedirectPlaybackUrl")
    val noRedirectPlaybackUrl: String? = null,
)
