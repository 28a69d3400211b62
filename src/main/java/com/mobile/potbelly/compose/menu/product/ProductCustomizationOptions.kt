/*
 * Builds lazy-grid items for one product option group and, recursively, for the modifier groups
 * under its checked options. productCustomizationOptions emits an optional includes section, a
 * header with subtitles or a spacer, and one option widget picked by display type. When
 * showModifiersOnSameScreen is true it descends through buildNextGroupOfModifiers, which calls
 * productCustomizationOptions again for each nested group. A Boolean saying whether the includes
 * section has been emitted is returned and passed down and back through every call, so callers
 * must feed the returned value into the next call to keep that section from appearing twice.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gridCellWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.menu.product.options.optionIncludeSection
import com.mobile.potbelly.compose.menu.product.options.optionModifierMultipleSelectionGrid
import com.mobile.potbelly.compose.menu.product.options.optionModifierLevelsSelectionList
import com.mobile.potbelly.compose.menu.product.options.optionModifierPickerRow
import com.mobile.potbelly.compose.menu.product.options.optionModifierQuantitySelection
import com.mobile.potbelly.compose.menu.product.options.optionModifierSingleSelectionGrid
import com.mobile.potbelly.compose.menu.product.options.optionModifierSingleSelectionList
import com.mobile.potbelly.compose.menu.product.options.optionReadOnly
import com.mobile.potbelly.compose.menu.product.options.optionsGroupHeader
import com.mobile.potbelly.compose.menu.product.options.radioButtonGroupOption
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.utils.text.removeSpaceAndDash

/**
 * Prefixes compared ignoring case: the first three against the bundle name, MAKE_IT_THIN_CUT
 * against a modifier description after removeSpaceAndDash, and DRINK as a substring of the bundle
 * name.
 */
const val FLAVOR = "flavor"
const val FLAVORS = "flavors"
const val BOTTLES = "bottles"
const val MAKE_IT_THIN_CUT = "makeitthincut"
const val DRINK = "drink"

/**
 * Adds up to two full-row header items, each only when its text is non-empty, so two empty strings
 * add nothing. Keys combine the text with headerId because lazy grid keys must be unique and the
 * same subtitle can appear under several groups.
 */
fun LazyGridScope.optionSubTitles(
    headerId: String,
    subTitleText: String,
    subDescriptionText: String
) {
    when {
        subTitleText.isNotEmpty() || subDescriptionText.isNotEmpty() -> {
            if (subTitleText.isNotEmpty()) {
                val key = "section_subtitle_${subTitleText}_${headerId}"
                header(key) {
                    SubtitleText(text = subTitleText)
                }
            }
            if (subDescriptionText.isNotEmpty()) {
                val key = "section_sub_description_${subDescriptionText}_${headerId}"
                header(key) {
                    SubDescriptionText(text = subDescriptionText)
                }
            }
        }
    }
}

/**
 * Padded at the bottom and not the top, while SubtitleText is padded at the top and not the
 * bottom, so a subtitle followed by its description sits as one padded block.
 */
@Composable
private fun SubDescriptionText(text: String) {
    Text(
        modifier = Modifier
            .padding(
                start = getDimens().paddingMedium,
                end = getDimens().paddingMedium,
                bottom = getDimens().paddingMedium
            )
            .testTag("section_sub_description"),
        text = text,
        color = neutralGrey,
        textAlign = TextAlign.Start,
        style = body3Regular
    )
}

@Composable
private fun SubtitleText(text: String) {
    Text(
        modifier = Modifier
            .padding(
                start = getDimens().paddingMedium,
                end = getDimens().paddingMedium,
                top = getDimens().paddingMedium
            )
            .testTag("section_subtitle"),
        text = text,
        color = neutralGrey,
        textAlign = TextAlign.Start,
        style = body3Bold
    )
}

/**
 * Returns whether the includes section exists once this group and all nested groups are emitted.
 * For example, hasIncludesSectionAlreadyAdded = true skips every includes step here and in the
 * recursion, and true is returned.
 */
