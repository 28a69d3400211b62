/*
 * Builds the Epoxy models for the favorites list, one restaurant row per location: a card when
 * opened from find-locations, a plain row otherwise. Each row's clicks come back through
 * FavoriteClickListener codes to the three callbacks held here.
 */
package com.mobile.potbelly.features.ordersetup.pickup.favorite

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.features.ordersetup.models.RestaurantCardModel
import com.mobile.potbelly.features.ordersetup.models.RestaurantPlainModel

class LocationFavoritesController(
        val fromFindLocations: Boolean,
        var onOrderClicked: (Restaurant) -> Unit,
        var onDetailsClicked: (Restaurant) -> Unit,
        var onFavoriteClicked: (Restaurant) -> Unit
) : AsyncEpoxyController(true) {

    /**
     * Each assignment schedules a rebuild; null yields no rows, just like an empty list.
     */
    var locations: List<Restaurant>? = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        locations?.forEach { it ->
            val model = if (fromFindLocations) {
                // The card variant has no order button, so only codes 0 and 1, for details and
                // favorite, are attached; signed-in is always passed as true here.
                RestaurantCardModel()
                        .id(it.id)
                        .restaurant(it)
                        .isNearby(false)
                        .isSignedIn(true)
                        .onDetailsClick(FavoriteClickListener(0, it, this))
                        .onFavoriteClick(FavoriteClickListener(1, it, this))
            } else {
                // Codes 2, 3 and 4 map to order, details and favorite in FavoriteClickListener.
                RestaurantPlainModel()
                        .id(it.id)
                        .restaurant(it)
                        .isNearby(false)
                        .isSignedIn(true)
                        .onOrderClick(FavoriteClickListener(2, it, this))
                        .onDetailsClick(FavoriteClickListener(3, it, this))
                        .onFavoriteClick(FavoriteClickListener(4, it, this))
            }
            add(model)
        }
    }
}
