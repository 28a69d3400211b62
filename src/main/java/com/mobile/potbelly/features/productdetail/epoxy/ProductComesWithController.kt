/*
 * Shows only the options flagged as added as Epoxy rows. Clicking a row flips that option's
 * selected flag, gives the removed option in the same selection group the opposite flag, and then
 * calls optionClicked with a null view. Both lists are filtered once at construction, and clicks
 * change the shared ProductOption objects in place rather than copies.
 */
package com.mobile.potbelly.features.productdetail.epoxy

import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.productdetail.ProductOption
import com.mobile.potbelly.features.productdetail.models.ProductOptionItemModel_

class ProductComesWithController(
    val optionClicked: View.OnClickListener?,
    val options: List<ProductOption>,
    val imagePath: String? = null
) : AsyncEpoxyController(true) {



    /**
     * Fixed when the controller is built, so options whose added or removed flag changes later are
     * not picked up.
     */
    private val addOptions: List<ProductOption>
    private val removedOptions: List<ProductOption>

    init {
        addOptions = options.filter { it.added }
        removedOptions = options.filter { it.removed }
    }



    // Toggles the added option and gives its removed counterpart in the same group the opposite state.
    private fun toggleAdded(addOption: ProductOption) {
        // Matches on selectionGroupName. If no removed option shares the group, neither flag
        // changes, but the click still reaches optionClicked.
        val removedOpt = removedOptions.firstOrNull {
            it.selectionGroupName == addOption.selectionGroupName
        }
        if (removedOpt != null) {
            addOption.selected = !addOption.selected
            // This reads the already-flipped value. For example, an added option going from false
            // to true leaves its removed counterpart false.
            removedOpt.selected = !addOption.selected
        }

    }

    override fun buildModels() {

        addOptions.forEach { option ->
            ProductOptionItemModel_().apply {
                id(option.id)
                option(option)
                clickListener { _ ->
                    toggleAdded(option)
                    // The listener receives null as its view argument.
                    optionClicked?.onClick(null)
                }
            }.also { add(it) }
        }
    }
}
