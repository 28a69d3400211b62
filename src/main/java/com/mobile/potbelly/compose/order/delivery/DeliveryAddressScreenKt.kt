/*
 * Renders a delivery address picker: a search field, a list of address predictions and recent
 * saved addresses, and a dialog for addresses where delivery is unavailable. All data and
 * callbacks come from DeliveryAddressScreenState. The screen reads its State fields through
 * delegates and passes each user action back through the state's lambdas, so it holds no business
 * state of its own. RecentAddressItem draws each saved address, and DeliveryInstructionsText draws
 * its quoted instructions on one line by measuring the text so the closing quote stays visible.
 * roundToPx converts dp to pixels with the current density.
 */
package com.mobile.potbelly.compose.order.delivery

import app.billing.DeliveryAddress
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.order.location.search.PredictionItem
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.SubHeader2
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.searchLocationIconSize
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import location.LocationQuery
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Composable
public fun DeliveryAddressScreen(state: DeliveryAddressScreenState) {
    val focusRequester = remember { FocusRequester() }
    val listState: LazyListState = rememberLazyListState()
    val predictionList by state.predictionList
    val deliveryAddressList by state.deliveryAddressList
    val query: String by state.query
    val showLoading: Boolean by state.showLoading
    val showDeliveryUnavailableDialog: Boolean by state.showDeliveryUnavailableDialog
    // Reading the delegated lists inside derivedStateOf tracks the underlying State objects. These
    // sizes update whenever the lists change, but readers are only invalidated when the count
    // itself differs.
    val predictionListSize: Int by remember { derivedStateOf { predictionList.size } }
    val deliverAddressListSize: Int by remember { derivedStateOf { deliveryAddressList.size } }

    @Suppress("OPT_IN_USAGE") LaunchedEffect(key1 = Unit) {
        snapshotFlow { query }.distinctUntilChanged().debounce(300L).collect { }
    }
    // The effect is keyed on the prediction count, so it restarts only when the count changes. A
    // new list with the same count does not scroll. When the new count is above zero, the list
    // jumps back to the first prediction.
    LaunchedEffect(key1 = predictionListSize) {
        if (predictionListSize > 0) {
            listState.scrollToItem(0)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header has no bottom padding because the text field below adds its own top padding.
        Text(
            text = stringResource(id = R.string.deliver_to),
            color = darkGrey,
            style = SubHeader2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimens.paddingMedium,
                    top = dimens.paddingMedium,
                    end = dimens.paddingMedium
                )
                .testTag(tag = "search_for_delivery_address")
        )
        // The field shows state.query and sends every edit to state.onQueryChanged, so the text
        // only changes once the state updates query. The clear button appears only for a non-empty
        // query, and tapping it calls onClearTextClicked. singleLine is false, so long addresses
        // wrap.
        PotbellyOutlinedTextField(
            data = TextFieldTextUIData(
                value = query, onValueChange = state.onQueryChanged, label = stringResource(id = R.string.address)
            ),
            modifier = Modifier
                .focusRequester(focusRequester)
                .padding(
                    start = dimens.paddingMedium,
                    top = dimens.paddingSmall,
                    end = dimens.paddingMedium
                ),
            testTag = "location_search_text_field",
            configuration = TextFieldUIConfiguration(showClearButton = query.isNotEmpty(), singleLine = false),
            onTailingIconClick = { state.onClearTextClicked() }
        )
        // The order details screen scrolls, so the list gets at most the screen's height.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        // Predictions come first, then the recent-address header and the addresses. Both sections
        // can show at the same time, and an empty source adds no rows.
        LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = screenHeight), state = listState) {
            if (predictionListSize > 0) {
                // Every key in one LazyColumn must be unique. The "prediction_" prefix keeps these
                // apart from the "address_" and header keys, and two predictions with the same
                // placeId would throw; address-search results have none and go by position.
                itemsIndexed(
                    items = predictionList,
                    key = { index, prediction -> "prediction_${prediction.placeId ?: index}" }
                ) { index, prediction ->
                    PredictionItem(
                        prediction,
                        "prediction_item_$index",
                        state.onPredictionSelected
                    )
                }
            }
            // The header is only emitted when at least one saved address exists, so an empty
            // history leaves no orphan title.
            if (deliverAddressListSize > 0) {
                item(key = "recent_address_header") {
                    Text(
                        text = stringResource(id = R.string.recent_addresses),
                        color = darkGrey,
                        style = SubHeader2
                    )
                }
                // Keys are positional ("address_0", "address_1", …), so Compose matches rows by
                // index rather than by address identity when the list changes.
                itemsIndexed(
                    items = deliveryAddressList,
                    key = { index, _ -> "address_$index" }
                ) { index, address ->
                    RecentAddressItem(
                        address,
                        testTag = "recent_address_item_$index",
                        onClick = state.onRecentAddressSelected
                    )
                }
            }
        }
    }
    // The dialog is always composed, and showDeliveryUnavailableDialog controls whether it is
    // visible. The positive button calls the confirm callback. The negative button and a dismiss
    // request both go to onDeliveryUnavailableDialogDismissed.
    GenericWithImageDialog(
        dialogState = DialogState(
            true,
            positiveAction = { state.onDeliveryUnavailableDialogConfirmed() },
            negativeAction = { state.onDeliveryUnavailableDialogDismissed() },
            showDialog = showDeliveryUnavailableDialog
        ),
        image = painterResource(id = R.drawable.ic_delivery_order_gold),
        title = stringResource(id = R.string.address_unavailable_for_delivery).uppercase(),
        description = stringResource(id = R.string.address_unavailable_for_delivery_details),
        positiveText = stringResource(id = R.string.try_pickup_instead),
        negativeText = stringResource(id = R.string.cta_dismiss),
        onDismissRequest = { state.onDeliveryUnavailableDialogDismissed() }
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun DeliveryAddressScreenPreview() {
    // The preview feeds two predictions and two saved addresses, with the dialog flag set to true.
    // One address has long instructions to exercise the ellipsis path, and the other has empty
    // instructions, so its instructions line is omitted.
    DeliveryAddressScreen(
        DeliveryAddressScreenState(
            query = remember { mutableStateOf("500 W Madison St") },
            predictionList = remember {
                mutableStateOf(
                    listOf(
                        LocationQuery(
                            placeId = "1",
                            name = "500 W Madison St",
                            street = "500 W Madison St",
                            formattedAddress = "Chicago, IL, USA",
                            city = "Chicago",
                            postalCode = "60661",
                            latitude = 41.88260700,
                            longitude = -87.63720700
                        ), LocationQuery(
                            placeId = "2",
                            name = "233 S Wacker Dr",
                            street = "233 S Wacker Dr",
                            formattedAddress = "Chicago, IL, USA",
                            city = "Chicago",
                            postalCode = "60606",
                            latitude = 41.878876,
                            longitude = -87.635915
                        )
                    )
                )
            },
            deliveryAddressList = remember {
                mutableStateOf(
                    listOf(
                        DeliveryAddress(
                            id = RestaurantId.ONE,
                            building = "Apt 101",
                            streetAddress = "500 W Madison St",
                            city = "Chicago",
                            zipCode = "60661",
                            specialInstructions = "Leave at door if I am not home, long long long text to ellipsize."
                        ), DeliveryAddress(
                            id = RestaurantId.TWO,
                            building = "Suite 202",
                            streetAddress = "233 S Wacker Dr",
                            city = "Chicago",
                            zipCode = "60606",
                            specialInstructions = ""
                        )
                    )
                )
            },
            showLoading = remember { mutableStateOf(false) },
            showDeliveryUnavailableDialog = remember { mutableStateOf(true) },
            onQueryChanged = {},
            onClearTextClicked = {},
            onPredictionSelected = {},
            onRecentAddressSelected = {},
            onDeliveryUnavailableDialogConfirmed = {},
            onDeliveryUnavailableDialogDismissed = {},
        )
    )
}

/**
 * Shows instructions wrapped in curly quotes on a single line. When they are too wide, the text is
 * cut and "…" is placed before the closing quote, so the quote is never clipped away.
 * BoxWithConstraints supplies the real available width for the measurements.
 */
@Composable
private fun DeliveryInstructionsText(instructions: String, testTag: String) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag = "${testTag}_instructions_box")
    ) {
        // Measures the single-line text at the real width to know whether an ellipsis must go before the closing quote
        val textMeasurer = rememberTextMeasurer()
        // Trimming keeps leading and trailing whitespace from sitting inside the quotes and from
        // counting toward the measured width.
        val trimmed = instructions.trim()
        // The Text below pads paddingMedium on both sides, so both paddings come off the box
        // width. For example, a 300px box with 16dp padding at density 2 gives 300 − 2·32 = 236px.
        // The value is clamped at 0 because Constraints rejects a negative maxWidth.
        val textWidth = (constraints.maxWidth - 2 * roundToPx(dimens.paddingMedium)).coerceAtLeast(0)
        // The full quoted string is measured as one line. hasVisualOverflow is true only if it is
        // wider than textWidth.
        val isOverflowing = textMeasurer.measure(
            text = "“$trimmed”",
            style = Body2Regular,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            constraints = Constraints(maxWidth = textWidth)
        ).hasVisualOverflow
        // When overflowing, only the part that fits together with "…”" is drawn.
        val visibleText = if (isOverflowing) {
            // Width of the "…”" suffix that must fit after the shortened text.
            val suffixWidth = textMeasurer.measure(text = "…”", style = Body2Regular).size.width
            // The opening quote plus the text is laid out in the width left after the suffix.
            // getLineEnd with visibleEnd returns the character offset just past the last visible
            // character of that string.
            val end = textMeasurer.measure(
                text = "“$trimmed",
                style = Body2Regular,
                maxLines = 1,
                constraints = Constraints(maxWidth = (textWidth - suffixWidth).coerceAtLeast(0))
            ).getLineEnd(0, visibleEnd = true)
            // The offset counts the opening quote, so 1 is subtracted to index into trimmed. For
            // example, an end of 21 means the quote plus 20 characters, so take(20). The clamp
            // covers the case where not even the quote fits.
            trimmed.take((end - 1).coerceAtLeast(0))
        } else {
            trimmed
        }
        // The Text keeps its own single-line ellipsis, so if the assembled string still exceeds
        // the width by rounding, it is clipped rather than wrapped.
        Text(
            text = buildAnnotatedString {
                append("“")
                append(visibleText)
                if (isOverflowing) {
                    append("…")
                }
                append("”")
            },
            color = neutralGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Body2Regular,
            modifier = Modifier
                .padding(start = dimens.paddingMedium, end = dimens.paddingMedium)
                .testTag(tag = "${testTag}_instructions_text")
        )
    }
}

