/*
 * Renders the profile's order history from an OrderHistoryState: a lazy list of order cards, or an
 * empty-state screen when loading has finished with no orders, plus a catering reset dialog and a
 * loading indicator. Data flows one way, from the state's observable values into the composables,
 * and user actions flow back through the state's callbacks, which OrderHistoryScreen passes down
 * to each card. Each card picks its bottom row by order status: "Completed" orders get View
 * Receipt and Order Again, and every other status gets an optional status pill and an Order
 * Details button. The handoff line is chosen from the catering flag and the delivery mode.
 */
package com.mobile.potbelly.compose.profile.orderhistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.CateringResetDialog
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.mediumSpace
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.orderHistoryDividerThickness
import com.mobile.potbelly.compose.resources.orderHistoryImageHeight
import com.mobile.potbelly.compose.resources.orderHistoryImageWidth
import com.mobile.potbelly.compose.resources.orderHistoryRoundedCornerShape
import com.mobile.potbelly.compose.resources.orderHistoryStatusPillVerticalPadding
import com.mobile.potbelly.compose.resources.orderHistoryStatusPillWidth
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.x6LargeSpace
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSmallThinPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.extensions.toStringDayDateYearTime
import datetime.atZone
import datetime.toLocalDateTime
import delivery.PBDeliveryMode
import java.time.LocalDateTime

/**
 * Builds a state with an empty list, loading false, no dialog order and no-op callbacks, so only
 * the empty-state layout is exercised.
 */
@Composable
fun EmptyStatePreview() {
    EmptyStateScreen(
        OrderHistoryState(
            mutableStateOf(emptyList()),
            mutableStateOf(false),
            {},
            {},
            {},
            {},
            mutableStateOf(false),
            {},
            mutableStateOf(null),
            {},
        )
    )
}

/**
 * With the same empty, not-loading state, OrderHistoryScreen takes its empty branch, so this
 * renders the empty state plus a hidden dialog rather than any cards.
 */
@Composable
fun OrderHistoryPreview() {
    OrderHistoryScreen(
        OrderHistoryState(
            mutableStateOf(emptyList()),
            mutableStateOf(false),
            {},
            {},
            {},
            {},
            mutableStateOf(false),
            {},
            mutableStateOf(null),
            {},
        )
    )
}

/**
 * Index 0 makes every test tag inside the card end in "_0"; the no-op callbacks mean buttons
 * render but do nothing.
 */
@Composable
fun OrderHistoryCardPreview(recentOrdersPreviewOrder1: MenuRecentOrderUIModel) {
    OrderHistoryCard(
        0,
        recentOrdersPreviewOrder1,
        {},
        {},
        {},
    )
}

/**
 * Reads every flag from state on each recomposition, so changes to the list, loading, or dialog
 * values redraw the matching parts.
 */
@Composable
fun OrderHistoryScreen(state: OrderHistoryState) {
    val recentOrdersList = state.recentOrdersList
    // The empty state needs both conditions; while loading with an empty list, the LazyColumn is
    // composed with no items instead, so the empty message does not flash before data arrives.
    if (!state.isLoading.value && recentOrdersList.value.isEmpty()) {
        EmptyStateScreen(state)
    } else {
        LazyColumn(
            modifier = Modifier
                .background(offWhite)
                .fillMaxSize(),
            contentPadding = PaddingValues(extraSmallSpace),
        ) {
            // Recent Order History Cards
            itemsIndexed(recentOrdersList.value) { index, recentOrder ->
                OrderHistoryCard(
                    index,
                    recentOrder,
                    state.onClickViewReceipt,
                    state.onClickOrderAgain,
                    state.onClickOrderDetails,
                )
            }
        }
    }

    // The dialog is always composed and shown only when a dialog order is set and
    // showCateringResetDialog is true. If the order is cleared before confirm, the positive action
    // returns early without calling onCateringDialogConfirmation; isCatering falls back to false
    // when there is no order.
    CateringResetDialog(
        positiveAction = {
            state.onCateringDialogConfirmation(state.dialogRecentOrderInformation.value ?: return@CateringResetDialog)
        },
        negativeAction = { state.hideCateringCreateCartDialog() },
        showResetDialog = state.dialogRecentOrderInformation.value != null && state.showCateringResetDialog.value,
        isCatering = state.dialogRecentOrderInformation.value?.isCatering == true
    )

    // Composed after the list and dialog, and given only the loading flag, so it is driven
    // independently of which branch above was taken.
    LoadingScreen(state.isLoading.value)
}

