/*
 * Holds a menu's image path with required and optional untyped category lists.
 */
package app.catalog

data class Menu(val imagePath: String, val categories: List<Any>, val singleUseCategories: List<Any>?){}
