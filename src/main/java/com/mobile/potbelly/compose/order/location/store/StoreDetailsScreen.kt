/*
 * Renders a scrolling store details page for the restaurant held in StoreDetailsState. The page
 * shows a map centred on the restaurant, then its name, open status, address and phone, then
 * pickup buttons or an unavailable notice, then seven days of shop and delivery hours, then its
 * services. StoreDetailsScreen reads selectedRestaurant, isAccessibilityEnabled, isCatering and
 * isLoading from the state and passes plain values down to the private composables. Button taps go
 * back to the state's onInShopClick and onDriveThruClick. BusinessHours reads the state itself and
 * asks getRestaurantHours for a list of display and accessibility text pairs for each calendar.
 */
package com.mobile.potbelly.compose.order.location.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale as TextLocale
import app.catalog.Calendar
import app.catalog.CalendarType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.location.ui.UnavailableRestaurantInformation
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.ErrorRed
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.MapsAccessibilityMaxHeight
import com.mobile.potbelly.compose.resources.MapsMaxHeight
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.SmallButtonSizeWidth
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.SubHeader1
import com.mobile.potbelly.compose.resources.SuccessGreen
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.XLargeSpace
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton
import com.mobile.potbelly.compose.utils.isSmallScreenByHeight
import com.mobile.potbelly.compose.utils.map.MapMarker
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.util.Locale

/**
 * Number of consecutive days that getRestaurantHours lists for each calendar, counting today as
 * the first.
 */
private const val DAYS_OF_WEEK = 7

/**
 * Shows two equal-width columns side by side. They are built from the first BUSINESS calendar and
 * the first DISPATCH calendar on the selected restaurant. With no restaurant or no matching
 * calendar, that column's calendar is null, so every day in it reads as closed.
 */
@Composable
fun BusinessHours(
    testTag: String,
    modifier: Modifier = Modifier,
    state: StoreDetailsState
) {
    // Read once per composition and passed to both columns, so shop hours and delivery hours start
    // from the same day.
    val currentTime = LocalDateTime.now()
    val selectedRestaurant = state.selectedRestaurant.value
    // firstOrNull keeps only the first matching calendar; any further BUSINESS calendars are
    // ignored.
    val businessHours = selectedRestaurant?.calendars?.firstOrNull {
        it.type == CalendarType.BUSINESS
    }
    val deliveryHours = selectedRestaurant?.calendars?.firstOrNull {
        it.type == CalendarType.DISPATCH
    }

    Row(modifier = modifier.fillMaxWidth().testTag(testTag)) {
        // BusinessHoursColumn prints its testTag argument as the heading text, so this localized
        // title is both the visible heading and the value passed as testTag.
        BusinessHoursColumn(
            testTag = stringResource(R.string.shop_hours_title),
            hours = getRestaurantHours(
                calendar = businessHours,
                currentTime = currentTime,
                utcOffset = selectedRestaurant?.utcOffset
            ),
            modifier = Modifier.fillMaxWidth().weight(1f)
        )

        BusinessHoursColumn(
            testTag = stringResource(R.string.delivery_hours_title),
            hours = getRestaurantHours(
                calendar = deliveryHours,
                currentTime = currentTime,
                utcOffset = selectedRestaurant?.utcOffset
            ),
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
    }
}

/**
 * Prints the testTag argument as a heading, then one line per hour pair. An empty list leaves only
 * the heading.
 */
@Composable
private fun BusinessHoursColumn(
    testTag: String,
    hours: List<Pair<String, String>>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = testTag,
            modifier = Modifier.fillMaxWidth(),
            style = Body2Bold,
            color = DarkGrey
        )
        // Index 0 is today, because getRestaurantHours starts from the current day. That line is
        // bold DarkGrey and the later days are smaller NeutralGrey.
        hours.forEachIndexed { index, pair ->
            val style: TextStyle = when (index) {
                0 -> Body2Bold
                else -> Body3Regular
            }
            val color = when (index) {
                0 -> DarkGrey
                else -> NeutralGrey
            }

            // The second part of the pair is read out by accessibility services instead of the shown text
            Text(
                text = pair.first,
                color = color,
                style = style,
                modifier = Modifier.fillMaxWidth()
                    .semantics { contentDescription = pair.second }
                    .padding(vertical = ExtraSmallSpace)
            )
        }
    }
}

