/*
 * Renders the screen shown once an order is placed, driven entirely by one OrderConfirmationState
 * holder whose Compose State fields are read with `by` delegation, so a change to any of them
 * recomposes the part that reads it. OrderConfirmationScreen picks one of two scrollable layouts:
 * a delivery/catering layout when the order is absent, is catering, or resolves to
 * HandoffMode.DISPATCH, and otherwise a pickup layout that can add a tracked-order progress block.
 * Both layouts stack the same sections in the same order: time, location, item list with total,
 * then a footer that depends on sign-in. Every user action goes back out through lambdas on the
 * state holders, and the only state kept here is scroll position and the snackbar host. A snackbar
 * overlay and a loading screen sit on top of the chosen layout.
 */
package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.resources.DarkBlue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.SuccessLight
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.orderConfirmationFaveIconSize
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSmallThinPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.text.toCurrencyString
import app.checkout2.HandoffMode
import app.order.Order2 as Order
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.order.tracking.TrackOrderState
import app.order.OrderProduct
import app.billing.OrderTimePreference

/**
 * Entry point for the screen. It reads the order, loading flag and failure flag, chooses the
 * layout, and overlays the failure snackbar. The loading overlay and the snackbar are independent,
 * so both can be visible at once.
 */
@Composable
fun OrderConfirmationScreen(
	state: OrderConfirmationState,
) {
    // Null is a normal value here and is passed straight down. Each child falls back to empty
    // text, an empty item list or "0.00" rather than failing.
    val observedOrder by state.orderDetailsState.order

	val showLoading by state.showLoading
	val failedToLoadOrder by state.failedToLoadOrder

	// Update location permissions on resume
	UpdateInformationOnResumeLifeCycle(state.locationPermissionState.updateLocationPermissionOnResume)

	// The Box exists so the snackbar can be aligned to BottomCenter over whichever layout is
	// drawn. White fills the whole area behind it.
	Box(
		modifier =
			Modifier
				.fillMaxSize()
				.background(White),
	) {
		// For Catering orders, display delivery in place of pickup
		if (observedOrder == null || observedOrder?.catering == true || HandoffMode.getModeFromAddressType(observedOrder?.deliveryMode ?: "") == HandoffMode.DISPATCH) {
			// Trace of the choice: a null order takes this branch because the first test is true.
			// A non-catering order whose deliveryMode resolves to DISPATCH also lands here. A
			// missing deliveryMode is resolved from "", and any mode other than DISPATCH for a
			// non-catering order goes to the pickup layout below.
			DeliveryCateringOrderConfirmationScreen(
				state = state,
				order = observedOrder,
			)
		} else {
			// For Pickup orders, display pickup
			PickupOrderConfirmationScreen(
				state = state,
				order = observedOrder,
			)
		}
		// Visibility comes only from failedToLoadOrder, and dismissing hands control back to the
		// state holder through dismissSnackbar. The host is remembered so that a single
		// SnackbarHostState survives recompositions; a fresh host on each pass would drop a
		// snackbar that is already showing.
		CustomSnackbar(
			show = failedToLoadOrder,
			toastData = ToastData(
				title = stringResource(R.string.failed_to_load_order),
				type = ToastType.ERROR
			),
			snackbarHostState = remember { SnackbarHostState() },
			dismissSnackbar = {
				state.dismissSnackbar()
			},
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.padding(bottom = largeSpace),
		)
	}
	// Emitted after the Box as a sibling, not inside it. Where it is placed therefore depends on
	// the layout that hosts this composable.
	LoadingScreen(showLoading)
}

/**
 * Delivery and catering layout. It is the pickup layout without the tracking block. The order is
 * passed separately from the state, so children read the value the screen already observed instead
 * of subscribing again.
 */
