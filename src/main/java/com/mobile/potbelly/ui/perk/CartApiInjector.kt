package com.mobile.potbelly.ui.perk

import app.service.api.CartApi

class CartApiInjector(
    private val thisInject: g10.a_2,
    private val qualifier: o10.a_2?,
    private val parameters: Function0<*>?,
) : Function0<CartApi> {
    /**
     * Passes CartApi::class, qualifier and parameters on every call and caches nothing.
     */
    override fun invoke(): CartApi {
        return thisInject.getKoin().c.d.a(CartApi::class, qualifier, parameters)
    }
}
