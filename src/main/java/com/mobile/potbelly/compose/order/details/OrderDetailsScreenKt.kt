/*
 * Builds the Compose order details screen, where the user picks a handoff option, a delivery mode,
 * an order time and a restaurant or delivery address before continuing. OrderDetailsScreen reads
 * most of its values from the shared OrderDetailsState and passes parts of it to smaller
 * composables. User actions go back through the state's callbacks, often by way of private helpers
 * that read State objects at the moment of the click. The selected handoff option decides which
 * RestaurantDetails and which address record the child composables receive, and catering has its
 * own copies of both. Permission requests, snackbars, dialogs and a full-screen loading indicator
 * sit around the scrolling content, and a preview wires the screen to fixed sample state.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.subHeader2
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.ui.buttons.DropdownButtonWithImage
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import app.checkout2.DeliveryMode
import app.billing.OrderTimePreference
import java.util.Locale
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Dimens
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.SubHeader2
import com.mobile.potbelly.compose.ui.buttons.ButtonBooleanState
import com.mobile.potbelly.compose.ui.buttons.TwoStatesSmallThinPrimaryButton
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.ui.semantics.Role
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.xLargeSpace
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectSegmentedButton
import android.os.Build
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.shadow
import com.mobile.potbelly.compose.dialogs.permission.RequestBackgroundLocationPermission
import com.mobile.potbelly.compose.dialogs.permission.RequestLocationPermission
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreen
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenState
import com.mobile.potbelly.compose.order.location.LocationScreen
import com.mobile.potbelly.compose.order.location.LocationScreenState
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.borderWidth
import com.mobile.potbelly.compose.resources.x7LargeSpace
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import com.mobile.potbelly.compose.order.location.getLocationBackgroundPermissionStatePreview
import com.mobile.potbelly.compose.order.location.getLocationPermissionStatePreview
import com.mobile.potbelly.compose.order.location.getLocationScreenStatePreview
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalDateTime
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.cardSizeHeight
import com.mobile.potbelly.compose.resources.cardSizeHeightSmallScreen
import com.mobile.potbelly.compose.resources.cardSizeWidth
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.utils.isSmallScreenByHeight
import androidx.compose.foundation.clickable
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectHollowSegmentedButton

/**
 * Asks for confirmation before calling transferBasket, and reports analytics when the dialog is
 * viewed and when either button is pressed.
 */
@Composable
internal fun ChangeLocationDialog(
    state: OrderDetailsState,
    details: RestaurantDetails,
    t: DeliveryMode,
    g: OrderTimePreference,
) {
    // Locale.ROOT keeps the uppercase heading the same whatever the device locale is. The same
    // heading and description strings go to every analytics call, so view events and action events
    // carry matching text.
    val head = stringResource(R.string.head_up).uppercase(Locale.ROOT)
    val description = stringResource(R.string.clear_bag_transfer_order_description)
    val yesChange = stringResource(R.string.yes_change_selection)
    val cancel = stringResource(R.string.cta_cancel)
    // Reading transferCartDialog here subscribes this composable to it, so opening or closing the
    // dialog recomposes both the effect branch and the dialog.
    val isOpen = state.transferCartDialog.value
    if (isOpen) {
        // Reports the modal view once per restaurant, delivery mode and time selection while shown
        LaunchedEffect(details.restaurantId, t, g) {
            // The effect sits inside the open branch, so it leaves composition when the dialog
            // closes. It runs again the next time the dialog opens, even when the keys have not
            // changed.
            state.onModalViewedEventTrigger(head, description)
        }
    }
    // Confirming logs the action with the confirm label first. It then asks the state to move the
    // basket to this restaurant with t and g. restaurantId.value is read when the button is
    // pressed, not when the dialog was built.
    val onYes = {
        state.onModalActionEventTrigger(head, description, yesChange)
        state.transferBasket(details.restaurantId.value, t, g)
    }
    // Cancelling logs the action with the cancel label and then calls onCancelClearBasket. Both
    // buttons log before they act.
    val onNo = {
        state.onModalActionEventTrigger(head, description, cancel)
        state.onCancelClearBasket()
    }
    // The dialog is composed on every pass of this function. isOpen travels inside DialogState
    // together with both handlers, and the first argument is the constant true.
    val dialogState = DialogState(true, onYes, onNo, isOpen)
    val icon = painterResource(R.drawable.ic_alert_yellow)
    // Dismissing outside the buttons calls hideAllDialogs and sends no analytics action, unlike
    // the two buttons.
    GenericWithImageDialog(
        dialogState,
        icon,
        head,
        yesChange,
        cancel,
        description,
        onDismissRequest = { state.hideAllDialogs() },
    )
}

/**
 * Shows the scheduled date and time as two dropdown buttons side by side, with their labels taken
 * from selectedDateStr and selectedTimeStr.
 */
@Composable
fun DateTimeInformation(
    state: ScheduleDateTimeState,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = dimens.screenPadding, end = dimens.screenPadding, bottom = tinySpace),
    ) {
        // The date button calls onClickDateTimePicker(true) and the time button calls it with
        // false. That Boolean is the only thing that tells the two taps apart.
        DropdownButtonWithImage(
            Modifier.weight(1f),
            state.selectedDateStr,
            "date_selector_button",
            R.drawable.ic_calendar_gold,
        ) { state.onClickDateTimePicker(true) }
        // A fixed 16 dp gap separates the buttons, and weight(1f) on each splits the remaining
        // width equally.
        Spacer(modifier = Modifier.width(16.dp))

        DropdownButtonWithImage(
            Modifier.weight(1f),
            state.selectedTimeStr,
            "time_selector_button",
            R.drawable.ic_clock_gold,
        ) { state.onClickDateTimePicker(false) }
    }
}

/**
 * Shows the optional apartment and instruction fields for a delivery address, followed by the
 * minimum-order note. When isDelivery is false, nothing at all is emitted.
 */
