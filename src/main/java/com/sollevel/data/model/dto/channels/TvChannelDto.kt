/*
 * Channel record read from short JSON keys. Every property is nullable with a default, so an
 * absent key gets 0, "", an empty list or false. An explicit JSON null stays null.
 */
package com.sollevel.data.model.dto.channels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvChannelDto(
    @Json(name = "i") val _id: Int? = 0,
    @Json(name = "ei") val _epgId: Int? = 0,
    @Json(name = "c") val _categoryId: Int? = 0,
    @Json(name = "n") val _name: String? = "",
    @Json(name = "s") val _streamUrls: List<String>? = emptyList(),
    @Json(name = "l") val _image: String? = "",
    @Json(name = "iu") val _imageUrl: String? = "",
    @Json(name = "w") val _websiteUrl: String? = "",
    @Json(name = "y") val _youtubeChannelUrl: String? = "",
    @Json(name = "p") val _priority: Int? = 0,
    @Json(name = "f") val _featured: Boolean? = false,
    @Json(name = "e") val _enabled: Boolean? = false,
)
