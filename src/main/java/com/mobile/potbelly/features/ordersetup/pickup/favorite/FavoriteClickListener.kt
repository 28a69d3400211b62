/*
 * Routes a click on a favorites row to one of the controller's three callbacks, chosen by the
 * integer code set when the row's model was built.
 */
package com.mobile.potbelly.features.ordersetup.pickup.favorite

import android.view.View
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

class FavoriteClickListener(
        private val index: Int,
        private val restaurant: Any,
        private val controller: Any
) : View.OnClickListener {


    override fun onClick(v: View?) {
        // Codes 0 and 3 call onDetailsClicked, 1 and 4 onFavoriteClicked, and 2 onOrderClicked;
        // any other code throws, and the casts throw if the stored objects have other types.
        when (this.index) {
            0 -> (controller as LocationFavoritesController).onDetailsClicked(restaurant as Restaurant)
            1, 4 -> (controller as LocationFavoritesController).onFavoriteClicked(restaurant as Restaurant)
            2 -> (controller as LocationFavoritesController).onOrderClicked(restaurant as Restaurant)
            3 -> (controller as LocationFavoritesController).onDetailsClicked(restaurant as Restaurant)
            else -> throw NullPointerException()
        }
    }
}
