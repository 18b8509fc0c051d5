/*
 * Lists the states the ticket screen can be in: idle, loading, category results or category
 * failure, and ticket submission success or failure with a message.
 */
package com.mh.bjpyuva.ui.ticket

import com.mh.bjpyuva.model.CategoryModel

sealed class CreateTicketState {
    object EMPTY : CreateTicketState()
    data class SuccessCategory(val list: ArrayList<CategoryModel>) : CreateTicketState()
    data class ErrorCategory(val error: String) : CreateTicketState()
    data class Success(val msg: String) : CreateTicketState()
    data class Error(val error: String) : CreateTicketState()
    object Progress : CreateTicketState()
}
