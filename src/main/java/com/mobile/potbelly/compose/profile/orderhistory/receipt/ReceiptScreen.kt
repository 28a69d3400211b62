/*
 * Renders the receipt of a past order from a ReceiptScreenState: a header with confirmation id,
 * ready time, handoff mode, location and an order-again button, then the item count, one row per
 * product, and a payment breakdown. Products are mapped from OrderProduct to OrderStatusProduct
 * before their rows are drawn. Each item row keeps its own expanded and overflowing flags. The
 * choices text reports overflow through onTextLayout, which turns on the view-more toggle and
 * makes the whole row clickable. The catering reset dialog and the loading screen are composed
 * after the list whether or not a receipt is loaded.
 */
package com.mobile.potbelly.compose.profile.orderhistory.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.CateringResetDialog
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.buttonWidthSize
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.fixedButtonHeight
import com.mobile.potbelly.compose.resources.mediumSpace
import com.mobile.potbelly.compose.resources.menuCategoryVerticalPadding
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.small
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.xSmallSpace
import com.mobile.potbelly.compose.resources.xxSmallSpace
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.utils.extensions.getChoicesString
import com.mobile.potbelly.compose.utils.extensions.toFormattedDateWithTime
import com.mobile.potbelly.compose.utils.text.toCurrencyString
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import app.entity.OrderStatusProduct
import app.entity.OrderStatusProductChoice
import app.order.OrderProduct
import app.entity.RecentOrder

/**
 * The list is drawn only while state.receipt holds a value, so with a null receipt only the dialog
 * and the loading screen are composed.
 */
@Composable
fun ReceiptScreen(state: ReceiptScreenState) {
    state.receipt.value?.let { receipt ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(white),
            verticalArrangement = Arrangement.spacedBy(smallSpace),
        ) {
            item {
                // The ready time from the state wins when it is non-empty. An empty string falls
                // back to formatting the receipt's own readyTime.
                OrderReceiptDetailsContainer(
                    receipt = receipt,
                    onOrderAgainClicked = state.onOrderAgainClicked,
                    readyTime = state.readyTime.value.ifEmpty { receipt.readyTime.toFormattedDateWithTime() },
                )
            }
            // This is the sum of quantities, not the number of rows: quantities 2 and 3 give "5
            // items".
            val itemsCount = receipt.products.sumOf { it.quantity }
            // itemsCount is passed twice: the first picks the plural form and the second fills the
            // format argument, so 1 and 5 give different wordings with the number inserted.
            item {
                Text(
                    text = pluralStringResource(R.plurals.order_confirmation_items_count, itemsCount, itemsCount),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = xSmallSpace, vertical = smallSpace),
                    color = neutralGrey,
                    style = body2Bold,
                )
                // Divides the count header from the first item row. It shares the header's item so
                // the spacedBy gap is not added between them.
                HorizontalDivider(modifier = Modifier.padding(horizontal = xSmallSpace))
            }
            // Test tags such as "receipt_item_0" follow the order's product order.
            itemsIndexed(receipt.products.map { it.toOrderStatusProduct() }) { index, item ->
                ReceiptItemRow(item = item, index = index)
            }
            // The delivery fee shown is the receipt's customerHandoffCharge. The summary only
            // formats these values and does not recompute the total from them.
            item {
                PaymentHistorySummary(
                    subtotal = receipt.subtotal,
                    tip = receipt.tip,
                    tax = receipt.salesTax,
                    total = receipt.total,
                    deliveryFee = receipt.customerHandoffCharge,
                    discount = receipt.discount,
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = xSmallSpace, vertical = smallSpace))
            }
        }
    }
    // The confirm lambda does nothing while dialogRecentOrderInformation is null. The third
    // argument is true only when that information is present and showCateringResetDialog is set.
    // The last argument is true only when the held order reports isCatering.
    CateringResetDialog(
        { state.dialogRecentOrderInformation.value?.let { state.onCateringDialogConfirmation(it) } },
        { state.hideCateringCreateCartDialog() },
        state.dialogRecentOrderInformation.value != null && state.showCateringResetDialog.value,
        state.dialogRecentOrderInformation.value?.isCatering == true,
    )
    // Driven only by state.isLoading, independent of whether a receipt is present.
    LoadingScreen(state.isLoading.value)
}

/**
 * Header block of the receipt. mergeDescendants makes accessibility services read the
 * confirmation, time, mode and location as one node, and the button is merged in as well.
 */
