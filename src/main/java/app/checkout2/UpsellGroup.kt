/*
 * Groups upsell items under one title, held in a mutable ArrayList.
 */
package app.checkout2

data class UpsellGroup(val title: String, val items: ArrayList<UpsellItem>)
