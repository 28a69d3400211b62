/*
 * Shows every option as a single-choice Epoxy row. A click on an unselected option clears all the
 * other options, selects the clicked one, notifies optionClicked with a null view and rebuilds the
 * models so the rows show the new state.
 */
package com.mobile.potbelly.features.productdetail.epoxy

import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.productdetail.ProductOption
import com.mobile.potbelly.features.productdetail.models.ProductCustomizeSecondaryItemModel_

class ProductCustomizeSecondaryListItemController(
    val options: List<ProductOption>,
    val optionClicked: View.OnClickListener?
) : AsyncEpoxyController(true) {




    // Single selection: clears every other option and selects the clicked one if it was not selected yet.
    private fun toggleAdded(option: ProductOption) {

        // Clicking B while A is selected sets A to false and B to true. Clicking the option that
        // is already selected clears the others, keeps it selected, and sends no callback or
        // rebuild.
        options.forEach { optionMaster ->

            if (optionMaster.id != option.id) {
                optionMaster.selected = false
            } else if (optionMaster.id == option.id) {
                if (!option.selected) {
                    optionMaster.selected = true
                    optionClicked?.onClick(null)
                    // Needed because the flags are changed in place and Epoxy would otherwise keep
                    // showing the old state.
                    requestModelBuild()
                }

            }
        }

    }
    override fun buildModels() {
        options.forEach { option ->
            ProductCustomizeSecondaryItemModel_().apply {
                id(option.id)
                option(option)
                clickListener { toggleAdded(option) }
            }.also { add(it) }

        }
    }
}
