package com.mobile.potbelly.common

import androidx.lifecycle.MutableLiveData
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The bag the older screens are building; null when there is none.
 */
@Singleton
class BasketRepository @Inject constructor() {
    val basket = MutableLiveData<Basket?>()

    /** The restaurant of the bag in progress, once loaded. */
    val restaurant = MutableLiveData<Restaurant?>()

    /** Forgets the bag in progress. */
    /** Drops the bag in progress, as deleteBasket does. */
    fun clear() = deleteBasket()

    fun deleteBasket() {
        basket.value = null
        restaurant.value = null
    }
}