@Composable
fun DeliveryForm(isDelivery: Boolean, isCatering: Boolean, addressFormData: AddressFormData) {
    if (isDelivery) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.screenPadding)
                .padding(top = dimens.screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both fields read their text from addressFormData and write through its callbacks, so
            // the typed text lives in the caller's state and this composable holds none. The first
            // field's Next action and the second's Done action give the keyboard the right key for
            // each field.
            Text(
                text = stringResource(R.string.optional_details),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("optional_details_text"),
                color = neutralGrey,
                textAlign = TextAlign.Start,
                style = subHeader2
            )
            //APT FIELD
            PotbellyOutlinedTextField(
                TextFieldTextUIData(
                    value = addressFormData.addressComplement,
                    placeholder = stringResource(R.string.bldg_suite_apt_optional),
                    onValueChange = addressFormData.onAddressComplementChanged
                ),
                Modifier
                    .padding(top = dimens.itemSpacing)
                    .fillMaxWidth(),
                "address_complement_text_field",
                TextFieldUIConfiguration(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text)
            )

            //INSTRUCTIONS FIELD
            PotbellyOutlinedTextField(
                TextFieldTextUIData(
                    value = addressFormData.addressInstructions,
                    placeholder = stringResource(R.string.delivery_instructions),
                    onValueChange = addressFormData.onAddressInstructionsChanged
                ),
                Modifier
                    .padding(vertical = dimens.screenPadding)
                    .fillMaxWidth(),
                "address_instructions_text_field",
                TextFieldUIConfiguration(imeAction = ImeAction.Done, keyboardType = KeyboardType.Text)
            )

            // isCatering picks the note wording: true selects the catering minimum text and false
            // the regular one.
            Text(
                text = stringResource(
                    if (isCatering) R.string.catering_deliver_note_minimum_required else R.string.deliver_note_minimum_required
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimens.itemSpacing),
                color = neutralGrey,
                textAlign = TextAlign.Start,
                style = body3Regular
            )
        }
    }
}

/**
 * Shows the delivery side of the order section: a heading, the chosen address as a location
 * summary when there is one, and the minimum-order note.
 */
@Composable
private fun DeliveryInformation(
    modifier: Modifier,
    address: String,
    isDeliverySelected: Boolean,
    isCatering: Boolean,
    hideMinimumNote: Boolean,
    onAddressClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // With no address, the heading either invites a search or says deliver to. With an
        // address, it becomes a smaller delivering to label placed above the summary.
        if (address.isEmpty()) {
            // isDeliverySelected picks the wording and the style. False gives the search prompt in
            // Body2Bold, and true gives deliver to in SubHeader2.
            val title = if (!isDeliverySelected) {
                stringResource(R.string.search_for_delivery_address)
            } else {
                stringResource(R.string.deliver_to)
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = DarkGrey,
                textAlign = TextAlign.Start,
                style = if (!isDeliverySelected) Body2Bold
                else if (isDeliverySelected) SubHeader2
                else Body2Bold
            )
        } else {
            Text(
                text = stringResource(R.string.delivering_to),
                modifier = Modifier.padding(vertical = Dimens.spacingSmall),
                color = NeutralGrey,
                style = Body2Regular
            )
        }

        if (address.isNotEmpty()) {
            // The address goes into the third field of the summary model, and the other model
            // fields and both text states are left empty. The state is rebuilt on each
            // recomposition of this branch, so it follows the current address.
            val locationSummaryState = LocationSummaryState(
                mutableStateOf(LocationSummaryUIModel("", "", address)),
                mutableStateOf(""),
                mutableStateOf(""),
                onAddressClick
            )
            LocationSummary(locationSummaryState)
        }

        // The minimum order note is hidden once a delivery address is chosen or when asked to hide it
        if (!(address.isNotEmpty() && isDeliverySelected || hideMinimumNote)) {
            // For example, with an address of 12 Main St, isDeliverySelected false and
            // hideMinimumNote false, the expression inside the negation is false, so the note is
            // shown. Setting hideMinimumNote to true hides the note whatever the address is.
            Text(
                text = stringResource(
                    if (isCatering) R.string.catering_deliver_note_minimum_required
                    else R.string.deliver_note_minimum_required
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Dimens.spacingMedium,
                        bottom = Dimens.spacingLarge
                    ),
                color = NeutralGrey,
                textAlign = TextAlign.Start,
                style = Body3Regular
            )
        }
    }
}

/**
 * Lays out one equal-width OrderOptionCard per handoff option in a centred row, in list order, and
 * marks the card whose option equals selectedOption.
 */
@Composable
fun DeliveryOptionsRow(
    orderOptions: List<HandoffOptions>,
    onOptionClick: (HandoffOptions) -> Unit,
    selectedOption: HandoffOptions,
    testTag: String
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                top = Dimens.spacingMedium,
                start = Dimens.spacingMedium,
                end = Dimens.spacingMedium,
                bottom = Dimens.spacingSmall
            ),
        horizontalArrangement = Arrangement.Center
    ) {
        // remember(option) keeps one click lambda per option across recompositions, so each card
        // receives a stable onClick. If the same option appeared twice, both cards would show as
        // selected, because selection compares options by equality.
        orderOptions.forEachIndexed { index, option ->
            val onClick = remember(option) { { onOptionClick(option) } }
            // The test tag adds the list index to the given prefix, so the second card under
            // order_type_cards is tagged order_type_cards_1.
            OrderOptionCard(
                option = option,
                isSelected = option == selectedOption,
                onClick = onClick,
                modifier = Modifier.weight(1f),
                testTag = "${testTag}_$index"
            )
        }
    }
}

/**
 * Shows two equal-weight primary buttons for a pair of delivery modes, and each one reports its
 * own mode through onClick.
 */
