/*
 * Renders checkout as a modal bottom sheet driven by a CheckoutState whose fields are all Compose
 * states. CheckoutScreen reads each field as state, derives a few values (handoff lines,
 * split-payment flags, the payment that completes the order) with remember plus derivedStateOf,
 * and passes them into the handoff, tip, summary and payment sections. User actions are not
 * handled here: every button and section gets the callbacks stored on the state, so whoever owns
 * CheckoutState decides what happens. BottomCTA picks a Google Pay button or a place-order button
 * from the active payment. A payment-declined dialog and a loading overlay sit over the sheet
 * content, and the remaining functions build fixed states for previews.
 */
package com.mobile.potbelly.compose.checkout

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.pay.button.PayButton
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.widgets.HandoffSection
import com.mobile.potbelly.compose.checkout.widgets.OrderSummarySection
import com.mobile.potbelly.compose.checkout.widgets.PaymentSection
import com.mobile.potbelly.compose.checkout.widgets.SecondaryPaymentSection
import com.mobile.potbelly.compose.checkout.widgets.TipSelectionSection
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.errors.InlineError
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryUIModel
import com.mobile.potbelly.compose.resources.Header2
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.utils.HorizontalDropShadow
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.text.toCurrencyString
import java.util.Locale

// Handoff data used by the previews
val handoffPreviewState = HandoffSummaryState(
    mutableStateOf(HandoffSummaryUIModel("In-Shop Pickup", "ASAP", "Elm Street Shop")),
    mutableStateOf("100 Elm Street, Springfield, ST 00000"),
    mutableStateOf("Elm Street Shop"),
    {},
)

// Google Pay allowed payment methods passed to the pay button
val allowedPaymentMethods = """
    [
      {
        "type": "CARD",
        "parameters": {
          "allowedAuthMethods": ["PAN_ONLY", "CRYPTOGRAM_3DS"],
          "allowedCardNetworks": ["AMEX", "DISCOVER", "MASTERCARD", "VISA"]
        }
      }
    ]
""".trimIndent()

/**
 * Built from one false state and two no-op callbacks, shared by the previews below so each
 * CheckoutState has a declined-dialog model.
 */
val paymentDeclinedPreview = PaymentDeclinedModel(mutableStateOf(false), {}, {})

/**
 * Lays out the checkout sheet from a CheckoutState. It only reads state and forwards callbacks;
 * every change of order, tip or payment comes back in through the state's fields.
 */
