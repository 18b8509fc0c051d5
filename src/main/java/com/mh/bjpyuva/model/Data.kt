/*
 * Holds one integer ticket_id; ComplaintResponse uses it as its data payload.
 */
package com.mh.bjpyuva.model

data class Data(
    val ticket_id: Int
)
