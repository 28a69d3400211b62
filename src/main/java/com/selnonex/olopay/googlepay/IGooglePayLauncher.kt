package com.selnonex.olopay.googlepay

/**
 * The callbacks and config are var, so they can be swapped after the launcher is built.
 */
interface IGooglePayLauncher {
    var resultCallback: GooglePayResultCallback
    var readyCallback: GooglePayReadyCallback
    var config: GooglePayConfig

    fun isReady(): Boolean

    /** Present a Google Pay sheet.
     */
    fun present(amount: Int)

    /** Present a Google Pay sheet.
     */
    fun present(
        amount: Int,
        checkoutStatus: GooglePayCheckoutStatus,
    )

    /** Present a Google Pay sheet.
     */
    fun present(
        amount: Int,
        checkoutStatus: GooglePayCheckoutStatus,
        totalPriceLabel: String,
    )

    /** Present a Google Pay sheet.
     */
    fun present(
        amount: Int,
        checkoutStatus: GooglePayCheckoutStatus,
        totalPriceLabel: String,
        lineItems: List<GooglePayLineItem>,
        validateLineItems: Boolean,
    )

    /** Present a Google Pay sheet.
     */
    fun present(
        amount: Int,
        checkoutStatus: GooglePayCheckoutStatus,
        totalPriceLabel: String,
        lineItems: List<GooglePayLineItem>,
        validateLineItems: Boolean,
        transactionId: String?,
    )

    /** Present a Google Pay sheet.
     */
    fun present(
        amount: Int,
        checkoutStatus: GooglePayCheckoutStatus,
        totalPriceLabel: String,
        lineItems: List<GooglePayLineItem>,
    )
}