fun LazyGridScope.productCustomizationOptions(
    options: ProductOptionGroupUIModel,
    choiceList: List<ProductOptionsUIModel>,
    optionClickCallbacks: OptionClickCallbacks,
    isCatering: Boolean,
    background: Color? = null,
    showModifiersOnSameScreen: Boolean = true,
    productNoun: String = "",
    hasTalkbackEnabled: Boolean = false,
    hasIncludesSectionAlreadyAdded: Boolean = false,
    shouldIncludeSection: Boolean = false,
    maxItemsInRow: Float = 3F
): Boolean {
    // Falls back to the description when no bundle display name is set. For example, an empty
    // display name with the description "Bottles of water" gives hasFlavor = true.
    val bundleName =
        options.bundleDisplayName.ifEmpty { options.description }
    // A true hasFlavor suppresses the group header in buildHeaderModifierLayout and adds the
    // spacer below in its place.
    val hasFlavor = bundleName.startsWith(FLAVOR, true)
            || bundleName.startsWith(FLAVORS, true)
            || bundleName.startsWith(BOTTLES, true)

    var newIncludeSectionAdded = hasIncludesSectionAlreadyAdded

    // Uses the caller's noun first, then the group's own noun, then "Product" when both are empty.
    val productNameId = productNoun.ifEmpty { options.productNoun }.ifEmpty { "Product" }
    // Places the includes section before this group when the group asks for it or when the parent
    // requested it through shouldIncludeSection, but only if no earlier call has added it.
    if ((options.isIncludesBeforeSection || shouldIncludeSection) &&
        !newIncludeSectionAdded
    ) {
        optionIncludeSection(
            onClick = optionClickCallbacks.onSectionIncludesClicked,
            choiceList = choiceList,
            headerTitle = productNameId,
            sectionId = options.id,
            hasTalkbackEnabled = hasTalkbackEnabled
        )
        newIncludeSectionAdded = true
    }

    buildHeaderModifierLayout(
        options,
        hasFlavor,
        bundleName
    )

    if (hasFlavor) {
        // The key carries the group id so that each flavor group gets its own spacer item.
        header(
            key = "header_drink".plus("_${options.id}")
        ) {
            Box {
                Spacer(Modifier.fillMaxWidth().height(dimens.spacingMedium))
            }
        }
    }

    buildProductModifiersLayout(
        options,
        optionClickCallbacks,
        background,
        isCatering,
        maxItemsInRow
    )

    // Nested groups are emitted only in this mode, and the flag they return replaces the local one
    // so that the caller sees any includes section added deeper down.
    if (showModifiersOnSameScreen) {
        newIncludeSectionAdded = buildNextGroupOfModifiers(
            options,
            newIncludeSectionAdded,
            choiceList,
            productNoun,
            optionClickCallbacks,
            hasTalkbackEnabled,
            isCatering,
            maxItemsInRow
        )
    }

    return newIncludeSectionAdded
}

/**
 * Since && binds tighter than ||, the header shows for groups that are neither radio nor
 * read-only, or for read-only groups with addReadOnlyHeader. It never shows for hidden or flavor
 * groups. Subtitles are added in every case, hidden groups included.
 */
private fun LazyGridScope.buildHeaderModifierLayout(
    options: ProductOptionGroupUIModel,
    hasFlavor: Boolean,
    bundleName: String
) {
    if ((!options.isRadioButtonDisplay() && !options.isReadOnly ||
                options.addReadOnlyHeader && options.isReadOnly)
        && !options.shouldHideOption()
        && !hasFlavor
    ) {
        // Picker styling is dropped when the bundle name contains "drink" in any case.
        optionsGroupHeader(
            title = bundleName,
            headerId = options.id,
            isPickerDisplay = options.isPickerDisplay() && !bundleName.contains(DRINK, true),
            isReadOnly = options.addReadOnlyHeader && options.isReadOnly
        )
    }
    optionSubTitles(
        headerId = options.id,
        subTitleText = options.modifierSubTitleText,
        subDescriptionText = options.modifierSubDescriptionText
    )
}