@Composable
fun OrderActionButtons(
    selectDeliveryMode: DeliveryMode,
    firstButton: DeliveryModeUI,
    secondButton: DeliveryModeUI,
    isLoading: Boolean = false,
    button1Enabled: Boolean = true,
    button2Enabled: Boolean = true,
    onClick: (DeliveryMode) -> Unit
) {
    // Each button's state gets four values: its own enabled flag, the shared isLoading flag, a
    // constant true, and whether its mode equals selectDeliveryMode. Only the button whose mode
    // matches gets true in that last slot. Test tags are built from the localized label, so they
    // follow the app language.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.spacingMedium,
                end = Dimens.spacingMedium
            ),
        horizontalArrangement = Arrangement.Start
    ) {
        // button 1:
        TwoStatesSmallThinPrimaryButton(
            text = stringResource(firstButton.textResource),
            state = ButtonBooleanState(
                button1Enabled,
                isLoading,
                true,
                selectDeliveryMode == firstButton.deliveryMode
            ),
            modifier = Modifier.weight(1f, isLoading),
            testTag = stringResource(firstButton.textResource).adaptForTestTag() + "_button",
            onClick = { onClick(firstButton.deliveryMode) }
        )

        // weight(1f, isLoading) passes isLoading as the fill flag. While loading, each button
        // fills its half of the row; otherwise it may be narrower than its share.
        Spacer(modifier = Modifier.width(Dimens.spacingMedium))

        // button 2:
        TwoStatesSmallThinPrimaryButton(
            text = stringResource(secondButton.textResource),
            state = ButtonBooleanState(
                button2Enabled,
                isLoading,
                true,
                selectDeliveryMode == secondButton.deliveryMode
            ),
            modifier = Modifier.weight(1f, isLoading),
            testTag = stringResource(secondButton.textResource).adaptForTestTag() + "_button",
            onClick = { onClick(secondButton.deliveryMode) }
        )
    }
}

/**
 * Shows two labelled radio buttons for a pair of delivery modes. Each option's whole row is the
 * click target.
 */
@Composable
fun OrderActionRadioButtons(
    selectDeliveryMode: DeliveryMode,
    firstButton: DeliveryModeUI,
    secondButton: DeliveryModeUI,
    onClick: (DeliveryMode) -> Unit,
) {
    val firstText = stringResource(firstButton.textResource)
    val secondText = stringResource(secondButton.textResource)
    // The labels are kept for as long as the pair of buttons stays the same
    val list = remember(firstButton, secondButton) { listOf(firstText, secondText) }
    // Any mode other than the first button's selects the second label. For example, DISPATCH with
    // the pickup and drive-thru pair marks the drive-thru option.
    val selectedItem = if (selectDeliveryMode == firstButton.deliveryMode) list[0] else list[1]

    Row(Modifier.fillMaxWidth(1f).padding(dimens.contentPadding)) {
        list.forEach { item ->
            val isSelected = item == selectedItem
            // selectable with Role.RadioButton makes the row present itself to accessibility
            // services as a radio button. onClick = null on the RadioButton below leaves the row
            // as the only click handler.
            Row(Modifier
                .height(xLargeSpace)
                .selectable(selected = isSelected, role = Role.RadioButton, onClick = { onClick(if (item == list[0]) firstButton.deliveryMode else secondButton.deliveryMode) })
                .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = item == selectedItem,
                    onClick = null,
                    enabled = true,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = gold,
                        unselectedColor = lightGrey,
                    )
                )
                Text(
                    text = item,
                    modifier = Modifier.padding(start = smallSpace),
                    color = neutralGrey,
                    style = body2Bold
                )
            }
        }
    }
}

/**
 * Shows a pair of delivery modes as a rounded segmented control, and passes a tap on only when
 * that segment's mode is enabled.
 */
@Composable
fun OrderActionSegmentedButtons(
    selectDeliveryMode: DeliveryMode,
    firstButton: DeliveryModeUI,
    secondButton: DeliveryModeUI,
    isLoading: Boolean = false,
    firstButtonEnabled: Boolean = true,
    secondButtonEnabled: Boolean = true,
    onClick: (DeliveryMode) -> Unit,
) {
    Box(Modifier
        .fillMaxWidth(1f)
        .padding(start = dimens.contentPadding, top = 0.dp, end = dimens.contentPadding, bottom = tinySpace)) {
        // Index 0 is selected only when selectDeliveryMode equals the first mode. Every other
        // mode, including one that belongs to neither button, highlights index 1.
        val index = if (selectDeliveryMode == firstButton.deliveryMode) 0 else 1

        val items = listOf(stringResource(firstButton.textResource), stringResource(secondButton.textResource))
        RoundedSingleSelectSegmentedButton(
            selectedIndex = index,
            options = items,
            testTagPrefix = "delivery_mode",
            onClick = { _index: Int ->
                when {
                    // A tap on a disabled segment, or on any index other than 0 or 1, matches no
                    // branch and is dropped. For example, tapping index 1 while
                    // secondButtonEnabled is false does nothing.
                    _index == 0 && firstButtonEnabled -> {
                        onClick(firstButton.deliveryMode)
                    }
                    _index == 1 && secondButtonEnabled -> {
                        onClick(secondButton.deliveryMode)
                    }
                }
            }
        )
    }
}

