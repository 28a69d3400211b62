/*
 * A row showing a restaurant's store name as title and its telephone as text. The restaurant, the
 * listener and two flags are set through the setters, and a tap calls the listener's onOrderClick
 * with that restaurant.
 */
package com.mobile.potbelly.features.locationdetails.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * The restaurant's name and phone; tapping it starts an order there.
 */
class LocationInfoModel_ : RowModel<LocationInfoModel_>() {
    private var _listener: LocationInfo.Listener? = null
    private var _signedIn: Boolean? = null
    private var _fromOrderSetup: Boolean? = null
    private var _restaurant: Restaurant? = null

    fun listener(listener: LocationInfo.Listener) = set { _listener = listener }
    fun signedIn(signedIn: Boolean) = set { _signedIn = signedIn }
    fun fromOrderSetup(fromOrderSetup: Boolean) = set { _fromOrderSetup = fromOrderSetup }
    fun restaurant(restaurant: Restaurant) = set { _restaurant = restaurant }

    override fun title(): CharSequence? = _restaurant?.storeName
    override fun text(): CharSequence? = _restaurant?.telephone
    /**
     * A click listener exists only when both the restaurant and the listener are set; otherwise
     * click() returns null. The restaurant passed on is the one held when click() runs.
     */
    override fun click(): View.OnClickListener? = _restaurant?.let { r -> _listener?.let { l -> View.OnClickListener { l.onOrderClick(r) } } }
    override fun attributes(): List<Any?> = listOf(_signedIn, _fromOrderSetup, _restaurant)
}
