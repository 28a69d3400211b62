/*
 * Shows a restaurant's attributes as one comma-separated line; the restaurant is set through
 * restaurant(), which goes through set.
 */
package com.mobile.potbelly.features.locationdetails.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * What the restaurant offers (its attributes).
 */
class AmenitiesModel_ : RowModel<AmenitiesModel_>() {
    private var _restaurant: Restaurant? = null

    fun restaurant(restaurant: Restaurant) = set { _restaurant = restaurant }

    /**
     * The title is null when no restaurant is set or it has no attributes; each attribute is
     * joined using its toString.
     */
    override fun title(): CharSequence? = _restaurant?.attributes?.joinToString(", ")
    override fun attributes(): List<Any?> = listOf(_restaurant)
}