/**
 * Root composable that turns OrderDetailsState into the screen. It shows handoff cards, the order
 * and time sections, the address or location area, a bottom continue bar, snackbars, dialogs and a
 * loading overlay.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OrderDetailsScreen(
    state: OrderDetailsState,
    locationState: LocationScreenState,
    deliveryAddressScreenState: DeliveryAddressScreenState
) {
    // The snackbar host state is remembered so it survives recomposition, and all three snackbars
    // below share it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Each delegated read subscribes the screen to that State, so a change in any of them
    // recomposes OrderDetailsScreen. Every access reads the current value again.
    val orderOptions by state.orderOptions
    val selectedOrderOption by state.selectedOrderOption
    val showTimingScreen by state.showTimingScreen
    val selectedTimeMode by state.selectedTimeMode
    val selectedDeliveryMode by state.selectedDeliveryMode
    val hasOngoingOrder by state.hasOngoingOrder
    val obviLiaMessageToast by state.obviLiaMessageToast
    val showNoDeliveryServiceAvailable by state.showNoDeliveryServiceAvailable
    val showSomethingWentWrongToast by state.showSomethingWentWrongToast
    val showDeliveryUnavailableDialog by state.showDeliveryUnavailableDialog
    val forceRationale by state.locationPermissionState.forceRationale
    val showLocationPermissionDialog by state.locationPermissionState.showLocationPermissionDialog
    val locationPermissionDenied by state.locationPermissionState.locationPermissionDenied
    val showSystemDialog by state.locationPermissionState.showSystemDialog
    val isBackgroundLocationEnabled by state.locationBackgroundPermissionState.isLocationEnabled
    val showSystemDialogBackground by state.locationBackgroundPermissionState.showSystemDialog
    val showLocationBackgroundPermissionDialog by state.locationBackgroundPermissionState.showLocationBackgroundPermissionDialog

    // Runs once when the screen enters composition. The lambda reads the delegated
    // selectedOrderOption, so each call returns the value current at that moment, not a copy
    // captured at launch.
    LaunchedEffect(Unit) {
        orderDetailsSelectionCollect { selectedOrderOption }
    }

    // Intercepts system back while the screen is composed and sends it to onBackPressed instead of
    // the default back behaviour.
    BackHandler {
        state.onBackPressed()
    }

    UpdateInformationOnResumeLifeCycle(
        locationState.locationMapState.locationPermissionState.updateLocationPermissionOnResume
    )

    // The confirm and dismiss lambdas pass the forceRationale State itself rather than its value,
    // so the helper reads the flag at the moment the user answers.
    RequestLocationPermission(
        showLocationPermissionDialog,
        locationPermissionDenied,
        showSystemDialog,
        { confirmLocationPermissionAction(state, state.locationPermissionState.forceRationale, it) },
        { dismissLocationPermissionAction(state, state.locationPermissionState.forceRationale, it) },
        state.locationPermissionState.onMarkCurrentSessionLocationPermissionRequested,
        state.locationPermissionState.onPermissionUpdated,
        forceRationale
    )
    // Background location is requested only when the state enables it and the device runs Android
    // 10 (API 29) or newer, where that separate permission exists.
    if (isBackgroundLocationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        RequestBackgroundLocationPermission(
            showLocationBackgroundPermissionDialog,
            showSystemDialogBackground,
            state.locationBackgroundPermissionState.onUpdateLocationPermissionDialogVisibility,
            state.locationBackgroundPermissionState.updateSystemDialogVisibility,
            { state.locationBackgroundPermissionState.onPermissionUpdated(it) }
        )
    }

    // Picks the catering or meal-time restaurant details for the selected handoff. remember is
    // keyed on the option, so switching from PICK_UP to CATERING rebuilds the derived state, which
    // then returns restaurantCateringDetails.
    val restaurantDetail = remember(selectedOrderOption) {
        derivedStateOf {
            findRestaurantDetails(
                state, state.selectedOrderOption
            )
        }
    }.value

    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
        ) {
            // imePadding keeps the fields above the keyboard, and verticalScroll lets this part
            // scroll when it is taller than the screen. The bottom continue section stays outside
            // the scroll.
            Column(
                modifier = Modifier
                    .imePadding()
                    .verticalScroll(rememberScrollState())
            ) {
                // Tapping a card goes through orderCardClickAction to onOrderCardClick. The row
                // shows the new selection once the state updates selectedOrderOption.
                DeliveryOptionsRow(
                    orderOptions,
                    {
                        orderCardClickAction(state, it)
                    },
                    selectedOrderOption,
                    "order_type_cards"
                )

                OrderInformationContainer(
                    state,
                    restaurantDetail,
                    selectedOrderOption,
                    selectedDeliveryMode,
                    showTimingScreen
                )

                // The divider separates the order information from the time section, and appears
                // only while the timing screen is showing.
                if (showTimingScreen) {
                    HorizontalDivider(thickness = borderWidth, color = LightGrey)
                }

                // The last argument is true only for CATERING, which switches the ASAP caption to
                // its catering wording.
                OrderTimeInformation(
                    showTimingScreen,
                    state.dateTimeState,
                    state.onSelectTimeModeClicked,
                    selectedTimeMode,
                    selectedOrderOption == HandoffOptions.CATERING
                )

                // Delivery address for delivery and catering dispatch, store location otherwise
                if (!showTimingScreen) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .imePadding()
                    ) {
                        // For example, CATERING with DISPATCH shows the delivery address screen,
                        // while CATERING with PICKUP and any PICK_UP order show the location
                        // screen.
                        if (selectedOrderOption == HandoffOptions.DELIVERY ||
                            (selectedOrderOption == HandoffOptions.CATERING &&
                                    selectedDeliveryMode == DeliveryMode.DISPATCH)
                        ) {
                            DeliveryAddressScreen(deliveryAddressScreenState)
                        } else {
                            LocationScreen(locationState)
                        }
                    }
                }
                // The date picker is composed only while showScheduleDatePicker holds true.
                // Dispatch orders get an empty calendar. The restaurant's UTC offset is converted
                // with toInt, which drops the fraction toward zero, so -3.5f becomes -3.
                if (state.showScheduleDatePicker.value) {
                    OrderDateModal(
                        state.updateSelectedDateTimerInformation,
                        state.dismissDatePicker,
                        state.dateTimeState.selectedDateTime.value,
                        state.dateTimeState.showCalendar.value,
                        state.dateTimeState.selectedDateTimeFormat.value,
                        if (selectedDeliveryMode == DeliveryMode.DISPATCH)
                            emptyList()
                        else
                            restaurantDetail.restaurantCalendar.value,
                        restaurantDetail.restaurantUtc.value.toInt()
                    )
                }
            }

            if (showTimingScreen) {
                // Bottom continue section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(White)
                        .shadow(dimens.elevation),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The continue flag is computed again on each recomposition from the current
                    // restaurant, option and mode.
                    val canContinue = isContinueButtonEnabled(
                        state,
                        restaurantDetail,
                        selectedOrderOption,
                        selectedDeliveryMode
                    )
                    BottomOrderSection(
                        hasOngoingOrder,
                        canContinue
                    ) {
                        // The State objects are passed rather than their values, so
                        // updateOrContinueAction reads the ongoing-order flag, the mode and the
                        // time preference at the moment of the tap.
                        updateOrContinueAction(state, restaurantDetail, state.hasOngoingOrder, state.selectedDeliveryMode, state.selectedTimeMode)
                    }
                }
            }
        }

        // Only one snackbar shows at a time. The obviLia message comes first, then the generic
        // error, then the no-delivery-service notice.
        if (obviLiaMessageToast.isNotEmpty()) {
            // The message is a String, so this branch builds a fresh visibility state holding
            // true. The other two snackbars reuse their own Boolean states.
            CustomSnackbar(
                mutableStateOf(obviLiaMessageToast.isNotEmpty()),
                ToastData(
                    title = obviLiaMessageToast,
                    type = ToastType.ERROR
                ),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x7LargeSpace)
            )
        } else if (showSomethingWentWrongToast) {
            CustomSnackbar(
                state.showSomethingWentWrongToast,
                ToastData(
                    title = stringResource(R.string.uh_oh_something_went_wrong),
                    type = ToastType.ERROR
                ),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x7LargeSpace)
            )
        } else if (showNoDeliveryServiceAvailable) {
            CustomSnackbar(
                state.showNoDeliveryServiceAvailable,
                ToastData(
                    title = stringResource(R.string.no_delivery_services_available_title),
                    subtitle = stringResource(R.string.no_delivery_services_available),
                    type = ToastType.ERROR
                ),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x7LargeSpace)
            )
        }
    }

    // The remaining screen dialogs are composed after the main box, so they are drawn above the
    // content.
    ShowScreenDialogs(
        state,
        restaurantDetail,
        selectedDeliveryMode,
        selectedTimeMode
    )

    // Delivery unavailable dialog
    val dialogState = DialogState(
        true,
        {
            // Confirming the delivery unavailable dialog, the button labelled with the try pickup
            // text, goes to onDeliveryUnavailableDialogConfirmed.
            confirmDeliveryUnavailableAction(state)
        },
        {
            dismissDeliveryUnavailableAction(state)
        },
        showDeliveryUnavailableDialog
    )
    // The dismiss button and a dismissal outside the dialog both end in
    // onDeliveryUnavailableDialogDismissed, each through its own helper.
    GenericWithImageDialog(
        dialogState,
        painterResource(R.drawable.ic_delivery_order_gold),
        stringResource(R.string.address_unavailable_for_delivery).uppercase(),
        stringResource(R.string.try_pickup_instead),
        stringResource(R.string.cta_dismiss),
        stringResource(R.string.address_unavailable_for_delivery_details),
        onDismissRequest = { dismissDeliveryUnavailableAltAction(state) }
    )

    // Full-screen loading indicator
    LoadingScreen(state.showLoading.value)
}

//region ----- Read Helpers -----

private fun readBoolean3(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean6(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean8(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean9(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean13(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean14(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean15(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean16(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean17(observable: State<Boolean>): Boolean = observable.value

//endregion

//region ----- Action Helpers -----

private fun onBackPressedAction(state: OrderDetailsState) {
    state.onBackPressed()
}

/**
 * Handles the confirm button of the location permission dialog. It always hides the dialog, and
 * calls onConfirmLocationPermissionDialog with permissionType only when the rationale flag reads
 * false.
 */
