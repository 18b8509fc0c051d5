/*
 * Singleton object holding shared mutable state: the current user, complaint categories, tickets,
 * talukas and villages.
 */
package com.mh.bjpyuva.cache

import com.mh.bjpyuva.model.CategoryModel
import com.mh.bjpyuva.model.Ticket
import com.mh.bjpyuva.model.User
import com.mh.bjpyuva.model.Village

object Cache {
    var user: User? = null
    var complaintCategory = arrayListOf<CategoryModel>()
    var ticketList = arrayListOf<Ticket>()
    /**
     * Unlike the var lists, these references are fixed, so updates must mutate them in place.
     */
    val taluka = arrayListOf<String>()
    val villages = arrayListOf<Village>()
}
