package com.mobile.potbelly.utils.analytics.extensions

import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.utils.analytics.AnalyticsModel

/**
 * Detects if a category is personalized.
 *
 * Personalized categories: "For You", "Suggested For You", "Trending Now"
 */
fun CategoryUIModel.isPersonalized(): Boolean {
    val personalizedKeywords = PERSONALIZED_CATEGORY_KEYWORDS
    // The whole name must match a keyword, ignoring case, so a name that only contains a keyword
    // does not count. A null name is never personalized.
    return personalizedKeywords.any { keyword ->
        name?.lowercase()?.equals(keyword.lowercase(), ignoreCase = true) == true
    }
}

/**
 * Converts list of CategoryUIModel to list of AnalyticsModel.CategoryItem.
 */
fun List<CategoryUIModel>.toCategoryItems(): List<AnalyticsModel.CategoryItem> =
    mapIndexed { index, category ->
        AnalyticsModel.CategoryItem(
            category = category.name ?: "",
            position = index + 1,  // 1-based
            isPersonalizedMenu = category.isPersonalized()
        )
    }

// Private constants for extension functions
private val PERSONALIZED_CATEGORY_KEYWORDS = listOf(
    "For You",
    "Suggested For You",
    "Trending Now"
)
