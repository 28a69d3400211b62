/*
 * Renders the saved payment cards screen from a PaymentMethodScreenState, choosing one of three
 * views inside a pull-to-refresh container: a fetch error view, an empty view, or the card list. A
 * delete confirmation dialog and a loading indicator are emitted after that container. Data flows
 * one way: composables read the state's value holders and send user actions back through its
 * callbacks (getPaymentMethods, updateDeleteDialogVisibility, onDeleteAccount, startOrder).
 * Deleting a card takes two steps: a row's remove button stores the card and opens the dialog, and
 * only the dialog's positive action calls onDeleteAccount. Test tags carry each row's index so UI
 * tests can address individual cards.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import cards.CardType
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.ButtonClickableHeight
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.ErrorLight
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton
import com.mobile.potbelly.compose.utils.extensions.toMonthYearFormat
import java.util.Locale
import dimens.Dimensions

/**
 * Has no layout root of its own, so the refresh box, dialog and LoadingScreen are emitted as
 * siblings into whatever layout the caller provides.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodScreen(state: PaymentMethodScreenState) {
        // A pull calls getPaymentMethods(true), and the indicator follows isPullFetchingCards
        // rather than isLoading, so a pull refresh and a full load are tracked by separate flags.
        PullToRefreshBox(
            isRefreshing = state.isPullFetchingCards.value,
            onRefresh = { state.getPaymentMethods(true) }
        ) {
            // Branch priority: a fetch error wins over everything. The empty view needs both an
            // empty list and isLoading false. An empty list while isLoading is true falls through
            // to BillingAccountScreen, which then renders zero rows.
            if (state.errorFetchingBillingAccounts.value) {
                BillingAccountOopsErrorState()
            } else if (state.billingAccounts.value.isEmpty() && !state.isLoading.value) {
                BillingAccountEmptyState(state.startOrder)
            } else {
                BillingAccountScreen(state)
            }
        }

        // The dialog can be dismissed; whether it appears depends only on shouldShowDeleteDialog.
        // Confirming deletes whatever selectedDeleteCard holds, which the remove button sets
        // through updateDeleteDialogVisibility.
        val dialogState = DialogState(
            isCancellable = true,
            positiveAction = { state.onDeleteAccount(state.selectedDeleteCard.value) },
            negativeAction = { state.updateDeleteDialogVisibility(false, null) },
            showDialog = state.shouldShowDeleteDialog.value
        )

        // The title is uppercased with Locale.ROOT so the result does not depend on
        // locale-specific case rules such as the Turkish dotted i.
        GenericWithImageDialog(
            dialogState = dialogState,
            image = painterResource(id = R.drawable.ic_alert_yellow),
            title = stringResource(id = R.string.are_you_sure_want_delete).uppercase(
                Locale.ROOT
            ),
            positiveText = stringResource(id = R.string.yes_delete_card),
            negativeText = stringResource(id = R.string.cta_cancel),
            onDismissRequest = {
                state.updateDeleteDialogVisibility(false, null)
            }
        )

        // Driven by isLoading only; pull refreshes show the refresh indicator instead.
        LoadingScreen(state.isLoading.value)

}

/**
 * Lists every billing account as a row and appends the delete error banner below the last row when
 * deletion failed.
 */
@Composable
private fun BillingAccountScreen(state: PaymentMethodScreenState) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
            .semantics(mergeDescendants = true) {}
    ) {
        val billingAccounts = state.billingAccounts.value
        // Items have no key, so rows are tracked by position; removing a card shifts the index,
        // and with it every test tag, of each row after it.
        itemsIndexed(billingAccounts) { index, billingAccount ->
            BillingAccountItem(
                billingAccount = billingAccount,
                index = index,
                onDeleteAccount = state.updateDeleteDialogVisibility
            )
        }
        // The banner is the list's last item, so it scrolls with the cards and still shows when
        // the list holds zero cards.
        if (state.errorDeletingCard.value) {
            item {
                ErrorMessageContainer()
            }
        }
    }
}

