/*
 * Holds a product's top-level option groups plus the quantity, name and special instructions
 * entered for it, and turns the current selection into basket choice requests. markSelectedOptions
 * writes isSelected through the option tree from a list of chosen ids. getBasketChoices later
 * reads those flags back along the same tree.
 */
package com.mobile.potbelly.data.network.model.productdetail

import android.os.Parcelable
import com.mobile.potbelly.data.network.model.basket.BasketChoiceRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductOptionGroups(
    @Json(name = "optiongroups") val baseModifiers: List<ProductModifier> = emptyList()
) : Parcelable {

    val hasModifiers: Boolean = baseModifiers.isNotEmpty()
    var quantity: Int = 1
    var name: String? = null
    var specialInstructions: String? = null

    fun getBasketChoices(isBundle: Boolean): List<BasketChoiceRequest> {
        val list = mutableListOf<BasketChoiceRequest>()
        // A bundle walks every top-level group. Otherwise the first group's primary option is sent
        // with quantity 1, and only that option's own modifiers are walked.
        val modifiers: List<ProductModifier>? = if (isBundle) {
            this.baseModifiers
        } else if (hasModifiers && !isBundle) {
            val firstBaseModifier = baseModifiers.firstOrNull()
            val primaryModifier = firstBaseModifier?.getPrimaryOptions()
            val parentId = primaryModifier!!.id
            list.add(BasketChoiceRequest(parentId, 1))
            primaryModifier.modifiers
        } else {
            listOf()
        }
        // Each selected option at any depth becomes one request, using default-quantity, or 1 when
        // that is missing or not a number.
        modifiers?.forEach { modifier ->
            list.addAll(getSelectedOptions(modifier)
                .map { BasketChoiceRequest(it.id, it.defaultQuantity ?: 1) })
        }
        return list
    }

    /**
     * The walk is depth-first, so a selected option comes before its nested selections, and an
     * unselected option's whole subtree is skipped.
     */
    private fun getSelectedOptions(modifier: ProductModifier?): List<ProductOption> {
        val list = mutableListOf<ProductOption>()
        modifier?.options?.forEach { option ->
            if (option.isSelected) {
                list.add(option)
                option.modifiers?.forEach { optionModifier ->
                    list.addAll(getSelectedOptions(optionModifier))
                }
            }
        }
        return list
    }

    fun markSelectedOptions(modifier: ProductModifier, choices: List<Long>?) {
        // The same id list applies at every depth, and options not in it are cleared, as are all
        // options when choices is null.
        modifier.options?.forEach { option ->
            option.isSelected = choices != null && choices.contains(option.id)
            option.modifiers?.forEach { optionModifier ->
                markSelectedOptions(optionModifier, choices)
            }
        }
    }

    fun deepCopy(): ProductOptionGroups {
        return ProductOptionGroups(baseModifiers.map { it.deepCopy() }).apply {
            // These are body properties, not constructor parameters, so the new instance gets them
            // only through these assignments.
            this.quantity = this@ProductOptionGroups.quantity
            this.name = this@ProductOptionGroups.name
            this.specialInstructions = this@ProductOptionGroups.specialInstructions
        }
    }
}
