/*
 * Holds the Shop Pay configuration, customer session client secret and business name as one value,
 * with a hand-built string form listing all three.
 */
package app.shoppay.ui

import checkout.ShopPayConfiguration

internal data class ShopPayArgs(
    val shopPayConfiguration: ShopPayConfiguration,
    val customerSessionClientSecret: String,
    val businessName: String,
) {
    override fun toString(): String =
        "Args(shopPayConfiguration=" + shopPayConfiguration +
            ", customerSessionClientSecret=" + customerSessionClientSecret +
            ", businessName=" + businessName + ")"
}
