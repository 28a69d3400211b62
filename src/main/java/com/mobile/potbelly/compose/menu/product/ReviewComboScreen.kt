/*
 * Builds a scrollable review list for a combo product. It shows a top spacer and divider, the
 * product description, a calories pill, one row per option group and, when allowed, the recipient
 * and special-instruction fields. Editable groups go through AddNonReadOnlyItem, which caches a
 * ReviewItemData built by computeReviewItemData from the group's checked options and passes it to
 * ReviewItem. Read-only groups go to ReadOnlyItem, with an optional grid header above them. A tap
 * on a row first sends the first selected option's name to onEventTrigger, then calls
 * onReviewClick with the row's index.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.cta.CaloriesPill
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationRecipientAndSpecialInstructions
import com.mobile.potbelly.compose.menu.product.options.GridHeaderView
import com.mobile.potbelly.compose.menu.product.options.ReadOnlyItem
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Cream
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.ReviewCardHeight
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButton
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonStyleData
import com.mobile.potbelly.compose.utils.text.capitalizeFirstLetter

/**
 * Renders the whole review list. calories feeds only the header pill, while each row gets its own
 * calories from its group. choiceList is never read here and only serves as a recompute key for
 * each editable row.
 */
@Composable
fun ReviewComboScreen(
    modifier: Modifier,
    options: List<ProductOptionGroupUIModel>,
    menuProduct: MenuProductUIModel?,
    onReviewClick: (Int, Boolean, Boolean, Boolean) -> Unit,
    specialInstructionsData: CustomizeInformationSpecialInstructionData,
    onEventTrigger: (String) -> Unit,
    calories: Int,
    choiceList: List<ProductOptionsUIModel> = emptyList(),
) {
    // The flag is cached per product id, so it is re-evaluated only when the id changes. A null
    // menuProduct gives false, so calories stay visible. The same flag drives both the header pill
    // and every row.
    val shouldHideCalories = remember(menuProduct?.id) {
        menuProduct?.shouldHideCalories() == true
    }

    // Item order is fixed: spacer, divider, description, calories pill, spacer, option rows, then
    // the optional special-instructions block.
    LazyColumn(
        modifier = modifier
            .background(color = OffWhite),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.spacingLarge)
            )
        }
        item {
            HorizontalDivider(color = LightGrey)
        }
        item {
            Text(
                text = buildAnnotatedString {
                    // A null description becomes empty text, so the item still takes up its
                    // padding.
                    withStyle(MaterialTheme.typography.labelLarge.asSpanStyle().copy(color = NeutralGrey)) {
                        append(menuProduct?.description.orEmpty())
                    }
                },
                modifier = Modifier
                    .padding(
                        start = dimens.spacingLarge,
                        top = dimens.spacingMedium,
                        end = dimens.spacingLarge
                    )
                    .testTag("review_selection_description"),
                color = NeutralGrey,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        item {
            // The shared hide flag is passed here, so hiding applies to the header pill and to
            // every row's calories line together.
            CaloriesPill(
                shouldHideCalories,
                calories,
                Cream,
                textColor = DarkGrey,
            )
        }
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.spacingLarge)
            )
        }
        // The index is the group's position in options, and read-only groups use up indices too.
        // For options [readOnly, editable], the editable row reports index 1 to onReviewClick.
        itemsIndexed(options) { index, item ->
            if (!item.isReadOnly) {
                AddNonReadOnlyItem(item, onReviewClick, index, onEventTrigger, choiceList, shouldHideCalories)
            } else {
                // The header is drawn only for groups that ask for it. The spacer under it is
                // hidden from accessibility because it only adds space.
                if (item.addReadOnlyHeader) {
                    GridHeaderView("", isReadOnly = true)
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimens.spacingLarge)
                            .background(colors.background)
                            .semantics { hideFromAccessibility() }
                    )
                }
                ReadOnlyItem(item, colors.background)
            }
        }
        // The block renders only when a restaurant is present, that restaurant supports special
        // instructions, menuProduct is non-null and the product does not hide them. With a null
        // restaurant, as in the screen preview, nothing is added.
        specialInstructionsData.restaurant?.let { restaurant ->
            if (restaurant.supportsSpecialInstructions &&
                menuProduct != null &&
                menuProduct.shouldHideSpecialInstructions().not()
            ) {
                item {
                    ProductCustomizationRecipientAndSpecialInstructions(
                        specialInstructionsData.recipientText,
                        specialInstructionsData.onRecipientTextChange,
                        specialInstructionsData.specialInstructionsText,
                        specialInstructionsData.onSpecialInstructionsTextChange,
                        restaurant,
                        colors.background,
                    )
                }
            }
        }
    }
}

/**
 * Bridges one editable option group to ReviewItem, adding analytics and the index-based click
 * callback.
 */
