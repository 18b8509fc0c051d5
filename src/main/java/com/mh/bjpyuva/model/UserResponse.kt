/*
 * Pairs one User with an error flag, message text and a numeric status.
 */
package com.mh.bjpyuva.model

data class UserResponse(
    val data: User,
    val error: Boolean,
    val message: String,
    val status: Int
)
