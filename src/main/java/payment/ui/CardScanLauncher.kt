/*
 * Adapts a CardScanSheet to SecondaryPreviewLambda, so launch just presents the sheet with the
 * configuration it is given.
 */
package payment.ui

import com.stripe.android.stripecardscan.cardscan.CardScanConfiguration
import com.stripe.android.stripecardscan.cardscan.CardScanSheet

class CardScanLauncher(
    val cardScanSheet: CardScanSheet
): SecondaryPreviewLambda {
    override fun launch(configuration: CardScanConfiguration) {
        cardScanSheet.present(configuration)
    }
}
