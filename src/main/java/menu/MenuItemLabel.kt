/*
 * Holds an optional label name, an optional code and an untyped image list for a menu item.
 */
package menu

data class MenuItemLabel(val name: String?, val code: String?, val images: List<Any?>?)
