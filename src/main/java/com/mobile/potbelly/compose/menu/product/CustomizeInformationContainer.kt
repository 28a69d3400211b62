/*
 * Builds the product customization screen as a single adaptive lazy grid that stacks, in order,
 * the name and image, an optional description, calorie info, each option group, optional recipient
 * and special-instruction fields, and a calorie disclaimer. Values derived from the screen width,
 * the product and the selected options are remembered, so they are recomputed only when those
 * inputs change. The caller owns the scroll state, the text values with their change callbacks,
 * and the option click callbacks. Edits therefore flow back out through those callbacks rather
 * than being held here.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getMetadataImageUrl
import com.mobile.potbelly.compose.menu.product.cta.CaloriesAndPerServingContainer
import com.mobile.potbelly.compose.menu.product.cta.CaloriesDisclaimer
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationNameAndImage
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationRecipientAndSpecialInstructions
import com.mobile.potbelly.compose.menu.product.cta.ProductDescriptionContainer
import com.mobile.potbelly.compose.resources.gridCellWidth

@Composable
fun CustomizeInformationContainer(
    specialInstructionsData: CustomizeInformationSpecialInstructionData,
    model: MenuProductUIModel?,
    options: List<ProductOptionGroupUIModel>,
    headerData: CustomizeInformationHeaderData,
    isReadOnly: Boolean,
    lazyGridState: LazyGridState,
    modifier: Modifier,
    enableSpecialInstructions: Boolean = true,
    showPerServing: Boolean = false,
    hideSpecialInstructions: Boolean = false,
    showOptionDescriptions: Boolean = false,
    isSpecialInstructionsEditable: Boolean = false,
    productNoun: String = "",
    optionClickCallbacks: OptionClickCallbacks,
    choices: List<ProductOptionsUIModel>,
    hidePerServing: Boolean = false,
) {
    // Dividing Dp by Dp yields a plain Float, so the column count can be fractional: a 360dp
    // screen over a 120dp cell gives 3.0, and 400dp gives about 3.33.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // How many grid cells fit into the screen width
    val numberOfColumns = remember(screenWidth) { screenWidth.dp / gridCellWidth }

    // Keyed on the product id, so the lookup reruns only when a different product arrives; a null
    // model yields a null URL.
    val imageUrl = remember(model?.id) { model?.getMetadataImageUrl() }
    // The comparison with true turns a null model into false.
    val hasServingDescription = remember(model?.id) { model?.shouldShowServingDescription() == true }

    // True once any group reports at least one selected option; an empty list gives false, which
    // hides the calories container.
    val hasSelectedOptions = remember(options) {
        options.any {
            it.countSelectedOptions() > 0
        }
    }

    // Shows per-serving unless both editable and hidePerServing are set; for example, show=true,
    // editable=true and hide=false gives true, but all three true gives false.
    val actualShowPerServing = remember(isSpecialInstructionsEditable, hidePerServing, showPerServing) {
        showPerServing && !(isSpecialInstructionsEditable && hidePerServing)
    }

    LazyVerticalGrid(
        columns = GridCells.Adaptive(gridCellWidth),
        modifier = modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
        state = lazyGridState,
        horizontalArrangement = Arrangement.Center,
    ) {
        header(key = "pdp_header_name_description") {
            ProductCustomizationNameAndImage(
                productName = headerData.productName,
                productImage = headerData.productImage,
                productDescription = imageUrl
            )
        }

        // An empty description adds no grid item at all, rather than an empty one.
        if (headerData.productDescription.isNotEmpty()) {
            header(key = "product_description") {
                ProductDescriptionContainer(
                    description = headerData.productDescription,
                )
            }
        }

        header(key = "calories_information") {
            CaloriesAndPerServingContainer(
                calories = headerData.baseCalories,
                placeholder = actualShowPerServing,
                visible = hasSelectedOptions,
                showServing = hasServingDescription,
            )
        }

        if (options.isNotEmpty()) {
            // Each group contributes its own items. An empty productNoun argument falls back to
            // the group's own noun, and isReadOnly and enableSpecialInstructions are forwarded as
            // isCatering and showModifiersOnSameScreen.
            options.forEach { optionGroup ->
                productCustomizationOptions(
                    options = optionGroup,
                    choiceList = choices,
                    optionClickCallbacks = optionClickCallbacks,
                    isCatering = isReadOnly,
                    showModifiersOnSameScreen = enableSpecialInstructions,
                    productNoun = productNoun.ifEmpty { optionGroup.productNoun },
                    hasTalkbackEnabled = showOptionDescriptions,
                    maxItemsInRow = numberOfColumns
                )
            }
        }

        if (!hideSpecialInstructions) {
            val restaurantSpecialInstructionModel = specialInstructionsData.restaurant

            // All five conditions must hold. The null checks come before the property and method
            // calls so that the restaurant and the model are smart-cast to non-null.
            if (restaurantSpecialInstructionModel != null &&
                enableSpecialInstructions &&
                restaurantSpecialInstructionModel.supportsSpecialInstructions &&
                model != null &&
                !model.shouldHideSpecialInstructions()
            ) {
                header(key = "pdp_header_special_instructions") {
                    ProductCustomizationRecipientAndSpecialInstructions(
                        recipientText = specialInstructionsData.recipientText,
                        onRecipientTextChange = specialInstructionsData.onRecipientTextChange,
                        specialInstructionsText = specialInstructionsData.specialInstructionsText,
                        onSpecialInstructionsTextChange = specialInstructionsData.onSpecialInstructionsTextChange,
                        restaurant = restaurantSpecialInstructionModel
                    )
                }
            }
        }

        // Added last and unconditionally, so the disclaimer appears whatever flags or options are
        // set.
        header(key = "pdp_header_calories") {
            CaloriesDisclaimer()
        }
    }
}
