package com.mobile.potbelly.ui.cart

import androidx.lifecycle.ViewModel
import app.checkout2.Cart2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The bag every screen shares (one instance for the app): the cart the ordering API last answered
 * with, or null while there is none.
 */
class SharedBasketViewModel : ViewModel() {

    private val _sharedCart = MutableStateFlow<Cart2?>(null)
    val sharedCart: StateFlow<Cart2?> = _sharedCart.asStateFlow()

    fun updateCart(cart: Cart2?) {
        _sharedCart.value = cart
    }
}
