package com.mh.bjpyuva.model

/**
 * One village of a taluka, as listed by getvillages.
 */
data class Village(
    val id: Int,
    val taluka: String,
    val village: String
)
