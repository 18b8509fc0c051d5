/*
 * Holds one integer Member_id; AddMemberModel uses it as its data payload.
 */
package com.mh.bjpyuva.model

data class DataXX(
    val Member_id: Int
)
