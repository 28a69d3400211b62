/*
 * Turns the checkout view model's flows into a Compose CheckoutState, and copies recent-order and
 * order-status entities into order models. toState collects every view-model flow as Compose State
 * during composition and wires view-model methods in as callbacks, so the UI recomposes when any
 * flow emits. toOrderModel copies a RecentOrder into Order2. toOrderProduct and
 * toOrderProductChoice parse string ids into BigDecimal, imported here as RestaurantId. Products
 * map their choices through toOrderProductChoice.
 */
package com.mobile.potbelly.ui.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import app.entity.OrderStatusProduct
import app.entity.OrderStatusProductChoice
import app.entity.RecentOrder
import app.order.Order2
import app.order.OrderProduct
import app.order.OrderProductChoice
import com.mobile.potbelly.compose.checkout.CheckoutState
import com.mobile.potbelly.compose.checkout.PaymentDeclinedModel
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import app.checkout2.DeliveryMode
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Must be called from composition because collectAsState subscribes there. Each field gets a State
 * object rather than a snapshot value, so readers see later emissions without toState running
 * again.
 */
@Composable
internal fun CheckoutViewModel.toState(
    onDismiss: () -> Unit,
): CheckoutState {
    // Calls with an initial value accept any Flow, and the value shows until the first emission;
    // here the dialog stays hidden until then. Calls without an argument read StateFlows, which
    // already hold a current value.
    val showPaymentDeclinedDialog = showPaymentDeclinedDialog.collectAsState(false)

    // The model holds the State itself, so the dialog follows the flow. Both buttons call back
    // into this view model.
    val paymentDeclinedModel = PaymentDeclinedModel(
        showPaymentDeclinedDialog = showPaymentDeclinedDialog,
        reEnterCardClicked = ::onReEnterCardClicked,
        chooseDifferentMethodClicked = ::onChooseDifferentMethodClick,
    )

    val isLoading = isLoading.collectAsState()
    val inlineError = inlineError.collectAsState()

    val handoffMode = handoffMode.collectAsState()
    // Address and name read as empty strings until their flows emit.
    val handoffRestaurantAddress = handoffRestaurantAddress.collectAsState("")
    val handoffRestaurantName = handoffRestaurantName.collectAsState("")
    // Groups the handoff States with the change callback, so the summary reads live values.
    val handoffSummaryState = HandoffSummaryState(
        handoffModeInformation = handoffMode,
        restaurantAddress = handoffRestaurantAddress,
        restaurantName = handoffRestaurantName,
        onChangeClicked = ::onChangeClicked,
    )

    val tipAllowed = tipAllowed.collectAsState()
    val subTotalAmount = subTotalAmount.collectAsState()
    val taxAmount = taxAmount.collectAsState()
    val tipAmount = tipAmount.collectAsState()
    val totalAmount = totalAmount.collectAsState()
    val deliveryFee = deliveryFee.collectAsState()
    val discountAmount = discountAmount.collectAsState()
    val tipType = tipType.collectAsState()
    val otherTipAmount = otherTipAmount.collectAsState()
    val googlePayEnabled = googlePayEnabled.collectAsState()
    val creditCardEnabled = creditCardEnabled.collectAsState()
    val giftCardEnabled = giftCardEnabled.collectAsState()
    val selectedPaymentMethod = selectedPaymentMethod.collectAsState()
    // Balance reads 0.0 and split pay reads false until their flows first emit.
    val remainingBalance = remainingBalance.collectAsState(0.0)
    val allowsSplitPay = allowsSplitPay.collectAsState(false)
    val secondaryPaymentMethod = secondaryPaymentMethod.collectAsState()
    // Stored under a different local name, but it fills CheckoutState.googlePayReady.
    val showGooglePaySection = googlePayReady.collectAsState()

    // These references are bound to this view model, so every callback acts on the same instance
    // whose flows are collected above.
    val onOtherTipSavedLambda = this::onOtherTipSaved
    val onAddCreditCard = this::onAddCreditCardClicked
    val onAddGiftCard = this::onAddGiftCardClicked
    val onChangePayment: () -> Unit = this::onChangePaymentClicked
    val onRemoveGiftCard = this::onRemoveGiftCardClicked
    val onGooglePay = this::onGooglePayClicked
    val onCompleteCheckout = this::onCompleteCheckout
    val onChangeSecondary = this::onChangeSecondaryClicked
    // Tip changes go through setTipType and setOtherTipAmount. The Double is whatever the UI
    // passes, with no checks here.
    val onTipTypeChangedLambda: (TipType) -> Unit = { setTipType(it) }
    val onOtherTipChangeLambda: (Double) -> Unit = { setOtherTipAmount(it) }
    val onDismissLambda = { onDismiss() }

    return CheckoutState(
        // Error states
        paymentDeclinedDialog = paymentDeclinedModel,
        isLoading = isLoading,
        inlineError = inlineError,

        // Handoff states
        handoffSummaryState = handoffSummaryState,

        // Price states
        tipAllowed = tipAllowed,
        subTotalAmount = subTotalAmount,
        taxAmount = taxAmount,
        tipAmount = tipAmount,
        totalAmount = totalAmount,
        deliveryFee = deliveryFee,
        discountAmount = discountAmount,

        // Tip states
        tipType = tipType,
        otherTipAmount = otherTipAmount,

        onTipSelected = onTipTypeChangedLambda,
        onTipChanged = onOtherTipChangeLambda,
        onOtherTipSaved = onOtherTipSavedLambda,

        // Payment states
        googlePayEnabled = googlePayEnabled,
        googlePayReady = showGooglePaySection,
        creditCardEnabled = creditCardEnabled,
        giftCardEnabled = giftCardEnabled,
        selectedPayment = selectedPaymentMethod,
        remainingBalance = remainingBalance,
        allowsSplitPay = allowsSplitPay,
        secondaryPayment = secondaryPaymentMethod,
        onChangePaymentClicked = onChangePayment,
        onRemoveGiftCardClicked = onRemoveGiftCard,
        onChangeSecondaryClicked = onChangeSecondary,

        // Click listeners
        onDismissRequest = onDismissLambda,
        onCompleteCheckout = onCompleteCheckout,
        onAddCreditDebitCardClicked = onAddCreditCard,
        onAddGiftCardClicked = onAddGiftCard,
        onGooglePayClicked = onGooglePay,
    )
}

