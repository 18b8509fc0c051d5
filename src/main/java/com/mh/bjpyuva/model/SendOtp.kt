/*
 * Wraps a single non-null mobile number string, with no other fields or defaults.
 */
package com.mh.bjpyuva.model

data class SendOtp(
    val mobileno: String
)