@Composable
private fun AddNonReadOnlyItem(
    menuItem: ProductOptionGroupUIModel,
    onReviewClick: (Int, Boolean, Boolean, Boolean) -> Unit,
    index: Int,
    onEventTrigger: (String) -> Unit,
    choiceList: List<ProductOptionsUIModel> = emptyList(),
    shouldHideCalories: Boolean,
) {
    // The data is recomputed when the group id, its option count or the choiceList instance
    // changes. A checked state that changes without any of these keys changing reuses the cached
    // data.
    val menuItemData: ReviewItemData =
        remember(menuItem.id, menuItem.options.size, choiceList) {
            computeReviewItemData(menuItem)
        }

    // onClick receives false from a row tap and the row's modifiable value from the edit button.
    // It fires the event first and then onReviewClick(index, thatFlag, false, true).
    ReviewItem(
        title = menuItemData.title,
        itemList = menuItemData.itemList,
        modifiable = menuItemData.isModifiable,
        editText = menuItemData.editText,
        testTag = "review_item_$index",
        imageUrl = menuItemData.imageUrl,
        onClick = {
            onEventTrigger.invoke(menuItemData.firstSelectedOptionName)
            onReviewClick.invoke(index, it, false, true)
        },
        calories = menuItemData.calories,
        hideCalories = shouldHideCalories
    )
}

/**
 * Draws one review card: image with an optional edit link, title, selection list and calories,
 * followed by a divider. onClick receives false for a tap anywhere on the row and modifiable for a
 * tap on the edit link.
 */
