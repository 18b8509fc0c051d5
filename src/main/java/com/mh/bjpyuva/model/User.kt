/*
 * Holds one person's profile details as an immutable record, with value equality and copy
 * generated from its properties.
 */
package com.mh.bjpyuva.model

/**
 * Only designation has a default, so callers may omit it; createddate accepts a value of any type.
 */
data class User(
    val bloodgroup: String,
    val boothno: String,
    val category: String,
    val createddate: Any,
    val dob: String,
    val emailid: String,
    val grampanchayatwardno: String,
    val id: Int,
    val mobileno: String,
    val name: String,
    val photo: String,
    val qualification: String,
    val socialmediaaccounts: String,
    val villagename: String,
    val whatsappno: String,
    val designation: String = ""
)
