/*
 * Holds one user's record as a data class; boothno is nullable and defaults to null, while emailid
 * and grampanchayatwardno accept any type.
 */
package com.mh.bjpyuva.model

data class WebUser(
	val bloodgroup: String,
	val boothno: String? = null,
	val category: String,
	val createddate: String,
	val designation: String,
	val dob: String,
	val emailid: Any,
	val grampanchayatwardno: Any,
	val id: Int,
	val mobileno: String,
	val name: String,
	val photo: String,
	val qualification: String,
	val socialmediaaccounts: String,
	val villageid: String,
	val villagename: String,
	val whatsappno: String
)