@Composable
fun OrderReceiptDetailsContainer(
    receipt: RecentOrder,
    onOrderAgainClicked: (RecentOrder) -> Unit,
    readyTime: String,
) {
    val isCatering = receipt.isCatering
    val deliveryMode = receipt.deliveryMode
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(offWhite)
            .padding(horizontal = xSmallSpace, vertical = smallSpace)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(extraSmallSpace),
    ) {
        Text(
            modifier = Modifier.testTag("receipt_confirmation"),
            text = stringResource(id = R.string.order_receipt_confirmation, receipt.oloId),
            color = darkGrey,
            style = body1Bold,
        )
        Text(
            modifier = Modifier.testTag("receipt_ready_time"),
            text = readyTime,
            color = neutralGrey,
            style = body2Regular,
        )
        Spacer(modifier = Modifier.height(tinySpace))
        Column(verticalArrangement = Arrangement.spacedBy(tinySpace)) {
            // For DISPATCH or DELIVERY the title is the mode label plus a colon. Every other mode,
            // null included, wraps the label in delivery_mode_from. A null mode is treated as
            // PICKUP, which maps to in_shop, or to catering_pickup for catering orders. In the
            // first branch the mode is never null, so its fallback is not reached there.
            Text(
                modifier = Modifier.testTag("receipt_pickup_title"),
                text =
                    if (deliveryMode == DeliveryMode.DISPATCH || deliveryMode == DeliveryMode.DELIVERY) {
                        "${
                            stringResource(
                                id = getDeliveryModeStringResource(isCatering, deliveryMode ?: DeliveryMode.PICKUP),
                            )
                        }:"
                    } else {
                        stringResource(
                            id = R.string.delivery_mode_from,
                            stringResource(
                                id = getDeliveryModeStringResource(isCatering, deliveryMode ?: DeliveryMode.PICKUP),
                            ),
                        )
                    },
                color = darkGrey,
                style = body1Bold,
            )
            // With a delivery address the text reads "street, city, zip", built from its three
            // fields. Without one it shows the vendor name, which can be null.
            Text(
                modifier = Modifier.testTag("receipt_pickup_location"),
                text = receipt.deliveryAddress?.run { "$streetAddress, $city, $zipCode" } ?: receipt.vendorName,
                color = neutralGrey,
                style = body2Regular,
            )
        }
        // The callback receives the whole RecentOrder rather than an id, so the caller decides how
        // to rebuild the cart.
        SmallThinPrimaryButton(
            modifier = Modifier
                .width(buttonWidthSize)
                .height(fixedButtonHeight),
            text = stringResource(id = R.string.order_again),
            onClick = { onOrderAgainClicked(receipt) },
            testTag = "order_again_button",
            style =
                ButtonStyle(
                    textStyle = body3Bold,
                ),
        )
    }
}

/**
 * Label on the left, value on the right. The modifier parameter goes only to the value text, not
 * to the row. The value's test tag is the label tag plus "_value", e.g. "receipt_tax" gives
 * "receipt_tax_value".
 */
@Composable
private fun PaymentHistoryRow(
    label: String,
    value: String,
    testTag: String,
    modifier: Modifier = Modifier,
    color: Color = neutralGrey,
    labelStyle: TextStyle = body1Bold,
    valueStyle: TextStyle = body1Regular,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = xSmallSpace, vertical = tinySpace)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.testTag(testTag),
            color = color,
            style = labelStyle,
        )
        Text(
            text = value,
            modifier = modifier.testTag("${testTag}_value"),
            color = color,
            style = valueStyle,
        )
    }
}

/**
 * Subtotal, tax and total are always shown. Tip, discount and delivery fee appear only when
 * strictly above 0.0, so zero or negative amounts hide their rows. The row order is subtotal, tip,
 * discount, tax, delivery fee, divider, total.
 */
@Composable
private fun PaymentHistorySummary(
    subtotal: Double,
    tip: Double,
    tax: Double,
    total: Double,
    deliveryFee: Double,
    discount: Double,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = small),
        verticalArrangement = Arrangement.spacedBy(tinySpace),
    ) {
        PaymentHistoryRow(
            stringResource(id = R.string.subtotal_label),
            subtotal.toCurrencyString(),
            "receipt_subtotal",
        )
        if (tip > 0.0) {
            PaymentHistoryRow(
                stringResource(id = R.string.checkout_tip_label),
                tip.toCurrencyString(),
                "receipt_tip",
            )
        }
        // The discount is shown as a negative in blue: 2.5 becomes "-" followed by its currency
        // string. The minus sign is added here, so discount must arrive as a positive amount.
        if (discount > 0.0) {
            PaymentHistoryRow(
                "${stringResource(id = R.string.discount_applied_label)}:",
                "-${discount.toCurrencyString()}",
                "receipt_discount",
                color = blue,
            )
        }
        PaymentHistoryRow(
            stringResource(id = R.string.order_receipt_tax_title),
            tax.toCurrencyString(),
            "receipt_tax",
        )
        if (deliveryFee > 0.0) {
            PaymentHistoryRow(
                "${stringResource(id = R.string.delivery_fee_label)}:",
                deliveryFee.toCurrencyString(),
                "receipt_delivery_fee",
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = xSmallSpace))
        // Positional arguments after the tag are modifier, color, label style and value style.
        // Only the total uses dark grey, bold for both texts and extra vertical padding on its
        // value.
        PaymentHistoryRow(
            stringResource(id = R.string.order_receipt_total_title),
            total.toCurrencyString(),
            "receipt_total",
            Modifier.padding(vertical = extraSmallSpace),
            darkGrey,
            body1Bold,
            body1Bold,
        )
    }
}

