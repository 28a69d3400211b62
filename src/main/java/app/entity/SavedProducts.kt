/*
 * Holds an optional image path and an optional untyped list of saved products.
 */
package app.entity

data class SavedProducts(val imagePath: String?, val savedProducts: List<Any>?)