@Composable
fun EmptyStateScreen(
    state: OrderHistoryState,
) {
    // The large bottom padding, together with vertical centering, lifts the illustration and text
    // above the true vertical center.
    Column(
        modifier = Modifier
            .background(offWhite)
            .fillMaxSize()
            .padding(start = smallSpace, end = smallSpace, bottom = x6LargeSpace),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Chef illustration
        Image(
            painter = painterResource(R.drawable.potbelly_chef),
            contentDescription = "Sandwich Shop Chef",
            modifier = Modifier.size(orderHistoryImageWidth, orderHistoryImageHeight),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text = stringResource(R.string.profile_order_history_empty_state_message),
            style = header1,
            color = darkGrey,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(smallSpace))
        Text(
            text = stringResource(R.string.profile_order_history_empty_state_instructions),
            style = body1Regular,
            color = neutralGrey,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(smallSpace))
        // The only action on this screen; it forwards to state.onStartNewOrder with no order
        // argument.
        SmallPrimaryButton(
            text = stringResource(R.string.profile_order_history_start_an_order),
            onClick = {
                state.onStartNewOrder()
            },
            testTag = "start_an_order_button",
        )
    }
}

/**
 * The index is used only to build unique test tags such as "order_name_text_3"; the three
 * callbacks receive the whole order model when tapped.
 */
@Composable
fun OrderHistoryCard(
    index: Int,
    order: MenuRecentOrderUIModel,
    onClickViewReceipt: (MenuRecentOrderUIModel) -> Unit,
    onClickOrderAgain: (MenuRecentOrderUIModel) -> Unit,
    onClickOrderDetails: (MenuRecentOrderUIModel) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(extraSmallSpace)
            .shadow(tinySpace, RoundedCornerShape(extraSmallSpace))
            .testTag(tag = "order_history_card_$index"),
        shape = RoundedCornerShape(extraSmallSpace),
        colors = CardDefaults.cardColors(containerColor = white),
    ) {
        // Merging descendant semantics exposes the card's texts and buttons to accessibility
        // services as one node.
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            Column(modifier = Modifier.padding(mediumSpace)) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title is the first available product's name, or empty when there are
                    // none; weight(1f) lets it take the leftover width and ellipsize, so the
                    // item-count text beside it keeps its space.
                    Text(
                        text = order.products.firstOrNull()?.name.orEmpty(),
                        color = darkGrey,
                        style = body1Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f).testTag("order_name_text_$index"),
                    )
                    Spacer(modifier = Modifier.width(smallSpace))

                    // Unavailable products count toward the total even though the title comes only
                    // from products. For example, 2 products and 1 unavailable give 2 remaining
                    // items; 0 products and 2 unavailable give 1, with an empty title.
                    val remainingItemCount = order.products.size + order.unavailableProducts.size - 1
                    // A count of zero or below means the title is the only item, or there are no
                    // items, so no quantity suffix is shown.
                    val remainingItemText = if (remainingItemCount <= 0) {
                        ""
                    } else {
                        // The count is passed twice: once to pick the plural form and once as the
                        // format argument.
                        pluralStringResource(
                            R.plurals.profile_order_history_plus_item_quantity,
                            remainingItemCount,
                            remainingItemCount
                        )
                    }
                    Text(
                        text = remainingItemText,
                        color = neutralGrey,
                        style = body3Regular,
                        maxLines = 1,
                        modifier = Modifier.testTag("extra_items_text_$index"),
                    )
                }

                // readyTime is shifted by the restaurant's offset when restaurantUtc is present;
                // if restaurantUtc is null or atZone returns null, the unshifted readyTime is
                // used.
                val restaurantLocalTime: LocalDateTime = order.readyTime.toLocalDateTime().let {
                    val restaurantAccurateTimeDate = order.restaurantUtc?.let { zoneOffSet ->
                        it.atZone(zoneOffSet.toInt())?.toLocalDateTime()
                    }
                    restaurantAccurateTimeDate ?: it
                }

                // The time, after any restaurant-offset conversion, is formatted as day, date,
                // year and time for display.
                val formatDateTime = restaurantLocalTime.toStringDayDateYearTime()
                HandoffDetailsText(text = formatDateTime, testTag = "date_time_text_$index")

                // Needs a composable context because the text comes from string resources chosen
                // by the catering flag and delivery mode.
                val methodText = getLocationHandoffString(order)
                HandoffDetailsText(text = methodText, testTag = "handoff_method_text_$index")
            }

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = orderHistoryDividerThickness,
                color = lightGrey,
            )

            // Exact, case-sensitive match on the raw status string; any other value, including
            // other casings, goes to the status and details row.
            if (order.status == "Completed") {
                // View Receipt and Order Again Row
                ViewReceiptAndOrderAgainRow(index, order, onClickOrderAgain, onClickViewReceipt)
            } else {
                // Status and Order Details Row
                StatusAndOderDetailsRow(index, order, onClickOrderDetails)
            }
        }
    }
}

