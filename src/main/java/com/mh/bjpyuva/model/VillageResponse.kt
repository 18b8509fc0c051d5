/*
 * Pairs a DataX value with a numeric status, messages text and an untyped error field.
 */
package com.mh.bjpyuva.model

data class VillageResponse(
    val data: DataX,
    val error: Any,
    val messages: String,
    val status: Int
)
