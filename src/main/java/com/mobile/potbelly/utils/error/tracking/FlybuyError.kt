/*
 * Models Flybuy failures as a closed hierarchy; each subtype fixes a string code, builds its
 * message from its own fields and passes no cause.
 */
package com.mobile.potbelly.utils.error.tracking

/**
 * Specific error types that can occur during Flybuy operations
 */
sealed class FlybuyError(
    val code: String,
    val message: String,
    val cause: Throwable? = null
) {
    /**
     * The message is the given text unchanged, so only the code differs from
     * GenericUserInteractionError.
     */
    data class GenericInitialError(val originalMessage: String) : FlybuyError("GENERIC_INITIAL_ERROR", originalMessage)
    object NetworkConnectivityError : FlybuyError("NETWORK_ERROR", "Network connectivity error")
    data class OrderNotFound(val orderId: String) : FlybuyError("ORDER_NOT_FOUND", "Order not found: $orderId")
    data class GenericUserInteractionError(val originalMessage: String) : FlybuyError("GENERIC_USER_INTERACTION_ERROR", originalMessage)
    data class OrderClaimFailed(val redemptionCode: String) : FlybuyError("ORDER_CLAIM_FAILED", 
        "Failed to claim order with redemption code: $redemptionCode")
    /**
     * orderId 12, state arrived gives: Failed to update customer state for order 12 to arrived.
     */
    data class CustomerStateUpdateFailed(val orderId: Int, val state: String) : FlybuyError("STATE_UPDATE_FAILED", 
        "Failed to update customer state for order $orderId to $state")
    object SdkInitializationFailed : FlybuyError("SDK_INIT_FAILED", "Flybuy SDK failed to initialize")
}