@SuppressLint("MemberExtensionConflict")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutScreen(state: CheckoutState) {
    // Each delegated read subscribes the screen to that state, so any change recomposes it; the
    // derived values below are keyed on these locals.
    val handoffModeInformation by state.handoffSummaryState.handoffModeInformation
    val restaurantName by state.handoffSummaryState.restaurantName
    val restaurantAddress by state.handoffSummaryState.restaurantAddress
    val tipAllowed by state.tipAllowed
    val tipType by state.tipType
    val tipAmount by state.tipAmount
    val otherTipAmount by state.otherTipAmount
    val subTotalAmount by state.subTotalAmount
    val taxAmount by state.taxAmount
    val totalAmount by state.totalAmount
    val deliveryFee by state.deliveryFee
    val discountAmount by state.discountAmount
    val selectedPayment by state.selectedPayment
    val secondaryPayment by state.secondaryPayment
    val remainingBalance by state.remainingBalance
    val googlePayReady by state.googlePayReady
    val inlineError by state.inlineError
    val loading by state.isLoading
    val googlePayEnabled by state.googlePayEnabled
    val creditCardEnabled by state.creditCardEnabled
    val giftCardEnabled by state.giftCardEnabled

    // Delivery orders show the delivery address, other orders the restaurant name and address
    val handoffLines by remember(handoffModeInformation, restaurantName, restaurantAddress) {
        // The remember keys rebuild this derived state when any of the three inputs changes.
        // Example: mode "In-Shop Pickup" and time "ASAP" with no delivery address give the line
        // "In-Shop Pickup ASAP", then the restaurant name, then its address.
        derivedStateOf {
            val deliveryAddress = handoffModeInformation.deliveryAddress
            // Only an empty address picks the pickup layout; a whitespace-only address takes the
            // delivery branch, where the isNotBlank check then drops it and leaves just the
            // handoff line.
            if (deliveryAddress.isEmpty()) {
                buildList {
                    // When mode and time are both empty this string is a single space, which
                    // isNotBlank rejects, so no blank first line is added.
                    val handoff = "${handoffModeInformation.handoffMode} ${handoffModeInformation.timeMode}"
                    if (handoff.isNotBlank()) add(handoff)
                    if (restaurantName.isNotBlank()) add(restaurantName)
                    // Newlines become spaces so a multi-line address shows as one entry in
                    // HandoffSection.
                    if (restaurantAddress.isNotBlank()) add(restaurantAddress.replace("\n", " "))
                }
            } else {
                buildList {
                    val handoff = "${handoffModeInformation.handoffMode} ${handoffModeInformation.timeMode}"
                    if (handoff.isNotBlank()) add(handoff)
                    if (deliveryAddress.isNotBlank()) add(deliveryAddress.replace("\n", " "))
                }
            }
        }
    }
    // Strictly greater than zero, so a balance of exactly 0.0, or a negative one, counts as paid
    // and hides the secondary section.
    val hasRemainingBalance by remember(remainingBalance) {
        derivedStateOf { remainingBalance > 0.0 }
    }
    // Split mode needs both an unpaid remainder and a chosen secondary payment; a remainder with
    // no secondary yet passes false to PaymentSection.
    val isSplitPayment by remember(hasRemainingBalance, secondaryPayment) {
        derivedStateOf { hasRemainingBalance && secondaryPayment != null }
    }
    // Passed to SecondaryPaymentSection together with tipSupported.
    val hasTip by remember(tipAmount) {
        derivedStateOf { tipAmount > 0.0 }
    }
    // Gift cards may not accept tips; every other payment does
    val tipSupported by remember(selectedPayment) {
        // Only a GiftCard can make this false; a null selection or any other payment type falls
        // back to true. Example: a gift card with supportsTip = false gives false.
        derivedStateOf { (selectedPayment as? Payment.GiftCard)?.supportsTip ?: true }
    }
    // With a remaining balance the secondary payment completes the order
    val activePayment by remember(hasRemainingBalance, secondaryPayment, selectedPayment) {
        // Example: remainingBalance 35.0 with no secondary gives null here even though a primary
        // is selected, so BottomCTA takes its else branch and, with a total above zero, shows no
        // button.
        derivedStateOf { if (hasRemainingBalance) secondaryPayment else selectedPayment }
    }

    // The sheet's dismiss request and both app bar callbacks are ignored while loading, so the
    // sheet cannot close mid-request. skipPartiallyExpanded opens it straight to full height, and
    // confirmValueChange refuses every move to Hidden, so dragging it down does not close it.
    ModalBottomSheet(
        onDismissRequest = { if (!loading) state.onDismissRequest() },
        modifier = Modifier.padding(top = dimens.paddingExtraLarge),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        ),
        dragHandle = {
            val title = stringResource(R.string.checkout_header_title)
            InternalAppBar(
                true,
                { if (!loading) state.onDismissRequest() },
                { if (!loading) state.onDismissRequest() },
                Modifier,
                title = title,
            )
        },
    ) {
        // Surface stacks its children, so the dialog and LoadingScreen drawn after the Column sit
        // above it, with LoadingScreen last and so on top.
        Surface(color = MaterialTheme.colorScheme.background) {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the scrolling sections whatever height the error row and bottom
                // button leave, so those two stay pinned below the scroll area.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                ) {
                    HandoffSection(handoffLines)
                    Spacer(Modifier.height(dimens.paddingLarge))
                    // The spacer sits inside the animated block so the gap appears and disappears
                    // with the tip section.
                    AnimatedVisibility(visible = tipAllowed) {
                        Column {
                            TipSelectionSection(
                                state.onTipSelected,
                                tipType,
                                otherTipAmount,
                                state.onTipChanged,
                                state.onOtherTipSaved,
                            )
                            Spacer(Modifier.height(dimens.paddingLarge))
                        }
                    }
                    // Amounts are passed as read from the state; no total is recomputed here.
                    OrderSummarySection(
                        subTotalAmount,
                        taxAmount,
                        tipAmount,
                        totalAmount,
                        deliveryFee,
                        discountAmount,
                    )
                    Spacer(Modifier.height(dimens.paddingSmall))
                    // Receives every enable flag and add or remove callback from the state, plus
                    // the derived split flag.
                    PaymentSection(
                        selectedPayment,
                        state.onChangePaymentClicked,
                        googlePayEnabled,
                        state.onGooglePayClicked,
                        creditCardEnabled,
                        state.onAddCreditDebitCardClicked,
                        giftCardEnabled,
                        state.onAddGiftCardClicked,
                        state.onRemoveGiftCardClicked,
                        isSplitPayment,
                    )
                    // Shown only while remainingBalance is above zero; the spacer is inside so the
                    // gap animates away with the section.
                    AnimatedVisibility(visible = hasRemainingBalance) {
                        Column {
                            Spacer(Modifier.height(dimens.paddingExtraLarge))
                            SecondaryPaymentSection(
                                remainingBalance,
                                secondaryPayment,
                                state.onChangeSecondaryClicked,
                                tipSupported,
                                hasTip,
                            )
                        }
                    }
                }
                // The fallback to an empty string keeps InlineError composable during the exit
                // animation, when inlineError is already null but the row is still fading out.
                AnimatedVisibility(visible = inlineError != null) {
                    InlineError(
                        Modifier.padding(horizontal = dimens.paddingSmall, vertical = dimens.paddingMedium),
                        inlineError ?: "",
                    )
                }
                // Outside the scrolling column, so the button stays visible however long the
                // sections above are.
                BottomCTA(
                    payment = activePayment,
                    googlePayReady = googlePayReady,
                    totalAmount = totalAmount,
                    onCompleteCheckout = state.onCompleteCheckout,
                )
            }
            // These resources are read in composition so the dialog follows the current
            // configuration.
            val image = painterResource(R.drawable.ic_card_dialog)
            // Locale.ROOT makes the upper-casing independent of the device language, avoiding
            // locale rules such as the Turkish dotted i.
            val title = stringResource(R.string.payment_declined_title).uppercase(Locale.ROOT)
            val description = stringResource(R.string.payment_declined_description)
            val chooseDifferentMethod = stringResource(R.string.choose_a_different_method)
            val reEnterCard = stringResource(R.string.re_enter_card)
            val titleStyle = MaterialTheme.typography.headlineLarge.copy(fontSize = 24.sp)
            // Visibility is the current value of showPaymentDeclinedDialog, read during
            // composition so toggling it recomposes and shows or hides the dialog. The two buttons
            // call the state's choose-different-method and re-enter-card callbacks, and the final
            // argument is a no-op.
            GenericWithImageDialog(
                DialogState(
                    false,
                    state.paymentDeclinedDialog.chooseDifferentMethodClicked,
                    state.paymentDeclinedDialog.reEnterCardClicked,
                    state.paymentDeclinedDialog.showPaymentDeclinedDialog.value,
                ),
                image,
                title,
                chooseDifferentMethod,
                reEnterCard,
                description,
                titleStyle,
                {},
            )
            // Drawn last so it covers everything while loading, the same flag that blocks
            // dismissal above.
            LoadingScreen(loading)
        }
    }
}

