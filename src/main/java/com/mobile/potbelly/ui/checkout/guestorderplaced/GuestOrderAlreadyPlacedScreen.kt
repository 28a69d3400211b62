/*
 * Shows the notice in a modal bottom sheet whose drag handle is replaced by an app bar, with a
 * centered icon, uppercase title, description and okay button below it. The bar's back and close
 * actions and the sheet's own dismiss request all call onDismissRequest, and the button calls
 * onOkayButtonClicked.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuestOrderAlreadyPlacedScreen(
    state: GuestOrderAlreadyPlacedState,
) {
    // Top padding on the sheet keeps it from reaching the top edge of the screen when expanded.
    val topPadding = dimens.space12
    // skipPartiallyExpanded opens the sheet straight to its expanded state instead of stopping
    // halfway, and the drag handle slot holds an app bar with an empty title whose back and close
    // buttons both call onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = state.onDismissRequest,
        modifier = Modifier.padding(top = topPadding),
        // the sheet can't be swiped away; it closes only through its buttons
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        ),
        dragHandle = {
            InternalAppBar(
                isCloseButton = false,
                onBackPressed = state.onDismissRequest,
                onClosePressed = state.onDismissRequest,
                modifier = Modifier,
                title = "",
            )
        },
    ) {
        // Surface paints the theme background behind the content rather than the sheet's own
        // container color.
        Surface(color = MaterialTheme.colorScheme.background) {
            GuestOrderAlreadyPlacedContent(state)
        }
    }
}

/**
 * The column merges its descendants' semantics so screen readers announce the title and
 * description together, and verticalScroll keeps the button reachable when the text does not fit
 * on screen.
 */
@Composable
private fun GuestOrderAlreadyPlacedContent(state: GuestOrderAlreadyPlacedState) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimens.extraExtraLarge)
        .verticalScroll(rememberScrollState())
        .semantics(mergeDescendants = true) {},
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The icon is decorative: it has no content description and is hidden from accessibility, so
    // it adds nothing to the merged node.
    Image(
        painter = painterResource(R.drawable.ic_bag_alert),
        contentDescription = null,
        modifier = Modifier.semantics { hideFromAccessibility() },
    )

    // title
    val orderPlacedLabel = stringResource(R.string.order_already_placed_order_placed).uppercase(Locale.ROOT)
    // The label is uppercased with Locale.ROOT so the result does not change with the device
    // language, for example under Turkish dotted i rules.
    Text(
        text = orderPlacedLabel,
        style = header1,
        color = darkGrey,
        modifier = Modifier
            .padding(top = dimens.extraExtraLarge)
            .testTag("order_already_placed_title"),
    )

    // description
    val description = stringResource(R.string.order_already_placed_description)
    // Test tags on the title, description and button give UI tests fixed handles that do not
    // depend on translated text.
    Text(
        text = description,
        style = MaterialTheme.typography.bodyLarge,
        color = darkGrey,
        modifier = Modifier
            .padding(top = dimens.extraLarge)
            .testTag("order_already_placed_description"),
        textAlign = TextAlign.Center,
    )

    // okay button
    LargePrimaryButton(
        text = stringResource(R.string.cta_okay),
        onClick = state.onOkayButtonClicked,
        testTag = "okay_button",
        state = defaultPrimaryButtonBooleanState().copy(
            enabled = true,
        ),
        modifier = Modifier.padding(top = dimens.space12, start = dimens.extraExtraLarge, end = dimens.extraExtraLarge),
    )
}

/**
 * Renders only the column, without the bottom sheet, using no-op callbacks.
 */
@Composable
fun GuestOrderAlreadyPlacedScreenPreview() {
    GuestOrderAlreadyPlacedContent(
        state = GuestOrderAlreadyPlacedState(
            onDismissRequest = {},
            onOkayButtonClicked = {},
        ),
    )
}
