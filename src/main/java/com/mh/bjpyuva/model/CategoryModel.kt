/*
 * Immutable pair of a categorie string and a string id, compared by value as a data class.
 */
package com.mh.bjpyuva.model

data class CategoryModel(
    val categorie: String,
    val id: String
)
