/*
 * Draws the product selection step of reward guidance: a step header, an optional row of category
 * tabs, and a scrolling list of product cards that ends with a calories disclaimer.
 * RewardsMenuLayoutScreen reads the selected category, categories and products from
 * RewardsProductSelectionState. It sends tab clicks to state.onCategorySelected and card clicks to
 * state.onProductSelected, so apart from the list scroll position it keeps no selection state of
 * its own. CategoryTabs is a private helper that turns the categories and the selected id into a
 * Material 3 scrollable tab row. Two previews build a full RewardsProductSelectionState from fixed
 * values, one with three categories and one with a single category.
 */
package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.menu.itemslist.MenuItemListContainer
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import com.mobile.potbelly.compose.menu.product.optionClickCallbacksPreview
import com.mobile.potbelly.compose.menu.product.toProductChoiceList
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceHeader
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.rewardguidance.StepConfig
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems
import com.mobile.potbelly.compose.utils.preview.menu.menuPreviewProduct1
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Menu layout for reward guidance product selection: step header, category tabs and product list.
 */
@Composable
internal fun RewardsMenuLayoutScreen(
    state: RewardsProductSelectionState,
    currentStep: Int,
    stepConfig: StepConfig,
) {
    // Reading these State holders through delegation during composition makes the screen recompose
    // whenever the selected id, the category list or the product list changes.
    val selectedCategoryId by state.selectedCategoryId
    val categories by state.categories
    val products by state.products

    // Reset scroll to top when category changes
    val lazyListState = rememberLazyListState()
    // The effect is keyed on the selected id, so it runs on first composition and again on each
    // change, cancelling any scroll still in flight; scrollToItem jumps without animation.
    LaunchedEffect(selectedCategoryId) {
        lazyListState.scrollToItem(0)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            RewardGuidanceHeader(currentStep, stepConfig)

            // A null selection becomes an empty string so CategoryTabs can take a non-null String;
            // when no category id matches, CategoryTabs puts the indicator on index 0 while no Tab
            // reports itself selected and every label uses the regular style.
            val effectiveCategoryId = selectedCategoryId ?: ""

            // The tab row appears only with two or more categories; with exactly one, as in the
            // single-category preview, the header is followed directly by the list.
            if (categories.size > 1) {
                CategoryTabs(
                    categories = categories,
                    selectedCategoryId = effectiveCategoryId,
                    onCategorySelected = { categoryId -> state.onCategorySelected(categoryId) }
                )
            }

            LazyColumn(
                state = lazyListState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(OffWhite)
            ) {
                // Each key joins the index and productId, so two entries with the same productId
                // still get distinct keys, which LazyColumn requires. Because the index is part of
                // the key, moving a product to a new position gives it a new key. The shared
                // contentType lets the list reuse card compositions across all products. Each
                // click forwards the product together with currentStep.
                itemsIndexed(
                    items = products,
                    key = { index, product -> "product_${index}_${product.productId}" },
                    contentType = { _, _ -> "reward_product_card" }
                ) { index, product ->
                    MenuItemListContainer(
                        product.productName,
                        product.price,
                        product.calories,
                        index.toString(),
                        { state.onProductSelected(product, currentStep) },
                        Modifier.fillMaxWidth(),
                        product.imageUrl,
                        product.badgeImageUrl,
                        false,
                        product.shouldHideCalories,
                    )
                    // A divider follows every card, including the last one before the disclaimer.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color.LightGray,
                    )
                }

                // The disclaimer is always appended after the products, even when the product list
                // is empty. Its fixed key cannot clash with the "product_" keys above.
                item(key = "calories_disclaimer") {
                    caloriesDisclaimerItem()
                }
            }
        }
    }
}

/**
 * Renders the categories as a scrollable tab row and reports the id of a clicked tab through
 * onCategorySelected. The selected tab index comes from the first category whose id equals
 * selectedCategoryId; indexOfFirst returns -1 when none match, and coerceAtLeast turns that into
 * 0. For example, with cookies, sandwiches and soups, "sandwiches" gives index 1 and an unknown id
 * gives 0. The label text is bold only for a tab whose id matches exactly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CategoryTabs(
    categories: List<RewardGuidanceUIModel.MenuCategory>,
    selectedCategoryId: String,
    onCategorySelected: (String) -> Unit
) {
    // PrimaryScrollableTabRow needs a valid selectedTabIndex, and an empty list has no index 0, so
    // nothing is drawn.
    if (categories.isEmpty()) return

    val selectedIndex = categories.indexOfFirst { it.id == selectedCategoryId }.coerceAtLeast(0)

    PrimaryScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.testTag("category_tabs"),
        containerColor = White,
        contentColor = DarkGrey,
        edgePadding = 0.dp,
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedIndex),
                width = Dp.Unspecified,
                color = Gold,
            )
        },
    ) {
        categories.forEach { category ->
            val tabTestTag = remember(category.id) { category.name.adaptForTestTag() + "_tab" }
            // Keying on both ids recomputes the style when the selection changes, which moves the
            // bold weight to the newly selected tab.
            val textStyle = remember(category.id, selectedCategoryId) {
                if (category.id == selectedCategoryId) {
                    Body1Bold
                } else {
                    Body1Regular
                }
            }
            // Remembering by id keeps the same lambda instance for a tab across recompositions
            // while its category id stays the same.
            val onClick = remember(category.id) { { onCategorySelected(category.id) } }
            Tab(
                selected = category.id == selectedCategoryId,
                onClick = onClick,
                text = {
                    Text(
                        text = category.name,
                        modifier = Modifier.testTag(tabTestTag),
                        color = DarkGrey,
                        style = textStyle,
                    )
                }
            )
        }
    }
}

/**
 * Shows three cookie products under three categories with "cookies" selected, so the tab row is
 * shown with its first tab selected. Every callback in the state is a no-op, and the customization
 * state holds preview fixtures.
 */
