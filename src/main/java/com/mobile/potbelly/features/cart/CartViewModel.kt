package com.mobile.potbelly.features.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.AppPreferences
import com.mobile.potbelly.common.BasketRepository
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.data.network.model.basket.Basket
import javax.inject.Inject

/**
 * The bag shared by the screens MainActivity hosts: a new bag handed over by order setup becomes
 * the current one. deliveryMinimum holds the delivery minimum message from the app config.
 */
class CartViewModel @Inject constructor(
    basketRepository: BasketRepository,
    val deliveryMinimum: AppPreferences
) : ViewModel() {

    val basketEvent = MutableLiveData<Event<Basket>>()

    private val takeBasket = Observer<Event<Basket>> { event ->
        event?.getContentIfNotHandled()?.let { basketRepository.basket.value = it }
    }

    init {
        basketEvent.observeForever(takeBasket)
    }

    override fun onCleared() {
        basketEvent.removeObserver(takeBasket)
    }
}
