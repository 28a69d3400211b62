/*
 * Shows a restaurant's store name and address, and marks the row selected when the restaurant's
 * isSelected flag is true. The listeners are set through separate calls, and click() draws only on
 * the card and details listeners.
 */
package com.mobile.potbelly.features.ordersetup.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * A restaurant on the find-locations list; tapping it selects it (or opens its details).
 */
class RestaurantCardModel : RowModel<RestaurantCardModel>() {
    private var _restaurant: Restaurant? = null
    private var _isNearby: Boolean? = null
    private var _isSignedIn: Boolean? = null
    private var _onCardClick: View.OnClickListener? = null
    private var _onDetailsClick: View.OnClickListener? = null
    private var _onFavoriteClick: View.OnClickListener? = null

    fun restaurant(restaurant: Restaurant) = set { _restaurant = restaurant }
    fun isNearby(isNearby: Boolean) = set { _isNearby = isNearby }
    fun isSignedIn(isSignedIn: Boolean) = set { _isSignedIn = isSignedIn }
    fun onCardClick(onCardClick: View.OnClickListener) = set { _onCardClick = onCardClick }
    fun onDetailsClick(onDetailsClick: View.OnClickListener) = set { _onDetailsClick = onDetailsClick }
    fun onFavoriteClick(onFavoriteClick: View.OnClickListener) = set { _onFavoriteClick = onFavoriteClick }

    override fun title(): CharSequence? = _restaurant?.storeName
    override fun text(): CharSequence? = _restaurant?.let { it.address }
    /**
     * The card listener wins. The details listener is used only when no card listener was set, and
     * with neither set the result is null.
     */
    override fun click(): View.OnClickListener? = _onCardClick ?: _onDetailsClick
    /**
     * False both when no restaurant is set and when its isSelected is false.
     */
    override fun selected(): Boolean = _restaurant?.isSelected == true
    override fun attributes(): List<Any?> = listOf(_restaurant, _isNearby, _isSignedIn)
}
