/*
 * Lets the user pick how to collect an order at one restaurant: the caller sets restaurant,
 * isInShopOnly, isCatering and listener before the sheet is shown. When the view is created,
 * onViewCreated fills the title and sets up three buttons through choice. Each button tells the
 * listener, passing the restaurant, and then closes the sheet.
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
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * Asks how to pick up at a restaurant: in the shop, at the curb or at the drive-thru, offering only
 * what the restaurant supports (only in the shop when isInShopOnly).
 */
class RestaurantPickupBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onInShopSelected(restaurant: Restaurant)

        fun onCurbsideSelected(restaurant: Restaurant)

        fun onDriveThruSelected(restaurant: Restaurant)
    }

    /**
     * Must be set before the view is created, because onViewCreated reads it for the title and for
     * every listener call; reading it while unset throws.
     */
    lateinit var restaurant: Restaurant
    var isInShopOnly: Boolean = false

    /** A catering order; the title says so. */
    var isCatering: Boolean = false
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_pickup_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(R.id.sheetTitle) as TextView).text =
            if (isCatering) getString(R.string.catering_pickup_from_store, restaurant.storeName) else restaurant.storeName
        choice(view, R.id.choiceOne, getString(R.string.in_shop_pick_up_button), true) {
            listener?.onInShopSelected(restaurant)
        }
        // Shown only when the sheet is not limited to the shop and the restaurant supports
        // curbside; isInShopOnly true hides it even if supportsCurbside is true.
        choice(view, R.id.choiceTwo, "Curbside", !isInShopOnly && restaurant.supportsCurbside) {
            listener?.onCurbsideSelected(restaurant)
        }
        choice(view, R.id.choiceThree, getString(R.string.drive_thru_pick_up_button), !isInShopOnly && restaurant.supportsDriveThru) {
            listener?.onDriveThruSelected(restaurant)
        }
    }

    /**
     * Sets one button's label and visibility. A click runs action and then dismisses, so the sheet
     * still closes when listener is null.
     */
    private fun choice(view: View, id: Int, label: String, shown: Boolean, action: () -> Unit) {
        (view.findViewById<View>(id) as Button).apply {
            text = label
            setVisible(shown)
            setOnClickListener {
                action()
                dismiss()
            }
        }
    }
}