@Composable
private fun DeliveryCateringOrderConfirmationScreen(
    state: OrderConfirmationState,
    order: Order?
) {
    // Remembered so the scroll position survives recomposition, for example when the loading flag
    // or the order changes.
    val scrollState = rememberScrollState()

    // fillMaxSize and background come before verticalScroll in the chain, so they size and paint
    // the viewport while the content inside scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(scrollState),
    ) {
        // Only the time and location sections get this padding. The details and footer sit outside
        // it, so the details header's OffWhite row spans the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = dimens.paddingMedium),
        ) {
            // Time comes first so the scheduled or estimated time is the first thing shown.
            OrderTimeContainer(
                state = state.handoffState,
                order = order
            )
            OrderLocationContainer(
                state = state.handoffState,
                order = order
            )
        }
        // Receives state.orderDetailsState only for its receipt action; the items and total come
        // from the order argument.
        OrderDetailsContainer(
            state = state.orderDetailsState,
            order = order
        )
        // The footer content depends on footerState's sign-in flags, not on the order.
        FooterContainer(state = state.footerState)
    }

}

/**
 * Preview of the delivery layout with a null order. It shows the empty fallbacks: blank restaurant
 * name and address, a zero item count, and the "0.00" total.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun DeliveryCateringOrderConfirmationScreenPreview() {
    // Preview wraps the content in the app's preview setup.
    Preview {
        // A null order also drives OrderTimeContainer and OrderLocationContainer through the
        // deliveryMode "" path.
        DeliveryCateringOrderConfirmationScreen(
            state = previewOrderConfirmationState(),
            order = null
        )
    }
}

/**
 * Shared by both layouts. It is a card with the restaurant's name, address, map link, an optional
 * phone link and, for signed-in users, a favourite toggle. Below those it shows pickup
 * instructions for handoff modes other than DELIVERY and DISPATCH. All actions are forwarded to
 * the lambdas on OrderHandoffSummaryState.
 */
@Composable
internal fun OrderLocationContainer(
    state: OrderHandoffSummaryState,
    order: Order?,
) {
    // May be null; each text then falls back to "" so the card still lays out.
    val restaurant by state.restaurant
    val isAuthenticated by state.isAuthenticated
    val isLocationFavorite by state.isFavorite

    // Background comes before padding, so the rounded OffWhite card is drawn at the outer bounds
    // and the padding falls inside it. mergeDescendants lets accessibility services read the
    // card's texts as one node.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = OffWhite,
                shape = RoundedCornerShape(dimens.paddingSmall)
            )
            .padding(all = dimens.paddingMedium)
            .semantics(
                mergeDescendants = true,
                properties = {}
            )
    ) {
        // Top alignment keeps the icon and heart level with the first line of the name when the
        // name wraps to two lines.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Decorative only: contentDescription is null and the node is hidden from
            // accessibility, so it adds nothing to the merged card announcement.
            Image(
                painter = painterResource(id = R.drawable.ic_pickup_order),
                contentDescription = null,
                modifier = Modifier
                    .size(size = dimens.iconSizeMedium)
                    .testTag("pickup_location_icon")
                    .semantics {
                        hideFromAccessibility()
                    }
            )
            // weight(1f) gives this column whatever width the pickup icon and the optional heart
            // leave, so long names wrap inside it rather than pushing the heart off screen.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = dimens.paddingMedium),
            ) {
                // maxLines = 2 truncates longer names instead of growing the card.
                Text(
                    text = restaurant?.name ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimens.paddingSmall)
                        .testTag("pickup_location_name"),
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.ExtraBold,
                    color = DarkGrey,
                )
                Text(
                    text = restaurant?.fullAddress ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("pickup_location_address"),
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                    color = DarkGrey,
                )
                // Zero content padding lines the link text up with the name and address above,
                // instead of the default button inset.
                TextButton(
                    onClick = {
                        state.onClickViewMap()
                    },
                    modifier =
                        Modifier
                            .testTag("view_map_button"),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(
                        text = stringResource(R.string.view_map),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.ExtraBold,
                        color = DarkBlue,
                    )
                }
                // Copied into a local val because the delegated restaurant property cannot be
                // smart-cast. The isNullOrBlank contract then lets the Text below accept it as a
                // non-null String.
                val restaurantPhoneNumber = restaurant?.phoneNumber

                // Null, empty or whitespace-only numbers such as "  " hide the button entirely
                // rather than showing an empty link.
                if (!restaurantPhoneNumber.isNullOrBlank()) {
	                TextButton(
                        onClick = {
                            state.onClickVendorPhoneNumber()
                        },
                        modifier =
                            Modifier
                                .testTag("phone_number_button"),
		                contentPadding = PaddingValues(0.dp),
	                ) {
		                Text(
			                text = restaurantPhoneNumber,
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.ExtraBold,
                            color = DarkBlue
		                )
	                }
                }
            }
            // The favourite toggle appears only for authenticated users. Signed-out users see no
            // heart and have no way to call onClickFavorite.
            if (isAuthenticated) {
                // One icon covers both states: the drawable, the content description and the tint
                // all switch on isLocationFavorite. The tint is applied over the drawable, so the
                // filled heart shows in Gold and the empty one in LightGrey.
                Icon(
                    painter =
                        painterResource(
                            id =
                                if (isLocationFavorite) {
                                    R.drawable.ic_filled_yellow_heart_20dp
                                } else {
                                    R.drawable.ic_empty_heart
                                },
                        ),
                    contentDescription =
                        if (isLocationFavorite) {
                            "Favorited Location"
                        } else {
                            "Unfavorited Location"
                        },
                    modifier =
                        Modifier
                            .semantics {
                                // Marks the clickable icon as a button so accessibility services
                                // announce it as one, not just by its description.
                                role = Role.Button
                            }
                            .size(orderConfirmationFaveIconSize)
                            .clickable {
                                // Only reports the tap. The heart changes only once the state
                                // holder updates isFavorite.
                                state.onClickFavorite()
                            },
                    tint =
                        if (isLocationFavorite) {
                            Gold
                        } else {
                            LightGrey
                        },
                )
            }
        }

        // The mode is resolved again here from the order's deliveryMode, with "" when it is
        // missing. In the delivery/catering layout, a catering order whose mode is neither
        // DELIVERY nor DISPATCH therefore still gets pickup instructions.
        when (val handoffMode = HandoffMode.getModeFromAddressType(order?.deliveryMode ?: "")) {
            // Delivery and dispatch orders get no handoff instructions below the card.
            HandoffMode.DELIVERY, HandoffMode.DISPATCH -> {
                // No container if delivery/catering
            }
            else -> {
                // The resolved mode is passed in so the container does not have to derive it
                // again. The container's spacer and divider are emitted into this card's Column.
                PickupInstructionsContainer(handoffMode = handoffMode)
            }
        }
    }

}

