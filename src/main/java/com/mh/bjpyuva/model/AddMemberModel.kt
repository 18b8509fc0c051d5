/*
 * Envelope with a DataXX payload, integer status, Messages, and an error string defaulting to
 * null.
 */
package com.mh.bjpyuva.model

data class AddMemberModel(
    val `data`: DataXX,
    val error: String?=null,
    val messages: Messages,
    val status: Int
)
