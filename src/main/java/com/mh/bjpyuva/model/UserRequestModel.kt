/*
 * Carries a single user id, kept as a String, in an immutable value object.
 */
package com.mh.bjpyuva.model

data class UserRequestModel(
    val userid: String,
)