/**
 * Emits two Columns into the caller's layout: a full-width header with the receipt action and
 * optional order id, then the padded item list and total. Neither caller in this file passes
 * showOrderId, so the id line stays hidden. The state parameter supplies only onClickViewReceipt;
 * all order data comes from the order argument.
 */
@Composable
fun OrderDetailsContainer(
	state: OrderConfirmationDetailsState,
	showOrderId: Boolean = false,
    order: Order?,
) {
	// Merges the header's texts for accessibility.
	Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(
                mergeDescendants = true,
                properties = {}
            )
    ) {
		// SpaceBetween pushes the title to the start and the receipt button to the end of the
		// OffWhite band.
		Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(OffWhite),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
			Text(
				text = stringResource(R.string.order_confirmation_your_order),
				style = MaterialTheme.typography.bodyMedium,
				fontWeight = FontWeight.ExtraBold,
				color = Green,
                modifier = Modifier
                    .padding(horizontal = dimens.paddingMedium)
                    .testTag("order_confirmation_title")
            )
			// Passes the state's lambda directly, so each tap calls onClickViewReceipt with no
			// local handling.
			TextButton(
			    onClick = state.onClickViewReceipt
            ) {
				Text(
					text = "View Receipt"
				)
			}
		}

		// With a null order the id is formatted from "", so the label text still appears without
		// an id.
		if (showOrderId) {
			Text(
				text = stringResource(R.string.experience_order_id, order?.id ?: ""),
                modifier = Modifier
                    .padding(start = dimens.paddingMedium, top = dimens.paddingMedium, end = dimens.paddingMedium)
                    .testTag("order_id_information"),
				style = MaterialTheme.typography.headlineSmall,
				fontWeight = FontWeight.ExtraBold,
				color = DarkGrey
			)
		}
	}

	Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.paddingMedium),
    ) {
        Spacer(
            modifier = Modifier.height(height = dimens.paddingSmall)
        )
		// A null order or null product list becomes an empty list, so the count, loop and total
		// below always have something to work with.
		val items = order?.products ?: emptyList()
        // Counts units, not lines. Two products with quantities 2 and 1 give 3, so the plural text
        // uses the form for 3. An empty list gives 0.
        val totalItems = items.fold(0) { acc, orderItem: OrderProduct ->
            acc + orderItem.quantity
        }

        // The first totalItems selects the plural form and the second fills the number placeholder
        // in that form.
        Text(
            text = pluralStringResource(
                R.plurals.order_confirmation_items_count,
                totalItems,
                totalItems
            ),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("order_confirmation_items_count")
                .padding(bottom = dimens.paddingMedium),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.ExtraBold,
            color = NeutralGrey,
        )
        // Separates the item count from the first item, or from the empty gap when there are none.
        HorizontalDivider()
		// With no items, the divider is followed by this spacer and the one before the total, so
		// the gap before the total is twice the usual item spacing.
		if (items.isEmpty()) {
			Spacer(modifier = Modifier.height(dimens.paddingMedium))
		}
		// Each item is spacer, row, spacer, divider, so the last item also ends with a divider
		// before the total.
		items.forEach { orderItem ->
			Spacer(modifier = Modifier.height(dimens.paddingMedium))
            // Merging makes each item's quantity, name and options read as a single accessibility
            // node.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(
                        mergeDescendants = true,
                        properties = {}
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
				// chainProductId is only a fallback for the test tags below.
				val sku = orderItem.chainProductId
				// The name, passed through adaptForTestTag, builds the tags; null names fall back
				// to the chainProductId. Two items with the same name produce the same tags.
				val plu = orderItem.name
				Text(
					text = "${orderItem.quantity}",
					style = MaterialTheme.typography.bodyLarge,
					fontWeight = FontWeight.ExtraBold,
					color = DarkGrey,
					modifier = Modifier
						.testTag("${plu?.adaptForTestTag() ?: sku}_quantity"),
				)
                // The Spacer has no size of its own; the start padding alone gives it width, which
                // becomes the gap between quantity and name.
                Spacer(modifier = Modifier.padding(start = dimens.paddingMedium))
                Column(
                    modifier = Modifier
                ) {
					Text(
						text = plu ?: "",
						style = MaterialTheme.typography.bodyMedium,
						fontWeight = FontWeight.ExtraBold,
						color = DarkGrey,
						modifier = Modifier
							.padding(bottom = dimens.paddingSmall)
							.testTag("${plu?.adaptForTestTag() ?: sku}_name")
					)
					// Only the choice names are shown, joined by ", ". Choices named A and B
					// render as "A, B", and an empty list renders no options line at all.
					val itemOptions = orderItem.choices
					if (itemOptions.isNotEmpty()) {
						val optionsText =
							itemOptions.joinToString(", ") {
								it.name
							}
						Text(
							text = optionsText,
							style = MaterialTheme.typography.labelMedium,
							color = NeutralGrey,
							modifier = Modifier.testTag("${plu?.adaptForTestTag() ?: sku}_options"),
						)
					}
				}
            }
            // Gives each item the same gap after it as before it, then closes it with a divider.
            Spacer(modifier = Modifier.height(height = dimens.paddingMedium))
			HorizontalDivider()
		}
		// Space between the last divider and the total row.
		Spacer(modifier = Modifier.height(dimens.paddingMedium))
        // The label takes weight(1f) with TextAlign.End, so it sits right-aligned directly beside
        // the amount instead of at the far start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = true,
                    properties = {}
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
			Text(
				text = stringResource(R.string.order_confirmation_order_total),
				style = MaterialTheme.typography.bodyMedium,
				textAlign = TextAlign.End,
				color = DarkGrey,
				modifier = Modifier
					.weight(1f)
					.padding(horizontal = dimens.paddingMedium)
					.testTag("order_total_label"),
			)
			// A missing order or total shows the literal "0.00", without whatever formatting
			// toCurrencyString applies to real totals.
			Text(
				text = order?.total?.toCurrencyString() ?: "0.00",
				style = MaterialTheme.typography.bodyLarge,
				fontWeight = FontWeight.ExtraBold,
				color = DarkGrey,
				modifier =
					Modifier
						.padding(horizontal = dimens.paddingMedium)
						.testTag("order_total_amount"),
			)
		}
	}
}

