/*
 * Generic envelope whose JSON object carries its payload under the "data" key.
 */
package com.sollevel.data.model.dto.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponseDto<T>(
    @Json(name = "data") val data: T,
)