/** A receipt row reads the ordered product as the order status lists it. */
private fun OrderProduct.toOrderStatusProduct(): OrderStatusProduct =
    OrderStatusProduct(
        id = id?.toStringExpanded().orEmpty(),
        chainProductId = chainProductId?.toStringExpanded().orEmpty(),
        name = name.orEmpty(),
        quantity = quantity,
        totalCost = totalCost ?: 0.0,
        specialInstructions = specialInstructions,
        customPassThroughData = customPassthroughData,
        choices = choices.map {
            // Choice ids are converted the same way as product ids, with null becoming an empty
            // string. Choice names and quantities pass through unchanged. At product level a null
            // name becomes "" and a null totalCost becomes 0.0.
            OrderStatusProductChoice(
                id = it.id?.toStringExpanded().orEmpty(),
                chainChoiceId = it.chainChoiceId?.toStringExpanded().orEmpty(),
                name = it.name,
                quantity = it.quantity,
            )
        },
    )

/**
 * One product line: the quantity, then the name and price side by side, then an optional
 * collapsible choices text. index only builds test tags such as "receipt_item_2_price".
 */
@Composable
private fun ReceiptItemRow(item: OrderStatusProduct, index: Int) {
    // Both flags are remembered per row instance, so a row rebuilt in a new composition starts
    // collapsed and not overflowing.
    var isExpanded by remember { mutableStateOf(false) }
    var isOverflowing by remember { mutableStateOf(false) }
    // Only OrderStatusProductChoice elements are kept before the text is built. An empty result
    // centers the row vertically, and ItemChoicesTextInfo then draws nothing.
    val choicesString = item.choices.filterIsInstance<OrderStatusProductChoice>().getChoicesString()
    // Remembered so the same ConstraintSet is reused across recompositions of this row.
    val constraintSet = remember { getReceiptConstraintSet() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = xxSmallSpace, vertical = extraSmallSpace)
            .padding(bottom = mediumSpace)
            // The whole row toggles the choices only when they don't fit
            .then(if (isOverflowing) Modifier.clickable { isExpanded = !isExpanded } else Modifier)
            .testTag("receipt_item_$index")
            .semantics(mergeDescendants = true) {},
        verticalAlignment = if (choicesString.isEmpty()) Alignment.CenterVertically else Alignment.Top,
    ) {
        // The visible text is just the quantity. Its description carries quantity and name
        // together so screen readers announce them as one phrase.
        Text(
            text = item.quantity.toString(),
            modifier = Modifier
                .padding(end = smallSpace)
                .semantics {
                    // The quantity node's description pairs quantity with name, e.g. "10
                    // Product1", so the name text is hidden from accessibility instead.
                    contentDescription = "${item.quantity} ${item.name}"
                }
                .testTag("receipt_item_${index}_number"),
            color = darkGrey,
            style = body1Bold,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(tinySpace),
        ) {
            ConstraintLayout(
                constraintSet = constraintSet,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Wraps up to three lines, then ellipsizes. Its width fills the space left of the
                // price through the constraint set.
                Text(
                    text = item.name,
                    modifier = Modifier
                        .layoutId("item_name")
                        .semantics { hideFromAccessibility() }
                        .testTag("receipt_item_${index}_name"),
                    color = darkGrey,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = body1Bold,
                )
                // totalCost is the line total as stored on the product, formatted without
                // multiplying by quantity.
                Text(
                    text = item.totalCost.toCurrencyString(),
                    modifier = Modifier
                        .layoutId("item_price")
                        .testTag("receipt_item_${index}_price"),
                    color = darkGrey,
                    textAlign = TextAlign.End,
                    style = body1Regular,
                )
            }
            // ItemChoicesTextInfo holds no state itself. It reads the flags passed here and
            // changes them only through the two callbacks.
            ItemChoicesTextInfo(
                choicesList = choicesString,
                isExpanded = isExpanded,
                index = index,
                isOverflowing = isOverflowing,
                updateOverflowing = { textLayoutResult ->
                    if (!isOverflowing) {
                        // The flag only moves from false to true and never back. When expanded,
                        // maxLines becomes Int.MAX_VALUE and didExceedMaxLines turns false.
                        // Without this latch, the toggle and the row's click would vanish right
                        // after expanding, leaving no way to collapse.
                        isOverflowing = textLayoutResult.multiParagraph.didExceedMaxLines
                    }
                },
                updateExpanded = { isExpanded = !isExpanded },
            )
        }
    }
}

