/*
 * Creates a CardScanSheet for the activity with the given callback and wraps it in a
 * CardScanLauncher for callers.
 */
package payment.ui

import com.stripe.android.stripecardscan.cardscan.CardScanSheet
import com.stripe.android.ui.core.cardscan.CardScanActivity
import scan.ComposableSingletonLambda

object CardScanLauncherFactory {
    fun createLauncher(
        activity: CardScanActivity,
        callback: ComposableSingletonLambda
    ): CardScanLauncher {
        return CardScanLauncher(CardScanSheet.create(activity, callback))
    }
}