/**
 * Shows a clock row with a message chosen from the handoff mode and time preference, then the time
 * string from state.estimatedTimeStr exactly as given. An empty string therefore leaves a blank
 * time line.
 */
@Composable
private fun OrderTimeContainer(
	state: OrderHandoffSummaryState,
	order: Order?,
) {
	// Only ADVANCE is singled out below; every other preference uses the estimated-time wording.
	val orderTimeMode by state.orderTimeMode
	val estimatedTime by state.estimatedTimeStr
	Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.paddingLarge, vertical = dimens.paddingMedium)
            .semantics(
                mergeDescendants = true,
                properties = {}
            ),
    ) {
		Row(
			modifier =
				Modifier
					.fillMaxWidth()
					.padding(bottom = dimens.paddingSmall),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The icon and its colour are fixed; they do not vary with mode or preference.
			val timeIcon = R.drawable.ic_clock
			val iconColor =
				DarkGrey

			// Decorative clock with no description, hidden from accessibility, so only the message
			// and time are read out.
			Icon(
				painter = painterResource(id = timeIcon),
				contentDescription = null,
				tint = iconColor,
				modifier =
					Modifier
						.size(size = dimens.iconSizeSmall)
						.testTag("clock_icon")
						.semantics {
							hideFromAccessibility()
						},
			)

			// Four possible messages. A mode resolving to DELIVERY or DISPATCH with ADVANCE gives
			// the delivery schedule text, and with ASAP the delivery estimate text. Any other
			// mode, including the one resolved from "" for a null order, gives the pickup schedule
			// or estimate text. Unlike the layout choice, DELIVERY counts as delivery here.
			val orderTimeMessage =
				when (HandoffMode.getModeFromAddressType(order?.deliveryMode ?: "")) {
					HandoffMode.DELIVERY, HandoffMode.DISPATCH ->
						when (orderTimeMode) {
							OrderTimePreference.ADVANCE ->
								stringResource(
									R.string.order_confirmation_schedule_time_message_delivery,
								)

							else ->
								stringResource(
									R.string.order_confirmation_estimated_time_message_delivery,
								)
						}
					else ->
						when (orderTimeMode) {
							OrderTimePreference.ADVANCE ->
								stringResource(
									R.string.order_confirmation_schedule_time_message,
								)

							else ->
								stringResource(
									R.string.order_confirmation_estimated_time_message,
								)
						}
				}

			// Horizontal padding separates the message from the clock icon.
			Text(
				text = orderTimeMessage,
				style = MaterialTheme.typography.bodyMedium,
				modifier =
					Modifier
						.padding(horizontal = dimens.paddingMedium)
						.testTag("estimated_time_message"),
			)
		}
		// Shown below the message row in a larger, bold style, full width.
		Text(
			text = estimatedTime,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("estimated_time"),
			style = MaterialTheme.typography.titleMedium,
			fontWeight = FontWeight.ExtraBold,
			color = DarkGrey,
		)
	}
}

