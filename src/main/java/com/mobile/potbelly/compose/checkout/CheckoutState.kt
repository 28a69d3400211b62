package com.mobile.potbelly.compose.checkout

import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Amounts are carried as doubles; actions are lambdas, which compare by identity, so a copy built
 * with new lambda instances is never equal to the old state. Fields left out default to an empty
 * state (zero amounts, nothing selected, no-op actions).
 */
data class CheckoutState(
    val paymentDeclinedDialog: PaymentDeclinedModel,
    val isLoading: State<Boolean> = mutableStateOf(false),
    val inlineError: State<String?> = mutableStateOf(null),
    val handoffSummaryState: HandoffSummaryState,
    val tipAllowed: State<Boolean> = mutableStateOf(false),
    val subTotalAmount: State<Double> = mutableStateOf(0.0),
    val taxAmount: State<Double> = mutableStateOf(0.0),
    val tipAmount: State<Double> = mutableStateOf(0.0),
    val totalAmount: State<Double> = mutableStateOf(0.0),
    val deliveryFee: State<Double> = mutableStateOf(0.0),
    val discountAmount: State<Double> = mutableStateOf(0.0),
    val tipType: State<TipType> = mutableStateOf(TipType.NONE),
    val onTipSelected: (TipType) -> Unit = { },
    val otherTipAmount: State<Double> = mutableStateOf(0.0),
    val onTipChanged: (Double) -> Unit = { },
    val onOtherTipSaved: () -> Unit = {},
    val googlePayEnabled: State<Boolean> = mutableStateOf(false),
    val googlePayReady: State<Boolean> = mutableStateOf(false),
    val creditCardEnabled: State<Boolean> = mutableStateOf(false),
    val giftCardEnabled: State<Boolean> = mutableStateOf(false),
    val selectedPayment: State<Payment?> = mutableStateOf(null),
    val remainingBalance: State<Double> = mutableStateOf(0.0),
    val allowsSplitPay: State<Boolean> = mutableStateOf(false),
    val secondaryPayment: State<Payment?> = mutableStateOf(null),
    val onChangePaymentClicked: () -> Unit = {},
    val onRemoveGiftCardClicked: () -> Unit = {},
    val onChangeSecondaryClicked: () -> Unit = {},
    val onAddCreditDebitCardClicked: () -> Unit = {},
    val onAddGiftCardClicked: () -> Unit = {},
    val onGooglePayClicked: () -> Unit = {},
    val onCompleteCheckout: () -> Unit = {},
    val onDismissRequest: () -> Unit = {},
)