// Google Pay button or place order button, depending on the active payment
@Composable
private fun BottomCTA(
    payment: Payment?,
    googlePayReady: Boolean,
    totalAmount: Double,
    onCompleteCheckout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shadow stays outside the animated area, so it does not move while the button below
    // swaps.
    HorizontalDropShadow()
    // Keyed on the payment, so changing the active payment animates from the old button to the new
    // one.
    AnimatedContent(
        targetState = payment,
        modifier = modifier.background(White),
        label = "payment_cta_animation",
    ) { targetPayment ->
        when (targetPayment) {
            // GooglePay is matched by equality as an object. Its button stays disabled until
            // googlePayReady is true, and it receives the card-method JSON defined at the top of
            // the file.
            Payment.GooglePay -> {
                PayButton(
                    onClick = onCompleteCheckout,
                    allowedPaymentMethods = allowedPaymentMethods,
                    modifier = Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            top = dimens.paddingMedium,
                            end = dimens.paddingMedium,
                            bottom = dimens.extraExtraLarge,
                        )
                        .fillMaxWidth(),
                    radius = 4.dp,
                    enabled = googlePayReady,
                )
            }

            is Payment.CreditDebitCard, is Payment.GiftCard, is Payment.BillingAccount -> {
                // Card, gift card and billing account share one place-order button labelled with
                // the total formatted by toCurrencyString.
                LargePrimaryButton(
                    Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            top = dimens.paddingMedium,
                            end = dimens.paddingMedium,
                            bottom = dimens.extraExtraLarge,
                        )
                        .fillMaxWidth(),
                    stringResource(R.string.checkout_place_order, totalAmount.toCurrencyString()),
                    onCompleteCheckout,
                    "checkout_place_order",
                )
            }

            else -> {
                // Without a payment method the order can only be placed when nothing is due
                if (totalAmount <= 0.0) {
                    // Example: with no payment and a total of 0.0 the place-order button still
                    // appears, while a total of 51.63 shows nothing until a method is chosen.
                    LargePrimaryButton(
                        Modifier
                            .padding(
                                start = dimens.paddingMedium,
                                top = dimens.paddingMedium,
                                end = dimens.paddingMedium,
                                bottom = dimens.extraExtraLarge,
                            )
                            .fillMaxWidth(),
                        stringResource(R.string.checkout_place_order, totalAmount.toCurrencyString()),
                        onCompleteCheckout,
                        "checkout_place_order",
                    )
                }
            }
        }
    }
}

