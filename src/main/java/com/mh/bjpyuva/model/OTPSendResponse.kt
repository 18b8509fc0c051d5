/*
 * Carries a data string, an error flag, a message text and an integer status.
 */
package com.mh.bjpyuva.model

data class OTPSendResponse(
    val data: String,
    val error: Boolean,
    val messages: String,
    val status: Int
)
