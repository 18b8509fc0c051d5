/*
 * Wraps a mutable list of Ticket records together with an error flag, a message text and an
 * integer status.
 */
package com.mh.bjpyuva.model

import java.util.ArrayList

data class TicketResponseModel(
    val `data`: ArrayList<Ticket>,
    val error: Boolean,
    val messages: String,
    val status: Int
)