/**
 * Shown when there is no fetch error, no accounts and no load in progress; its only action hands
 * control to startOrder.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun BillingAccountEmptyState(startOrder: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OffWhite)
            .semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative: contentDescription is null and invisibleToUser hides it, so the merged
        // semantics of the column carry only the texts and the button.
        Image(
            painter = painterResource(id = R.drawable.ic_card),
            modifier = Modifier
                .layoutId("card_image")
                .padding(top = dimens.xxxLarge)
                .semantics { invisibleToUser() },
            contentDescription = null
        )
        // Uppercased with Locale.ROOT for the same locale-independent casing as the dialog title.
        Text(
            text = stringResource(id = R.string.no_saved_cards).uppercase(Locale.ROOT),
            color = DarkGrey,
            style = header1,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = dimens.xLarge, top = dimens.medium, end = dimens.xLarge)
                .testTag("no_saved_cards_text")
        )
        Text(
            text = stringResource(id = R.string.new_payment_add_checkout),
            color = NeutralGrey,
            style = body1Regular,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = dimens.xxLarge, top = dimens.xSmall, end = dimens.xxLarge)
                .testTag("new_payment_text")
        )
        SmallPrimaryButton(
            modifier = Modifier.padding(top = dimens.large),
            text = stringResource(id = R.string.start_order),
            onClick = startOrder,
            testTag = "start_order_button"
        )
    }
}

/**
 * One card row (icon, label block, remove button) followed by a divider emitted as a separate
 * sibling. The index is used only to build test tags. onDeleteAccount receives (true, this card)
 * when remove is tapped.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BillingAccountItem(
    billingAccount: BillingAccountUIModel,
    index: Int,
    onDeleteAccount: (showDialog: Boolean, paymentMethod: BillingAccountUIModel?) -> Unit
) {

    // The minimum height keeps the row at least as tall as ButtonClickableHeight. Padding comes
    // after semantics and before the test tag in the modifier chain.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ButtonClickableHeight)
            .semantics(mergeDescendants = true) {}
            .padding(
                start = dimens.medium,
                top = dimens.xSmall,
                end = dimens.xSmall,
                bottom = dimens.xSmall
            )
            .testTag("billing_account_$index"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_card),
            modifier = Modifier
                .layoutId("card_image")
                .semantics { invisibleToUser() },
            contentDescription = null
        )
        // weight(1f) gives the label block all width left after the card icon and the remove
        // button are measured.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null cardType yields an empty brand argument, so the formatted label then holds
            // only the suffix part. weight(1f, fill = false) lets a long label shrink and wrap
            // without claiming spare width.
            Text(
                text = stringResource(
                    id = R.string.card_suffix,
                    (billingAccount.cardType?.displayName ?: "").uppercase(Locale.ROOT),
                    billingAccount.cardSuffix
                ),
                color = DarkGrey,
                style = body3Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(start = dimens.xxSmall)
                    .weight(1f, fill = false)
                    .testTag("card_suffix_$index")
            )
            // Shown only for a non-empty expiration string. fill = true makes this text absorb the
            // leftover width, which pushes the default badge to the end of the block.
            if (billingAccount.expiration.isNotEmpty()) {
                Text(
                    text = stringResource(
                        id = R.string.expiration_date,
                        billingAccount.expiration.toMonthYearFormat()
                    ),
                    color = NeutralGrey,
                    style = body3Regular,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .padding(start = dimens.xxSmall)
                        .weight(1f, fill = true)
                        .testTag("card_expired_$index")
                )
            }
            // The badge has no weight, so Row measures it before the weighted texts and it keeps
            // its full single-line width; the label and expiration shrink instead.
            if (billingAccount.isDefault) {
                Text(
                    text = stringResource(id = R.string.is_default),
                    color = White,
                    style = body3Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier
                        .background(Blue, RoundedCornerShape(dimens.small))
                        .padding(horizontal = dimens.xSmall, vertical = dimens.xxxSmall)
                        .testTag("card_default_$index")
                )
            }
        }
        // Tapping does not delete anything; it asks the owner to open the confirmation dialog with
        // this card as the pending selection.
        IconButton(
            onClick = {
                onDeleteAccount(true, billingAccount)
            },
            modifier = Modifier.testTag("remove_button_$index")
        ) {
            // The accessibility description names brand and suffix so each remove button is
            // distinguishable by a screen reader; unlike the visible label, the brand is not
            // uppercased here.
            Image(
                painter = painterResource(id = R.drawable.ic_remove),
                contentDescription = stringResource(
                    id = R.string.remove_card_ada,
                    billingAccount.cardType?.displayName ?: "",
                    billingAccount.cardSuffix
                )
            )
        }
    }
    HorizontalDivider(
        modifier = Modifier.testTag("divider_$index"),
        color = LightGrey
    )

}

/**
 * Preview of a plain row built from the shared sample model, with a no-op delete callback.
 */
