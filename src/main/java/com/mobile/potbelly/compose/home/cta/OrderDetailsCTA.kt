/*
 * Draws a card for one recent order: a cropped image on the left, then the order title, a
 * ready-time line and an order-details button with an optional status chip. OrderDetailsCTA turns
 * a RecentOrderUIModel into display text and hands the button and chip to OrderDetailsStatus,
 * which draws the chip through StatusChip using the pill chosen by getChipStatus. The onClick
 * callback is passed down unchanged and is only called when the button is tapped, with the order's
 * id, oloId and catering flag. isVertical picks between stacking the button and chip in a Column
 * with spacers or spreading them across a Row. The two previews render the card from the fixed
 * sample in TDT.
 */
package com.mobile.potbelly.compose.home.cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import com.mobile.potbelly.compose.profile.orderhistory.StatusPill
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.ShadowBackground
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.body4Bold
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.chipMinWidth
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.orderDetailsCardHeight
import com.mobile.potbelly.compose.resources.orderDetailsImageWidth
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.utils.extensions.toStringDateFormat
import com.mobile.potbelly.compose.utils.extensions.toStringTimeAMPMFormat
import timeutils.applyUtcOffset
import timeutils.parseDateTime
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import app.checkout2.DeliveryMode
import dimens.titleTopPadding
import dimens.paddingTiny
import dimens.cardElevation
import dimens.chipHeight
import dimens.chipCornerRadius

/**
 * testTag is a prefix: every child tag is built from it, such as "_container", "_image", "_title",
 * "_pickup_time" and "_order_details_button", so tests depend on these suffixes staying stable.
 * mergeDescendants makes the whole card one accessibility node whose spoken label is description.
 */
