/*
 * Envelope whose Data payload holds a ticket_id, plus a boolean error, messages and status.
 */
package com.mh.bjpyuva.model

data class ComplaintResponse(
    val `data`: Data,
    val error: Boolean,
    val messages: String,
    val status: Int
)
