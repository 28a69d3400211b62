/*
 * One public composable reads CartDrawerScreenState and lays out the bag; three private helpers
 * draw the error banner, each item row and the promo-code area. The main layout is a column inside
 * a Box: the handoff summary, a divider, the error banner, a weighted lazy list, and a fixed row
 * of buttons. A loading overlay covers the column. Three dialogs are composed after the Box, and
 * each appears only while its visibility state is true. Every user action goes back through the
 * state's callbacks, and nothing here changes the basket itself.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.itemslist.CounterButtons
import com.mobile.potbelly.compose.cart.itemslist.CounterButtonsBooleanState
import com.mobile.potbelly.compose.cart.itemslist.CounterButtonsCallbacks
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.checkout.widgets.OrderSummarySection
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.menu.categories.HandoffSummary
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.errors.ToastMessage
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.text.toCurrencyString

/**
 * The bag: the handoff summary, the basket's items with their quantity controls and remove
 * action, a member's reward cards (under a header that shows and hides them) to apply or remove,
 * the promo code's entry (or the applied code with its remove), the price lines the basket reports
 * (as checkout draws them), and the add-more-items and checkout buttons; the
 * reward validation's dialog over it. An item removed from the bag stays listed with an undo
 * action until the list drops it. What went wrong with the bag's basket (products taken out of it
 * or left behind by a transfer, a change the ordering API refused, a reward that failed to apply)
 * shows above the items until dismissed; the restaurant-not-available and something-went-wrong
 * dialogs show over it, and the top bar's "Clear bag" asks there before the bag is emptied.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CartDrawerScreen(state: CartDrawerScreenState) {
    // Each `by` read subscribes this composable to that state, so it recomposes when the value
    // changes.
    val items by state.cartItemList
    val isLoggedIn by state.isLoggedIn
    val rewardsVisible by state.availableRewardsVisible
    val rewardCards = state.availableRewardCardsListState.value as List<LoyaltyCardData>
    // Kept as the holder; its individual price states are read inside the summary item below.
    val prices = state.checkoutDetailsState
    val isLoading by state.isLoading
    val basketLoading by state.basketLoading

    UpdateInformationOnResumeLifeCycle(state.updateAccessibilityConfigurationOnResume)

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            HandoffSummary(state.handoffState, Modifier.padding(dimens.paddingSmall))
            HorizontalDivider()
            // The banner sits outside the LazyColumn, so it stays in place above the items and
            // does not scroll with them.
            CartErrorBanner(state.cartErrorState)
            // weight(1f) gives the list whatever height remains after the summary, banner and
            // button row, which keeps the buttons at the bottom however long the list grows.
            LazyColumn(modifier = Modifier.weight(1f).testTag("cart_items_list")) {
                // Keys let the list keep each row's identity when rows move. An item with id 42
                // gets the key "42"; an item with no id uses the text of its hashCode. A divider
                // follows every item, including the last one.
                items(items, key = { it.id?.toString() ?: it.hashCode().toString() }) { item ->
                    CartDrawerItem(item, state.cartItemCallbacks)
                    HorizontalDivider()
                }
                // The rewards header and cards need both a signed-in member and at least one card;
                // otherwise the whole section is skipped.
                if (isLoggedIn && rewardCards.isNotEmpty()) {
                    item {
                        // A click sends the opposite of the current visibility: a tap while the
                        // cards are shown calls the callback with false. Showing or hiding the
                        // cards only happens once the state flips availableRewardsVisible.
                        Text(
                            stringResource(R.string.cart_cta_redeem),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { state.onAvailableRewardsHeaderClicked(!rewardsVisible) }
                                .padding(dimens.paddingMedium)
                                .testTag("cart_rewards_header"),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // Each card also receives its position in the list.
                    if (rewardsVisible) {
                        itemsIndexed(rewardCards) { index, card ->
                            LoyaltyCard(card, Modifier.padding(dimens.paddingMedium), index, testTag = "cart_loyalty_card")
                        }
                    }
                }
                // The promo entry is skipped for an empty bag. The applied code is read as a
                // nullable String; null means no code is applied.
                if (items.isNotEmpty()) {
                    item { PromoCodeEntry(state.promoCodeState, state.cartAppliedPromoCode.value as String?) }
                }
                // The price summary is always shown. Any price that is null is drawn as 0.0, so an
                // empty basket shows zeros.
                item {
                    OrderSummarySection(
                        prices.subTotalPrice.value?.toDouble() ?: 0.0,
                        prices.taxPrice.value?.toDouble() ?: 0.0,
                        prices.tipPrice.value?.toDouble() ?: 0.0,
                        prices.totalPrice.value?.toDouble() ?: 0.0,
                        prices.deliveryFee.value?.toDouble() ?: 0.0,
                        prices.discountPrice.value?.toDouble() ?: 0.0,
                    )
                }
            }
            // SpaceBetween puts "add more items" at the left edge and checkout at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimens.paddingMedium),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextButton(onClick = state.onAddMoreItemsClicked) {
                    Text(stringResource(R.string.add_more_items))
                }
                // Checkout needs at least one item that is not marked removed. A bag holding only
                // removed items waiting for undo, or no items at all, leaves it disabled.
                TextButton(onClick = state.onCheckoutClicked, enabled = items.any { !it.itemRemoved }) {
                    Text(stringResource(R.string.checkout))
                }
            }
        }
        // The overlay shows while either the screen or the basket is loading.
        LoadingScreen(isLoading || basketLoading)
    }
    RewardsFeedbackDialog(state.rewardsValidationModalFeedback.value as RewardRuleFeedbackUIModel?)
    // Confirming first dismisses the dialog and then opens the handoff change. Declining or
    // dismissing only closes the dialog.
    GenericWithImageDialog(
        DialogState(
            positiveAction = { state.onDismissRestaurantNotAvailable(); state.handoffState.onChangeClicked() },
            negativeAction = state.onDismissRestaurantNotAvailable,
            showDialog = state.restaurantNotAvailableDialogVisibility.value,
        ),
        painterResource(R.drawable.ic_pickup_order_yellow),
        stringResource(R.string.whoops).uppercase(),
        stringResource(R.string.change_order_details),
        stringResource(R.string.cta_dismiss),
        description = stringResource(R.string.restaurant_closed_right_now),
        onDismissRequest = state.onDismissRestaurantNotAvailable,
    )
    // This dialog has only a positive action, and both it and an outside dismiss just close it.
    GenericWithImageDialog(
        DialogState(positiveAction = state.onDismissSomethingWentWrongDialog, showDialog = state.somethingWentWrongDialogVisibility.value),
        painterResource(R.drawable.ic_alert_yellow),
        stringResource(R.string.oops_something_went_wrong).uppercase(),
        stringResource(R.string.cta_dismiss),
        description = stringResource(R.string.try_again_in_a_moment),
        onDismissRequest = state.onDismissSomethingWentWrongDialog,
    )
    // Confirming hides the dialog before the bag is cleared. Cancel and an outside dismiss only
    // hide it, leaving the bag as it was.
    GenericWithImageDialog(
        DialogState(
            positiveAction = { state.hideClearBagConfirmationDialog(); state.onClearBagConfirmAction() },
            negativeAction = state.hideClearBagConfirmationDialog,
            showDialog = state.clearBagConfirmationDialogVisibility.value,
        ),
        painterResource(R.drawable.ic_bag_alert),
        stringResource(R.string.cart_drawer_clear_bag_dialog_message).uppercase(),
        stringResource(R.string.clear_bag),
        stringResource(R.string.cta_cancel),
        onDismissRequest = state.hideClearBagConfirmationDialog,
    )
}

/** The products taken out of the bag or left behind, and the messages of what failed, with their dismiss. */
@Composable
private fun CartErrorBanner(errors: CartErrorState) {
    // The validation and transfer messages share a single warning under the "not available" title,
    // joined by ", ". For example, "Chips" and "Soup" become "Chips, Soup".
    val notAvailable = listOfNotNull(errors.validationErrorMessage.value, errors.transferErrorMessage.value)
    // Each failure message gets its own error toast, with the message as the title.
    val failures = listOfNotNull(errors.transferErrorFailureMessage.value, errors.redeemErrorMessage.value)
    // When all four messages are null, nothing is emitted, so the banner takes no space.
    if (notAvailable.isEmpty() && failures.isEmpty()) return
    Column(modifier = Modifier.padding(dimens.paddingSmall).testTag("cart_error_banner")) {
        if (notAvailable.isNotEmpty()) {
            ToastMessage(
                title = stringResource(R.string.following_products_not_available),
                message = notAvailable.joinToString(", "),
                type = ToastType.WARNING,
            )
        }
        failures.forEach { ToastMessage(title = it, type = ToastType.ERROR) }
        // One dismiss button clears the whole banner through errors.onDismiss.
        TextButton(onClick = errors.onDismiss, modifier = Modifier.testTag("cart_error_dismiss")) {
            Text(stringResource(R.string.cta_dismiss))
        }
    }
}

