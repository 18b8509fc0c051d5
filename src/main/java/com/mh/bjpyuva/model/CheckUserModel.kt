/*
 * Envelope with a WebUser payload, an untyped error, a message string and integer status.
 */
package com.mh.bjpyuva.model

data class CheckUserModel(
    val `data`: WebUser,
    val error: Any,
    val message: String,
    val status: Int
)
