/*
 * Holds the state behind a payment method form and works out the label of its primary button. The
 * initial state is built from that label and from whether the form sheet action is Confirm. A
 * coroutine is started in the given scope as soon as the controller is constructed. resolveMessage
 * prefers a configured label. Failing that, it uses a formatted amount for payment intents in
 * confirm mode, and otherwise a fixed resource string.
 */
package app.di3

import payment.ui.Amount
import analytics.EventReporter
import app.compose.IdleState
import app.compose.OptionalState
import app.coroutines.CoroutineBody
import app.ui.util.UiHelpers
import coroutines.CoroutineBuilders
import flows.ContinuationState
import flows.StateHolderFactory
import formconfig.FormConfiguration
import formconfig.FormSheetAction
import intents.IntentModel
import intents.PaymentIntent
import kotlinx.coroutines.CoroutineScope
import paymentmetadata.PaymentMethodMetadata
import resolvable.LoyaltyLocation
import selection.SelectionHolder
import texts.DateTimeUtils2

class PaymentMethodController(
    val paymentMethodMetadata: PaymentMethodMetadata,
    val selectionHolder: SelectionHolder,
    val configuration: FormConfiguration,
    val onClickDelegate: ModelHolder,
    val eventReporter: EventReporter,
    coroutineScope: CoroutineScope,
) {
    var sheetState: OptionalState? = null

    /**
     * Declared before the init block, so it is already set when the coroutine launches; the fifth
     * argument is true only for the Confirm action.
     */
    val _state: ContinuationState =
        StateHolderFactory.create(
            SecondaryPreviewLambda(
                resolveMessage(paymentMethodMetadata.stripeIntent, configuration),
                false,
                IdleState(),
                false,
                configuration.formSheetAction == FormSheetAction.Confirm,
                null,
                null,
            ),
        )

    /**
     * Exposes the same holder as _state, not a copy.
     */
    val state: ContinuationState = this._state

    init {
        CoroutineBuilders.launch(coroutineScope, null, null, CoroutineBody(this, null, 6), 3)
    }

    companion object {
        @JvmStatic
        fun resolveMessage(
            intent: IntentModel,
            configuration: FormConfiguration,
        ): LoyaltyLocation {
            val isPaymentIntent = intent is PaymentIntent
            var amount: Amount? = null
            val amountValue = if (isPaymentIntent) (intent as PaymentIntent).amount else null
            val currency = UiHelpers.getStringValue(intent)
            // An Amount is built only for a PaymentIntent that has both an amount and a currency;
            // any other intent never gets one.
            if ((amountValue != null) && (currency != null)) {
                amount = Amount(amountValue, currency)
            }
            val label = configuration.primaryButtonLabel
            when (configuration.formSheetAction.ordinal) {
                0 -> {
                    if (label != null) {
                        return DateTimeUtils2.fromString(label)
                    }
                    return DateTimeUtils2.fromResource(2132018478)
                }
                1 -> {
                    // Example: a PaymentIntent with amount 1000, a non-null currency and no label
                    // returns that amount's display text. With a null currency it returns the
                    // fallback resource instead.
                    if (label != null) {
                        return DateTimeUtils2.fromString(label)
                    }
                    if (isPaymentIntent) {
                        val fallback = DateTimeUtils2.fromResource(2132018634)
                        return if (amount != null) amount.formatDisplay() else fallback
                    }
                    // Intents that are not payment intents get a different resource from the
                    // payment-intent fallback.
                    return DateTimeUtils2.fromResource(2132018717)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
