/*
 * Four reorder product models for previews, each with quantity 1. They are public vals, and the
 * recent-orders preview data reads them directly instead of through getters.
 */
package com.mobile.potbelly.compose.utils.preview.orders

import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel

/**
 * All four products share id and chainProductId "123", empty special instructions and
 * pass-through data, and a total cost of 10.0.
 * Only the name differs.
 */
val ProductPreviewDataProduct1 = MenuOrderProductUIModel(
    id = "123",
    chainProductId = "123",
    name = "Pizza Melt",
    quantity = 1,
    totalCost = 10.0,
    specialInstructions = "",
    customPassThroughData = "",
    choices = listOf()
)

/**
 * The backslash escapes the dollar sign, so the name holds the literal text instead of starting a
 * string template.
 */
val ProductPreviewDataProduct2 = MenuOrderProductUIModel(
    id = "123",
    chainProductId = "123",
    name = "\$7.99 Skinny Turkey Combo",
    quantity = 1,
    totalCost = 10.0,
    specialInstructions = "",
    customPassThroughData = "",
    choices = listOf()
)

/**
 * Because every product repeats id "123", a map keyed on id would hold only one of them.
 */
val ProductPreviewDataProduct3 = MenuOrderProductUIModel(
    id = "123",
    chainProductId = "123",
    name = "A Wreck",
    quantity = 1,
    totalCost = 10.0,
    specialInstructions = "",
    customPassThroughData = "",
    choices = listOf()
)

val ProductPreviewDataProduct4 = MenuOrderProductUIModel(
    id = "123",
    chainProductId = "123",
    name = "Chicken Pot Pie Soup",
    quantity = 1,
    totalCost = 10.0,
    specialInstructions = "",
    customPassThroughData = "",
    choices = listOf()
)
