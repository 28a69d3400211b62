/*
 * Provides lookups and filters over menu categories and products, plus the metadata strings they
 * match against. MenuUIModel finds a product's category by chain id. Extension functions filter
 * category lists for display, pull out upsell categories and products, and prepend a reorder
 * category. Image URLs are built by picking an image group in a fixed priority and prefixing a
 * base path. filteredRearrangedList runs filteredCategories before rearrangedCategoryList, so the
 * reorder category is added after filtering and is never removed by it.
 */
package com.mobile.potbelly.compose.menu.model

import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.menu.reorder.model.getDefaultImageBasePath
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class MenuUIModel(
    val imagePath: String,
    val categories: List<CategoryUIModel>,
    val singleUseCategories: List<CategoryUIModel>
) {

    /**
     * Compares each chainProductId rendered with toStringExpanded against the string, so callers
     * must pass that plain form. Regular categories are searched before single-use ones, and null
     * menuProducts never match. A null argument matches a product with a null chainProductId,
     * which is why containsProduct checks null first.
     */
    fun getProductCategory(chainProductId: String?): CategoryUIModel? {
        return categories.firstOrNull { category ->
            category.menuProducts?.firstOrNull { it.chainProductId?.toStringExpanded() == chainProductId } != null
        } ?: singleUseCategories.firstOrNull { category ->
            category.menuProducts?.firstOrNull { it.chainProductId?.toStringExpanded() == chainProductId } != null
        }
    }

    fun containsProduct(chainProductId: String?): Boolean {
        return chainProductId != null && getProductCategory(chainProductId) != null
    }
}

// Metadata Constants
const val METADATA_KEY_HIDDEN = "hidden"
const val METADATA_KEY_IS_HIDDEN = "is-hidden"
const val METADATA_KEY_MODIFIER_SUB_TITLE_TEXT = "modifierSubTitleText"
const val METADATA_KEY_MODIFIER_SUB_DESCRIPTION_TEXT = "modifierSubDescriptionText"
const val METADATA_KEY_SHOW_SERVING_DESCRIPTION = "showServingDescription"

const val METADATA_KEY_IS_UPSELL_CATEGORY = "is-upsell-category"
const val METADATA_IS_CATERING_CATEGORY = "is-catering-category"
const val METADATA_IS_CATERING_PRODUCT = "product-category"
const val UNDERGROUND_CATEGORY_NAME = "Underground Menu"

const val METADATA_KEY_BADGE_ICON = "badge-icon"
const val METADATA_KEY_DIETARY_ICON = "dietary-icon"

/**
 * A badge icon wins over a dietary icon, and the raw metadata value is returned without any base
 * path.
 */
fun MenuProductUIModel.getMetadataImageUrl(): String? {
    return metadata.getMetadata(METADATA_KEY_BADGE_ICON)
        ?: metadata.getMetadata(METADATA_KEY_DIETARY_ICON)
}

fun Map<String, String>.getMetadata(key: String): String? {
    return this[key]
}

const val REORDER_CATEGORY_ID = "reorder"
const val REORDER_CATEGORY_NAME = "For you"

/**
 * getCategoryNames drops this category and getCategoryIndex maps it to 0, both by comparing
 * against REORDER_CATEGORY_ID.
 */
fun createReorderCategory(): CategoryUIModel = CategoryUIModel(
    REORDER_CATEGORY_ID,
    REORDER_CATEGORY_NAME,
    null,
    mapOf(),
    emptyList(),
    null
)

// Priority: MOBILE_APP_LARGE > MOBILE_WEB_APP_CUSTOMIZE > RESPONSIVE_LARGE > MOBILE_APP
fun CategoryUIModel.getMenuCategoryImageUrl(
    baseUrl: String,
    images: List<MenuImageUIModel>,
): String? {
    val basePath = baseUrl
    // The first image of the highest-priority group present wins. Example: images MOBILE_APP
    // "a.png" and RESPONSIVE_LARGE "b.png" with baseUrl "base/" give "base/b.png". If no group
    // matches or fileName is null, the first product's image is used instead.
    return (images.firstOrNull { it.groupName == "MOBILE_APP_LARGE" }
        ?: images.firstOrNull { it.groupName == "MOBILE_WEB_APP_CUSTOMIZE" }
        ?: images.firstOrNull { it.groupName == "RESPONSIVE_LARGE" }
        ?: images.firstOrNull { it.groupName == "MOBILE_APP" })
        ?.fileName
        ?.let { basePath + it }
        ?: getFirstAvailableMenuProductImageUrl(basePath)
}

/**
 * Only the first product is checked, never later ones. The result is null for a null or empty
 * list, or when that product has no usable image.
 */
