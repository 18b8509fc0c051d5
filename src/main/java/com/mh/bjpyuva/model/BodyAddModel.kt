/*
 * Immutable data holder of address, booth_no, taluka, village, name, adhyaksh_id and a list of
 * integer member ids.
 */
package com.mh.bjpyuva.model

data class BodyAddModel(
    val address: String,
    val adhyaksh_id: Int,
    val booth_no: String,
    val members: List<Int>,
    val name: String,
    val taluka: String,
    val village: String
)
