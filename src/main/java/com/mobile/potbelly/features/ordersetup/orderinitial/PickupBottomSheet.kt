/*
 * Shows a sheet with two buttons, pickup and delivery, and hides the third. Each tap reports the
 * choice to the listener and then dismisses the sheet. The listener is either assigned by the
 * caller or, when none was assigned, built from the parent OrderInitialFragment.
 */
package com.mobile.potbelly.features.ordersetup.orderinitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.potbelly.R
import com.mobile.potbelly.common.extensions.setVisible

/**
 * Asks how a catering order is handed over: picked up or delivered.
 */
class PickupBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onPickupSelected()

        fun onDeliverySelected()
    }

    /**
     * An assigned listener is used as it is. Otherwise each read wraps the parent in a new
     * PickupBottomSheetListener; when the parent is not an OrderInitialFragment the result is
     * null, so taps only dismiss the sheet.
     */
    var clickListener: Listener? = null
        get() = field ?: (parentFragment as? OrderInitialFragment)?.let { PickupBottomSheetListener(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_pickup_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(R.id.sheetTitle) as TextView).setText(R.string.catering_card_title)
        (view.findViewById<View>(R.id.choiceOne) as Button).apply {
            setText(R.string.catering_pickup)
            setOnClickListener { clickListener?.onPickupSelected(); dismiss() }
        }
        (view.findViewById<View>(R.id.choiceTwo) as Button).apply {
            setText(R.string.catering_delivery_to)
            setOnClickListener { clickListener?.onDeliverySelected(); dismiss() }
        }
        (view.findViewById<View>(R.id.choiceThree) as Button).setVisible(false)
    }
}