private fun CategoryUIModel.getFirstAvailableMenuProductImageUrl(baseUrl: String): String? {
    return menuProducts?.firstOrNull()
        ?.let { menuProduct ->
            // Priority: MOBILE_APP_LARGE > MOBILE_WEB_APP_CUSTOMIZE > RESPONSIVE_LARGE > MOBILE_APP
            menuProduct.images.find { it.groupName == "MOBILE_APP_LARGE" }
                ?: menuProduct.images.find { it.groupName == "MOBILE_WEB_APP_CUSTOMIZE" }
                ?: menuProduct.images.find { it.groupName == "RESPONSIVE_LARGE" }
                ?: menuProduct.images.find { it.groupName == "MOBILE_APP" }
        }
        ?.fileName
        ?.let { "$baseUrl$it" }
}

/**
 * Products from categories are flattened, with null lists treated as empty, and the first with an
 * equal id is returned.
 */
fun MenuUIModel.getProductById(productId: RestaurantId?): MenuProductUIModel? {
    val allProducts = categories.flatMap { it.menuProducts.orEmpty() }
    return allProducts.find { it.id == productId }
}

fun MenuUIModel.getProductByChainId(productId: RestaurantId?): MenuProductUIModel? {
    val allProducts = categories.flatMap { it.menuProducts.orEmpty() }
    return allProducts.find { it.chainProductId == productId }
}

/**
 * Keeps products with both an id and a cost. When a mode is given, products listing its value in
 * unavailableHandoffModes are also dropped.
 */
fun List<CategoryUIModel>.getUpsellProducts(deliveryMode: DeliveryMode?): List<MenuProductUIModel> {
    return flatMap { category ->
        category.menuProducts
            ?.filter { product ->
                product.id != null && product.cost != null &&
                        (deliveryMode == null || !product.unavailableHandoffModes.contains(deliveryMode.value))
            } ?: emptyList()
    }
}

const val METADATA_CATERING = "catering"
const val METADATA_KEY_WEB_ONLY = "WEB-ONLY"
const val METADATA_KEY_FEATURED = "featured"
const val METADATA_KEY_PRODUCT_SOURCE = "product-source"

const val METADATA_VALUE_TRUE = "true"

/**
 * First drops categories flagged hidden, upsell or web-only, then keeps only the catering or only
 * the non-catering ones. Products unavailable for the handoff mode or not available now are then
 * removed, and emptied categories dropped. Example: a category whose only products are A, blocked
 * for the mode, and B, with availability.now false, disappears.
 */
fun List<CategoryUIModel>.filteredCategories(isCateringMenu: Boolean, handoffMethod: DeliveryMode?): List<CategoryUIModel> {
    return this
        .filterNot { category ->
            category.metadata[METADATA_KEY_HIDDEN] == METADATA_VALUE_TRUE
        }.filterNot { category ->
            category.metadata[METADATA_KEY_IS_UPSELL_CATEGORY] == METADATA_VALUE_TRUE
        }.filterNot { category ->
            category.metadata[METADATA_KEY_WEB_ONLY] == METADATA_VALUE_TRUE
        }.filter { category ->
            val isCateringCategory = category.metadata[METADATA_IS_CATERING_CATEGORY] == METADATA_VALUE_TRUE
            if (isCateringMenu) isCateringCategory else !isCateringCategory
        }.map { category ->
            val availableProducts = when (handoffMethod) {
                // A null menuProducts becomes an empty list in filterAvailableProducts, and the
                // final filter then removes that category.
                null -> category.menuProducts
                else -> category.menuProducts?.filterNot { product ->
                    product.unavailableHandoffModes.contains(handoffMethod.value)
                }
            }.filterAvailableProducts()
            // Filtered categories are returned as copies
            category.copy(menuProducts = availableProducts)
        }.filter { category ->
            category.menuProducts.orEmpty().isNotEmpty()
        }
}

/**
 * A product with no availability counts as available.
 */
fun List<MenuProductUIModel>?.filterAvailableProducts(): List<MenuProductUIModel> {
    return this?.filter { it.isAvailableNow() } ?: emptyList()
}

/**
 * With isCatering true every product is kept. Otherwise products whose product-category is
 * "catering" are removed.
 */
fun List<MenuProductUIModel>?.filterByCatering(isCatering: Boolean): List<MenuProductUIModel> {
    if (isCatering) {
        return this ?: emptyList()
    }
    return this?.filterNot { it.isCateringProduct } ?: emptyList()
}

/**
 * Applies the same catering rule as filteredCategories, but without the hidden, handoff or
 * availability passes.
 */
fun List<CategoryUIModel>.filterBasedOnCatering(isCateringMenu: Boolean): List<CategoryUIModel> {
    return filter { category ->
        (category.metadata[METADATA_IS_CATERING_CATEGORY] == METADATA_VALUE_TRUE) == isCateringMenu
    }
}

const val METADATA_KEY_BUNDLE_STEP_CUSTOMIZE_IN_PLACE = "bundle-step-customize-in-place"
const val METADATA_KEY_BUNDLE_STEP_NAME = "bundle-step-name"
const val METADATA_KEY_DISABLE_UPSELLS = "disable-upsells"
const val METADATA_KEY_REMOVAL = "removal"
const val METADATA_KEY_DOUBLE = "double"
const val METADATA_KEY_DEFAULT_WEB_MENU_CATEGORY = "default-web-menu-category"
const val METADATA_KEY_DEFAULT_QUANTITY = "default-quantity"
const val METADATA_KEY_INCLUDES_BEFORE = "includes-before"
const val METADATA_KEY_INCLUDES_NEXT = "includes-next"
const val METADATA_KEY_INCLUDES_DISABLED = "includes-disabled"

