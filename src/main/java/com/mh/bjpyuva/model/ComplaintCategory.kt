/*
 * Envelope carrying a java.util.ArrayList of CategoryModel, a boolean error flag, messages and
 * status.
 */
package com.mh.bjpyuva.model

import java.util.ArrayList

data class ComplaintCategory(
    val `data`: ArrayList<CategoryModel>,
    val error: Boolean,
    val messages: String,
    val status: Int
)