@Composable
@Preview
fun BillingAccountItemPreview() {
    Box(modifier = Modifier.background(White)) {
        BillingAccountItem(
            billingAccount = defaultBillingAccountUIModel,
            index = 0,
            onDeleteAccount = { showDialog, paymentMethod -> })
    }
}

/**
 * Same sample switched to default through copy, to show the badge.
 */
@Composable
@Preview
fun BillingAccountItemDefaultPreview() {
    Box(modifier = Modifier.background(White)) {
        BillingAccountItem(
            billingAccount = defaultBillingAccountUIModel.copy(isDefault = true),
            index = 0,
            onDeleteAccount = { showDialog, paymentMethod -> })
    }
}

/**
 * Default sample with the VISA brand, to preview a non-empty brand in the label.
 */
@Composable
@Preview
fun BillingAccountItemVisaDefaultPreview() {
    Box(modifier = Modifier.background(White)) {
        BillingAccountItem(
            billingAccount = defaultBillingAccountUIModel.copy(isDefault = true, cardType = CardType.VISA),
            index = 0,
            onDeleteAccount = { showDialog, paymentMethod -> })
    }
}

/**
 * Fetch error view: a card image with a title, positioned by oopsConstraintSet.
 */
@Composable
private fun BillingAccountOopsErrorState() {
    // remember has no keys, so the constraint set is built once from the dimens seen on first
    // composition and later dimens changes do not rebuild it.
    val currentDimens = dimens
    val constraintSet = remember { oopsConstraintSet(currentDimens) }

    // Wrapping the view in a LazyColumn gives the refresh box a scrollable child, so a pull
    // gesture can reach onRefresh and retry the fetch from this state.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // Children are matched to constraints by layoutId, so these ids must equal the strings
            // passed to createRefFor.
            ConstraintLayout(
                constraintSet = constraintSet,
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(mergeDescendants = true) {}
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_card),
                    modifier = Modifier.layoutId("card_image"),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.oops_error_title),
                    style = header1,
                    modifier = Modifier.layoutId("title")
                )
            }
        }
    }
}

// Positions the image, title and description of the error state below each other
private fun oopsConstraintSet(dimens: Dimensions): ConstraintSet = ConstraintSet {
    // References are looked up by string and must match the layoutId values used by the children.
    val cardImage = createRefFor("card_image")
    val title = createRefFor("title")
    val description = createRefFor("description")
    constrain(cardImage) {
        // Linking start and end to the parent centres the image horizontally, offset xxxLarge from
        // the top.
        top.linkTo(parent.top, margin = dimens.xxxLarge)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    constrain(title) {
        // The title hangs below the image and is inset by xLarge on both sides.
        top.linkTo(cardImage.bottom, margin = dimens.medium)
        start.linkTo(parent.start, margin = dimens.xLarge)
        end.linkTo(parent.end, margin = dimens.xLarge)
    }
    constrain(description) {
        // The description follows the title with the same margins.
        top.linkTo(title.bottom, margin = dimens.medium)
        start.linkTo(parent.start, margin = dimens.xLarge)
        end.linkTo(parent.end, margin = dimens.xLarge)
    }
}

/**
 * Preview of the fetch error view.
 */
@Composable
@Preview
fun BillingAccountOopsErrorPreview() {
   BillingAccountOopsErrorState()
}

/**
 * Preview of the empty view with a no-op start order action.
 */
@Composable
@Preview
fun BillingAccountEmptyStatePreview() {
   BillingAccountEmptyState(startOrder = {})
}

/**
 * Inline banner that reports a failed card deletion; BillingAccountScreen appends it to the list
 * while errorDeletingCard is true.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ErrorMessageContainer() {
    // Modifier order matters: the first padding acts as an outer margin around the rounded
    // background, and the second adds inner spacing between that background and the icon and text.
    Row(
        modifier = Modifier
            .padding(dimens.medium)
            .background(ErrorLight, RoundedCornerShape(dimens.xSmall))
            .padding(dimens.medium)
    ) {
        // The alert icon is sized to dimens.large and hidden from accessibility, leaving the text
        // as the spoken content.
        Image(
            painter = painterResource(id = R.drawable.ic_alert_red),
            modifier = Modifier
                .size(dimens.large)
                .semantics { invisibleToUser() },
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.error_deleting_card),
            color = DarkGrey,
            style = body2Bold,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = dimens.medium)
                .testTag("error_deleting_card_text")
        )
    }
}

/**
 * Previews the banner on a white background.
 */
@Composable
@Preview
fun ErrorMessageContainerPreview() {
    Box(modifier = Modifier.background(White)) {
        ErrorMessageContainer()
    }
}