/**
 * The first matching branch wins, so read-only takes priority over radio, picker, quantity, list,
 * levels and single grid, and anything unmatched falls to the multiple-selection grid. A hidden
 * group emits nothing here.
 */
private fun LazyGridScope.buildProductModifiersLayout(
    options: ProductOptionGroupUIModel,
    optionClickCallbacks: OptionClickCallbacks,
    background: androidx.compose.ui.graphics.Color?,
    isCatering: Boolean,
    maxItemsInRow: Float
) {
    if (!options.shouldHideOption()) {
        when {
            options.isReadOnly ->
                optionReadOnly(
                    options
                )

            options.isRadioButtonDisplay() ->
                radioButtonGroupOption(
                    optionGroup = options,
                    onClick = optionClickCallbacks.onSingleSelectionClicked,
                    background = background
                )

            options.isPickerDisplay() ->
                optionModifierPickerRow(
                    optionGroup = options,
                    onClick = optionClickCallbacks.onSingleSelectionClicked,
                    shouldShowResetModifierDialog = true
                )

            options.isQuantityGridDisplay() ->
                optionModifierQuantitySelection(
                    optionGroup = options,
                    onClick =
                    optionClickCallbacks.onQuantityOptionSelected,
                    isCatering = isCatering,
                    maxItemsInRow = maxItemsInRow
                )

            options.isListDisplay() ->
                optionModifierSingleSelectionList(
                    optionGroup = options,
                    onClick = optionClickCallbacks.onSingleSelectionClicked
                )

            options.isLevelsDisplay() ->
                optionModifierLevelsSelectionList(
                    options,
                    optionClickCallbacks,
                    maxItemsInRow
                )

            options.isSingleGridDisplay() ->
                optionModifierSingleSelectionGrid(
                    options,
                    optionClickCallbacks,
                    maxItemsInRow
                )

            else ->
                optionModifierMultipleSelectionGrid(
                    options,
                    background,
                    optionClickCallbacks,
                    maxItemsInRow
                )
        }
    }
}

private fun LazyGridScope.buildNextGroupOfModifiers(
    options: ProductOptionGroupUIModel,
    includeSectionAdded: Boolean,
    choiceList: List<ProductOptionsUIModel>,
    productNoun: String,
    optionClickCallbacks: OptionClickCallbacks,
    hasTalkbackEnabled: Boolean,
    isCatering: Boolean,
    maxItemsInRow: Float
): Boolean {
    var newIncludeSectionAdded = includeSectionAdded
    // A null checked state counts as unchecked, and checked options without modifiers are dropped
    // because they have nothing to nest.
    val checkedOptions = options.options.filterNotNull().filter { item ->
        val isChecked = item.checked?.value ?: false
        isChecked && item.modifiers.isNotEmpty()
    }

    // Only the first modifier of the first checked option is inspected, and the result is empty
    // when nothing is checked.
    val childModifierNameFromKey = checkedOptions
        .firstOrNull()
        ?.modifiers
        ?.firstOrNull()
        ?.description
        .orEmpty()

    val isThinCut =
        childModifierNameFromKey
            .removeSpaceAndDash()
            .startsWith(MAKE_IT_THIN_CUT, true)

    // Shadows the parameter with the same fallback chain as productNameId, so nested calls receive
    // a non-empty noun.
    val productNoun = productNoun.ifEmpty { options.productNoun }.ifEmpty { "Product" }

    val checkedModifiers = checkedOptions.firstOrNull()?.modifiers

    // Adds the includes section before the nested groups unless the first nested group is the
    // thin-cut one. With no checked option it is added here as well, if the group wants one.
    if (shouldIncludeSectionIncludeAfterModiferGroup(checkedModifiers, isThinCut, options, newIncludeSectionAdded)) {
        optionIncludeSection(
            onClick = optionClickCallbacks.onSectionIncludesClicked,
            choiceList = choiceList,
            headerTitle = productNoun,
            sectionId = options.id,
            hasTalkbackEnabled = hasTalkbackEnabled
        )
        newIncludeSectionAdded = true
    }

    // The flag is reassigned after each nested call so that later siblings see a section added by
    // earlier ones. Nested groups get a white background under a picker and off-white otherwise.
    checkedOptions.forEach { item ->
        item.modifiers?.forEach { subModifier ->
            val backgroundColor =
                if (options.isPickerDisplay()) white else offWhite

            newIncludeSectionAdded = productCustomizationOptions(
                options = subModifier,
                background = backgroundColor,
                choiceList = choiceList,
                productNoun = productNoun,
                optionClickCallbacks = optionClickCallbacks,
                hasTalkbackEnabled = hasTalkbackEnabled,
                hasIncludesSectionAlreadyAdded = newIncludeSectionAdded,
                shouldIncludeSection = options.isIncludesSection && !newIncludeSectionAdded && item.modifiers.size > 1,
                isCatering = isCatering,
                maxItemsInRow = maxItemsInRow
            )
        }
    }

    // Fallback after the nested groups. For a thin-cut first modifier, the earlier step is
    // skipped, and if no child added the section and none requested isIncludesBeforeSection, it is
    // added here, after them.
    if (shouldIncludeSectionIncludeAfterSubModiferGroup(checkedOptions, options, newIncludeSectionAdded)) {
        optionIncludeSection(
            onClick = optionClickCallbacks.onSectionIncludesClicked,
            choiceList = choiceList,
            headerTitle = productNoun,
            sectionId = options.id,
            hasTalkbackEnabled = hasTalkbackEnabled
        )
        newIncludeSectionAdded = true
    }

    return newIncludeSectionAdded
}

