/*
 * Builds the Epoxy models for the nearby list: a title model followed by one row per location,
 * shown as a card in find-locations mode and as a plain row otherwise. Setting locations or
 * signedIn schedules a rebuild. pinSelected changes the restaurants' selection flags in place and
 * then rebuilds. Clicks go through NearbyClickListener codes back to the four callbacks held here.
 */
package com.mobile.potbelly.features.ordersetup.pickup.nearby

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.features.ordersetup.models.RestaurantCardModel
import com.mobile.potbelly.features.ordersetup.models.RestaurantPlainModel
import com.mobile.potbelly.features.ordersetup.models.TitleEpoxyModel

class LocationNearbyController(
        val fromFindLocations: Boolean,
        var onOrderClicked: (Restaurant) -> Unit,
        var onDetailsClicked: (Restaurant) -> Unit,
        var onCardSelected: (Restaurant) -> Unit,
        var onFavoriteClicked: (Restaurant) -> Unit

) : AsyncEpoxyController(true) {

    var locations: List<Restaurant>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var signedIn: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Must be assigned before any rebuild runs, because buildModels reads it first and reading a
     * lateinit before assignment throws.
     */
    lateinit var title: TitleEpoxyModel

    override fun buildModels() {
        title.addTo(this)

        locations?.forEach { it ->
            val model = if (fromFindLocations) {
                // Codes 0 to 2 map to card selection, details and favorite; unlike the favorites
                // list, the signed-in state comes from the signedIn field.
                RestaurantCardModel()
                        .id(it.id)
                        .restaurant(it)
                        .isNearby(true)
                        .isSignedIn(signedIn)
                        .onCardClick(NearbyClickListener(0, it, this))
                        .onDetailsClick(NearbyClickListener(1, it, this))
                        .onFavoriteClick(NearbyClickListener(2, it, this))
            } else {
                // Codes 3 to 6 map to card selection, order, details and favorite.
                RestaurantPlainModel()
                        .id(it.id)
                        .restaurant(it)
                        .isNearby(true)
                        .isSignedIn(signedIn)
                        .onCardClick(NearbyClickListener(3, it, this))
                        .onOrderClick(NearbyClickListener(4, it, this))
                        .onDetailsClick(NearbyClickListener(5, it, this))
                        .onFavoriteClick(NearbyClickListener(6, it, this))
            }
            add(model)
        }
    }

    /** Marks only the restaurant with [id] as selected (none when not [active]) and returns its position, or -1. */
    fun pinSelected(id: String, active: Boolean): Int {
        var r = -1
        locations?.forEach {
            // When inactive, every item is cleared and r stays -1. Otherwise ids are compared as
            // strings, so a restaurant with id 12 at position 2 matches "12" and the method
            // returns 2.
            it.isSelected = when (active) {
                false -> false
                else -> {
                    if (it.id.toString() == id) {
                        r = locations?.indexOf(it) ?: -1
                        true
                    } else false
                }
            }
        }
        // A rebuild is needed because isSelected is changed on the existing objects without
        // replacing the list, so the locations setter never fires.
        requestModelBuild()
        return r
    }
}
