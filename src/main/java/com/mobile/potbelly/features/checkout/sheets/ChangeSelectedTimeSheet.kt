package com.mobile.potbelly.features.checkout.sheets

import android.content.DialogInterface
import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * When the order is wanted: as soon as possible, or one of the restaurant's 15-minute slots for
 * the bag's hand-off, from 30 minutes ahead for delivery and 10 for the others.
 */
class ChangeSelectedTimeSheet : FormSheet() {

    interface Listener {
        /** range is the start of the chosen slot's opening hours; both are null for as soon as possible. */
        fun onTimeSelected(ASAP: Boolean, range: LocalDateTime?, time: LocalDateTime?)
    }

    var basket: Basket? = null
    var restaurant: Restaurant? = null
    var listener: Listener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun buildSheet() {
        setTitle(getString(R.string.change_time))
        addOption(getString(R.string.asap)) { listener?.onTimeSelected(true, null, null) }
        val restaurant = restaurant ?: return
        val type = basket?.getOrderType() ?: CalendarType.BUSINESS
        val now = restaurant.localTime()
        val earliest = now.plusMinutes(if (type == CalendarType.DELIVERY) 30 else 10)
        val format = DateTimeFormatter.ofPattern("EEE MMM d, h:mm a")
        restaurant.findCalendarOrDefault(type)?.rangesEndingAfter(now)?.forEach { range ->
            var slot = range.start
            while (slot.isBefore(range.end)) {
                val time = slot
                if (earliest.isBefore(time)) addOption(time.format(format)) { listener?.onTimeSelected(false, range.start, time) }
                slot = slot.plusMinutes(15)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
