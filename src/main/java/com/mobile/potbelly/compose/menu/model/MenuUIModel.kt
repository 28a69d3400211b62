package com.mobile.potbelly.compose.menu.model

data class MenuUIModel(
    val imagePath: String,
    val categories: List<CategoryUIModel>,
    val singleUseCategories: List<CategoryUIModel>
) {

    /**
     * Regular categories are searched first, so a product in both lists resolves to its regular
     * category.
     */
    fun getProductCategory(chainProductId: String?): CategoryUIModel? {
        return categories.firstOrNull { category ->
            category.menuProducts?.firstOrNull { it.chainProductId?.toStringExpanded() == chainProductId } != null
        } ?: singleUseCategories.firstOrNull { category ->
            category.menuProducts?.firstOrNull { it.chainProductId?.toStringExpanded() == chainProductId } != null
        }
    }

    fun containsProduct(chainProductId: String?): Boolean {
        // Without this check, a null id would match any product lacking a chainProductId.
        return chainProductId != null && getProductCategory(chainProductId) != null
    }
}