@Composable
internal fun OrderDetailsCTA(
    modifier: Modifier = Modifier,
    testTag: String,
    order: RecentOrderUIModel,
    isVertical: Boolean = false,
    description: String = "",
    onClick: (orderId: String, oloId: String, isCatering: Boolean) -> Unit
) {
    // No shape is given to shadow, so it uses its default shape, while the later clip rounds the
    // corners. The background comes after the clip, so the white fill only covers the rounded
    // area.
    Box(
        modifier = modifier
            .heightIn(min = orderDetailsCardHeight)
            .fillMaxWidth(1f)
            .shadow(
                elevation = dimens.paddingSmall,
                ambientColor = ShadowBackground,
                spotColor = ShadowBackground
            )
            .clip(RoundedCornerShape(dimens.cornerRadius))
            .clipToBounds()
            .background(White)
            .semantics(mergeDescendants = true) { contentDescription = description }
            .testTag("${testTag}_container")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(White)
        ) {
            // Placeholder and error use the same drawable, so a card that is still loading and one
            // whose load failed look alike. The image is hidden from accessibility because the
            // card's merged description already speaks for it. Crop fills the fixed width and
            // height box without letterboxing.
            AsyncImage(
                model = order.image ?: "",
                contentDescription = null,
                modifier = Modifier
                    .height(orderDetailsCardHeight)
                    .width(orderDetailsImageWidth)
                    .semantics { hideFromAccessibility() }
                    .testTag("${testTag}_image"),
                placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
                error = painterResource(R.drawable.ic_menuitem_placeholder),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // The text column gets its own shadow, clipped to its bounds, drawn over the white
            // card beside the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .shadow(elevation = dimens.cardElevation, clip = true)
                    .background(White)
            ) {
                Text(
                    text = order.title,
                    modifier = Modifier
                        .padding(start = smallSpace, top = dimens.titleTopPadding, end = dimens.paddingMedium)
                        .testTag("${testTag}_title"),
                    color = DarkGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = body1Bold
                )

                // An empty readyTime is treated as absent, so parseDateTime is never called with
                // it. localDate, dateToUse, dateStr and timeStr then all end up null or empty, and
                // the label is shown with nothing filled in.
                val isoDate = order.readyTime.takeIf { it.isNotEmpty() }
                val localDate = if (isoDate != null) parseDateTime(isoDate) else null
                // When the restaurant's UTC offset is known, the ready time is shown in that offset
                val storeDate = order.restaurantUtc?.let { offset ->
                    localDate?.let { applyUtcOffset(it, offset.toInt()) }
                }
                // Once restaurantUtc is set, only storeDate is used. If parsing gave no date,
                // there is no fallback to localDate, and the line shows no date or time. Without
                // an offset, the parsed value is shown as is.
                val dateToUse = if (order.restaurantUtc != null) storeDate?.toLocalDateTime() else localDate
                // The date and the time are formatted separately from the same value, so the label
                // can style them differently.
                val dateStr = dateToUse?.toStringDateFormat() ?: ""
                val timeStr = dateToUse?.toStringTimeAMPMFormat() ?: ""

                // The four labels come from two independent checks. DELIVERY or DISPATCH picks the
                // delivery wording, and any other mode, including PICKUP, picks the pickup
                // wording. SCHEDULED picks the scheduled variant, and any other status picks the
                // estimate variant. For example, the TDT sample (PICKUP, IN_PROGRESS) gets
                // estimate_pickup_time.
                val readyTimeText = buildAnnotatedString {
                    withStyle(body3Regular.asSpanStyle().copy(color = NeutralGrey)) {
                        if (order.deliveryMode == DeliveryMode.DELIVERY || order.deliveryMode == DeliveryMode.DISPATCH) {
                            if (order.status == OrderStatus.SCHEDULED) {
                                append(stringResource(R.string.scheduled_delivery_time, dateStr))
                            } else {
                                append(stringResource(R.string.estimate_delivery_time, dateStr))
                            }
                        } else {
                            if (order.status == OrderStatus.SCHEDULED) {
                                append(stringResource(R.string.scheduled_pickup_time, dateStr))
                            } else {
                                append(stringResource(R.string.estimate_pickup_time, dateStr))
                            }
                        }
                    }
                    // The separating space sits outside both styled spans, so it takes only the
                    // Text's own color and style.
                    append(" ")
                    withStyle(body3Bold.asSpanStyle().copy(color = NeutralGrey)) {
                        append(timeStr)
                    }
                }
                // Up to three lines are allowed because the label with its date and the bold time
                // can wrap on narrow cards. Longer text is cut off with an ellipsis.
                Text(
                    text = readyTimeText,
                    modifier = Modifier
                        .padding(start = smallSpace, top = dimens.paddingSmall, end = dimens.paddingMedium)
                        .testTag("${testTag}_pickup_time"),
                    color = NeutralGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // In vertical mode the flag is also passed to OrderDetailsStatus, which then adds
                // spacers between its items. The horizontal Row uses SpaceBetween so the button
                // sits at the start and the chip at the end.
                if (isVertical) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .wrapContentHeight()
                            .padding(start = smallSpace, end = dimens.paddingMedium),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The chip style is derived from the order status here, at the call site,
                        // so a null status still maps to a pill.
                        OrderDetailsStatus(
                            orderId = order.id,
                            oloId = order.oloId,
                            onClick = onClick,
                            status = order.status.getChipStatus(),
                            testTag = testTag,
                            catering = order.isCatering,
                            isVertical = true,
                            showStatusChip = order.showStatusChip
                        )
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .wrapContentHeight()
                            .padding(start = smallSpace, end = dimens.paddingMedium),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OrderDetailsStatus(
                            orderId = order.id,
                            oloId = order.oloId,
                            onClick = onClick,
                            status = order.status.getChipStatus(),
                            testTag = testTag,
                            catering = order.isCatering,
                            showStatusChip = order.showStatusChip
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the default horizontal layout with the sample order.
 */
@Preview
@Composable
private fun OrderDetailsCTAPreview() {
    PotbellyUITheme {
        OrderDetailsCTA(order = TDT.orderDetailsCTA, testTag = "ctaComposable", onClick = { _, _, _ -> })
    }
}

/**
 * Stacks two vertical cards at a fixed 114dp height. The second copies the sample with COMPLETED,
 * so its chip shows the completed pill while everything else stays the same.
 */
@Preview
@Composable
private fun OrderDetailsCTAVerticalPreview() {
    PotbellyUITheme {
        Column {
            //First Order
            OrderDetailsCTA(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(114.dp).padding(2.dp),
                order = TDT.orderDetailsCTA,
                isVertical = true,
                testTag = "ctaComposable",
                onClick = { _, _, _ -> }
            )

            //Last Order
            val completedOrder = TDT.orderDetailsCTA
                .copy(status = OrderStatus.COMPLETED)
            OrderDetailsCTA(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(114.dp).padding(2.dp),
                order = completedOrder,
                isVertical = true,
                testTag = "ctaComposable",
                onClick = { _, _, _ -> })
        }
    }
}

/**
 * Emits the button, spacers and chip straight into the caller's Row or Column with no wrapper of
 * its own, so the parent's arrangement positions them. That is why it must be called inside a
 * layout scope.
 */
@Composable
fun OrderDetailsStatus(
    orderId: String,
    oloId: String,
    onClick: ((orderId: String, oloId: String, isCatering: Boolean) -> Unit),
    status: StatusPill,
    testTag: String,
    catering: Boolean,
    isVertical: Boolean = false,
    showStatusChip: Boolean = true
) {
    // The lambda captures the three values, so the callback gets this order's ids no matter which
    // card triggered it. Vertical padding is zero while heightIn sets a minimum touch height,
    // which keeps the tap target large without padding the text.
    TextButton(
        onClick = { onClick(orderId, oloId, catering) },
        modifier = Modifier
            .heightIn(min = buttonClickableHeight)
            .testTag("${testTag}_order_details_button"),
        contentPadding = PaddingValues(horizontal = dimens.paddingExtraSmall, vertical = 0.dp)
    ) {
        Text(
            text = stringResource(R.string.order_details),
            modifier = Modifier.testTag("${testTag}_order_details_text"),
            color = Blue,
            textAlign = TextAlign.Start,
            style = body3Bold
        )
    }
    // The first spacer separates the button from the chip. The second one, inside the chip branch,
    // is only added when a chip is drawn, so a hidden chip leaves no trailing gap.
    if (isVertical) {
        Spacer(modifier = Modifier.height(dimens.paddingSmall))
    }
    if (showStatusChip) {
        StatusChip("${testTag}_status", status)
        if (isVertical) {
            Spacer(modifier = Modifier.height(dimens.paddingSmall))
        }
    }
}

@Composable
fun StatusChip(testTag: String, status: StatusPill) {
    // The colored rounded background is drawn before the padding, so the padding lies inside the
    // colored area. heightIn and widthIn set only minimums, so longer labels can make the chip
    // grow.
    Box(
        modifier = Modifier
            .background(status.backgroundColor, RoundedCornerShape(dimens.chipCornerRadius))
            .heightIn(min = dimens.chipHeight)
            .widthIn(min = chipMinWidth)
            .padding(vertical = dimens.paddingTiny, horizontal = dimens.paddingSmall)
            .clip(RoundedCornerShape(dimens.chipCornerRadius))
            .testTag(testTag),
        contentAlignment = Alignment.Center
    ) {
        // The label is upper-cased when rendered rather than in the resource. Its font size is
        // fixed at 8sp on one line with an ellipsis, so text that is too long to fit is cut off.
        Text(
            text = stringResource(status.textId).uppercase(),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .testTag("${testTag}_text"),
            color = White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = body4Bold.copy(fontSize = 8.sp)
        )
    }
}

/**
 * The receiver is nullable, so a missing status still yields a pill. Only COMPLETED, SCHEDULED and
 * CANCELED get their own pills. Null and every other status, IN_PROGRESS among them, fall to
 * InProgress.
 */
private fun OrderStatus?.getChipStatus(): StatusPill {
    return when (this) {
        OrderStatus.COMPLETED -> StatusPill.Completed
        OrderStatus.SCHEDULED -> StatusPill.Scheduled
        OrderStatus.CANCELED -> StatusPill.Cancelled
        else -> StatusPill.InProgress
    }
}

/** Preview data: an order placed for pickup, ready at noon. */
private object TDT {
    /**
     * The sample is a pickup order that is in progress and has no image. It therefore shows the
     * placeholder drawable, the estimate_pickup_time label and the InProgress chip.
     */
    val orderDetailsCTA = RecentOrderUIModel(
        id = "12345",
        oloId = "12345",
        vendorId = BigDecimal.fromInt(123),
        title = "Turkey Sandwich",
        quantityItems = 3,
        isFavorite = false,
        store = "Maple Deli",
        address = null,
        deliveryMode = DeliveryMode.PICKUP,
        isCatering = false,
        products = emptyList(),
        subtotal = 12.5,
        restaurantBrand = "",
        image = null,
        status = OrderStatus.IN_PROGRESS,
        timePlaced = "20240523 11:30",
        readyTime = "20240523 12:00",
    )
}
