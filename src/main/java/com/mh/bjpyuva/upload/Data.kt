/*
 * Carries the USERID that a RegisterResponse returns under its data key.
 */
package com.mh.bjpyuva.upload

data class Data(
    val USERID: String
)