/**
 * Draws nothing for an empty choices string. Otherwise it shows the choices collapsed to three
 * lines, and adds a view more/less link once overflow has been reported.
 */
@Composable
fun ItemChoicesTextInfo(
    choicesList: String,
    isExpanded: Boolean,
    index: Int,
    isOverflowing: Boolean,
    updateOverflowing: (TextLayoutResult) -> Unit,
    updateExpanded: () -> Unit,
) {
    if (choicesList.isNotEmpty()) {
        // Every layout pass reports its result upward, and the caller uses it to detect that three
        // lines were not enough.
        Text(
            text = choicesList,
            modifier = Modifier.testTag("receipt_item_${index}_choices"),
            color = neutralGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else 3,
            onTextLayout = { textLayoutResult -> updateOverflowing(textLayoutResult) },
            style = body3Regular,
        )
        // The toggle appears only after overflow was detected. Short choice lists never show it,
        // and their rows stay non-clickable.
        if (isOverflowing) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label switches between view_more and view_less with the expanded flag. A tap
                // runs the same toggle as the row's own click.
                Text(
                    text = stringResource(id = if (isExpanded) R.string.view_less else R.string.view_more),
                    modifier = Modifier
                        .clickable { updateExpanded() }
                        .testTag("receipt_item_${index}_view_more"),
                    color = blue,
                    style = body3Bold,
                )
                // The arrow points down when collapsed and is rotated 180 degrees when expanded.
                // It is decorative and hidden from accessibility.
                Icon(
                    painter = painterResource(id = R.drawable.ic_down_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = dimens.paddingSmall)
                        .size(menuCategoryVerticalPadding)
                        .rotate(if (isExpanded) 180.0f else 0.0f)
                        .semantics { hideFromAccessibility() },
                    tint = blue,
                )
            }
        }
    }
}

/**
 * For catering orders only DISPATCH gives catering_delivery_to, and every other mode gives
 * catering_pickup. Otherwise DELIVERY and DISPATCH give delivery_to, DRIVE_THRU gives drive_thru,
 * and any other mode gives in_shop.
 */
private fun getDeliveryModeStringResource(
    isCatering: Boolean,
    selectedDeliveryMode: DeliveryMode,
): Int {
    return if (isCatering) {
        if (selectedDeliveryMode == DeliveryMode.DISPATCH) {
            R.string.catering_delivery_to
        } else {
            R.string.catering_pickup
        }
    } else {
        when (selectedDeliveryMode) {
            DeliveryMode.DELIVERY, DeliveryMode.DISPATCH -> R.string.delivery_to
            DeliveryMode.DRIVE_THRU -> R.string.drive_thru
            else -> R.string.in_shop
        }
    }
}

/**
 * The reference names must match the layoutId strings on the name and price texts, or those texts
 * are left unconstrained.
 */
private fun getReceiptConstraintSet(): ConstraintSet =
    ConstraintSet {
        val itemName = createRefFor("item_name")
        val itemPrice = createRefFor("item_price")
        constrain(itemName) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            // Ending the name at the price's start with fillToConstraints makes a long name wrap
            // beside the price instead of running under it.
            end.linkTo(itemPrice.start)
            width = Dimension.fillToConstraints
        }
        constrain(itemPrice) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // The price takes its preferred width, so the name gets whatever width remains.
            width = Dimension.preferredWrapContent
        }
    }

/**
 * Builds a ReceiptScreenState positionally around the given receipt, with no-op callbacks, false
 * flags, an empty string and a null value. The argument order must follow the state's constructor.
 */
@Preview(device = Devices.PIXEL_2, showSystemUi = true, showBackground = true)
@Composable
fun ReceiptScreenPreview(receipt: RecentOrder) {
    ReceiptScreen(
        ReceiptScreenState(
            remember { mutableStateOf(false) },
            remember {
                mutableStateOf(
                    receipt,
                )
            },
            mutableStateOf(""),
            {},
            mutableStateOf(false),
            {},
            mutableStateOf(null),
            {},
        ),
    )
}
