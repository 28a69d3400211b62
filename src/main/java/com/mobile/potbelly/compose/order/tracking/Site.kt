/*
 * Identifies a site by numeric id, with an optional name and address.
 */
package com.mobile.potbelly.compose.order.tracking

data class Site(
    val id: Int,
    val name: String?,
    val address: String?
)