private fun confirmLocationPermissionAction(
    state: OrderDetailsState,
    showRationale: State<Boolean>,
    permissionType: DialogsPermissionType
) {
    if (readBoolean11(showRationale)) {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
    } else {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
        state.locationPermissionState.onConfirmLocationPermissionDialog(permissionType)
    }
}

/**
 * Handles dismissal the same way as the confirm handler. The dialog is hidden in both branches,
 * and onDismissLocationPermissionDialog runs only while the rationale flag reads false.
 */
private fun dismissLocationPermissionAction(
    state: OrderDetailsState,
    showRationale: State<Boolean>,
    permissionType: DialogsPermissionType
) {
    if (readBoolean11(showRationale)) {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
    } else {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
        state.locationPermissionState.onDismissLocationPermissionDialog(permissionType)
    }
}

/**
 * Hides the background location permission dialog by setting its visibility to false.
 */
private fun dismissBackgroundPermissionAction(
    state: OrderDetailsState,
    showRationale: Boolean
) {
    state.locationBackgroundPermissionState.onUpdateLocationPermissionDialogVisibility(false)
}

/**
 * Maps the selected handoff to its restaurant record. CATERING gets the catering details, and
 * every other option, such as PICK_UP or DELIVERY, shares the meal-time details.
 */
private fun findRestaurantDetails(
    state: OrderDetailsState,
    selectedHandoff: State<HandoffOptions>
): RestaurantDetails {
    return when (readHandoffOptions(selectedHandoff)) {
        HandoffOptions.CATERING -> state.restaurantCateringDetails
        else -> state.restaurantMealTimeDetails
    }
}

private fun orderCardClickAction(state: OrderDetailsState, type: HandoffOptions) {
    state.onOrderCardClick(type)
}

private fun updateDateTimeAction(state: OrderDetailsState, millis: Long, hour: Int, min: Int) {
    state.updateSelectedDateTimerInformation(millis, hour, min)
}

/**
 * Chooses between updating the cart and continuing, based on updateModeCart. All three State
 * arguments are read at call time, so a tap uses the latest values, and both branches send the
 * same restaurant id, mode and time preference.
 */
private fun updateOrContinueAction(
    state: OrderDetailsState,
    restaurantDetails: RestaurantDetails,
    updateModeCart: State<Boolean>,
    deliveryMode: State<DeliveryMode>,
    orderTimePreference: State<OrderTimePreference>
) {
    if (readBoolean6(updateModeCart)) {
        state.onUpdateClicked(
            restaurantDetails.restaurantId.value,
            readDeliveryMode(deliveryMode),
            readOrderTime(orderTimePreference)
        )
    } else {
        state.onContinueClicked(
            restaurantDetails.restaurantId.value,
            readDeliveryMode(deliveryMode),
            readOrderTime(orderTimePreference)
        )
    }
}


private fun confirmDeliveryUnavailableAction(state: OrderDetailsState) {
    state.onDeliveryUnavailableDialogConfirmed()
}

private fun dismissDeliveryUnavailableAction(state: OrderDetailsState) {
    state.onDeliveryUnavailableDialogDismissed()
}

private fun dismissDeliveryUnavailableAltAction(state: OrderDetailsState) {
    state.onDeliveryUnavailableDialogDismissed()
}

//endregion

//region ----- State Helpers -----

internal fun readHandoffOptions(handoffOptions: State<HandoffOptions>): HandoffOptions {
    return handoffOptions.value
}

private fun readOrderTime(orderTimePreference: State<OrderTimePreference>): OrderTimePreference {
    return orderTimePreference.value
}

private fun readDeliveryMode(deliveryMode: State<DeliveryMode>): DeliveryMode {
    return deliveryMode.value
}

private fun readBoolean11(observable: State<Boolean>): Boolean = observable.value

private fun readString(observableState: State<String>): String {
    return observableState.value
}

//endregion

//region ----- Preview -----