const val METADATA_KEY_DISPLAY_KIND = "display-kind"
const val METADATA_KEY_DISPLAY_GROUP_NAME = "display-group-name"
const val METADATA_KEY_DISPLAY_GROUP_OPTION_NAME = "display-group-option-name"

const val METADATA_KEY_PRODUCT_TYPE = "product-type"
const val METADATA_KEY_PRODUCT_NOUN = "product-noun"

const val METADATA_KEY_NO_REQUIRED_MODIFIERS = "no-required-modifiers"

const val METADATA_KEY_HAS_DRESSING = "has_dressing"

const val METADATA_KEY_HIDE_SPECIAL_INSTRUCTIONS = "hide-special-instructions"
const val METADATA_KEY_HIDE_CALORIES = "hideCalories"

const val METADATA_KEY_MUTUALLY_EXCLUSIVE = "mutually-exclusive"
const val METADATA_KEY_READ_ONLY = "is-read-only"

const val METADATA_VALUE_PICKER = "picker"

const val METADATA_VALUE_BUNDLE = "bundle"

const val METADATA_VALUE_GRID = "grid"

const val METADATA_VALUE_LEVELS = "levels"

/**
 * Skips the reorder category and unnamed categories, so positions in the result may not match list
 * indices.
 */
fun List<CategoryUIModel>?.getCategoryNames(): List<String> {
    if (isNullOrEmpty()) {
        return emptyList()
    }
    return this.mapNotNull {
        val name = it.name ?: ""
        if (it.id.equals(REORDER_CATEGORY_ID) || name.isEmpty()) {
            null
        } else {
            name
        }
    }
}

/**
 * The reorder id returns 0 without searching, matching rearrangedCategoryList placing it first. An
 * unknown id gives -1.
 */
fun List<CategoryUIModel>.getCategoryIndex(categoryId: String): Int {
    return if (categoryId.equals(REORDER_CATEGORY_ID)) {
        0
    } else {
        this.indexOfFirst { it.id == categoryId }
    }
}

fun List<CategoryUIModel>.getUpsellCategories(): List<CategoryUIModel> {
    return filter { category ->
        category.metadata[METADATA_KEY_IS_UPSELL_CATEGORY] == METADATA_VALUE_TRUE
    }
}

/**
 * Upsell categories come only from categories, not singleUseCategories.
 */
fun MenuUIModel.filterUpsellCategories(isCateringMenu: Boolean): List<CategoryUIModel> {
    return categories
        .getUpsellCategories()
        .filterBasedOnCatering(isCateringMenu)
}

fun List<CategoryUIModel>?.filteredRearrangedList(
    isCatering: Boolean,
    isLoggedIn: Boolean,
    hasRecentOrFavoriteOrder: Boolean,
    handoffMethod: DeliveryMode?,
): List<CategoryUIModel> {
    return this?.filteredCategories(isCatering, handoffMethod)
        ?.rearrangedCategoryList(isLoggedIn, hasRecentOrFavoriteOrder)
        .orEmpty()
}

fun List<CategoryUIModel>.rearrangedCategoryList(
    isLoggedIn: Boolean,
    hasRecentOrdersAndFavorites: Boolean,
): List<CategoryUIModel> {
    // Returns a new list. Prepending the reorder category shifts every other category down by one.
    return mutableListOf<CategoryUIModel>().also {
        if (isLoggedIn && hasRecentOrdersAndFavorites) {
            it.add(createReorderCategory())
        }
        it.addAll(this)
    }
}

const val METADATA_KEY_IMAGE_URL = "image-url"

/**
 * An empty imagePath or an unknown id yields "".
 */
fun MenuUIModel.getProductImageById(productId: RestaurantId?): String {
    val productById = getProductById(productId)
    return if (imagePath.isNotEmpty()) {
        productById?.getProductImageUrl(imagePath) ?: ""
    } else {
        ""
    }
}

fun MenuProductUIModel.getProductImageUrl(baseUrl: String): String {
    // Priority: MOBILE_APP_LARGE > MOBILE_WEB_APP_CUSTOMIZE > RESPONSIVE_LARGE > MOBILE_APP
    val selectedImage = images.find { it.groupName == "MOBILE_APP_LARGE" }
        ?: images.find { it.groupName == "MOBILE_WEB_APP_CUSTOMIZE" }
        ?: images.find { it.groupName == "RESPONSIVE_LARGE" }
        ?: images.find { it.groupName == "MOBILE_APP" }

    // An empty baseUrl falls back to getDefaultImageBasePath. No separator is inserted between
    // base and file name, and a missing image gives "".
    return selectedImage?.fileName?.let { fileName ->
        val basePath = if (baseUrl.isEmpty()) getDefaultImageBasePath() else baseUrl
        "$basePath$fileName"
    } ?: ""
}