/**
 * Draws one saved address as a clickable row between two dividers, with a marker icon, the address
 * text, optional instructions and an arrow. A tap passes the whole DeliveryAddress to onClick.
 */
@Composable
fun RecentAddressItem(address: DeliveryAddress, testTag: String, onClick: (DeliveryAddress) -> Unit) {
    // The line is keyed on the three fields it joins, giving for example "500 W Madison St,
    // Chicago, 60661". It is rebuilt only when one of them changes.
    val addressLine = remember(address.streetAddress, address.city, address.zipCode) {
        "${address.streetAddress}, ${address.city}, ${address.zipCode}"
    }
    // The label resource is read outside remember because stringResource is composable. It is then
    // used as a key so a configuration change rebuilds the building line.
    val addressLabel = stringResource(R.string.delivery_address_bldg_ste_apt)
    val addressBldg = remember(address.building, addressLabel) {
        // A null or empty building gives an empty string, so no blank second line appears.
        // Otherwise the label and building are joined with no separator added, after a newline.
        if (!address.building.isNullOrEmpty()) "\n$addressLabel${address.building}" else ""
    }
    val addressText = remember(addressLine, addressBldg) { addressLine + addressBldg }
    // The clickable modifier sits on the outer Box, so the whole row, dividers included, is the
    // tap target.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .clickable { onClick(address) }
            .testTag(tag = testTag)
    ) {
        // The top and bottom dividers are aligned inside the Box and drawn over the row's vertical
        // padding, not stacked with it.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .align(Alignment.TopCenter),
            color = lightGrey
        )
        // Merging descendants makes screen readers announce the address and instructions as one
        // element. The two icons are hidden from accessibility.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_selected_map_marker),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimens.paddingSmall)
                    .size(searchLocationIconSize)
                    .semantics { hideFromAccessibility() }
            )
            // weight(1f) gives the text column all width not used by the two icons. This keeps the
            // arrow at the end and sets the width DeliveryInstructionsText measures against.
            Column(
                modifier = Modifier
                    .padding(start = dimens.paddingMedium)
                    .weight(1f)
            ) {
                Text(
                    text = addressText,
                    color = neutralGrey,
                    style = Body2Regular,
                    modifier = Modifier
                        .padding(start = dimens.paddingMedium, end = dimens.paddingMedium)
                        .testTag(tag = "${testTag}_text")
                )
                // Null instructions are treated as empty, and in that case the instructions line
                // is not composed at all.
                val instructions = address.specialInstructions ?: ""
                if (instructions.isNotEmpty()) {
                    DeliveryInstructionsText(
                        instructions = instructions,
                        testTag = testTag
                    )
                }
            }
            Image(
                painter = painterResource(id = R.drawable.ic_grey_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimens.paddingSmall)
                    .semantics { hideFromAccessibility() }
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .align(Alignment.BottomCenter),
            color = lightGrey
        )
    }
}

/**
 * The sample uses a building value and long instructions, so the preview shows both the second
 * address line and the ellipsized quote.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun RecentAddressItemPreview() {
    RecentAddressItem(
        address = DeliveryAddress(
            id = RestaurantId.ONE,
            building = "Apt 101",
            streetAddress = "500 W Madison St",
            city = "Chicago",
            zipCode = "60661",
            specialInstructions = "Leave at door if I am not home, long long long text to ellipsize."
        ),
        testTag = "recent_address_item_0",
        onClick = {}
    )
}

/**
 * It is composable because it reads LocalDensity. The dp value is rounded to the nearest whole
 * pixel, so for example 16dp at density 2.75 gives 44px.
 */
@Composable
fun roundToPx(dp: Dp): Int = with(LocalDensity.current) { dp.roundToPx() }
