// Stand-in for the payment SDK's Google Pay launcher (the SDK is not served). This host has no device
// wallet, so the stand-in is one holding a single card: it reports that it is ready, and a presented
// sheet completes (on the main thread, as the sheet's result would) with a payment method for that
// card, as a wallet hands it back: a one-time token id, the card's last four digits, brand, expiry
// and billing postal code, marked as Google Pay. It never charges and sends nothing anywhere.
package com.selnonex.olopay.googlepay

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selnonex.olopay.api.IOloPayApiInitializer
import com.selnonex.olopay.data.CardBrand
import com.selnonex.olopay.data.PaymentMethod
import java.time.LocalDate
import java.util.UUID

class GooglePayLauncher(
    context: Context,
    var config: GooglePayConfig,
) {
    private var readyCallback: GooglePayReadyCallback? = null
    private var resultCallback: GooglePayResultCallback? = null

    val isReady: Boolean = true

    fun setReadyCallback(callback: GooglePayReadyCallback?) {
        readyCallback = callback
        callback?.onReady(isReady)
    }

    fun setResultCallback(callback: GooglePayResultCallback?) {
        resultCallback = callback
    }

    fun present(amount: Int, status: GooglePayCheckoutStatus = GooglePayCheckoutStatus.FinalImmediatePurchase) {
        val card = PaymentMethod(
            id = "pm_" + UUID.randomUUID().toString().replace("-", ""),
            last4 = WALLET_CARD.takeLast(4),
            cardType = CardBrand.fromNumber(WALLET_CARD),
            expirationMonth = 12,
            expirationYear = LocalDate.now().year + 3,
            postalCode = WALLET_POSTAL_CODE,
            environment = IOloPayApiInitializer.environment,
            isGooglePay = true,
        )
        Handler(Looper.getMainLooper()).post { resultCallback?.onResult(GooglePayResult.Completed(card)) }
    }

    private companion object {
        /** The wallet's card (Google Pay's test card) and its billing address's postal code. */
        const val WALLET_CARD = "4111111111111111"
        const val WALLET_POSTAL_CODE = "60606"
    }
}