/**
 * Two footers, chosen by isAuthenticated. Signed-in users see the coins banner, plus a sign-up
 * success banner when hasGuestUserSignedUp is also true. Signed-out users see a promo card whose
 * button calls onClickJoinPerks. hasGuestUserSignedUp has no effect while the user is signed out.
 */
@Composable
fun FooterContainer(
    state: FooterState,
) {
    val isAuthenticated by state.isAuthenticated
    val hasGuestUserSignedUp by state.hasGuestUserSignedUp

    if (isAuthenticated) {
        // The padding before the background acts as an outer margin, and the padding after it as
        // inner padding, so the rounded OffWhite card is inset from the screen edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.paddingMedium)
                .background(
                    color = OffWhite,
                    shape = RoundedCornerShape(dimens.paddingMedium)
                )
                .padding(dimens.paddingMedium)
                .semantics(
                    mergeDescendants = true,
                    properties = {}
                )
        ) {
            // Static content; the banner takes no state.
            CoinsAreOnTheWayBanner()
        }

        if (hasGuestUserSignedUp) {

            // Separates the two cards when both show; there is no spacer when only the coins
            // banner shows.
            Spacer(modifier = Modifier.height(dimens.paddingMedium))

            // Same card structure as above, with the SuccessLight background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimens.paddingMedium)
                    .background(
                        color = SuccessLight,
                        shape = RoundedCornerShape(dimens.paddingMedium)
                    )
                    .padding(dimens.paddingMedium)
                    .semantics(
                        mergeDescendants = true,
                        properties = {}
                    )
            ) {
                AccountCreationSuccessfulBanner()
            }
        }
    } else {
        // Padding before the background insets the card. heightIn gives it at least 96dp of height
        // even when the title is short. There is no inner padding, so the logo can sit flush with
        // the card's left edge.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.paddingMedium)
                .background(
                    color = OffWhite,
                    shape = RoundedCornerShape(dimens.paddingMedium)
                )
                .heightIn(min = 96.dp)
                .semantics(
                    mergeDescendants = true,
                    properties = {}
                ),
        ) {
            // The three references tie the logo, title and button together in the constraints
            // below.
            val (
                offDiscount,
                perksOffTitle,
                joinPerksButton,
            ) = createRefs()

            // FillBounds stretches the logo to its bounds. Only its start corners are rounded,
            // matching the card's left corners while leaving a square edge where it meets the
            // text.
            Image(
                painter = painterResource(id = R.drawable.perks_logo_small),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier =
                    Modifier
                        .testTag("coins_off_icon")
                        .clip(
                            RoundedCornerShape(
                                topStart = dimens.paddingMedium,
                                topEnd = 0.dp,
                                bottomEnd = 0.dp,
                                bottomStart = dimens.paddingMedium,
                            )
                        )
                        .constrainAs(offDiscount) {
                            // Linking both top and bottom to the parent centres the logo
                            // vertically in the card.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
            )
            Text(
                text = stringResource(R.string.free_original_sandwich_first_visit),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.ExtraBold,
                color = DarkGrey,
                modifier =
                    Modifier
                        .constrainAs(perksOffTitle) {
                            top.linkTo(parent.top)
                            // The title starts where the logo ends, so it sits to the logo's
                            // right.
                            start.linkTo(offDiscount.end)
                        }
                        .fillMaxWidth()
                        .padding(dimens.paddingSmall)
                        .testTag("coins_off_title"),
            )
            // Arguments are positional: modifier, label, click handler, test tag, then the button
            // state copied with isSelected = false.
            SmallThinPrimaryButton(
                Modifier
                    .constrainAs(joinPerksButton) {
                        // The button sits under the title and shares its start edge, so the two
                        // line up to the right of the logo.
                        top.linkTo(perksOffTitle.bottom)
                        start.linkTo(perksOffTitle.start)
                    }
                    .testTag("join_perks_button"),
                stringResource(R.string.join_perks),
                {
                    // The card only reports the tap; any navigation is up to the handler on
                    // FooterState.
                    state.onClickJoinPerks()
                },
                "join_perks_button",
                defaultSmallThinPrimaryButtonBooleanState().copy(isSelected = false),
            )
        }
    }
}