@Composable
fun OrderDetailsScreenPreview() {

    // Sample schedule state: the date and time buttons show Today and 10:00 AM, and the picker
    // callbacks do nothing.
    val scheduleState = ScheduleDateTimeState(
        selectedDateTime = remember { mutableStateOf("") },
        selectedDateStr = mutableStateOf("Today"),
        selectedTimeStr = mutableStateOf("10:00 AM"),
        showCalendar = mutableStateOf(true),
        selectedDateTimeFormat = mutableStateOf(LocalDateTime.now()),
        onClickDateTimePicker = { },
        toggleDatePicker = { }
    )

    val isUpdateCartModeOrSameLocation = remember { mutableStateOf(false) }
    // Starting on PICK_UP with PICKUP mode, together with drive-thru support in the meal-time
    // details, makes OrderInformationContainer show the pickup and drive-thru radio buttons.
    val selectedHandoffOption = remember { mutableStateOf(HandoffOptions.PICK_UP) }
    val selectedDeliveryMode = remember { mutableStateOf(DeliveryMode.PICKUP) }
    val isCateringMode = remember { mutableStateOf(false) }
    val isLocationSelectionEnabled = remember { mutableStateOf(false) }
    val isDeliveryAnAvailableOption = remember { mutableStateOf(false) }
    val isShowingLocationPermissionDialog = remember { mutableStateOf(false) }
    val orderNotes = remember { mutableStateOf("") }

    // RestaurantId is an import alias for the BigDecimal type, so RestaurantId.ONE is the decimal
    // one. Both sample restaurants have an empty calendar and a zero UTC offset.
    val restaurantCateringDetails = remember {
        RestaurantDetails(
            restaurantId = mutableStateOf<RestaurantId?>(RestaurantId.ONE),
            restaurantName = mutableStateOf("Restaurant Catering Name"),
            restaurantAddress = mutableStateOf("Restaurant Catering Address"),
            restaurantSupportsDriveThru = mutableStateOf(true),
            restaurantSupportsDispatch = mutableStateOf(true),
            restaurantSupportsPickup = mutableStateOf(true),
            restaurantSupportsCatering = mutableStateOf(true),
            restaurantCalendar = mutableStateOf(emptyList()),
            restaurantUtc = mutableStateOf(0f)
        )
    }

    val restaurantMealTimeDetails = remember {
        RestaurantDetails(
            restaurantId = mutableStateOf<RestaurantId?>(RestaurantId.ONE),
            restaurantName = mutableStateOf("Restaurant Name"),
            restaurantAddress = mutableStateOf("Restaurant Address"),
            restaurantSupportsDriveThru = mutableStateOf(true),
            restaurantSupportsDispatch = mutableStateOf(true),
            restaurantSupportsPickup = mutableStateOf(true),
            restaurantSupportsCatering = mutableStateOf(true),
            restaurantCalendar = mutableStateOf(emptyList()),
            restaurantUtc = mutableStateOf(0f)
        )
    }

    // Three options give three cards in the preview, tagged order_type_cards_0 to
    // order_type_cards_2.
    val handoffOptions = remember {
        mutableStateOf(
            listOf(
                *arrayOf(
                    HandoffOptions.PICK_UP,
                    HandoffOptions.DELIVERY,
                    HandoffOptions.CATERING
                )
            )
        )
    }
    // ADVANCE makes the time section show the date and time buttons instead of the ASAP caption.
    val selectedOrderTimePreference = remember { mutableStateOf(OrderTimePreference.ADVANCE) }
    val isSelectionOpen = remember { mutableStateOf(false) }
    val isDeliverySelectionOpen = remember { mutableStateOf(false) }

    // Both address records start with a filled address and the optional form hidden. Their change
    // callbacks do nothing, so typing into a field in the preview leaves its value unchanged.
    val deliveryAddressInfo = DeliveryAddressInformation(
        deliveryAddress = remember { mutableStateOf("Delivery Address") },
        addressComplement = remember { mutableStateOf("") },
        showDeliveryAddressForm = remember { mutableStateOf(false) },
        addressInstructions = remember { mutableStateOf("") },
        onAddressComplementChanged = { },
        onAddressInstructionsChanged = { }
    )

    val cateringDeliveryAddressInfo = DeliveryAddressInformation(
        deliveryAddress = remember { mutableStateOf("Catering Delivery Address") },
        addressComplement = remember { mutableStateOf("") },
        showDeliveryAddressForm = remember { mutableStateOf(false) },
        addressInstructions = remember { mutableStateOf("") },
        onAddressComplementChanged = { },
        onAddressInstructionsChanged = { }
    )

    // The permission states come from the location package's preview helpers.
    val locationPermissionState = getLocationPermissionStatePreview()
    val locationBackgroundPermissionState = getLocationBackgroundPermissionStatePreview()
    val isShowingLocationBackgroundPermissionDialog = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    val isLoading = mutableStateOf(false)
    // This state, holding true, is later passed as showTimingScreen. The preview therefore renders
    // the time section and the bottom continue bar instead of the address or location area.
    val isNotificationPermissionAllowed = mutableStateOf(true)
    val showRationale = mutableStateOf(false)
    val isDeliveryUnavailableDialogShown = mutableStateOf(false)

    // Two constructor parameters are left to their defaults, so the arguments after them are named.
    val state = OrderDetailsState(
        { },
        { },
        { },
        { _, _ -> },
        { },
        { },
        { _, _, _ -> },
        isUpdateCartModeOrSameLocation,
        selectedHandoffOption,
        selectedDeliveryMode,
        isCateringMode,
        isLocationSelectionEnabled,
        isDeliveryAnAvailableOption,
        handoffOptions,
        selectedOrderTimePreference,
        deliveryAddressInfo,
        cateringDeliveryAddressInfo,
        isSelectionOpen,
        isDeliverySelectionOpen,
        scheduleState,
        { _, _, _ -> },
        { _, _, _ -> },
        { _, _, _ -> },
        { _, _, _ -> },
        locationPermissionState,
        locationBackgroundPermissionState,
        isShowingLocationBackgroundPermissionDialog,
        isShowingLocationPermissionDialog,
        obviLiaMessageToast = orderNotes,
        transferCartDialog = isRefreshing,
        changeHandoffDialog = isLoading,
        changeHandoffDestinationDialog = remember { mutableStateOf<DeliveryMode?>(null) },
        onConfirmClearBasket = { _, _, _ -> },
        onCancelClearBasket = { },
        restaurantMealTimeDetails = restaurantMealTimeDetails,
        restaurantCateringDetails = restaurantCateringDetails,
        showTimingScreen = isNotificationPermissionAllowed,
        onBackPressed = { },
        showDeliveryUnavailableDialog = showRationale,
        showNoDeliveryServiceAvailable = isDeliveryUnavailableDialogShown,
        onDeliveryUnavailableDialogConfirmed = { },
        onDeliveryUnavailableDialogDismissed = { },
        onModalActionEventTrigger = { _, _, _ -> },
        onModalViewedEventTrigger = { _, _ -> }
    )

    val screenState = getLocationScreenStatePreview()
    // Empty address search state with no-op callbacks. Only the showTimingScreen false branch
    // would display it.
    val addressState = DeliveryAddressScreenState(
        mutableStateOf(""),
        mutableStateOf(false),
        mutableStateOf(false),
        { },
        { },
        mutableStateOf(emptyList()),
        mutableStateOf(emptyList()),
        { },
        { },
        { },
        { }
    )

    OrderDetailsScreen(
        state = state,
        locationState = screenState,
        deliveryAddressScreenState = addressState
    )
}

