/*
 * Renders a location search screen from a LocationSearchScreenState: a query field, a
 * current-location button, and a lazy list of predictions. Permission data flows through
 * locationPermissionState. A resume hook refreshes it, the permission dialog reads its flags, and
 * the button either opens that dialog or calls useCurrentLocation. Each prediction is drawn by
 * PredictionItem, which hands the tapped LocationQuery to onPredictionSelected. Focus is requested
 * once after the screen enters composition, so the field is active on entry.
 */
package com.mobile.potbelly.compose.order.location.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.permission.RequestLocationPermission
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.searchLocationIconSize
import com.mobile.potbelly.compose.ui.buttons.LargerClickableTextWithLeftIconButton
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.Preview
import location.LocationQuery

/**
 * with(state) lets the body use the state's members (query, predictionList, callbacks) without
 * qualifying them; the function returns the with block's result, which is Unit.
 */
@Composable
fun LocationSearchScreen(
    state: LocationSearchScreenState
) = with(state) {
    // remember keeps one FocusRequester across recompositions, so the one attached to the field
    // below is the same one the LaunchedEffect later asks for focus.
    val focusRequester = remember { FocusRequester() }
    val locationEnabled = locationPermissionState.isLocationEnabled

    // Runs the permission refresh on each resume, so locationEnabled matches the current grant
    // after the user comes back from another screen or system settings.
    UpdateInformationOnResumeLifeCycle(executeOnResume = locationPermissionState.updateLocationPermissionOnResume)

    // Dismissing and denying both only hide the dialog; only a grant is forwarded, to
    // onPermissionUpdated.
    RequestLocationPermission(
        isVisible = locationPermissionState.showLocationPermissionDialog.value,
        isRationaleVisible = locationPermissionState.locationPermissionDenied.value,
        isEnabled = locationPermissionState.showSystemDialog.value,
        onLocationDialogDismiss = { locationPermissionState.onUpdateLocationPermissionDialogVisibility(false) },
        onRequestDenied = { locationPermissionState.onUpdateLocationPermissionDialogVisibility(false) },
        onPermissionGranted = locationPermissionState.onPermissionUpdated,
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // The clear button shows only while the query has text, and tapping it calls
        // onClearTextClicked.
        PotbellyOutlinedTextField(
            data = TextFieldTextUIData(
                value = query.value,
                onValueChange = onQueryChanged,
                placeholder = stringResource(R.string.search_by_city_state_zip)
            ),
            modifier = Modifier
                .focusRequester(focusRequester)
                .padding(start = dimens.paddingMedium, top = dimens.paddingExtraLarge, end = dimens.paddingMedium),
            testTag = "location_search_text_field",
            configuration = TextFieldUIConfiguration(
                showClearButton = query.value.isNotEmpty(),
                singleLine = false,
            ),
            onTailingIconClick = {
                onClearTextClicked()
            }
        )

        // The button shows when either list is empty. For example, query "chi" with 0 predictions
        // shows it, while "chi" with 3 predictions hides it. An empty query shows it even if older
        // predictions are still in the list.
        if (query.value.isEmpty() || predictionList.value.isEmpty()) {
            LargerClickableTextWithLeftIconButton(
                text = stringResource(
                    if (locationEnabled.value) R.string.use_current_location
                    else R.string.turn_on_my_location
                ),
                testTag = "turn_on_location_button",
                onClick = {
                    if (!locationEnabled.value) {
                        // With location off, the tap opens the permission dialog instead of
                        // fetching a location; the label, color and style switch on the same flag.
                        locationPermissionState.onUpdateLocationPermissionDialogVisibility(true)
                    } else {
                        useCurrentLocation()
                    }
                },
                modifier = Modifier.padding(horizontal = dimens.paddingMedium),
                color = if (locationEnabled.value) neutralGrey else blue,
                icon = R.drawable.blue_map_arrow,
                iconColor = blue,
                style = if (locationEnabled.value) body1Regular else body2Bold
            )
        }

        // Items are addressed by index, and that index also builds each row's test tag, such as
        // prediction_item_0.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(predictionList.value.size) {
                PredictionItem(
                    prediction = predictionList.value[it],
                    testTag = "prediction_item_$it",
                    onClick = onPredictionSelected
                )
            }
        }
    }

    // The Unit key makes this effect run once when the screen enters composition, not on each
    // recomposition. It runs after the field's focusRequester modifier is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Draws one tappable prediction row that passes its own LocationQuery to onClick.
 */
@Composable
fun PredictionItem(
    prediction: LocationQuery,
    testTag: String,
    onClick: (LocationQuery) -> Unit,
){
    Box(
        modifier = Modifier
            .clickable { onClick(prediction) }
            .testTag(testTag)
    ){
        // mergeDescendants joins the row's children into one accessibility node, so the text is
        // read as a single item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.paddingLarge, vertical = dimens.paddingExtraLarge)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically
        ) {

            // This icon is hidden from accessibility, so only the text speaks for the row.
            Image(
                painter = painterResource(R.drawable.ic_selected_map_marker),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimens.paddingSmall)
                    .size(searchLocationIconSize)
                    .semantics { hideFromAccessibility() }
            )

            // Shows the name on the first line and formattedAddress on the second; the child tag
            // extends the row's tag, as in prediction_item_0_text.
            Text(
                text = "${prediction.name}\n${prediction.formattedAddress}",
                color = neutralGrey,
                style = body2Regular,
                modifier = Modifier
                    .padding(horizontal = dimens.paddingMedium)
                    .testTag("${testTag}_text")
            )
        }

        // Aligned to the Box's bottom edge, so the divider sits across the bottom of the row's
        // vertical padding.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = dimens.paddingLarge)
                .align(Alignment.BottomCenter),
            color = lightGrey
        )
    }
}

/**
 * The preview body is empty, so it shows only what the Preview wrapper itself draws.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun PreviewBottomBar(){
    Preview {
    }
}
