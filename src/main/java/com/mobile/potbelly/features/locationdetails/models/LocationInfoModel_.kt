package com.mobile.potbelly.features.locationdetails.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * The restaurant's name and phone; tapping it starts an order there.
 */
class LocationInfoModel_ : RowModel<LocationInfoModel_>() {
    private var listener: LocationInfo.Listener? = null
    private var signedIn: Boolean? = null
    private var fromOrderSetup: Boolean? = null
    private var restaurant: Restaurant? = null

    fun listener(listener: LocationInfo.Listener) = set { this.listener = listener }
    fun signedIn(signedIn: Boolean) = set { this.signedIn = signedIn }
    fun fromOrderSetup(fromOrderSetup: Boolean) = set { this.fromOrderSetup = fromOrderSetup }
    fun restaurant(restaurant: Restaurant) = set { this.restaurant = restaurant }

    override fun title(): CharSequence? = restaurant?.storeName
    override fun text(): CharSequence? = restaurant?.telephone
    override fun click(): View.OnClickListener? = restaurant?.let { r -> listener?.let { l -> View.OnClickListener { l.onOrderClick(r) } } }
    override fun attributes(): List<Any?> = listOf(signedIn, fromOrderSetup, restaurant)
}
