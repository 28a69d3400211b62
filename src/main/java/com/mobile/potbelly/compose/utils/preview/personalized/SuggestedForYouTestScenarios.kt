package com.mobile.potbelly.compose.utils.preview.personalized

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel

/**
 * Helpers to test different scenarios for "Suggested For You" feature
 */
object SuggestedForYouTestScenarios {
    
    /**
     * Get appropriate mock data based on user state
     */
    fun getMockDataForUserState(
        hasOrderHistory: Boolean,
        hasLocationSelected: Boolean,
        isCateringLocation: Boolean = false
    ): SuggestionsUIModel {
        // Order matters: catering wins over everything, then missing history wins over location.
        // hasLocationSelected is only consulted for users with history at non-catering locations.
        // For example, no history with a location selected still gives the trending scenario.
        return when {
            isCateringLocation -> SuggestedForYouMockData.createSuggestionsForCatering()
            !hasOrderHistory -> SuggestedForYouMockData.createSuggestionsForUserWithoutHistory()
            hasLocationSelected -> SuggestedForYouMockData.createSuggestionsFilteredByLocation()
            else -> SuggestedForYouMockData.createSuggestionsWithoutLocation()
        }
    }
    
    /**
     * Get all products from suggestions for easy testing
     */
    fun getAllProducts(suggestions: SuggestionsUIModel): List<MenuProductUIModel> {
        // Products from all menus are kept in menu order. Duplicates are kept, and no menus gives
        // an empty list.
        return suggestions.personalizedMenuUIModel.flatMap { it.products }
    }
    
    /**
     * Get specific product types for targeted testing
     */
    fun getCustomizableProducts(suggestions: SuggestionsUIModel): List<MenuProductUIModel> {
        // This is the exact complement of getQuickAddProducts, so together they split every
        // product.
        return getAllProducts(suggestions).filter { !it.isQuickAdd }
    }
    
    fun getQuickAddProducts(suggestions: SuggestionsUIModel): List<MenuProductUIModel> {
        return getAllProducts(suggestions).filter { it.isQuickAdd }
    }
    
    fun getNewProducts(suggestions: SuggestionsUIModel): List<MenuProductUIModel> {
        // A product counts as new when the badge-icon key is present, whatever its value.
        return getAllProducts(suggestions).filter { it.metadata.containsKey("badge-icon") }
    }
}
