package com.mobile.potbelly.common

import androidx.lifecycle.MutableLiveData
import com.mobile.potbelly.data.network.model.basket.Basket
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The bag the older screens are building; null when there is none.
 */
@Singleton
class BasketRepository @Inject constructor() {
    val basket = MutableLiveData<Basket?>()

    /** Forgets the bag in progress. */
    fun deleteBasket() {
        basket.value = null
    }
}