//endregion

/**
 * Shows the delivery mode buttons for catering and, when [showOrderSection] is set, the order section
 * followed by the pickup mode buttons for restaurants that support drive-thru.
 */
@Composable
private fun OrderInformationContainer(
    state: OrderDetailsState,
    details: RestaurantDetails,
    options: HandoffOptions,
    deliveryMode: DeliveryMode,
    showOrderSection: Boolean
) {
    // Catering shows its delivery mode buttons even when the order section is hidden, because this
    // check sits outside the showOrderSection branch.
    if (options == HandoffOptions.CATERING) {
        CateringModeButtons(deliveryMode, state.onSelectDeliveryModeClicked)
    }
    if (showOrderSection) {
        OrderSection(state, details, options, deliveryMode)
        // The drive-thru choice appears only for PICK_UP at a restaurant whose drive-thru flag is
        // true. Both button sets report through onSelectDeliveryModeClicked.
        if (options == HandoffOptions.PICK_UP && details.restaurantSupportsDriveThru.value) {
            PickupModeRadioButtons(deliveryMode, state.onSelectDeliveryModeClicked)
        }
    }
}

/**
 * Displays an interactive card that the user can choose a [HandoffOptions]. This card has similar behavior to
 * a radio or option button.
 * @param option The [HandoffOptions] displayed in this card.
 * @param isSelected Whether this card is currently selected.
 * @param onClick The lambda that runs when the user clicks this card.
 * @param modifier The modifier for the card.
 * @param testTag The test tag applied to this card.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
fun OrderOptionCard(
    option: HandoffOptions,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String
) {
    // On small screens the card uses the smaller minimum height and leaves out the icon row below
    // the title.
    val isSmallScreen = isSmallScreenByHeight()
    val title = stringResource(id = option.title)
    // Colours and text style are remembered per selection value, so they are recomputed only when
    // isSelected changes. Selected cards are gold with dark bold text; the others are white with
    // neutral regular text.
    val backgroundColor = remember(isSelected) { if (isSelected) gold else white }
    val textColor = remember(isSelected) { if (isSelected) darkGrey else neutralGrey }
    val textStyle = remember(isSelected) { if (isSelected) body1Bold else body1Regular }

    Card(
        onClick = onClick,
        modifier = modifier
            .sizeIn(
                minWidth = cardSizeWidth,
                minHeight = if (isSmallScreen) cardSizeHeightSmallScreen else cardSizeHeight
            )
            .padding(tinySpace)
            .shadow(elevation = tinySpace, shape = RoundedCornerShape(size = extraSmallSpace))
            .testTag(testTag)
            .semantics(mergeDescendants = true) {
                role = Role.Button
            },
        shape = RoundedCornerShape(size = extraSmallSpace),
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(getDimens().cardContentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title stays on one line and is cut with an ellipsis when it is wider than the
            // card, so long labels cannot make the card taller.
            Text(
                text = title,
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textStyle
            )
            if (!isSmallScreen) {
                Spacer(modifier = Modifier.height(getDimens().cardIconSpacing))
                if (isSelected) {
                    // The checkmark has no content description and is marked invisible to
                    // accessibility services, so only the title is announced.
                    Image(
                        painter = painterResource(id = R.drawable.ic_action_handoff_checkmark),
                        contentDescription = null,
                        modifier = Modifier
                            .size(largeSpace)
                            .semantics { invisibleToUser() }
                    )
                } else {
                    // The empty spacer on non-selected cards helps the cards both have the same size no matter the option they contain.
                    Spacer(
                        modifier = Modifier
                            .size(largeSpace)
                            .background(transparent)
                            .semantics { invisibleToUser() }
                    )
                }
            }
        }
    }
}

@Composable
fun OrderSection(
    state: OrderDetailsState,
    restaurant: RestaurantDetails,
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode
) {
    // Catering reads the separate catering address record, and every other option reads the
    // regular delivery address. The choice is rebuilt when the selected option changes.
    val addressState = remember(selectedOrderOption) {
        derivedStateOf {
            if (selectedOrderOption == HandoffOptions.CATERING) {
                state.cateringDeliveryAddress
            } else {
                state.deliveryAddress
            }
        }
    }.value

    // The delivery view is chosen when the mode is DISPATCH or the option is DELIVERY. For
    // example, CATERING with DISPATCH shows delivery details, while PICK_UP with PICKUP shows the
    // restaurant.
    val showDeliveryInformation = remember(selectedDeliveryMode, selectedOrderOption) {
        derivedStateOf {
            selectedDeliveryMode == DeliveryMode.DISPATCH || selectedOrderOption == HandoffOptions.DELIVERY
        }
    }.value


    // Both the whole row and the summary inside it open the handoff details for the current option
    // and mode.
    Row(
        modifier = Modifier
            .clickable {
                state.openHandoffDetails(selectedOrderOption, selectedDeliveryMode)
            }
            .fillMaxWidth()
            .padding(
                start = dimens.sectionPadding,
                top = dimens.sectionPadding,
                end = dimens.itemPadding,
                bottom = dimens.sectionPadding
            )
            // Accessibility services read the whole row as one element
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showDeliveryInformation) {
            // hasPreviousDeliveryLocation feeds the isDeliverySelected flag, and
            // showDeliveryAddressForm feeds hideMinimumNote. So an open address form hides the
            // note here, while DeliveryForm below shows its own note when the form is shown for
            // DISPATCH.
            DeliveryInformation(
                Modifier.weight(1f),
                addressState.deliveryAddress.value,
                state.hasPreviousDeliveryLocation.value,
                selectedOrderOption == HandoffOptions.CATERING,
                addressState.showDeliveryAddressForm.value,
                {
                    state.openHandoffDetails(selectedOrderOption, selectedDeliveryMode)
                }
            )
        } else {
            PickupInformation(
                modifier = Modifier.weight(1f),
                selectedOrderOption,
                selectedDeliveryMode,
                restaurantName = restaurant.restaurantName.value,
                restaurantAddress = restaurant.restaurantAddress.value,
                openDetails = {
                    state.openHandoffDetails(selectedOrderOption, selectedDeliveryMode)
                }
            )
        }
    }

    // The form appears only when the address form flag is set and the mode is DISPATCH. Its
    // catering wording needs both the delivery view and the CATERING option, so DELIVERY with
    // DISPATCH gets the regular note.
    DeliveryForm(
        addressState.showDeliveryAddressForm.value && (selectedDeliveryMode == DeliveryMode.DISPATCH),
        showDeliveryInformation && selectedOrderOption == HandoffOptions.CATERING,
        AddressFormData(
            addressState.addressComplement.value,
            addressState.addressInstructions.value,
            addressState.onAddressInstructionsChanged,
            addressState.onAddressComplementChanged,
        )
    )
}

@Composable
fun OrderTimeActionButton(
    onSelectTimeModeClicked: (OrderTimePreference) -> Unit,
    selectedTimeMode: OrderTimePreference,
    toggleDatePicker: () -> Unit
) {
    // The labels are read before remember so the list can pair each one with its preference.
    // Because remember has no keys, the list keeps the labels from the first composition.
    val asapTxt = stringResource(R.string.order_get_asap_button)
    val scheduleTxt = stringResource(R.string.order_schedule_button)
    val timeOptions = remember {
        listOf(
            asapTxt to OrderTimePreference.ASAP,
            scheduleTxt to OrderTimePreference.ADVANCE
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimens.sectionPadding,
                top = dimens.sectionPadding,
                end = dimens.sectionPadding
            ),
        verticalAlignment = Alignment.Top
    ) {

        // ASAP maps to index 0 and every other preference to index 1, matching the order of
        // timeOptions.
        RoundedSingleSelectHollowSegmentedButton(
            if (selectedTimeMode == OrderTimePreference.ASAP) {
                0
            } else {
                1
            },
            timeOptions.map { it.first },
            "time_mode"
        ) { index ->
            onSelectTimeModeClicked(timeOptions[index].second)
            // The preference is reported first. Choosing ADVANCE then also calls toggleDatePicker,
            // while ASAP only reports.
            if (timeOptions[index].second == OrderTimePreference.ADVANCE) {
                toggleDatePicker()
            }
        }
    }
}

@Composable
private fun OrderTimeInformation(
    showTimeInformation: Boolean,
    state: ScheduleDateTimeState,
    onSelectTimeModeClicked: (OrderTimePreference) -> Unit,
    selectedTiemMode: OrderTimePreference,
    isCatering: Boolean
) {
    // Everything here, the caption included, is emitted only while the time information is shown.
    if (showTimeInformation) {
        OrderTimeActionButton(
            onSelectTimeModeClicked = onSelectTimeModeClicked,
            selectedTimeMode = selectedTiemMode,
            toggleDatePicker = state.toggleDatePicker
        )
        // ADVANCE adds a medium gap and the date and time buttons between the selector and the
        // caption.
        if (selectedTiemMode == OrderTimePreference.ADVANCE) {
            Spacer(
                Modifier.height(MediumSpace)
            )
            DateTimeInformation(state = state)
        }
        // Only ASAP gets caption text, with catering or regular wording. Any other preference
        // still composes the padded Text, with an empty string.
        Text(
            color = NeutralGrey,
            style = Body2Regular,
            text =
                when (selectedTiemMode) {
                    OrderTimePreference.ASAP -> if (isCatering) {
                        stringResource(R.string.time_frame_text_catering)
                    } else {
                        stringResource(R.string.time_frame_text)
                    }

                    else -> ""
                }, modifier = Modifier.padding(
                start = dimens.sectionPadding,
                top = dimens.sectionPadding,
                end = dimens.sectionPadding,
                bottom = TinySpace
            )
        )
    }
}

@Composable
private fun PickupInformation(
    modifier: Modifier,
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode,
    restaurantName: String,
    restaurantAddress: String,
    openDetails: () -> Unit
) {

    Column(
        modifier = modifier
    ) {

        // The heading fills the delivery_mode_from pattern with the name of the current mode,
        // which getDeliveryModeStringResource picks from the option and the mode.
        Text(
            text = stringResource(
                R.string.delivery_mode_from,
                stringResource(getDeliveryModeStringResource(selectedOrderOption, selectedDeliveryMode))
            ),
            modifier = Modifier.padding(vertical = dimens.itemPadding),
            color = NeutralGrey,
            style = Body2Regular
        )
        // Here the summary model is left empty and the restaurant address and name go into the two
        // text states. DeliveryInformation does the reverse and puts its address into the model.
        LocationSummary(
            LocationSummaryState(
                mutableStateOf(
                    LocationSummaryUIModel(
                        "",
                        "",
                        ""
                    )
                ),
                mutableStateOf(restaurantAddress),
                mutableStateOf(restaurantName),
                openDetails
            )
        )
    }
}

/**
 * Offers pickup and drive-thru as radio buttons. Any selected mode other than pickup marks
 * drive-thru, because OrderActionRadioButtons selects the second label by default.
 */
@Composable
private fun PickupModeRadioButtons(
    selectedDeliveryMode: DeliveryMode,
    onSelect: (DeliveryMode) -> Unit
) {
    OrderActionRadioButtons(
        selectedDeliveryMode,
        DeliveryModeUI.PICK_UP,
        DeliveryModeUI.DRIVE_THRU,
        onSelect
    )
}
