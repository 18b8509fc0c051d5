/*
 * Four states the ticket list screen renders: empty, loading, an error message, or loaded tickets.
 */
package com.mh.bjpyuva.ui.ticket

import com.mh.bjpyuva.model.Ticket

sealed class TicketListState {
    object EMPTY : TicketListState()
    object Progress : TicketListState()
    data class Error(val error: String) : TicketListState()
    data class Success(val list: ArrayList<Ticket>) : TicketListState()
}
