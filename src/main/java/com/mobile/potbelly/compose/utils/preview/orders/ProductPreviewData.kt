package com.mobile.potbelly.compose.utils.preview.orders

import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel

/**
 * All four products share id and cartItemId "123", an empty note and cartItemUid, and price 10.0.
 * Only the name differs.
 */
val ProductPreviewDataProduct1 = MenuOrderProductUIModel(
    id = "123",
    cartItemId = "123",
    name = "Pizza Melt",
    quantity = 1,
    price = 10.0,
    note = "",
    cartItemUid = "",
    productList = listOf()
)

/**
 * The dollar sign is escaped so it stays a literal character and can never start a string
 * template.
 */
val ProductPreviewDataProduct2 = MenuOrderProductUIModel(
    id = "123",
    cartItemId = "123",
    name = "\$7.99 Skinny Turkey Combo",
    quantity = 1,
    price = 10.0,
    note = "",
    cartItemUid = "",
    productList = listOf()
)

val ProductPreviewDataProduct3 = MenuOrderProductUIModel(
    id = "123",
    cartItemId = "123",
    name = "A Wreck",
    quantity = 1,
    price = 10.0,
    note = "",
    cartItemUid = "",
    productList = listOf()
)

val ProductPreviewDataProduct4 = MenuOrderProductUIModel(
    id = "123",
    cartItemId = "123",
    name = "Chicken Pot Pie Soup",
    quantity = 1,
    price = 10.0,
    note = "",
    cartItemUid = "",
    productList = listOf()
)
