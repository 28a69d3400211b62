package com.mobile.potbelly.compose.utils.preview.menu

import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.dialogs.alert.DialogWithTextFieldState
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.PersonalizedMenuUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.utils.preview.orders.recentOrdersPreviewOrder1
import com.mobile.potbelly.compose.utils.preview.orders.recentOrdersPreviewOrder2
import com.mobile.potbelly.compose.utils.preview.orders.recentOrdersPreviewOrder3
import p00.y_2
import yl.c_2

/**
 * The first two arguments take the same c_2 value. The three preview products differ only in those
 * values and in name, and all are priced at 10.0.
 */
val MenuPreviewProduct1 = MenuProductUIModel(
    c_2.j, c_2.j, "Upsell Product #1", "Upsell Product Description", 10.0,
    "", "", "", "", "", "", "", "", "",
    emptyMap(), "", emptyList(), null, emptyList(), 1, emptyList()
)

val MenuPreviewProduct2 = MenuProductUIModel(
    c_2.i, c_2.i, "Upsell Product #2", "Upsell Product Description", 10.0,
    "", "", "", "", "", "", "", "", "",
    emptyMap(), "", emptyList(), null, emptyList(), 1, emptyList()
)

val MenuPreviewProduct3 = MenuProductUIModel(
    c_2.h, c_2.h, "Upsell Product #3", "Upsell Product Description", 10.0,
    "", "", "", "", "", "", "", "", "",
    emptyMap(), "", emptyList(), null, emptyList(), 1, emptyList()
)

val mockMenuImages = listOf(
    MenuImageUIModel("Product Image", "/images/turkey-sandwich.jpg", "mobile-app-large", true, null)
)

val mockSandwichesCategory = CategoryUIModel(
    "sandwiches",
    "Sandwiches",
    "Our signature sandwiches made with fresh ingredients",
    emptyMap(),
    mockMenuImages,
    listOf(MenuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

val mockSaladsCategory = CategoryUIModel(
    "salads",
    "Salads",
    "Fresh salads with premium ingredients",
    emptyMap(),
    mockMenuImages,
    listOf(
        MenuPreviewProduct2.copy(
            y_2.i(4),
            name = "Garden Salad",
            description = "Mixed greens with fresh vegetables"
        )
    )
)

val mockSoupsCategory = CategoryUIModel(
    "soups",
    "Soups",
    "Homemade soups made daily",
    emptyMap(),
    mockMenuImages,
    listOf(
        MenuPreviewProduct2.copy(
            y_2.i(5),
            name = "Chicken Noodle Soup",
            description = "Classic chicken noodle soup with tender chicken and vegetables"
        )
    )
)

val mockSidesCategory = CategoryUIModel(
    "sides",
    "Sides",
    "Perfect sides to complement your meal",
    emptyMap(),
    mockMenuImages,
    listOf(
        MenuPreviewProduct1.copy(
            y_2.i(6),
            name = "Chips",
            description = "Crispy kettle-cooked chips"
        )
    )
)

/**
 * This category has no description and no images, and it comes first in mockCategoriesList below.
 */
val mockReorderCategory = CategoryUIModel(
    "reorder",
    "For you",
    null,
    emptyMap(),
    emptyList(),
    listOf(MenuPreviewProduct2, MenuPreviewProduct3)
)

val mockCategoriesList = listOf(
    mockReorderCategory,
    mockSandwichesCategory,
    mockSaladsCategory,
    mockSoupsCategory,
    mockSidesCategory
)

/**
 * The favorite reuses c_2.h and c_2.j, the same values that fill the first arguments of product 3
 * and product 1.
 */
val mockMenuFavorite = MenuFavoriteUIModel(
    c_2.h,
    "My Favorite Order",
    c_2.j,
    "University Place",
    true,
    true,
    listOf(MenuPreviewProduct1, MenuPreviewProduct2),
    false,
    null,
    emptyList(),
    null,
    false
)

/**
 * Both rows share the same second field, and product 2 appears in both sections.
 */
val mockSuggestions = SuggestionsUIModel(
    "user456",
    "session123",
    listOf(
        PersonalizedMenuUIModel(
            "4521321",
            "11111",
            "SUGGESTED FOR YOU",
            listOf(MenuPreviewProduct1, MenuPreviewProduct2)
        ),
        PersonalizedMenuUIModel(
            "5641654651",
            "11111",
            "TRENDING NOW",
            listOf(MenuPreviewProduct2, MenuPreviewProduct3)
        )
    )
)

/**
 * The same favorite appears three times, so those preview items have identical content. Recent
 * order 2 starts selected, and no favorite does.
 */
val mockMenuReorder = MenuReorderState(
    mutableStateOf(listOf(recentOrdersPreviewOrder1, recentOrdersPreviewOrder2, recentOrdersPreviewOrder3)),
    mutableStateOf(listOf(mockMenuFavorite, mockMenuFavorite, mockMenuFavorite)),
    mutableStateOf("https://cdn.menu.example/media/"),
    mutableStateOf("My Favorite Order"),
    mutableStateOf(DialogWithTextFieldState(onConfirmAction = {})),
    mutableStateOf(false),
    mutableStateOf(false),
    { _ -> },
    showReorderSheet = mutableStateOf(false),
    selectedRecentOrder = mutableStateOf(recentOrdersPreviewOrder2),
    selectedFavorite = mutableStateOf(null),
    onDismissAction = {},
    onRecentOrderCardAction = {},
    onFavoriteCardAction = {}
)

/**
 * mockPersonalizedMenuUIModel and previewSuggestionsUIModel hold the same id, title and products,
 * but each is built by its own constructor call.
 */
val mockPersonalizedMenuUIModel = PersonalizedMenuUIModel(
    "30459396",
    "11111",
    "SUGGESTED FOR YOU",
    listOf(MenuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

val previewSuggestionsUIModel = PersonalizedMenuUIModel(
    "30459396",
    "11111",
    "SUGGESTED FOR YOU",
    listOf(MenuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

val previewPersonalizedTrendingNow = PersonalizedMenuUIModel(
    "30459396",
    "11111",
    "TRENDING NOW",
    listOf(MenuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

/**
 * This holds a single row, unlike mockSuggestions, which has two.
 */
val previewSuggestions = SuggestionsUIModel(
    "1354564",
    "564685465151",
    listOf(previewSuggestionsUIModel)
)
