/*
 * Holds a ticket's ids, dates, status, title, category name and attachments as non-null strings,
 * plus a mutable java.util.ArrayList of comment strings.
 */
package com.mh.bjpyuva.model

import java.util.ArrayList

data class Ticket(
    val attachments: String,
    val categorie_id: String,
    val id: String,
    val mobileno: String,
    val product_id: String,
    val ticket_date: String,
    val ticket_exp: String,
    val ticket_status: String,
    val ticket_title: String,
    val categorie: String,
    val comments: ArrayList<String>
)
