/*
 * Gson target for the register and edit-profile multipart responses from API.
 */
package com.mh.bjpyuva.upload

import com.mh.bjpyuva.model.Messages

data class RegisterResponse(
    val data: Data,
    val error: Boolean,
    val message: Messages,
    val status: Int
)