/**
 * Fixed banner for signed-in users: an icon and a title and description from string resources. It
 * has no parameters or actions.
 */
@Composable
fun CoinsAreOnTheWayBanner() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        
        // The icon has no content description, so accessibility relies on the two texts in the
        // merged parent.
        Image(
            painter = painterResource(id = R.drawable.p_coin_with_crown),
            contentDescription = null,
            modifier =
                Modifier
                    .size(dimens.iconSizeLarge)
                    .testTag("coins_icon"),
        )

        Column(
            modifier =
                Modifier
                    .padding(horizontal = dimens.paddingMedium),
        ) {
            Text(
                text = stringResource(R.string.order_confirmation_coins_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimens.paddingSmall)
                        .testTag("coins_title"),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.ExtraBold,
                color = DarkGrey,
            )

            Text(
                text = stringResource(R.string.order_confirmation_coins_description),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("coins_description"),
                style = MaterialTheme.typography.bodySmall,
                color = DarkGrey,
            )
        }
    }

}

/**
 * Fixed banner shown under the coins banner after a guest has signed up, laid out the same way
 * with a success icon and two texts.
 */
@Composable
fun AccountCreationSuccessfulBanner() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same large icon size as the coins icon, so the two banners line up.
        Image(
            painter = painterResource(id = R.drawable.success_checkbox),
            contentDescription = null,
            modifier =
                Modifier
                    .size(dimens.iconSizeLarge)
                    .testTag("successful_auth_icon"),
        )

        Column(
            modifier =
                Modifier
                    .padding(horizontal = dimens.paddingMedium),
        ) {
            Text(
                text = stringResource(R.string.order_confirmation_successful_signup_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimens.paddingSmall)
                        .testTag("coins_title"),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.ExtraBold,
                color = DarkGrey,
            )

            Text(
                text = stringResource(R.string.order_confirmation_successful_signup_description),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("coins_description"),
                style = MaterialTheme.typography.bodyMedium,
                color = DarkGrey,
            )
        }
    }

}

