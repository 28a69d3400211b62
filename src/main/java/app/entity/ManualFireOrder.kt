/*
 * Holds an order's id, placement time and vendor name, all as strings.
 */
package app.entity

data class ManualFireOrder(val id: String, val timePlaced: String, val vendorName: String)
