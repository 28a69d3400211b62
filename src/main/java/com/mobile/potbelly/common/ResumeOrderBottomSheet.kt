/*
 * Offers to go back to a bag in progress, reusing the replace-bag layout: the title shows the
 * restaurant's store name and the message shows its address. The caller sets restaurant and
 * listener before showing the sheet. The top button calls onMenuSelected and the bottom one calls
 * onStartNewOrder; each click tells the listener and then closes the sheet.
 */
package com.mobile.potbelly.common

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
 * Offered when a bag is in progress: go back to its restaurant's menu, or start a new order.
 */
class ResumeOrderBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onMenuSelected()

        fun onStartNewOrder()
    }

    /**
     * Read only once, when the view is created; if it is null, the title and message stay empty.
     */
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
            // The listener is told before dismiss runs; with no listener the click just closes the
            // sheet.
            setOnClickListener { listener?.onMenuSelected(); dismiss() }
        }
        (view.findViewById<View>(R.id.sheetBottomButton) as Button).apply {
            setText(R.string.order_setup_start_a_new_order)
            setOnClickListener { listener?.onStartNewOrder(); dismiss() }
        }
    }
}
