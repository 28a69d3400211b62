/*
 * Holds immutable card edit values; every field except brand may be null.
 */
package app.compose

data class EditCardPayload(
    val last4: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val brand: zq.i_2,
    val displayBrand: String?,
    val networks: Set<zq.i_2?>?,
    val billingDetails: zq.h5_2?
)