/**
 * Status is always IN_PROGRESS, totalDonations is 0.00 and donations is empty, whatever the recent
 * order holds. A null billingAccountId becomes "". With no deliveryMode, a customerHandoffCharge
 * above 0 picks dispatch, and 0 or less picks pickup. The trailing positional "" fills
 * the parameter after arrivalStatus.
 */
fun RecentOrder.toOrderModel(): Order2 = Order2(
    id = id,
    oloId = oloId,
    vendorId = vendorId,
    status = OrderStatus.IN_PROGRESS,
    subtotal = subtotal,
    salesTax = salesTax,
    taxes = taxes,
    fees = fees,
    totalFees = totalFees,
    totalDonations = 0.00,
    donations = listOf<Any>(),
    total = total,
    timeMode = timeMode,
    products = products,
    tip = tip,
    billingAccountId = billingAccountId ?: "",
    billingAccountIds = billingAccountIds,
    contextualPricing = contextualPricing,
    deliveryAddress = deliveryAddress,
    customFields = customFields,
    isEditableOrCancelable = isEditable,
    discount = discount,
    discounts = discounts,
    orderRef = orderRef,
    timePlaced = timePlaced,
    readyTime = readyTime,
    vendorName = vendorName,
    vendorExtRef = vendorExtRef,
    deliveryMode = deliveryMode?.value ?: if (customerHandoffCharge > 0) DeliveryMode.DISPATCH.value else DeliveryMode.PICKUP.value,
    customerHandoffCharge = customerHandoffCharge,
    arrivalStatus = arrivalStatus,
    "",
)

/**
 * Each string id is parsed separately. For example, "42" gives 42, and "abc" or any other failure
 * gives null. filterIsInstance keeps only OrderStatusProductChoice elements of choices and
 * silently drops any others before mapping.
 */
fun OrderStatusProduct.toOrderProduct(): OrderProduct = OrderProduct(
    id = try {
        RestaurantId.parseString(id)
    } catch (_: Exception) {
        // Any exception while parsing maps to null, so one bad id never aborts the
        // conversion. Code reading these ids must expect null.
        null
    },
    chainProductId = try {
        // A bad chainProductId nulls only this field; id and the rest are still copied.
        RestaurantId.parseString(chainProductId)
    } catch (_: Exception) {
        null
    },
    name = name,
    quantity = quantity,
    totalCost = totalCost,
    specialInstructions = specialInstructions,
    customPassthroughData = customPassThroughData,
    choices = choices.filterIsInstance<OrderStatusProductChoice>().map(OrderStatusProductChoice::toOrderProductChoice),
)

/**
 * Ids fall back to null on parse failure, as in toOrderProduct.
 */
fun OrderStatusProductChoice.toOrderProductChoice(): OrderProductChoice = OrderProductChoice(
    chainChoiceId = try {
        // The two ids are parsed independently, so one failing leaves the other intact.
        RestaurantId.parseString(chainChoiceId)
    } catch (_: Exception) {
        null
    },
    id = try {
        RestaurantId.parseString(id)
    } catch (_: Exception) {
        null
    },
    name = name,
    quantity = quantity,
)
