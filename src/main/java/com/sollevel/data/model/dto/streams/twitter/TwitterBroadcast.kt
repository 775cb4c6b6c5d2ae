/*
 * Models one broadcast entry whose only field, media_key, is read as an optional id.
 */
package com.sollevel.data.model.dto.streams.twitter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwitterBroadcast(
    @Json(name = "media_key") val mediaId: String? = null,
)
