/*
 * Wraps an optional nested source object under the source key, visible only within the module.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TwitterLiveVideoStreamResponse(
    @Json(name = "source")
    val source: TwitterLiveVideoSource? = null,
)
