/*
 * Shows a restaurant's opening hours as one row. The title is the hours calendar's label and the
 * text is built from the calendar's ranges. Both calendars are set through the setters and both go
 * into attributes.
 */
package com.mobile.potbelly.features.locationdetails.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.ordersetup.Calendar

/**
 * The restaurant's opening hours, one line a day.
 */
class LocationHoursModel_ : RowModel<LocationHoursModel_>() {
    private var _hoursCalendar: Calendar? = null
    private var _deliveryCalendar: Calendar? = null

    fun hoursCalendar(hoursCalendar: Calendar) = set { _hoursCalendar = hoursCalendar }
    fun deliveryCalendar(deliveryCalendar: Calendar?) = set { _deliveryCalendar = deliveryCalendar }

    override fun title(): CharSequence? = _hoursCalendar?.label
    /**
     * Each range becomes its weekday, then the start time, a dash and the end time, and the ranges
     * are joined with newlines. With no calendar or no ranges the text is null.
     */
    override fun text(): CharSequence? = _hoursCalendar?.ranges?.joinToString("\n") { it.weekday + " " + it.start.toLocalTime() + " - " + it.end.toLocalTime() }
    override fun attributes(): List<Any?> = listOf(_hoursCalendar, _deliveryCalendar)
}