/**
 * Draws up to two pickup buttons. Each has weight 1, so a lone button fills the whole row. In-shop
 * pickup needs supportsPickup, and drive-thru also needs the order not to be catering.
 */
@Composable
private fun DeliveryButtonsRow(
    onInShopClick: () -> Unit,
    onDriveThruClick: () -> Unit,
    restaurant: RestaurantUIModel,
    isCatering: Boolean
) {
    // True when neither button below would be drawn. Outside catering, that means no pickup and no
    // drive-thru. In catering, it means no pickup, since drive-thru is hidden for catering.
    // Example: supportsPickup=false, supportsDriveThru=true, isCatering=true gives true, so no
    // empty padded row is laid out.
    val hasNoButtons =
        !restaurant.supportsPickup && !restaurant.supportsDriveThru && !isCatering ||
            (!restaurant.supportsPickup && isCatering)

    if (
        !hasNoButtons
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = SmallSpace)
                .testTag("delivery_buttons_row"),
            horizontalArrangement = Arrangement.spacedBy(SmallSpace),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (restaurant.supportsPickup) {
                SmallPrimaryButton(
                    text = stringResource(R.string.in_shop_pick_up_button),
                    onClick = onInShopClick,
                    testTag = "pickup_button",
                    style = ButtonStyle(textStyle = Body2Bold),
                    modifier = Modifier.weight(1f)
                        .sizeIn(minWidth = SmallButtonSizeWidth, minHeight = XLargeSpace)
                        .testTag("in_shop_pick_up_button")
                )
            }
            // Drive-thru is offered only for non-catering orders, matching the second half of
            // hasNoButtons.
            if (restaurant.supportsDriveThru && !isCatering) {
                SmallPrimaryButton(
                    text = stringResource(R.string.drive_thru_pick_up_button),
                    onClick = onDriveThruClick,
                    testTag = "drive_thru_button",
                    style = ButtonStyle(textStyle = Body2Bold),
                    modifier = Modifier.weight(1f)
                        .sizeIn(minWidth = SmallButtonSizeWidth, minHeight = XLargeSpace)
                        .testTag("drive_thru_pick_up_button")
                )
            }
        }
    }
}

/**
 * Draws a map at a fixed height, which is taller when accessibility is enabled. The map is hidden
 * from accessibility services. The location layer, traffic, toolbar, zoom controls, rotation and
 * tilt are off. When a restaurant is given, it draws one selected marker for it and animates the
 * camera there.
 */