@Composable
fun ReviewItem(
    title: String,
    itemList: String,
    modifiable: Boolean = true,
    editText: String,
    testTag: String,
    imageUrl: String = "",
    onClick: (Boolean) -> Unit,
    calories: Int,
    hideCalories: Boolean,
) {
    // The row merges its children's semantics into a single button announced as "Edit <title>".
    // Tapping the row always passes false.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
            .heightIn(min = ReviewCardHeight)
            .clickable(
                onClick = {
                    onClick.invoke(false)
                },
            )
            .padding(horizontal = dimens.spacingLarge)
            .padding(top = dimens.spacingSmall)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription = "Edit $title"
            }
            .testTag(testTag),
    ) {
        Column {
            // An empty imageUrl (the default) or a failed load shows the placeholder drawable. The
            // image is decorative and hidden from accessibility.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(ReviewCardHeight)
                    .semantics { hideFromAccessibility() },
                placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
                error = painterResource(id = R.drawable.ic_menuitem_placeholder),
                alignment = Alignment.TopCenter,
            )

            // computeReviewItemData returns a single space instead of an empty string, so rows
            // built there always take this branch. Only callers that pass an empty string, such as
            // the no-edit preview, get the spacer.
            if (editText.isNotEmpty()) {
                ClickableTextButton(
                    Modifier.heightIn(min = dimens.space12),
                    stringResource(R.string.edit_product, editText),
                    testTag + "_edit_text_button",
                    ClickableTextButtonStyleData(
                        Blue,
                        MaterialTheme.typography.headlineSmall,
                        contentAlignment = Alignment.TopStart,
                    ),
                    onClick = {
                        onClick.invoke(modifiable)
                    },
                )
            } else {
                Spacer(modifier = Modifier.height(dimens.spacingSmall))
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimens.spacingSmall, vertical = dimens.spacingSmall)
                .testTag(testTag + "_info_container")
        ) {
            Text(
                text = title,
                modifier = Modifier.testTag(testTag + "_title"),
                color = colors.onBackground,
                style = MaterialTheme.typography.headlineMedium,
            )

            if (itemList.isNotEmpty()) {
                Text(
                    text = itemList,
                    modifier = Modifier
                        .padding(top = dimens.spacingExtraSmall)
                        .testTag(testTag + "_product_list"),
                    color = NeutralGrey,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The calories line is left out when the value is zero or negative, or when hiding is
            // on. For example, calories = 0 draws nothing, and 450 draws the calories string with
            // "450".
            if (calories > 0 && !hideCalories) {
                Text(
                    text = stringResource(R.string.calories, calories.toString()),
                    modifier = Modifier
                        .padding(top = dimens.spacingExtraSmall)
                        .testTag(testTag + "_product_list_calories"),
                    color = NeutralGrey,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
        }

        // The chevron is decorative and hidden from accessibility, since the row itself carries
        // the button role.
        Image(
            colorFilter = null,
            painter = painterResource(id = R.drawable.ic_medium_grey_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(dimens.spacingMedium, dimens.spacingExtraLarge)
                .align(Alignment.CenterVertically)
                .semantics { hideFromAccessibility() },
        )
    }
    // The divider sits outside the Row, so each card is followed by a full-width line in the
    // parent list.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = LightGrey,
    )
}

/**
 * With no options, a null product and a null restaurant, this preview shows only the spacers,
 * divider, empty description and calories pill.
 */
@PreviewLightDark
@Composable
private fun PreviewReviewComboScreen() = PotbellyUITheme {
    ReviewComboScreen(
        modifier = Modifier,
        options = emptyList(),
        menuProduct = null,
        onReviewClick = { _, _, _, _ -> },
        specialInstructionsData = CustomizeInformationSpecialInstructionData(
            recipientText = "",
            onRecipientTextChange = {},
            specialInstructionsText = "",
            onSpecialInstructionsTextChange = {},
            restaurant = null,
        ),
        onEventTrigger = {},
        calories = 0,
    )
}

@PreviewLightDark
@Composable
private fun PreviewReviewItem() = PotbellyUITheme {
    ReviewItem(
        title = "Combo sandwich",
        itemList = "Turkey, Swiss, Lettuce",
        editText = "Sandwich",
        testTag = "review_item_preview",
        onClick = {},
        calories = 450,
        hideCalories = false,
    )
}

@PreviewLightDark
@Composable
private fun PreviewReviewItemNoEdit() = PotbellyUITheme {
    ReviewItem(
        title = "Chips",
        itemList = "",
        modifiable = false,
        editText = "",
        testTag = "review_item_preview_no_edit",
        onClick = {},
        calories = 220,
        hideCalories = false,
    )
}

/**
 * Works out one card's text, image and flags from a group's checked options. Whether a single
 * option was selected decides if the card describes that option or the whole group.
 */
private fun computeReviewItemData(item: ProductOptionGroupUIModel): ReviewItemData {
    var selectedOption: ProductOptionsUIModel? = null
    var selectedCount = 0
    // The loop skips null options and unchecked ones, keeps the first checked option and counts
    // all checked ones. For A checked, B unchecked and C checked, selectedOption is A and
    // selectedCount is 2.
    for (opt in item.options) {
        if (opt?.checked?.value == true) {
            if (selectedOption == null) selectedOption = opt
            selectedCount++
        }
    }

    // With a single selection (or in-place bundle customization) the card describes the chosen option itself.
    val forceReviewMehWhenOptionGroupUsesBundleStepCta =
        item.hasBundleStepCustomizeInPlace() || selectedCount == 1

    // In the forced case, the list text comes from the selected option's modifiers, and no
    // selection gives an empty list. Otherwise it comes from the whole group. With two checked
    // options and no in-place bundle, the group-level string is used.
    val selectedOptionsString = if (forceReviewMehWhenOptionGroupUsesBundleStepCta) {
        (selectedOption?.modifiers ?: emptyList()).getSelectedOptionsString()
    } else {
        item.getSelectedOptionsString()
    }

    val title = if (forceReviewMehWhenOptionGroupUsesBundleStepCta) {
        selectedOption?.name.orEmpty()
    } else {
        // The non-forced title falls back from bundleDisplayName to the group description when the
        // display name is empty.
        item.bundleDisplayName.ifEmpty { item.description }
    }

    // The card's calories are the sum of every value from calculateCalories, so an empty result
    // gives 0 and the calories line is hidden.
    val calories = item.calculateCalories().sum()

    // The row is modifiable only if the group is not hidden, the group does not customize its
    // bundle step in place, and the first selected option has at least one modifier. No selection
    // gives false.
    val showEditText = item.shouldHideOption().not()
            && item.hasBundleStepCustomizeInPlace().not()
            && selectedOption?.modifiers.isNullOrEmpty().not()

    // The text is a single space when nothing is selected or the selection has no modifiers.
    // Otherwise it is productNoun with its first letter capitalized, or a space if productNoun is
    // empty. For example, "sandwich" becomes "Sandwich", which is then formatted into the
    // edit_product string.
    val customizeText = if (selectedOption == null || selectedOption.modifiers.isNullOrEmpty())
        " " else item.productNoun.ifEmpty { " " }.capitalizeFirstLetter()

    // For in-place bundle groups, the image comes from the selected option's first modifier. It
    // falls back to the group image when there is no selection, no modifiers or an empty modifier
    // image.
    val imageUrl = if (item.hasBundleStepCustomizeInPlace()) {
        val firstSelectedModifier = selectedOption?.modifiers?.firstOrNull()
        firstSelectedModifier?.getModifierImage().orEmpty()
            .ifEmpty { item.getModifierImage() }
    } else {
        item.getModifierImage()
    }

    // firstSelectedOptionName is empty when nothing is checked, and that empty name is what
    // onEventTrigger receives on tap.
    return ReviewItemData(
        title = title,
        itemList = selectedOptionsString,
        calories = calories,
        isModifiable = showEditText,
        editText = customizeText,
        imageUrl = imageUrl,
        firstSelectedOptionName = selectedOption?.name.orEmpty(),
    )
}
