@file:JvmName("SuggestedForYouMockDataKt")

package com.mobile.potbelly.compose.utils.preview.personalized

import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

/**
 * Preview data holder for "Suggested For You" testing
 */
val previewSuggestedData = object {
    // The initial value is the with-history scenario. It is wrapped in state so a preview can swap
    // scenarios.
    val gartaTixSuggestions = mutableStateOf(SuggestedForYouMockData.createSuggestionsForUserWithHistory())
    val basePath = mutableStateOf("https://images.shop.example/")
    val hasCurrentBasket = mutableStateOf(true)
    
    // This only prints, so it has no side effects beyond stdout.
    fun suggestionClicked(product: MenuProductUIModel, isQuickAdd: Boolean) {
        // Mock implementation for preview - no actual click tracking needed
        println("Suggestion clicked: ${product.name}, isQuickAdd: $isQuickAdd")
    }
}
