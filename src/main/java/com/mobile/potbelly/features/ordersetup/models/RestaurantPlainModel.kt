package com.mobile.potbelly.features.ordersetup.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * A restaurant to order from; tapping it starts the order there.
 */
class RestaurantPlainModel : RowModel<RestaurantPlainModel>() {
    private var restaurant: Restaurant? = null
    private var isNearby: Boolean? = null
    private var isSignedIn: Boolean? = null
    private var onCardClick: View.OnClickListener? = null
    private var onOrderClick: View.OnClickListener? = null
    private var onDetailsClick: View.OnClickListener? = null
    private var onFavoriteClick: View.OnClickListener? = null

    fun restaurant(restaurant: Restaurant) = set { this.restaurant = restaurant }
    fun isNearby(isNearby: Boolean) = set { this.isNearby = isNearby }
    fun isSignedIn(isSignedIn: Boolean) = set { this.isSignedIn = isSignedIn }
    fun onCardClick(onCardClick: View.OnClickListener) = set { this.onCardClick = onCardClick }
    fun onOrderClick(onOrderClick: View.OnClickListener) = set { this.onOrderClick = onOrderClick }
    fun onDetailsClick(onDetailsClick: View.OnClickListener) = set { this.onDetailsClick = onDetailsClick }
    fun onFavoriteClick(onFavoriteClick: View.OnClickListener) = set { this.onFavoriteClick = onFavoriteClick }

    override fun title(): CharSequence? = restaurant?.storeName
    override fun text(): CharSequence? = restaurant?.let { it.address }
    override fun click(): View.OnClickListener? = onOrderClick
    override fun selected(): Boolean = restaurant?.isSelected == true
    override fun attributes(): List<Any?> = listOf(restaurant, isNearby, isSignedIn)
}
