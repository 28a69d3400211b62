/*
 * Builds fixed sample data for previewing the menu categories screen: a Restaurant filled with
 * placeholder values, and a MenuCategoriesScreenState whose fields wrap constants in
 * mutableStateOf and whose callbacks are empty lambdas. RestaurantId is an import alias for
 * BigDecimal, so RestaurantId.ONE is the decimal one. Top-level properties in a file initialize in
 * declaration order, so restaurantPreview must stay above the screen state that reads it.
 */
@file:JvmName("MenuCategoriesScreenStateKt")

package com.mobile.potbelly.compose.menu.categories

import androidx.compose.runtime.mutableStateOf
import app.catalog.Restaurant
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

// Preview Data
val restaurantPreview = Restaurant(
    RestaurantId.ONE, "restaurant name", "brand", "store name", "telephone", "street address",
    "", "New York", null, "NY", "60606", "USA", 0.0, 0.0, 0.0f, "", "", 0.0, "1", false, 0, false, false,
    "", false, false, false, false, false, false, "", 0.0, null, 0.0, 0.0, 0.0, emptyList(), false, false, 0,
    false, false, null, false, false, null, "slug", true, true, false, false, false, false, "", "", "",
    false, false, false, false, 0.0f, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
    emptyList(), emptyList(), true, emptyList()
)

/**
 * Arguments are positional, so their order must match the MenuCategoriesScreenState constructor
 * exactly. Every callback is an empty lambda, so taps in a preview change nothing.
 */
val menuCategoriesScreenStatePreview = MenuCategoriesScreenState(
    mutableStateOf(false),
    mutableStateOf(false),
    mutableStateOf(""),
    HandoffSummaryState(
        mutableStateOf(
            HandoffSummaryUIModel(
                "Delivery",
                "ASAP",
                "Delivery Address"
            )
        ),
        mutableStateOf("Restaurant Address"),
        mutableStateOf("Restaurant Name"),
        {}
    ),
    mutableStateOf(emptyList()),
    {},
    {},
    mutableStateOf(false),
    {},
    mutableStateOf(false),
    {},
    mutableStateOf(restaurantPreview),
    mutableStateOf(false),
    mutableStateOf(false),
    {},
    mutableStateOf(false),
    mutableStateOf(false),
    {},
    {},
    {},
    LocationTooltipState(
        mutableStateOf(false),
        mutableStateOf(LocationTooltipType.None),
        {}
    ),
    {}
)