/**
 * One bag row: the name and total price, the choices line when there is one, then either undo for
 * a removed item or the quantity, edit and remove controls.
 */
@Composable
private fun CartDrawerItem(item: CartItemUIModel, callbacks: CartItemCallbacks) {
    // A missing name becomes "", which also feeds the counter's content descriptions.
    val name = item.name.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(name, style = MaterialTheme.typography.titleMedium)
            Text(item.totalCost.toCurrencyString())
        }
        // Without choices, no second line is drawn.
        if (item.choices.isNotEmpty()) {
            Text(item.getChoicesString(), style = MaterialTheme.typography.bodySmall)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A removed item offers only undo; its quantity controls are hidden until it is
            // restored.
            if (item.itemRemoved) {
                TextButton(onClick = { callbacks.undoRemoveItemClicked(item) }) {
                    Text(stringResource(R.string.undo))
                }
            } else {
                // Reduce is disabled at quantity 1, so these buttons never take an item below one;
                // taking it out goes through remove. For an item named Soup, the buttons are
                // described as "Soup -" and "Soup +".
                CounterButtons(
                    testTag = "cart_item",
                    quantity = item.quantity,
                    callbacks = CounterButtonsCallbacks({ callbacks.reduceItemClicked(item) }, { callbacks.increaseItemClicked(item) }),
                    booleanState = CounterButtonsBooleanState(isReduceEnabled = item.quantity > 1),
                    minusContentDescription = "$name -",
                    plusContentDescription = "$name +",
                )
                TextButton(onClick = { callbacks.editItemClicked(item) }) {
                    Text(stringResource(R.string.top_bar_edit))
                }
                TextButton(onClick = { callbacks.removeItemClicked(item) }) {
                    Text(stringResource(R.string.remove))
                }
            }
        }
    }
}

