/*
 * Pairs a mobile number string with an otp string, and neither field may be null.
 */
package com.mh.bjpyuva.model

data class OTPModel(
    val mobileno: String,
    val otp: String
)
