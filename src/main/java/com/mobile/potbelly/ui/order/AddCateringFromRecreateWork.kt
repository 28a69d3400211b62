/*
 * Defers one call that hands a recreated cart, its catering flag and an optional empty-response
 * fallback to the view model.
 */
package com.mobile.potbelly.ui.order

import cart.Cart

/**
 * Adds a recreated cart through [BaseCartViewModel.addCateringFromRecreate].
 */
internal class AddCateringFromRecreateWork(
    private val model: BaseCartViewModel,
    private val cart: Cart,
    private val isCatering: Boolean,
    private val onEmptyResponseFallback: ((Cart?) -> Unit)?,
) {
    suspend fun run() {
        model.addCateringFromRecreate(cart, isCatering, onEmptyResponseFallback)
    }
}