// Preview helpers
@Composable
fun CheckoutScreenPreviewInitial() {
    // Sets only the handoff and declined-dialog fields, so every other field takes CheckoutState's
    // defaults.
    Preview {
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

/**
 * The suppressions cover states made with mutableStateOf directly in composition and boxed Double
 * states; preview values here are fixed and never change.
 */
@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPreviewCredit() {
    Preview {
        // One card with remainingBalance 0.0, so the secondary section stays hidden and
        // activePayment is the card, giving the place-order button.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                subTotalAmount = mutableStateOf(47.37),
                taxAmount = mutableStateOf(4.26),
                tipAmount = mutableStateOf(0.0),
                totalAmount = mutableStateOf(51.63),
                remainingBalance = mutableStateOf(0.0),
                tipType = mutableStateOf(TipType.NONE),
                selectedPayment = mutableStateOf(
                    Payment.CreditDebitCard(
                        lastFour = "1234",
                        expirationMonth = null,
                        expirationYear = null,
                    ),
                ),
                secondaryPayment = mutableStateOf(null),
                inlineError = mutableStateOf(null),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun CheckoutScreenPreviewGPay() {
    Preview {
        // Google Pay as the primary with googlePayReady true, so activePayment is GooglePay and
        // BottomCTA shows an enabled PayButton.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                selectedPayment = mutableStateOf(Payment.GooglePay),
                googlePayReady = mutableStateOf(true),
                googlePayEnabled = mutableStateOf(true),
                secondaryPayment = mutableStateOf(null),
                inlineError = mutableStateOf(null),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPreviewSmallScreen() {
    Preview {
        // Same card layout as the credit preview but with tipAmount 4.0 and no remaining balance.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                subTotalAmount = mutableStateOf(32.10),
                taxAmount = mutableStateOf(2.9),
                tipAmount = mutableStateOf(4.0),
                totalAmount = mutableStateOf(55.10),
                remainingBalance = mutableStateOf(0.0),
                tipType = mutableStateOf(TipType.NONE),
                selectedPayment = mutableStateOf(
                    Payment.CreditDebitCard(
                        lastFour = "1234",
                        expirationMonth = null,
                        expirationYear = null,
                    ),
                ),
                secondaryPayment = mutableStateOf(null),
                inlineError = mutableStateOf(null),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPreviewSplitCredit() {
    Preview {
        // remainingBalance 42.66 plus a second card make isSplitPayment true, and activePayment
        // becomes the secondary card; the tip of 0.52 sets hasTip true.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                subTotalAmount = mutableStateOf(47.37),
                taxAmount = mutableStateOf(0.03),
                tipAmount = mutableStateOf(0.52),
                totalAmount = mutableStateOf(51.70),
                remainingBalance = mutableStateOf(42.66),
                tipType = mutableStateOf(TipType.TWENTY_PERCENT),
                selectedPayment = mutableStateOf(
                    Payment.CreditDebitCard(
                        lastFour = "1234",
                        expirationMonth = null,
                        expirationYear = null,
                    ),
                ),
                secondaryPayment = mutableStateOf(
                    Payment.CreditDebitCard(
                        lastFour = "5678",
                        expirationMonth = null,
                        expirationYear = null,
                    ),
                ),
                inlineError = mutableStateOf(null),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPreviewSplitGoogle() {
    Preview {
        // A zero total but a remainder of 11.09 with Google Pay as secondary makes activePayment
        // GooglePay, while googlePayReady is left at its default.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                subTotalAmount = mutableStateOf(0.0),
                taxAmount = mutableStateOf(0.0),
                tipAmount = mutableStateOf(0.0),
                totalAmount = mutableStateOf(0.0),
                remainingBalance = mutableStateOf(11.09),
                tipType = mutableStateOf(TipType.NONE),
                selectedPayment = mutableStateOf(
                    Payment.CreditDebitCard(
                        lastFour = "1234",
                        expirationMonth = null,
                        expirationYear = null,
                    ),
                ),
                secondaryPayment = mutableStateOf(Payment.GooglePay),
                inlineError = mutableStateOf(null),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPreviewSplitGoogleError() {
    Preview {
        // A remainder of 1.0 with Google Pay as secondary, plus an inline error string that shows
        // the animated error row above the bottom button.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                subTotalAmount = mutableStateOf(0.0),
                taxAmount = mutableStateOf(0.0),
                tipAmount = mutableStateOf(0.0),
                totalAmount = mutableStateOf(0.0),
                remainingBalance = mutableStateOf(1.0),
                tipType = mutableStateOf(TipType.NONE),
                selectedPayment = mutableStateOf(
                    Payment.CreditDebitCard(
                        lastFour = "1234",
                        expirationMonth = null,
                        expirationYear = null,
                    ),
                ),
                secondaryPayment = mutableStateOf(Payment.GooglePay),
                inlineError = mutableStateOf("Shipping to out of state address not allowed."),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPreviewSplitNoSecondary() {
    Preview {
        // Gift card primary with a remainder of 35.0 and no secondary: isSplitPayment is false,
        // the secondary section shows, and no bottom button appears since activePayment is null
        // and the total is above zero.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                subTotalAmount = mutableStateOf(32.10),
                taxAmount = mutableStateOf(2.9),
                tipAmount = mutableStateOf(4.0),
                totalAmount = mutableStateOf(52.10),
                remainingBalance = mutableStateOf(35.0),
                tipType = mutableStateOf(TipType.NONE),
                selectedPayment = mutableStateOf(
                    Payment.GiftCard(
                        lastFour = "5678",
                        balance = 5.0,
                        supportsTip = true,
                    ),
                ),
                secondaryPayment = mutableStateOf(null),
                inlineError = mutableStateOf(null),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPreviewGiftNoTip() {
    Preview {
        // Gift card with supportsTip false and tipAmount 4.0, so tipSupported is false and hasTip
        // is true, and both go to SecondaryPaymentSection.
        CheckoutScreen(
            state = CheckoutState(
                handoffSummaryState = handoffPreviewState,
                subTotalAmount = mutableStateOf(32.10),
                taxAmount = mutableStateOf(2.9),
                tipAmount = mutableStateOf(4.0),
                totalAmount = mutableStateOf(42.10),
                remainingBalance = mutableStateOf(25.0),
                tipType = mutableStateOf(TipType.NONE),
                selectedPayment = mutableStateOf(
                    Payment.GiftCard(
                        lastFour = "3456",
                        balance = 0.0,
                        supportsTip = false,
                    ),
                ),
                secondaryPayment = mutableStateOf(null),
                inlineError = mutableStateOf(null),
                paymentDeclinedDialog = paymentDeclinedPreview,
            ),
        )
    }
}

@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CheckoutScreenPaymentDeclinedPreview() {
    // Renders only the declined dialog with true as its last DialogState argument, the slot the
    // screen fills from showPaymentDeclinedDialog, so it shows without the sheet and uses Header2
    // as the title style.
    val image = painterResource(R.drawable.ic_card_dialog)
    val title = stringResource(R.string.payment_declined_title).uppercase(Locale.ROOT)
    val description = stringResource(R.string.payment_declined_description)
    val chooseDifferentMethod = stringResource(R.string.choose_a_different_method)
    val reEnterCard = stringResource(R.string.re_enter_card)
    GenericWithImageDialog(
        DialogState(false, {}, {}, true),
        image,
        title,
        chooseDifferentMethod,
        reEnterCard,
        description,
        Header2,
        {},
    )
}
