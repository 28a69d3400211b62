/*
 * Renders the reward product customization screen as one adaptive lazy grid. It shows full-width
 * rows for the name and image, an optional description and calorie information, then each option
 * group's items, and a closing calories disclaimer. Values derived from the product metadata are
 * cached per product id, and the per-row item count per screen width. Selection state and click
 * handling stay with the caller: choices and optionClickCallbacks pass straight through to
 * productCustomizationOptions, and scroll position lives in the caller-owned lazyGridState.
 */
package com.mobile.potbelly.compose.perk.rewards.product.options

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getMetadataImageUrl
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.menu.product.productCustomizationOptions
import com.mobile.potbelly.compose.menu.product.cta.CaloriesAndPerServingContainer
import com.mobile.potbelly.compose.menu.product.cta.CaloriesDisclaimer
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationNameAndImage
import com.mobile.potbelly.compose.menu.product.cta.ProductDescriptionContainer
import com.mobile.potbelly.compose.resources.gridCellWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells

@Composable
fun RewardCustomizeInformationContainer(
    productMetaData: MenuProductUIModel?,
    options: List<ProductOptionGroupUIModel>,
    headerData: RewardCustomizeInformationHeaderData,
    choicesAnimated: Boolean = true,
    containerSelectionStyling: Boolean = false,
    lazyGridState: LazyGridState,
    productNoun: String = "",
    optionAddedToCartServingDescription: Boolean = false,
    optionClickCallbacks: OptionClickCallbacks,
    choices: List<ProductOptionsUIModel>,
    hasTalkbackEnabled: Boolean = false,
    isCatering: Boolean = false,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Dividing a Dp by a Dp gives a plain Float used as maxItemsInRow. For example, a 360 dp
    // screen over a 120 dp cell gives 3. It is keyed on screenWidthDp, so rotation recomputes it.
    val gridWidth =
        remember(key1 = configuration.screenWidthDp) {
            screenWidth.dp / gridCellWidth
        }
    // These three values are keyed only on productMetaData?.id, so a new metadata instance with
    // the same id reuses the cached results. Null metadata yields a null image and false for both
    // flags.
    val mainProductImage =
        remember(key1 = productMetaData?.id) { productMetaData?.getMetadataImageUrl() }
    val shouldHideCalories =
        remember(key1 = productMetaData?.id) { productMetaData?.shouldHideCalories() ?: false }
    val shouldShowServingDescription =
        remember(key1 = productMetaData?.id) { productMetaData?.shouldShowServingDescription() ?: false }
    // True once any option group has at least one selected option
    val mysteryProduct = remember(key1 = options) {
        options.any { it.countSelectedOptions() > 0 }
    }
    // Adaptive columns fit as many cells of at least gridCellWidth as the width allows, and the
    // centered arrangement splits leftover space evenly.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(gridCellWidth),
        modifier = Modifier.layoutId("mainContent").testTag(
            tag = "mainContent"
        ),
        state = lazyGridState,
        horizontalArrangement = Arrangement.Center,
        content = {
            header("reward_product_header_${headerData.productName}") {
                // The enclosing header key embeds the product name, so the grid treats a different
                // product's title row as a new item.
                ProductCustomizationNameAndImage(
                    headerData.productName,
                    headerData.productImage,
                    mainProductImage
                )
            }
            if (headerData.productDescription.isNotEmpty()) {
                // The row is omitted entirely for an empty description, so no blank gap appears.
                header("product_description") {
                    ProductDescriptionContainer(
                        headerData.productDescription,
                    )
                }
            }
            header("calories_information") {
                // The selection flag from the memo above is passed here.
                CaloriesAndPerServingContainer(
                    headerData.baseCalories,
                    shouldHideCalories,
                    mysteryProduct,
                    shouldShowServingDescription
                )
            }
            if (options.isNotEmpty()) {
                // Each group appends its own grid items in list order. A non-empty caller
                // productNoun overrides every group's own noun, while "" falls back to
                // it.productNoun.
                options.forEach {
                    productCustomizationOptions(
                        options = it,
                        choiceList = choices,
                        optionClickCallbacks = optionClickCallbacks,
                        isCatering = isCatering,
                        productNoun = productNoun.ifEmpty { it.productNoun },
                        hasTalkbackEnabled = hasTalkbackEnabled,
                        maxItemsInRow = gridWidth,
                    )
                }
            }
            header("reward_calories_disclaimer") {
                // The disclaimer is always added last, whether or not any option groups exist.
                CaloriesDisclaimer()
            }
        },
    )
}
