/*
 * Renders upper-cased, blue, bold text labels for the view-receipt and order-details actions of an
 * order history card; they only draw text, so click handling belongs to the caller.
 */
package com.mobile.potbelly.compose.profile.orderhistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.body2Bold
import java.util.Locale

/**
 * Order History item widgets
 */
@Composable
fun RowScope.viewReceiptButton() {
    Text(
        text = stringResource(id = R.string.view_receipt).uppercase(),
        color = blue,
        style = body2Bold,
    )
}
@Composable
fun RowScope.orderDetailsButton() {
    // Same locale-independent upper-casing as the no-argument uppercase() above.
    Text(
        text = stringResource(id = R.string.order_details).uppercase(Locale.ROOT),
        color = blue,
        style = body2Bold
    )
}
