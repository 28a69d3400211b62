/*
 * Shows every option as an Epoxy row that works as an independent checkbox. Each click flips only
 * that option's selected flag and then calls optionClicked.
 */
package com.mobile.potbelly.features.productdetail.epoxy

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.productdetail.ProductOption
import com.mobile.potbelly.features.productdetail.models.ProductOptionItemModel_

class ProductExtrasController(
    val optionClicked: () -> Unit,
    val options: List<ProductOption>
) : AsyncEpoxyController(true) {

    override fun buildModels() {

        options.forEach { option ->
            ProductOptionItemModel_().apply {
                id(option.id)
                option(option)
                clickListener { _ ->
                    option.selected = !option.selected
                    optionClicked()
                }
            }.also { add(it) }
        }
    }
}
