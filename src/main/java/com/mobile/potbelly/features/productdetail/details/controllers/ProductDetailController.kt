/*
 * Base for product detail Epoxy controllers: subclasses expose option groups and an error flag,
 * and report user actions through the listener.
 */
package com.mobile.potbelly.features.productdetail.details.controllers

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier
import com.mobile.potbelly.data.network.model.productdetail.ProductOptionGroups

/**
 * Passing true runs model building and diffing off the main thread.
 */
abstract class ProductDetailController : AsyncEpoxyController(true) {

    interface ProductDetailListener {
        fun onCustomizeSelected(modifierList: List<ProductModifier>, cost : Float)
        fun onModifierClicked(modifier: ProductModifier?, isGroup: Boolean, primaryModifier: Boolean)
        fun onQuantityTapped()
        fun onModifierChanged()
    }

    abstract var productOptionGroups : ProductOptionGroups?

    abstract var checkForErrors : Boolean
}
