/*
 * Routes a click on a nearby row to one of the controller's four callbacks, chosen by the integer
 * code set when the row's model was built.
 */
package com.mobile.potbelly.features.ordersetup.pickup.nearby

import android.view.View
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

class NearbyClickListener(
        private val index: Int,
        private val restaurant: Any,
        private val controller: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 and 3 call onCardSelected, 1 and 5 onDetailsClicked, 2 and 6 onFavoriteClicked,
        // and 4 onOrderClicked; other codes throw, as do the casts on other types.
        when (this.index) {
            0, 3 -> (controller as LocationNearbyController).onCardSelected(restaurant as Restaurant)
            1, 5 -> (controller as LocationNearbyController).onDetailsClicked(restaurant as Restaurant)
            2, 6 -> (controller as LocationNearbyController).onFavoriteClicked(restaurant as Restaurant)
            4 -> (controller as LocationNearbyController).onOrderClicked(restaurant as Restaurant)
            else -> throw NullPointerException()
        }
    }
}
