/*
 * Shows a product's options as clickable Epoxy rows and forwards each click to optionListener. A
 * click does not change selection itself. resetOptionsAfterSelect copies the chosen option's
 * selection onto the entry with the same id, clears every other option and its modifiers' options,
 * then rebuilds.
 */
package com.mobile.potbelly.features.productdetail

import android.view.View
import com.mobile.potbelly.features.productdetail.models.ProductOptionModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

class ProductOptionsController : AsyncEpoxyController(true) {

    var optionListener: OptionListener? = null
    var options: List<ProductOption>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var imagePath: String? = null

    override fun buildModels() {
        options?.forEach {
            ProductOptionModel_()
                    .id(it.id)
                    .productOption(it)
                    .clickListener(OptionClickListener(it, this))
                    .addTo(this)
        }
    }

    /**
     * Takes over the selection of the option matching [productOption] and clears the selection of every other
     * option and of the options of its modifiers.
     */
    fun resetOptionsAfterSelect(productOption: ProductOption) {
        // Reset child options
        options?.forEach { option ->
            if (option.id == productOption.id) {
                // Matching is by id, so productOption may be a different instance whose selected
                // value is copied onto the one held here.
                option.selected = productOption.selected
            } else {
                option.selected = false
                option.modifiers?.forEach { modifier ->
                    modifier.options?.forEach {
                        it.selected = false
                    }
                }
            }
        }
        requestModelBuild()
    }

    interface OptionListener {
        fun onOptionSelected(productOption: ProductOption)
    }

    /**
     * Holds the controller rather than the listener, so the click reaches whichever optionListener
     * is assigned at click time, even one set after the models were built.
     */
    class OptionClickListener(
            private val option: ProductOption,
            private val controller: ProductOptionsController
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            controller.optionListener?.onOptionSelected(option)
        }
    }
}
