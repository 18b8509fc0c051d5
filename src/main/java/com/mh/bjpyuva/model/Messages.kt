/*
 * Holds an optional success text and an optional error text, both null by default.
 */
package com.mh.bjpyuva.model

data class Messages(
    val success: String? = null,
    val error: String? = null
)
