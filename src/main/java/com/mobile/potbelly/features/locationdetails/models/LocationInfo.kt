/*
 * Declares the callbacks that a restaurant's details screen hands to its host: expanding the card,
 * ordering, calling and opening the address.
 */
package com.mobile.potbelly.features.locationdetails.models

import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/** The actions of a restaurant's details. */
object LocationInfo {

    interface Listener {
        fun onToggleExpanded(restaurant: Restaurant)

        fun onOrderClick(restaurant: Restaurant)

        fun onPhoneClick(number: String?)

        fun onAddressClick(address: String, latitude: Double, longitude: Double)
    }
}