@Composable
private fun GoogleMapsContainer(
    state: CameraPositionState,
    isAccessibilityEnabled: Boolean,
    selectedRestaurant: RestaurantUIModel?,
    onMarkerClick: (RestaurantUIModel) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Read during composition and captured by the options factory below, which decides between
    // lite mode and a full map.
    val isSmallScreen = isSmallScreenByHeight()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (isAccessibilityEnabled) MapsAccessibilityMaxHeight else MapsMaxHeight)
            .testTag("google_maps_container")
    ) {
        val context = LocalContext.current

        GoogleMap(
            modifier = Modifier.fillMaxWidth()
                .semantics { hideFromAccessibility() }
                .testTag("google_map"),
            cameraPositionState = state,
            // Small screens get a lightweight static map
            googleMapOptionsFactory = {
                if (isSmallScreen) GoogleMapOptions().liteMode(true) else GoogleMapOptions()
            },
            properties = MapProperties(
                isMyLocationEnabled = false,
                isTrafficEnabled = false,
                mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                    context, R.raw.map_style
                )
            ),
            uiSettings = MapUiSettings(
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
            )

        ) {
            // With no restaurant the styled map still appears, but it has no marker and the camera
            // is not moved.
            if (selectedRestaurant == null) return@GoogleMap

            val cameraPosition = CameraUpdateFactory.newLatLngZoom(
                selectedRestaurant.position,
                15f
            )
            // This runs when the restaurant position changes. Each run starts a
            // new 1200 ms animation to the restaurant at zoom 15.
            LaunchedEffect(selectedRestaurant.position) {
                // The animation runs in the scope remembered by GoogleMapsContainer, not the
                // effect's own scope. When the position key changes and the effect restarts, the
                // earlier launched animation is therefore not cancelled by that restart.
                coroutineScope.launch {
                    state.animate(
                        cameraPosition,
                        1200
                    )
                }
            }

            // onClick receives the tapped restaurant. StoreDetailsScreen passes an empty lambda,
            // so tapping the marker does nothing on this screen.
            MapMarker(
                restaurant = selectedRestaurant,
                isSelected = true,
                onClick = onMarkerClick
            )
        }
    }
}

/**
 * Heading in SubHeader1 with small vertical padding, used for both the hours and the services
 * sections.
 */
@Composable
fun SectionTitle(title: String, testTag: String) {
    Text(
        modifier = Modifier.padding(vertical = ExtraSmallSpace)
            .testTag(testTag),
        text = title,
        style = SubHeader1,
        color = DarkGrey
    )
}

/**
 * Lays the services out in two equal-weight columns. When the count is odd, the left column takes
 * the extra item.
 */
