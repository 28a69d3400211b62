package com.mobile.potbelly.compose.profile.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Row content for the billing account list: renders the account at the given index.
internal fun BillingAccountItemContent(
    items: List<BillingAccountUIModel>,
    state: PaymentMethodScreenState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    BillingAccountItem(item, index, state.updateDeleteDialogVisibility)
}
