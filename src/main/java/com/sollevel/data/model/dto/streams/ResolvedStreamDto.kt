/*
 * Models a response holding one optional address under the JSON key url, null when absent.
 */
package com.sollevel.data.model.dto.streams

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolvedStreamDto(
    @Json(name = "url") val _sourceUrl: String? = null,
)
