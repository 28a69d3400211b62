/*
 * Adapts catalog and view-model data for the store-details UI. One function copies a catalog
 * Restaurant into the display model. The other runs during composition, turns the view model's
 * flows into Compose State values, and wraps its click handlers in lambdas that are remembered per
 * view model.
 */
package com.mobile.potbelly.ui.order.location.store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.catalog.Restaurant
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.location.store.StoreDetailsState

/**
 * Mostly a field-for-field copy, with renames: telephone becomes phoneNumber, highlighted becomes
 * isFavorited, isCatering becomes supportsCatering and canPickup becomes supportsPickup. calendar
 * is the first entry of calendars, or null when that list is empty, and the full list is passed on
 * as well.
 */
fun Restaurant.toDetailsUIModel(): RestaurantUIModel =
    RestaurantUIModel(
        id = id,
        distance = distance,
        fullAddress = getFullAddress(),
        name = name,
        isAvailable = isAvailable,
        availabilityMessage = availabilityMessage,
        supportsOnlineOrdering = supportsOnlineOrdering,
        latitude = latitude,
        longitude = longitude,
        phoneNumber = telephone,
        calendar = calendars.firstOrNull(),
        isSelected = isSelected,
        isFavorited = highlighted,
        attributes = attributes,
        supportsDriveThru = supportsDriveThru,
        supportsDispatch = supportsDispatch,
        supportsCatering = isCatering,
        supportsPickup = canPickup,
        utcOffset = utcOffset,
        calendars = calendars
    )

/**
 * Must be called from composition, because each collectAsState subscribes while it stays composed
 * and the returned State updates as the flow emits.
 */
@Composable
fun StoreDetailsViewModel.toState(): StoreDetailsState =
    StoreDetailsState(
        selectedRestaurant = selectedRestaurant.collectAsState(),
        isAccessibilityEnabled = isAccessibilityAvailable.collectAsState(),
        isLoading = isLoading.collectAsState(),
        isCatering = isCatering.collectAsState(),
        onInShopClick = remember(key1 = this) {
            {
                // The value is read when the click happens, not when the lambda was remembered, so
                // a restaurant that loads later is still used.
                val selectedRestaurant = this.selectedRestaurant.value
                // A tap before any restaurant is loaded does nothing.
                if (selectedRestaurant != null) {
                    this.onInShopClick(selectedRestaurant)
                }
            }
        },
        onDriveThruClick = remember(key1 = this) {
            {
                val selectedRestaurant = this.selectedRestaurant.value
                if (selectedRestaurant != null) {
                    this.onDriveThruClick(selectedRestaurant)
                }
            }
        }
    )
