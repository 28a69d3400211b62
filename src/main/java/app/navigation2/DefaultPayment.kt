/*
 * Navigation target that carries a payment UI value as an l_2 subtype.
 */
package app.navigation2

import r00.l_2

data class DefaultPayment(
    val paymentUI: sq.o_2
) : l_2()