/**
 * Elvis binds tighter than >= and &&, so missing modifiers compare as size 0 and a missing first
 * option makes the none test false. The result is true only when the first checked option has
 * nested groups, none of them wants the section before itself, the group wants one, and none
 * exists yet.
 */
private fun shouldIncludeSectionIncludeAfterSubModiferGroup(
    checkedOptions: List<ProductOptionsUIModel>,
    options: ProductOptionGroupUIModel,
    newIncludeSectionAdded: Boolean
) = checkedOptions.firstOrNull()?.modifiers?.size ?: 0 >= 1 &&
        options.isIncludesSection &&
        checkedOptions.firstOrNull()?.modifiers?.none { it.isIncludesBeforeSection } ?: false &&
        !newIncludeSectionAdded

/**
 * True in two cases, both requiring isIncludesSection and no section yet. One is when the first
 * checked option has at least one nested group and the first is not thin cut. The other is when no
 * option is checked, so checkedModifiers is null.
 */
private fun shouldIncludeSectionIncludeAfterModiferGroup(
    checkedModifiers: List<ProductOptionGroupUIModel>?,
    isThinCut: Boolean,
    options: ProductOptionGroupUIModel,
    newIncludeSectionAdded: Boolean
) = ((checkedModifiers?.size
    ?: 0) >= 1 && !isThinCut && options.isIncludesSection && !newIncludeSectionAdded)
        || (checkedModifiers?.size == null && options.isIncludesSection && !newIncludeSectionAdded)

/**
 * Each preview renders the fake group in an adaptive grid, with no choices, the shared preview
 * callbacks and catering off.
 */
@Composable
internal fun ProductCustomizationOptionsPreview() = PotbellyUITheme {
    LazyVerticalGrid(columns = GridCells.Adaptive(gridCellWidth)) {
        productCustomizationOptions(ProductOptionGroupUIModel.fake(), emptyList(), optionClickCallbacksPreview, false)
    }
}

@Composable
internal fun ProductCustomizationOptionsPreview2() = PotbellyUITheme {
    LazyVerticalGrid(columns = GridCells.Adaptive(gridCellWidth)) {
        productCustomizationOptions(ProductOptionGroupUIModel.fake(), emptyList(), optionClickCallbacksPreview, false)
    }
}

@Composable
internal fun ProductCustomizationOptionsPreview3() = PotbellyUITheme {
    LazyVerticalGrid(columns = GridCells.Adaptive(gridCellWidth)) {
        productCustomizationOptions(ProductOptionGroupUIModel.fake(), emptyList(), optionClickCallbacksPreview, false)
    }
}
