/*
 * Single-field data class carrying only a mobileno string.
 */
package com.mh.bjpyuva.model

data class ComplaintReqMode(
    val mobileno: String
)