@Preview
@Composable
private fun GuidedRewardsProductSelectionScreenPreview() {
    // Each card is built with positional arguments. Per product, the two leading RestaurantId
    // values repeat ONE, TWO or TEN, which keeps the productId part of each list key distinct.
    val products = listOf(
        RewardsGuidanceProductCardData(
            RestaurantId.ONE, RestaurantId.ONE,
            "Chocolate Chip Cookie", "", "", emptyList(), "420", 2.99, "cookies", true, false,
        ),
        RewardsGuidanceProductCardData(
            RestaurantId.TWO, RestaurantId.TWO,
            "Oatmeal Raisin Cookie", "", "", emptyList(), "380", 2.99, "cookies", true, false,
        ),
        RewardsGuidanceProductCardData(
            RestaurantId.TEN, RestaurantId.TEN,
            "Sugar Cookie", "", "", emptyList(), "350", 2.99, "cookies", true, false,
        ),
    )
    // The first id matches the selected "cookies" value passed to the state below.
    val categories = listOf(
        RewardGuidanceUIModel.MenuCategory(id = "cookies", name = "Cookies"),
        RewardGuidanceUIModel.MenuCategory(id = "sandwiches", name = "Sandwiches"),
        RewardGuidanceUIModel.MenuCategory(id = "soups", name = "Soups & Mac"),
    )
    val stepConfig = StepConfig(2, listOf("Pick an Item", "Review"), true)
    // The state is assembled positionally from fresh mutableStateOf holders, so the preview has no
    // ViewModel or other source behind it and nothing changes unless the holders are written.
    GuidedRewardsProductSelectionScreen(
        RewardsProductSelectionState(
            mutableStateOf(false),
            mutableStateOf(null),
            mutableStateOf("cookies"),
            mutableStateOf(products),
            mutableStateOf(categories),
            mutableStateOf(stepConfig),
            mutableStateOf(0),
            {},
            { _, _ -> },
            {},
            RewardsProductCustomizationState(
                mutableStateOf(menuPreviewProduct1),
                mutableStateOf(menuOptionsPreviewItems),
                mutableStateOf(menuOptionsPreviewItems.toProductChoiceList()),
                optionClickCallbacksPreview,
                mutableStateOf(""),
                {},
                mutableStateOf(""),
                {},
                mutableStateOf("Product Name"),
                mutableStateOf("Description"),
                mutableStateOf(""),
                {},
                { _, _ -> },
                mutableStateOf(false),
                mutableStateOf(false),
                {},
                mutableStateOf(false),
                mutableStateOf(false),
                mutableStateOf(""),
                mutableStateOf(""),
                {},
                {},
                mutableStateOf(""),
                mutableStateOf(HashMap()),
                mutableStateOf(false),
                {},
                mutableStateOf(DressingChangeDialog()),
                {},
                mutableStateOf(false),
                mutableStateOf(RestaurantSpecialInstructionModel(200, false, false, "")),
                mutableStateOf(false),
                {},
            ),
        )
    )
}

/**
 * Uses the same fixture as the preview above, but with two products and a single category, the
 * case in which RewardsMenuLayoutScreen omits its tab row.
 */
@Preview
@Composable
private fun GuidedRewardsProductSelectionScreenSingleCategoryPreview() {
    val products = listOf(
        RewardsGuidanceProductCardData(
            RestaurantId.ONE, RestaurantId.ONE,
            "Chocolate Chip Cookie", "", "", emptyList(), "420", 2.99, "cookies", true, false,
        ),
        RewardsGuidanceProductCardData(
            RestaurantId.TWO, RestaurantId.TWO,
            "Oatmeal Raisin Cookie", "", "", emptyList(), "380", 2.99, "cookies", true, false,
        ),
    )
    // With one entry, categories.size > 1 is false, so the header is followed directly by the
    // product list.
    val categories = listOf(RewardGuidanceUIModel.MenuCategory(id = "cookies", name = "Cookies"))
    val stepConfig = StepConfig(2, listOf("Pick an Item"), true)
    GuidedRewardsProductSelectionScreen(
        RewardsProductSelectionState(
            mutableStateOf(false),
            mutableStateOf(null),
            mutableStateOf("cookies"),
            mutableStateOf(products),
            mutableStateOf(categories),
            mutableStateOf(stepConfig),
            mutableStateOf(0),
            {},
            { _, _ -> },
            {},
            RewardsProductCustomizationState(
                mutableStateOf(menuPreviewProduct1),
                mutableStateOf(menuOptionsPreviewItems),
                mutableStateOf(menuOptionsPreviewItems.toProductChoiceList()),
                optionClickCallbacksPreview,
                mutableStateOf(""),
                {},
                mutableStateOf(""),
                {},
                mutableStateOf("Product Name"),
                mutableStateOf("Description"),
                mutableStateOf(""),
                {},
                { _, _ -> },
                mutableStateOf(false),
                mutableStateOf(false),
                {},
                mutableStateOf(false),
                mutableStateOf(false),
                mutableStateOf(""),
                mutableStateOf(""),
                {},
                {},
                mutableStateOf(""),
                mutableStateOf(HashMap()),
                mutableStateOf(false),
                {},
                mutableStateOf(DressingChangeDialog()),
                {},
                mutableStateOf(false),
                mutableStateOf(RestaurantSpecialInstructionModel(200, false, false, "")),
                mutableStateOf(false),
                {},
            ),
        )
    )
}
