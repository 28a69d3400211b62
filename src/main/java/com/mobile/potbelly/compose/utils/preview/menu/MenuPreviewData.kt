/*
 * Builds fixed sample menu data for Compose previews: three base products, categories that copy or
 * reuse them, a favorite, personalized suggestion lists and a reorder state with no-op callbacks.
 * Each value is built only from values declared above it. The base product instances are shared by
 * reference across categories, suggestions and the favorite, so a change to one base product shows
 * up in every preview that uses it.
 */
package com.mobile.potbelly.compose.utils.preview.menu

import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.PersonalizedMenuUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.compose.dialogs.alert.DialogWithTextFieldState
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * The first two arguments take the same id value. The three preview products differ only in those
 * values and in name, and all are priced at 10.0.
 */
val menuPreviewProduct1 = MenuProductUIModel(
    BigDecimal.ONE, BigDecimal.ONE, "Upsell Product #1", "Upsell Product Description", 10.0,
    "", "", "", "", "", "", "", "", "",
    emptyMap(), "", emptyList(), null, emptyList(), 1, emptyList()
)

val MenuPreviewProduct2 = MenuProductUIModel(
    BigDecimal.TWO, BigDecimal.TWO, "Upsell Product #2", "Upsell Product Description", 10.0,
    "", "", "", "", "", "", "", "", "",
    emptyMap(), "", emptyList(), null, emptyList(), 1, emptyList()
)

val MenuPreviewProduct3 = MenuProductUIModel(
    BigDecimal.TEN, BigDecimal.TEN, "Upsell Product #3", "Upsell Product Description", 10.0,
    "", "", "", "", "", "", "", "", "",
    emptyMap(), "", emptyList(), null, emptyList(), 1, emptyList()
)

/**
 * One image list is shared by the four food categories, while the reorder category gets none.
 */
val mockMenuImages = listOf(
    MenuImageUIModel("Product Image", "/images/turkey-sandwich.jpg", "mobile-app-large", true, null)
)

/**
 * Sandwiches lists the three base products unchanged, so the same instances also appear in the
 * reorder category, the favorite and the suggestions.
 */
val mockSandwichesCategory = CategoryUIModel(
    "sandwiches",
    "Sandwiches",
    "Our signature sandwiches made with fresh ingredients",
    emptyMap(),
    mockMenuImages,
    listOf(menuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

val mockSaladsCategory = CategoryUIModel(
    "salads",
    "Salads",
    "Fresh salads with premium ingredients",
    emptyMap(),
    mockMenuImages,
    listOf(
        MenuPreviewProduct2.copy(
            BigDecimal.fromInt(4),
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
            BigDecimal.fromInt(5),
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
        menuPreviewProduct1.copy(
            BigDecimal.fromInt(6),
            name = "Chips",
            description = "Crispy kettle-cooked chips"
        )
    )
)

/**
 * The reorder category has no description and no images, and it reuses products 2 and 3 by
 * reference.
 */
val mockReorderCategory = CategoryUIModel(
    "reorder",
    "For you",
    null,
    emptyMap(),
    emptyList(),
    listOf(MenuPreviewProduct2, MenuPreviewProduct3)
)

/**
 * The reorder category comes first, ahead of the four food categories.
 */
val mockCategoriesList = listOf(
    mockReorderCategory,
    mockSandwichesCategory,
    mockSaladsCategory,
    mockSoupsCategory,
    mockSidesCategory
)

/**
 * The favorite reuses the ids that fill the first arguments of product 3
 * and product 1.
 */
val mockMenuFavorite = MenuFavoriteUIModel(
    BigDecimal.TEN,
    "My Favorite Order",
    BigDecimal.ONE,
    "University Place",
    true,
    true,
    listOf(menuPreviewProduct1, MenuPreviewProduct2),
    false,
    null,
    emptyList(),
    null,
    false
)

/**
 * Both personalized menus share the same second argument and both include product 2, so the two
 * sections overlap in content.
 */
val mockSuggestions = SuggestionsUIModel(
    "user456",
    "session123",
    listOf(
        PersonalizedMenuUIModel(
            "4521321",
            "11111",
            "SUGGESTED FOR YOU",
            listOf(menuPreviewProduct1, MenuPreviewProduct2)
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
 * The same favorite appears three times, so those preview items have identical content. It shows
 * no recent orders (their preview data is written for an earlier recent-order model), and no
 * favorite starts selected.
 */
val mockMenuReorder = MenuReorderState(
    mutableStateOf(emptyList<MenuRecentOrderUIModel>()),
    mutableStateOf(listOf(mockMenuFavorite, mockMenuFavorite, mockMenuFavorite)),
    mutableStateOf("https://cdn.menu.example/media/"),
    mutableStateOf("My Favorite Order"),
    mutableStateOf(DialogWithTextFieldState(onValueChanged = {})),
    mutableStateOf(false),
    mutableStateOf(false),
    { _ -> },
    showCateringResetDialog = mutableStateOf(false),
    dialogRecentOrderInformation = mutableStateOf(null),
    dialogFavoriteOrderInformation = mutableStateOf(null),
    hideCateringCreateCartDialog = {},
    onCateringRecentDialogConfirmation = {},
    onCateringFavoriteDialogConfirmation = {}
)

/**
 * Holds the same arguments as previewSuggestionsUIModel below, so the two values have identical
 * content but are separate instances.
 */
val mockPersonalizedMenuUIModel = PersonalizedMenuUIModel(
    "30459396",
    "11111",
    "SUGGESTED FOR YOU",
    listOf(menuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

val previewSuggestionsUIModel = PersonalizedMenuUIModel(
    "30459396",
    "11111",
    "SUGGESTED FOR YOU",
    listOf(menuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

/**
 * Uses the same id and product list as the two values above and differs only in its title.
 */
val previewPersonalizedTrendingNow = PersonalizedMenuUIModel(
    "30459396",
    "11111",
    "TRENDING NOW",
    listOf(menuPreviewProduct1, MenuPreviewProduct2, MenuPreviewProduct3)
)

/**
 * Wraps only previewSuggestionsUIModel, so previews built from it show a single suggestion
 * section, unlike mockSuggestions, which has two.
 */
val previewSuggestions = SuggestionsUIModel(
    "1354564",
    "564685465151",
    listOf(previewSuggestionsUIModel)
)