/** The basket's applied code with its remove, or the field to enter one with its apply and the code's error. */
@Composable
private fun PromoCodeEntry(promo: PromoCodeState, appliedCode: String?) {
    Column(modifier = Modifier.padding(dimens.paddingMedium)) {
        // A non-null applied code replaces the entry field with the code and its remove button.
        if (appliedCode != null) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(appliedCode, modifier = Modifier.testTag("cart_applied_promo_code"))
                // Remove sends the code currently shown back to the state.
                TextButton(onClick = { promo.onRemovePromoClicked(appliedCode) }, modifier = Modifier.testTag("cart_remove_promo_code")) {
                    Text(stringResource(R.string.remove_promo_code))
                }
            }
        } else {
            // The field shows an error whenever promoCodeError is non-null. Its text is
            // promoCodeErrorMessage when present, otherwise the generic promo-code error. The
            // apply button is the field's trailing icon, and tapping it calls onApplyPromoClicked.
            PotbellyOutlinedTextField(
                data = TextFieldTextUIData(
                    value = promo.promoCode.value.orEmpty(),
                    errorText = promo.promoCodeErrorMessage.value ?: stringResource(R.string.enter_promo_code_error),
                    onValueChange = promo.onPromoValueChanged,
                    hasError = promo.promoCodeError.value != null,
                    label = stringResource(R.string.enter_promo_code),
                ),
                testTag = "cart_promo_code",
                configuration = TextFieldUIConfiguration(showApplyButton = true),
                onTailingIconClick = promo.onApplyPromoClicked,
            )
        }
    }
}
