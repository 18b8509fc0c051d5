/*
 * Pairs a list of taluka strings with a list of Village values.
 */
package com.mh.bjpyuva.model

data class DataX(
    val taluka: List<String>,
    val villages: List<Village>
)
