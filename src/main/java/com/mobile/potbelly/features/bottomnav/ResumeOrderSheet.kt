package com.mobile.potbelly.features.bottomnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * Offers to go on with the bag in progress at its restaurant, or to start a new order; shown as
 * the resume-order sheet of the older screens.
 */
class ResumeOrderSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onResumeOrder()

        fun onStartNewOrder()
    }

    var restaurant: Restaurant? = null
    var basket: Basket? = null
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_replace_bag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(R.id.sheetTitle) as TextView).text = restaurant?.storeName
        (view.findViewById<View>(R.id.sheetMessage) as TextView).text = restaurant?.address
        (view.findViewById<View>(R.id.sheetTopButton) as Button).apply {
            setText(R.string.order_again_keep_current_bag)
            setOnClickListener { listener?.onResumeOrder(); dismiss() }
        }
        (view.findViewById<View>(R.id.sheetBottomButton) as Button).apply {
            setText(R.string.order_setup_start_a_new_order)
            setOnClickListener { listener?.onStartNewOrder(); dismiss() }
        }
    }
}
