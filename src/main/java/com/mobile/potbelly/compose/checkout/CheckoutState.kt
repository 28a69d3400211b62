package com.mobile.potbelly.compose.checkout

import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import state.ObservableState

/**
 * Amounts are carried as strings; actions are lambdas, which compare by identity, so a copy built
 * with new lambda instances is never equal to the old state. googlePayReady and allowsSplitPay are
 * nullable, so null is a third value distinct from false.
 */
data class CheckoutState(
    val paymentDeclinedDialog: PaymentDeclinedModel,
    val isLoading: ObservableState<Boolean>,
    val inlineError: ObservableState<InlineErrorState?>,
    val handoffSummaryState: HandoffSummaryState,
    val tipAllowed: ObservableState<Boolean>,
    val subTotalAmount: ObservableState<String>,
    val taxAmount: ObservableState<String>,
    val tipAmount: ObservableState<String>,
    val totalAmount: ObservableState<String>,
    val deliveryFee: ObservableState<String>,
    val discountAmount: ObservableState<String>,
    val tipType: ObservableState<TipType>,
    val onTipSelected: (TipType) -> Unit,
    val otherTipAmount: ObservableState<String>,
    val onTipChanged: (Pair<Double, Int>) -> Unit,
    val onOtherTipSaved: () -> Unit,
    val googlePayEnabled: ObservableState<Boolean>,
    val googlePayReady: ObservableState<Boolean?>,
    val creditCardEnabled: ObservableState<Boolean>,
    val giftCardEnabled: ObservableState<Boolean>,
    val selectedPayment: ObservableState<GiftCardModel?>,
    val remainingBalance: ObservableState<Double?>,
    val allowsSplitPay: ObservableState<Boolean?>,
    val secondaryPayment: ObservableState<GiftCardModel?>,
    val onChangePaymentClicked: () -> Unit,
    val onRemoveGiftCardClicked: () -> Unit,
    val onChangeSecondaryClicked: () -> Unit,
    val onAddCreditDebitCardClicked: () -> Unit,
    val onAddGiftCardClicked: () -> Unit,
    val onGooglePayClicked: () -> Unit,
    val onCompleteCheckout: () -> Unit,
    val onDismissRequest: () -> Unit
)
