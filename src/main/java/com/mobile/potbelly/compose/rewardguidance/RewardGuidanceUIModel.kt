/*
 * Turns per-slot lists of allowed product IDs, plus one menu per slot, into a reward-selection
 * model and walks the user through it step by step. create checks each slot in order, looks each
 * ID up in that slot's menu by chainProductId, and groups the hits by category. It then classifies
 * the slot and returns either the finished model or the first GuidanceError wrapped in a Result.
 * getSteps derives a pick-then-review sequence from the slot count, and nextStep moves through
 * that list, depending on Step equality by itemNumber.
 */
package com.mobile.potbelly.compose.rewardguidance

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class RewardGuidanceUIModel(
    val slots: List<SlotConfiguration>
) {
    enum class SlotKind {
        QUICK_ADDABLE,
        CUSTOMIZABLE;

        companion object {
            /**
             * Any single product with required modifiers makes the whole slot CUSTOMIZABLE. An
             * empty map yields QUICK_ADDABLE because all is true on no elements, but create never
             * passes an empty map.
             */
            fun fromProducts(categorizedProducts: Map<MenuCategory, List<MenuProduct>>): SlotKind {
                val allProducts = categorizedProducts.values.flatten()
                return if (allProducts.all { it.hasNoRequiredModifiers }) {
                    QUICK_ADDABLE
                } else {
                    CUSTOMIZABLE
                }
            }
        }
    }

    data class SlotConfiguration(
        val categorizedAllowedProducts: Map<MenuCategory, List<MenuProduct>>,
        val kind: SlotKind
    ) {
        /**
         * Keys keep the map's insertion order, so categories appear in the order their first
         * matching allowed ID was met in create.
         */
        val allowedCategories: List<MenuCategory>
            get() = categorizedAllowedProducts.keys.toList()

        /**
         * Hidden when there are zero or one categories, since there is nothing to choose between.
         */
        val shouldHideCategoryPicker: Boolean
            get() = allowedCategories.size <= 1
    }

    data class MenuCategory(
        val id: String,
        val name: String,
        val position: Int = 0
    )

    data class MenuProduct(
        val id: RestaurantId?,
        val chainProductId: RestaurantId?,
        val name: String,
        val hasNoRequiredModifiers: Boolean,
        val description: String = "",
        val imageUrl: String = "",
        val calories: String = "",
        val price: Double = 0.0,
        val badgeImageUrl: String? = null,
        val shouldHideCalories: Boolean = false,
        val optionChainIds: List<RestaurantId> = emptyList()
    )

    sealed class Step {
        abstract val description: String

        /**
         * Step equality ignores description: two PickItems, or two ReviewItems, match only by
         * itemNumber, so nextStep's indexOf finds each review in its own place.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            return when (this) {
                is PickItem -> other is PickItem && itemNumber == other.itemNumber
                is ReviewItem -> other is ReviewItem && itemNumber == other.itemNumber
            }
        }

        /**
         * Equal steps must share a hash: every ReviewItem gets the same constant, and a PickItem
         * hashes its itemNumber, or 0 when that is null.
         */
        override fun hashCode(): Int = when (this) {
            is PickItem -> itemNumber?.hashCode() ?: 0
            is ReviewItem -> 97015467
        }

        data class PickItem(val itemNumber: Int?) : Step() {
            override val description: String
                get() = itemNumber?.let { "Pick Item $it" } ?: "Pick an Item"
        }

        data class ReviewItem(val itemNumber: Int?) : Step() {
            override val description: String = "Review"
        }

        companion object {
            /**
             * The single-slot flow uses this numberless step, whose description reads "Pick an
             * Item".
             */
            val pickAnItem: Step = PickItem(null)
        }
    }

    sealed class GuidanceError(override val message: String) : Exception(message) {
        data class EmptyAllowedProductsInSlot(val slotIndex: Int) : GuidanceError("Empty allowed products in slot at index $slotIndex.")
        data class ProductNotFoundInMenu(val productId: RestaurantId, val slotIndex: Int) : GuidanceError("Product with ID '${productId.toStringExpanded()}' from slot $slotIndex not found in the provided menu.")
        class NoProductSlotsProvided : GuidanceError("No product slots provided.")
    }

    /**
     * Determines the sequence of user interactions required to complete the reward selection flow.
     */
    fun getSteps(): List<Step> {
        if (slots.isEmpty()) return emptyList()
        // With one slot, steps carry a null itemNumber, so a PickItem(1) passed to nextStep will
        // not be found.
        if (slots.size == 1) return listOf(Step.pickAnItem, Step.ReviewItem(null))
        val result = mutableListOf<Step>()
        // Example: three slots give Pick 1, Review 1, Pick 2, Review 2, Pick 3, Review 3, with
        // numbers starting at 1 rather than 0.
        for (i in slots.indices) {
            result.add(Step.PickItem(i + 1))
            result.add(Step.ReviewItem(i + 1))
        }
        return result
    }

    /**
     * Returns the next step in the flow given the current step, or null if the flow is complete.
     */
    fun nextStep(currentStep: Step?): Step? {
        // The list is rebuilt on every call, so the answer always tracks the current slots.
        val steps = getSteps()
        if (currentStep == null) return steps.firstOrNull()
        val currentIndex = steps.indexOf(currentStep)
        // Steps outside the list end the flow. For example, PickItem(5) with three slots returns
        // null, the same as stepping past the last review.
        if (currentIndex == -1) return null
        return if (currentIndex + 1 < steps.size) steps[currentIndex + 1] else null
    }

    companion object {
        private fun findProductInMenu(
            chainProductId: RestaurantId,
            menu: Map<MenuCategory, List<MenuProduct>>
        ): Pair<MenuCategory, MenuProduct>? {
            var foundMatch: Pair<MenuCategory, MenuProduct>? = null
            // Categories are searched in the map's iteration order, and the first category holding
            // a match wins. Within it, the first product whose chainProductId equals the ID is
            // taken. A product with a null chainProductId never matches a non-null ID.
            for (categoryEntry in menu) {
                val matchingProduct = categoryEntry.value.firstOrNull { it.chainProductId == chainProductId }
                if (matchingProduct != null) {
                    foundMatch = categoryEntry.key to matchingProduct
                    break
                }
            }
            return foundMatch
        }

        /**
         * Creates a RewardGuidanceUIModel wrapped in a Result.
         * Note if there are multiple errors, only the first one will be returned.
         */
        fun create(
            productIdsForSlots: List<List<RestaurantId>>,
            menuMaps: List<Map<MenuCategory, List<MenuProduct>>>
        ): Result<RewardGuidanceUIModel> {
            if (productIdsForSlots.isEmpty()) {
                return Result.failure(GuidanceError.NoProductSlotsProvided())
            }
            val configurations = mutableListOf<SlotConfiguration>()

            // Slots are checked in order, and the first failing slot ends the whole call.
            for ((slotIndex, allowedProductIds) in productIdsForSlots.withIndex()) {
                if (allowedProductIds.isEmpty()) {
                    return Result.failure(GuidanceError.EmptyAllowedProductsInSlot(slotIndex))
                }

                // If menuMaps is shorter than productIdsForSlots, the slot searches an empty menu.
                // Every ID then misses, and the slot fails below.
                val correspondingMenuMap = menuMaps.getOrNull(slotIndex) ?: emptyMap()
                val categorizedProductsForSlot = mutableMapOf<MenuCategory, MutableList<MenuProduct>>()

                // A repeated ID adds the same product to its category twice.
                for (productResId in allowedProductIds) {
                    val foundProductMatch = findProductInMenu(productResId, correspondingMenuMap)

                    // Products missing from the menu are skipped
                    if (foundProductMatch != null) {
                        val (category, product) = foundProductMatch
                        categorizedProductsForSlot.getOrPut(category) { mutableListOf() }.add(product)
                    }
                }

                // Reached when every ID in the slot was missing from its menu. This reports the
                // same error as an empty ID list, so callers cannot tell the two cases apart.
                if (categorizedProductsForSlot.isEmpty()) {
                    return Result.failure(GuidanceError.EmptyAllowedProductsInSlot(slotIndex))
                }

                val slotKind = SlotKind.fromProducts(categorizedProductsForSlot)
                configurations.add(SlotConfiguration(
                    categorizedAllowedProducts = categorizedProductsForSlot,
                    kind = slotKind
                ))
            }

            return Result.success(RewardGuidanceUIModel(configurations))
        }
    }
}