/**
 * Takes onClickOrderAgain before onClickViewReceipt, the reverse of OrderHistoryCard, and the
 * caller passes them by position, so reordering these parameters would swap which button fires
 * which action.
 */
@Composable
fun ViewReceiptAndOrderAgainRow(
    index: Int,
    order: MenuRecentOrderUIModel,
    onClickOrderAgain: (MenuRecentOrderUIModel) -> Unit,
    onClickViewReceipt: (MenuRecentOrderUIModel) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons carry weight(1f), so they split the row width evenly after padding.
        Button(
            onClick = { onClickViewReceipt(order) },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = extraSmallSpace)
                .testTag("view_receipt_button_$index"),
        ) {
            Text(
                stringResource(R.string.profile_order_history_view_receipt)
            )
        }
        // Starts from the default button state and overrides only isVisible to false.
        SmallThinPrimaryButton(
            text = stringResource(R.string.order_again),
            onClick = {
                onClickOrderAgain(order)
            },
            testTag = "order_again_button_$index",
            state = defaultSmallThinPrimaryButtonBooleanState().copy(
                isVisible = false
            ),
            modifier = Modifier.weight(1f).padding(end = smallSpace),
        )
    }
}

/**
 * Used for every status other than "Completed"; the index again only feeds test tags.
 */
@Composable
fun StatusAndOderDetailsRow(
    index: Int,
    order: MenuRecentOrderUIModel,
    onClickOrderDetails: (MenuRecentOrderUIModel) -> Unit,
) {
    // With the chip shown, the pill and the button each take weight(1f), so they share the row
    // evenly.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = mediumSpace),
        horizontalArrangement = if (order.showStatusChip) Arrangement.SpaceBetween else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (order.showStatusChip) {
            OrderStatus(order.status, index, Modifier.weight(1f))
        }

        Button(
            onClick = { onClickOrderDetails(order) },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = extraSmallSpace)
                .testTag("order_details_button_$index"),
        ) {
            Text(
                text = stringResource(R.string.profile_order_history_order_details),
            )
        }
    }
}

@Composable
fun OrderStatus(status: String, testTagIndex: Int, modifier: Modifier) {
    // Both the pill's background color and its label resource come from the StatusPill that
    // fromValue returns for the raw status string.
    val statusPill = StatusPill.fromValue(status)
    // The minimum width keeps short labels from shrinking the pill, while the caller's weight
    // modifier can make it wider.
    Box(
        modifier = modifier
            .widthIn(min = orderHistoryStatusPillWidth)
            .background(statusPill.backgroundColor, shape = RoundedCornerShape(orderHistoryRoundedCornerShape))
            .padding(vertical = orderHistoryStatusPillVerticalPadding)
            .testTag("status_pill_$testTagIndex"),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(statusPill.textId),
            color = white,
            style = body3Bold,
        )
    }
}

@Composable
fun HandoffDetailsText(
    text: String?,
    testTag: String,
) {
    // A null text renders as an empty line; long values stop at two lines.
    Text(
        text = text.orEmpty(),
        color = neutralGrey,
        style = body3Regular,
        textAlign = TextAlign.Start,
        maxLines = 2,
        modifier = Modifier.padding(top = extraSmallSpace).fillMaxWidth().testTag(testTag),
    )
}

@Composable
private fun getLocationHandoffString(recentOrder: MenuRecentOrderUIModel): String {
    // Catering orders treat Delivery and ThirdPartyDelivery as delivery, and every other mode,
    // including DriveThru, as pickup with the vendor name.
    return if (recentOrder.isCatering) {
        // Catering
        when (recentOrder.deliveryMode) {
            PBDeliveryMode.Delivery,
            PBDeliveryMode.ThirdPartyDelivery,
            -> {
                // A missing delivery address is formatted as an empty string rather than null, so
                // the resource always gets an argument.
                stringResource(
                    R.string.catering_delivery_to_address,
                    recentOrder.deliveryAddress?.formatAddress().orEmpty()
                )
            }
            else -> {
                stringResource(
                    R.string.catering_pickup_from_store,
                    recentOrder.vendorName
                )
            }
        }
    } else {
        // Regular Order History
        when (recentOrder.deliveryMode) {
            PBDeliveryMode.Delivery,
            PBDeliveryMode.ThirdPartyDelivery,
            -> {
                stringResource(
                    R.string.delivery_to_address,
                    recentOrder.deliveryAddress?.formatAddress().orEmpty()
                )
            }

            PBDeliveryMode.DriveThru -> {
                stringResource(
                    R.string.drive_thru_order_from_store,
                    recentOrder.vendorName
                )
            }

            else -> {
                stringResource(
                    R.string.pickup_order_from_store,
                    recentOrder.vendorName
                )
            }
        }
    }
}
