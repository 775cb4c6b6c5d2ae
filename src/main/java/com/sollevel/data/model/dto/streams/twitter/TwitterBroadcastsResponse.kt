/*
 * Models a response whose broadcasts key holds an object of broadcast entries keyed by string.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwitterBroadcastsResponse(
    @Json(name = "broadcasts") val broadcasts: Map<String, TwitterBroadcast>? = null,
)