/**
 * Emits a spacer, divider and spacer, then a title and description into the caller's Column. Its
 * only caller here passes modes other than DELIVERY and DISPATCH, so those branches, which give
 * empty text, are not reached from this file.
 */
@Composable
private fun PickupInstructionsContainer(
	handoffMode: HandoffMode,
) {
	// The spacers around the divider separate the instructions from the restaurant details above.
	Spacer(
		modifier =
			Modifier
				.height(dimens.paddingMedium),
	)

	HorizontalDivider()

	Spacer(
		modifier =
			Modifier
				.height(dimens.paddingMedium),
	)

	// Title
	Text(
		text =
			when (handoffMode) {
				// Drive-thru is the only mode with its own title.
				HandoffMode.DRIVE_THRU ->
					stringResource(
						R.string.order_confirmation_drive_thru_instructions_title,
					)

				// Empty text still takes up a line slot, since the Text is emitted regardless.
				HandoffMode.DELIVERY, HandoffMode.DISPATCH -> ""
                else ->
                    stringResource(
                        R.string.order_confirmation_pickup_instructions_title,
                    )
            },
		modifier =
			Modifier
				.fillMaxWidth()
				.testTag("handoff_instructions_title"),
		style = MaterialTheme.typography.bodyMedium,
		fontWeight = FontWeight.ExtraBold,
		color = DarkGrey,
	)

	// Instructions
	Text(
        text = when (handoffMode) {
            // Drive-thru and the other pickup modes share the same description resource; only the
            // title differs.
            HandoffMode.DRIVE_THRU ->
                stringResource(
                    R.string.order_confirmation_instructions_description
                )

            // Matches the title's handling of DELIVERY and DISPATCH.
            HandoffMode.DELIVERY, HandoffMode.DISPATCH -> ""
            else ->
                stringResource(
                    R.string.order_confirmation_instructions_description
                )
        },
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = dimens.paddingMedium)
                .testTag("handoff_instructions_description"),
        style = MaterialTheme.typography.bodySmall,
        color = DarkGrey,
	)

}

/**
 * The pickup order's confirmation: its time and place, and while the pickup service tracks it,
 * its progress with the customer's next step ("I'm on my way", "I'm here", then "I picked up my
 * order", which leads to the experience survey).
 */
@Composable
private fun PickupOrderConfirmationScreen(
    state: OrderConfirmationState,
    order: Order?,
) {
    // The tracked order; it is null whenever no order is being tracked.
    val flybuyOrder by state.flybuyOrder
    // Gates the tracking block independently of whether a tracked order exists.
    val showFlybuyUI by state.showFlybuyUI
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(scrollState),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = dimens.paddingMedium),
        ) {
            OrderTimeContainer(
                state = state.handoffState,
                order = order
            )
            OrderLocationContainer(
                state = state.handoffState,
                order = order
            )
            // Copied into a local val so the null check smart-casts; the delegated property itself
            // cannot be smart-cast.
            val trackedOrder = flybuyOrder
            // Both conditions are needed: a tracked order with the flag off shows nothing, and so
            // does the flag with no tracked order.
            if (showFlybuyUI && trackedOrder != null) {
                // The state's callback is passed through unchanged. Taps report the order id and
                // the requested next customer state.
                PickupProgressContainer(trackedOrder, state.onCustomerStateChangeClicked)
            }
        }
        // Same details and footer as the delivery layout, placed after the progress block.
        OrderDetailsContainer(
            state = state.orderDetailsState,
            order = order
        )
        FooterContainer(state = state.footerState)
    }
}

