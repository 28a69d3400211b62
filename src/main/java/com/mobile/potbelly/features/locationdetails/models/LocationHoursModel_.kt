package com.mobile.potbelly.features.locationdetails.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.ordersetup.Calendar

/**
 * The restaurant's opening hours, one line a day.
 */
class LocationHoursModel_ : RowModel<LocationHoursModel_>() {
    private var hoursCalendar: Calendar? = null
    private var deliveryCalendar: Calendar? = null

    fun hoursCalendar(hoursCalendar: Calendar) = set { this.hoursCalendar = hoursCalendar }
    fun deliveryCalendar(deliveryCalendar: Calendar?) = set { this.deliveryCalendar = deliveryCalendar }

    override fun title(): CharSequence? = hoursCalendar?.label
    override fun text(): CharSequence? = hoursCalendar?.ranges?.joinToString("\n") { it.weekday + " " + it.start.toLocalTime() + " - " + it.end.toLocalTime() }
    override fun attributes(): List<Any?> = listOf(hoursCalendar, deliveryCalendar)
}