@Composable
private fun ServicesAndAmenities(
    services: List<String>,
    testTag: String
) {

    // Rounds up. Five services give middle 3, so items 0 to 2 go left and items 3 and 4 go right.
    // An empty list gives 0 and two empty columns.
    val middle = (services.size + 1) / 2
    val firstHalf = services.take(middle)
    val secondHalf = services.drop(middle)

    Row(
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        horizontalArrangement = Arrangement.spacedBy(SmallSpace)
    ) {
        ServicesColumn(
            items = firstHalf,
            modifier = Modifier.weight(1f)
        )

        ServicesColumn(
            items = secondHalf,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Lists each item as plain DarkGrey text below a small top spacer. An empty list leaves only the
 * spacer.
 */
@Composable
fun ServicesColumn(items: List<String>, modifier: Modifier = Modifier) {
    Column(
        modifier
    ) {
        Spacer(modifier = Modifier.height(ExtraSmallSpace))
        items.forEach { item ->
            Text(
                text = item,
                color = DarkGrey,
                style = Body2Regular,
                modifier = Modifier.padding(vertical = ExtraSmallSpace)
            )
        }
    }
}

/**
 * Builds the whole page as one white, vertically scrolling column, with the map first and then a
 * padded content column. The camera position and scroll states are remembered here, so they
 * persist across recompositions.
 */
@Composable
fun StoreDetailsScreen(state: StoreDetailsState) {
    val cameraPositionState = rememberCameraPositionState()
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = White)
            .verticalScroll(scrollState)
            .testTag("store_details_screen")
    ) {
        val isAccessibilityEnabled = state.isAccessibilityEnabled.value
        val selectedRestaurant = state.selectedRestaurant.value

        GoogleMapsContainer(
            state = cameraPositionState,
            isAccessibilityEnabled = isAccessibilityEnabled,
            selectedRestaurant = selectedRestaurant,
            onMarkerClick = {}
        )

        Column(
            modifier = Modifier
                .padding(
                    horizontal = SmallSpace,
                    vertical = SmallSpace
                )
                .testTag("store_details_content")
        ) {
            // Without a selected restaurant the content column stops here. Only the map and the
            // LoadingScreen call below remain.
            val restaurant = state.selectedRestaurant.value ?: return@Column

            // isOpen and the times in StoreStatus both come from restaurant.calendar. They do not
            // come from the BUSINESS or DISPATCH entries that BusinessHours looks up in calendars.
            StoreStatus(
                name = restaurant.name,
                address = restaurant.fullAddress,
                phone = restaurant.phoneNumber,
                isOpen = restaurant.isOpen(restaurant.calendar),
                selectedRestaurant = state.selectedRestaurant.value
            )

            // Pickup buttons appear only for an available restaurant that supports online
            // ordering. Otherwise the unavailable information takes their place. The hours and
            // services sections follow in both cases.
            if (restaurant.isAvailable && restaurant.supportsOnlineOrdering) {
                DeliveryButtonsRow(
                    onInShopClick = { state.onInShopClick(restaurant) },
                    onDriveThruClick = { state.onDriveThruClick(restaurant) },
                    restaurant = restaurant,
                    isCatering = state.isCatering.value
                )
            } else {
                UnavailableRestaurantInformation(
                    restaurant = restaurant,
                    testTag = "store_details_unavailable",
                    modifier = Modifier.weight(1f, fill = false),
                    PaddingValues(vertical = dimens.space6)
                )
            }

            SectionTitle(
                title = stringResource(R.string.store_hours_placeholder),
                testTag = "hours_title"
            )

            Spacer(modifier = Modifier.height(ExtraSmallSpace))

            BusinessHours(
                testTag = "business_hours",
                state = state
            )

            Spacer(modifier = Modifier.height(ExtraSmallSpace))

            SectionTitle(
                title = stringResource(R.string.services_and_amenities_title),
                testTag = "services_and_amenities"
            )

            // The services title above is always shown. The two-column list appears only when
            // attributes is non-null.
            restaurant.attributes?.let {
                ServicesAndAmenities(
                    services = it,
                    testTag = "services_and_amenities"
                )
            }

            // Sized by the navigation bar inset, so the end of the scrolled content can clear that
            // bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
    // Called outside and after the scrolling column with the current isLoading value, so it runs
    // even when no restaurant is selected.
    LoadingScreen(state.isLoading.value)
}

/**
 * Shows the name, then a status row, then the address and phone. The status row is Open with a
 * green indicator and the closing time, or Closed with a red indicator and the opening time.
 */
@Composable
private fun StoreStatus(
    name: String,
    address: String,
    phone: String,
    isOpen: Boolean,
    selectedRestaurant: RestaurantUIModel?
) {
    // Formats the opening time from restaurant.calendar at currentStoreTime, shifted by the
    // restaurant's utcOffset. If the restaurant, currentStoreTime or calendar is null, or
    // formatTime returns null, orEmpty turns the result into an empty string before it is
    // uppercased.
    val openingTime =
        selectedRestaurant?.let { restaurant ->
            restaurant.currentStoreTime?.let {
                restaurant.calendar?.formatTime(
                    date = it,
                    start = true,
                    minsOffset = restaurant.utcOffset
                )
            }
        }.orEmpty().uppercase()

    // Same path as openingTime but with start = false, giving the closing time shown after the
    // open label.
    val closingTime =
        selectedRestaurant?.let { restaurant ->
            restaurant.currentStoreTime?.let {
                restaurant.calendar?.formatTime(
                    date = it,
                    start = false,
                    minsOffset = restaurant.utcOffset
                )
            }
        }.orEmpty().uppercase()

    Column(
        modifier = Modifier
            .padding(TinySpace)
            .testTag("store_status_container")
    ) {
        Text(
            text = name,
            color = DarkGrey,
            style = SubHeader1,
            modifier = Modifier.testTag("restaurant_name_text")
        )

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both branches use the same test tags for their three texts. Tests tell open from
            // closed by text and colour rather than by tag.
            if (isOpen) {
                Text(
                    text = stringResource(R.string.open),
                    color = NeutralGrey,
                    style = Body2Regular,
                    modifier = Modifier.testTag("store_status_text")
                )
                Text(
                    text = stringResource(R.string.order_setup_open_closed_indicator),
                    color = SuccessGreen,
                    modifier = Modifier
                        .padding(horizontal = TinySpace)
                        .testTag("open_close_indicator")
                )
                Text(
                    text = stringResource(R.string.order_setup_until, closingTime),
                    color = NeutralGrey,
                    style = Body2Regular,
                    modifier = Modifier.testTag("open_until_title")
                )
            } else {
                Text(
                    text = stringResource(R.string.closed),
                    color = NeutralGrey,
                    style = Body2Regular,
                    modifier = Modifier.testTag("store_status_text")
                )
                Text(
                    text = stringResource(R.string.order_setup_open_closed_indicator),
                    color = ErrorRed,
                    modifier = Modifier
                        .padding(horizontal = TinySpace)
                        .testTag("open_close_indicator")
                )
                Text(
                    text = stringResource(R.string.order_setup_opens_at, openingTime),
                    color = NeutralGrey,
                    style = Body2Regular,
                    modifier = Modifier.testTag("open_until_title")
                )
            }
        }
        Text(
            text = address,
            color = NeutralGrey,
            style = Body2Regular,
            modifier = Modifier.testTag("restaurant_address_text")
        )
        Text(
            text = phone,
            color = NeutralGrey,
            style = Body2Regular,
            modifier = Modifier.testTag("restaurant_phone_text")
        )
    }
}

/**
 * Generates a list of restaurant hours for the current locale.
 * Each entry pairs the displayed text with the text used for accessibility.
 *
 * @param calendar The calendar containing open hours data.
 * @param currentTime The time reference for the first listed day.
 * @param utcOffset The UTC offset of the restaurant's timezone.
 */
@Composable
private fun getRestaurantHours(
    calendar: Calendar?,
    currentTime: LocalDateTime,
    utcOffset: Float?
): List<Pair<String, String>> =
    (0 until DAYS_OF_WEEK).map { dayIndex ->
        val day: LocalDateTime = currentTime.plusDays(dayIndex.toLong())

        // The opening time for this day, uppercased. A null utcOffset is treated as 0, and a null
        // calendar or a null formatTime result leaves this null.
        val openingTime = calendar?.formatTime(
            date = day,
            start = true,
            minsOffset = utcOffset ?: 0f
        )?.uppercase()

        // The closing time for the same day, uppercased, with the same null handling as the
        // opening time.
        val closingTime = calendar?.formatTime(
            date = day,
            start = false,
            minsOffset = utcOffset ?: 0f
        )?.uppercase()

        val locale = TextLocale.current
        // DayOfWeek.plus wraps around the week. Starting on a Friday, dayIndex 3 gives MONDAY,
        // matching the date reached by plusDays above.
        val dayOfWeek: DayOfWeek = currentTime.dayOfWeek.plus(dayIndex.toLong())
        // The short label is the abbreviated day name for the device locale, which is then
        // capitalized for the current locale.
        val weekDay =
            dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()).capitalize(locale)

        // A day counts as closed when either time is null, which covers a null calendar. Otherwise
        // the shown text is the short day label followed by the opening and closing times joined
        // by a dash. The accessibility text uses the DayOfWeek constant, such as MONDAY, followed
        // by the same two times.
        if (openingTime == null || closingTime == null) {
            "$weekDay: ${stringResource(R.string.closed, dayOfWeek)}" to "${dayOfWeek.name}: ${
                stringResource(
                    R.string.closed,
                    weekDay
                )
            }"
        } else {
            "$weekDay: $openingTime - $closingTime" to "${currentTime.dayOfWeek.plus(dayIndex.toLong())}: $openingTime - $closingTime"
        }
    }
