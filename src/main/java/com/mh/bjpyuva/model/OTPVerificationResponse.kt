/*
 * Has the same fields as the send response, except that data is typed Any, and adds a userflag
 * boolean.
 */
package com.mh.bjpyuva.model

data class OTPVerificationResponse(
    val data: Any,
    val error: Boolean,
    val userflag: Boolean,
    val messages: String,
    val status: Int
)
