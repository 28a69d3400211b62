/*
 * Declares the contract an order-details view model hands its delivery-address work to. All state
 * is exposed as read-only StateFlows and changes only through the methods, so callers read the
 * flows and write through the update and event functions. The meal-time and catering fields form
 * two parallel sets of the same shape, each with its own setters. The search query, predictions,
 * saved-address list and timing callback have no catering counterpart.
 */
package com.mobile.potbelly.ui.order.details.delegates

import app.billing.DeliveryAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import location.LocationQuery

/**
 * Delivery address state for the order details screen: the address search (query and
 * predictions), the user's saved addresses, and the chosen address with its complement and
 * instructions, kept once for meal-time and once for catering orders.
 */
interface DeliveryAddressDelegate {
    val deliveryQuery: StateFlow<String>
    val predictionList: StateFlow<List<LocationQuery>>
    val deliveryAddressList: StateFlow<List<DeliveryAddress>>
    /**
     * Nullable and settable, so the owner installs the listener itself; until it does, there is no
     * one to notify.
     */
    var onShowTimingSectionChanged: ((Boolean) -> Unit)?

    val deliveryAddressStreet: StateFlow<String>
    val deliveryAddressShort: StateFlow<String>
    val deliveryAddressCity: StateFlow<String>
    val deliveryAddressPostalCode: StateFlow<String>
    val deliveryAddressId: StateFlow<String>
    val deliveryAddress: StateFlow<String>
    /**
     * Latitude and longitude as a pair in which either half may be null, so a caller has to check
     * both before using the position.
     */
    val deliveryLatLong: StateFlow<Pair<Double?, Double?>>
    val addressComplement: StateFlow<String>
    val addressInstructions: StateFlow<String>
    val showDeliveryAddressForm: StateFlow<Boolean>

    val cateringDeliveryAddressStreet: StateFlow<String>
    val cateringDeliveryAddressCity: StateFlow<String>
    val cateringDeliveryAddressPostalCode: StateFlow<String>
    val cateringDeliveryAddressId: StateFlow<String>
    val cateringDeliveryAddress: StateFlow<String>
    val cateringDeliveryAddressShort: StateFlow<String>
    val cateringDeliveryLatLong: StateFlow<Pair<Double?, Double?>>
    val cateringAddressComplement: StateFlow<String>
    val cateringAddressInstructions: StateFlow<String>
    val showCateringDeliveryAddressForm: StateFlow<Boolean>

    /**
     * The loading flag belongs to the caller and is passed as a mutable flow, so an implementation
     * can switch the caller's own indicator on and off.
     */
    fun loadDeliveryAddressList(loadingIndicator: MutableStateFlow<Boolean>)
    fun onClearTextClicked()
    fun onPredictionSelected(place: LocationQuery)
    fun onQueryChanged(text: String)
    fun onRecentAddressSelected(
        deliveryAddress: DeliveryAddress,
        shouldTriggerEvent: Boolean,
        loadingIndicator: MutableStateFlow<Boolean>,
    )
    /**
     * Takes a nullable address and the caller's loading flag, while
     * updateAddressInformationFromCart takes a non-null address and no indicator.
     */
    fun setAddressInformationFromCart(deliveryAddress: DeliveryAddress?, loadingIndicator: MutableStateFlow<Boolean>)
    fun updateAddressInformationFromCart(deliveryAddress: DeliveryAddress)

    fun updateDeliveryAddress(address: String)
    fun updateDeliveryAddressStreet(street: String)
    fun updateDeliveryAddressCity(city: String)
    fun updateDeliveryAddressPostalCode(postalCode: String)
    fun updateDeliveryAddressId(id: String)
    fun updateDeliveryQueryText(text: String)
    /**
     * Takes no argument, so the implementation alone decides the form's next visibility.
     */
    fun updateShowDeliveryAddressForm()
    fun updateAddressComplement(addressComplement: String)
    fun updateAddressInstructions(addressInstructions: String)

    fun updateCateringDeliveryAddress(address: String)
    fun updateCateringDeliveryAddressStreet(street: String)
    fun updateCateringDeliveryAddressCity(city: String)
    fun updateCateringDeliveryAddressPostalCode(postalCode: String)
    fun updateCateringDeliveryAddressId(id: String)
    fun updateCateringAddressComplement(addressComplement: String)
    fun updateCateringAddressInstructions(addressInstructions: String)
}
