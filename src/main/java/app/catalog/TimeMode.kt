/*
 * Pairs an optional label with an optional OrderTimePreference type.
 */
package app.catalog

import app.billing.OrderTimePreference

data class TimeMode(
    val label: String?,
    val type: OrderTimePreference?,
)
