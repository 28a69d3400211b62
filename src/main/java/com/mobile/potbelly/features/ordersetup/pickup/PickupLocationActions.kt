package com.mobile.potbelly.features.ordersetup.pickup

import android.os.Bundle
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.features.locationdetails.LocationDetailsFragment

/**
 * What the pickup tabs do with a restaurant: order there (order setup continues with it) or open
 * its details, as part of order setup unless the tabs were opened to find a location.
 */
internal class PickupLocationActions(
    private val fragment: BaseFragment,
    private val fromFindLocations: Boolean,
    private val isCatering: Boolean
) {
    fun order(restaurant: Restaurant) {
        fragment.navController.navigate(
            R.id.action_global_orderInitialFragment,
            Bundle().apply {
                putParcelable("arg_restaurant", restaurant)
                putBoolean(OrderPickUpFragment.ARG_IS_CATERING, isCatering)
            }
        )
    }

    fun details(restaurant: Restaurant) {
        fragment.navController.navigate(
            R.id.action_global_locationDetailsFragment,
            if (fromFindLocations) Bundle().apply { putParcelable("arg_restaurant", restaurant) }
            else LocationDetailsFragment.createArgs(restaurant, isCatering)
        )
    }
}
