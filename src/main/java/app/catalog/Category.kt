/*
 * Carries a category's identity, text and optional untyped metadata, images and products.
 */
package app.catalog

data class Category(val id: String, val name: String, val description: String, val metadata: List<Any>?, val containsAlcohol: Boolean?, val images: List<Any>?, val products: List<Any>?){}
