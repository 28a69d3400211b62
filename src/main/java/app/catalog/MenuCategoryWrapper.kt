/*
 * Wraps an optional Menu, so an absent menu stays null.
 */
package app.catalog

data class MenuCategoryWrapper(val menu: Menu?){}