/** The tracked order's state, and the button for the customer's next step, if there is one. */
@Composable
private fun PickupProgressContainer(
    trackedOrder: TrackOrder,
    onCustomerStateChangeClicked: (Int, TrackOrderCustomerState) -> Unit,
) {
    // Divider and spacers separate the progress block from the location details above it.
    Spacer(modifier = Modifier.height(dimens.paddingMedium))
    HorizontalDivider()
    Spacer(modifier = Modifier.height(dimens.paddingMedium))
    // PREPARING and READY have their own text; every other order state falls back to the created
    // text.
    Text(
        text = stringResource(
            when (trackedOrder.state) {
                TrackOrderState.PREPARING -> R.string.order_tracking_progress_preparing
                TrackOrderState.READY -> R.string.order_tracking_progress_ready
                else -> R.string.order_tracking_progress_created
            }
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimens.paddingMedium)
            .testTag("pickup_progress"),
        style = MaterialTheme.typography.bodyMedium,
        fontWeight = FontWeight.ExtraBold,
        color = DarkGrey,
    )
    // A customer not yet on the way is offered "on my way"; one on the way or close by, "I'm here";
    // one waiting or gone, "I picked up my order".
    when (trackedOrder.customerState) {
        // A null customer state is treated like CREATED. Tapping requests EN_ROUTE, but the button
        // itself only changes once the tracked order's customerState changes.
        null, TrackOrderCustomerState.CREATED -> SmallThinPrimaryButton(
            text = stringResource(R.string.im_on_my_way),
            onClick = { onCustomerStateChangeClicked(trackedOrder.orderId, TrackOrderCustomerState.EN_ROUTE) },
            testTag = "on_my_way_button",
        )
        // Three states collapse into one step. For example, from NEARBY a tap requests WAITING,
        // after which the picked-up button replaces this one.
        TrackOrderCustomerState.EN_ROUTE, TrackOrderCustomerState.NEARBY, TrackOrderCustomerState.ARRIVED -> SmallThinPrimaryButton(
            text = stringResource(R.string.im_here),
            onClick = { onCustomerStateChangeClicked(trackedOrder.orderId, TrackOrderCustomerState.WAITING) },
            testTag = "im_here_button",
        )
        // Requests COMPLETED. Any state not listed in this when, COMPLETED among them, reaches the
        // empty else branch and shows no button.
        TrackOrderCustomerState.WAITING, TrackOrderCustomerState.DEPARTED -> SmallThinPrimaryButton(
            text = stringResource(R.string.i_picked_up_my_order),
            onClick = { onCustomerStateChangeClicked(trackedOrder.orderId, TrackOrderCustomerState.COMPLETED) },
            testTag = "picked_up_button",
        )
        else -> {}
    }
}

/** A loaded, signed-out state with no order, for the previews. */
private fun previewOrderConfirmationState() = OrderConfirmationState(
    isAuthenticated = mutableStateOf(false),
    handoffState = OrderHandoffSummaryState(
        mutableStateOf(false), mutableStateOf(""), mutableStateOf(null), mutableStateOf(false),
        mutableStateOf(OrderTimePreference.ASAP), {}, {}, {},
    ),
    orderDetailsState = OrderConfirmationDetailsState(mutableStateOf(null), {}),
    footerState = FooterState(mutableStateOf(false), {}, mutableStateOf(false)),
    showLoading = mutableStateOf(false),
    failedToLoadOrder = mutableStateOf(false),
    dismissSnackbar = {},
    onCustomerStateChangeClicked = { _, _ -> },
    flybuyOrder = mutableStateOf(null),
    locationPermissionState = OrderTrackingLocationPermissionState(
        onUpdateLocationPermissionDialogVisibility = {},
        updateSystemDialogVisibility = {},
        showLocationPermissionDialog = mutableStateOf(false),
        isLocationEnabled = mutableStateOf(true),
        locationPermissionDenied = mutableStateOf(false),
        showSystemDialog = mutableStateOf(false),
        forceRationale = mutableStateOf(false),
    ),
    notificationPermissionState = OrderTrackingNotificationPermissionState(
        showNotificationPermissionDialog = mutableStateOf(false),
        isNotificationEnabled = mutableStateOf(true),
        notificationPermissionDenied = mutableStateOf(false),
        showSystemDialog = mutableStateOf(false),
    ),
    showFlybuyUI = mutableStateOf(false),
)
