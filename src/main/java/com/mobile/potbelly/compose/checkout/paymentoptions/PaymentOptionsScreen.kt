/*
 * Shows a modal bottom sheet for picking a checkout payment method, built wholly from a
 * PaymentOptionsState. The sheet lists saved billing accounts and offers Google Pay, credit/debit
 * card and gift card options. Every user action, including back, close and dismissing the sheet,
 * is passed to a callback in the state. The sheet keeps no selection or visibility of its own, so
 * the caller decides what each action does.
 */
package com.mobile.potbelly.compose.checkout.paymentoptions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.widgets.PaymentOptions
import com.mobile.potbelly.compose.checkout.widgets.accountsPreviewData
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.ui.InternalAppBar

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentOptionsScreen(state: PaymentOptionsState) {
    // skipPartiallyExpanded = true opens the sheet fully expanded with no half-height stop, and
    // the top padding leaves a gap above the sheet.
    ModalBottomSheet(
        onDismissRequest = state.onDismissRequest,
        modifier = Modifier.padding(top = getDimens().paddingExtraLarge),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        // The app bar takes the place of the default drag handle.
        dragHandle = {
            InternalAppBar(
                title = stringResource(id = R.string.choose_payment_method),
                isCloseButton = true,
                onBackPressed = state.onDismissRequest,
                onClosePressed = state.onDismissRequest
            )
        },
    ) {
        // Reading each State's value here makes the sheet body recompose when the accounts or
        // enabled flags change.
        PaymentOptions(
            accounts = state.accounts.value,
            onAccountClicked = state.onAccountSelected,
            isGooglePayEnabled = state.googlePayEnabled.value,
            onGooglePayClicked = state.onGooglePayClicked,
            isCreditEnabled = state.creditCardEnabled.value,
            onAddCreditDebitCardClicked = state.onAddCreditDebitCardClicked,
            shouldShowAddGiftCardOption = state.giftCardEnabled.value,
            onAddGiftCardClicked = state.onAddGiftCardClicked
        )
    }
}

@Preview
@Composable
private fun PaymentOptionsPreview() {
    PotbellyUITheme {
        // The arguments follow the constructor order: accounts, then Google Pay and credit card
        // enabled, then no-op dismiss, account-selected and add-gift-card callbacks, then gift
        // card enabled, then no-op add-card and Google Pay callbacks.
        PaymentOptionsScreen(
            state = PaymentOptionsState(
                mutableStateOf(accountsPreviewData),
                mutableStateOf(true),
                mutableStateOf(true),
                {},
                {},
                {},
                mutableStateOf(true),
                {},
                {}
            )
        )
    }
}
