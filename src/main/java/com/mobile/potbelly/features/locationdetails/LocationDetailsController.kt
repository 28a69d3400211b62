/*
 * Builds the Epoxy models for one restaurant's details screen from the values passed to the
 * constructor. The header and info models are added on every build. The hours and amenities
 * sections are added only when the restaurant has the data for them. A rebuild reads the same
 * Restaurant instance it was given at construction.
 */
package com.mobile.potbelly.features.locationdetails

import com.mobile.potbelly.common.epoxy.DividerModel_
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.mobile.potbelly.features.locationdetails.models.AmenitiesModel_
import com.mobile.potbelly.features.locationdetails.models.LocationHoursModel_
import com.mobile.potbelly.features.locationdetails.models.LocationInfo
import com.mobile.potbelly.features.locationdetails.models.LocationInfoModel_
import com.mobile.potbelly.features.locationdetails.models.LocationHeaderModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * Passing true to the AsyncEpoxyController constructor enables asynchronous model building and
 * diffing, so buildModels may run off the main thread.
 */
class LocationDetailsController(
    val restaurant: Restaurant,
    val signedIn: Boolean,
    val fromOrderSetup: Boolean,
    val locationDetailsInfoListener: LocationInfo.Listener
) : AsyncEpoxyController(true) {


    override fun buildModels() {

        // Every model id here is a fixed string, so each one must stay unique among the models
        // added in a single build.
        LocationHeaderModel_()
            .id("locationHeader")
            .address(restaurant.address)
            .addTo(this)


        LocationInfoModel_()
            .id("locationInfo")
            .listener(locationDetailsInfoListener)
            .signedIn(signedIn)
            .fromOrderSetup(fromOrderSetup)
            .restaurant(restaurant)
            .addTo(this)

        // Hours appear only when a BUSINESS calendar exists; the DELIVERY lookup may be null and
        // is passed through unchanged.
        restaurant.findCalendar(CalendarType.BUSINESS)?.let {
            // The divider is added inside the same branch as its section, so a divider never shows
            // without the section below it.
            DividerModel_().id("hoursDivider").addTo(this)
            LocationHoursModel_()
                .id("locationHours")
                .hoursCalendar(it)
                .deliveryCalendar(restaurant.findCalendar(CalendarType.DELIVERY))
                .addTo(this)
        }

        // Both a null attributes value and an empty one skip the amenities section and its
        // divider.
        if (!restaurant.attributes.isNullOrEmpty()) {
            DividerModel_().id("amenitiesDivider").addTo(this)
            AmenitiesModel_()
                .id("amenities")
                .restaurant(restaurant)
                .addTo(this)
        }
    }
}
