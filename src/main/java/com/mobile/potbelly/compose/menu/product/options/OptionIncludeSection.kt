/*
 * Renders the "includes" part of a product's options: a header, then a horizontal scrolling row of
 * choice cards, or an image-and-message empty state when there are no choices, closed by a
 * divider. optionIncludeSection places that block into a lazy grid, either as a plain header item
 * or as a sticky one, then adds a separate divider item after it. Every card receives the caller's
 * onClick callback unchanged, plus a flag that marks the final card.
 */
package com.mobile.potbelly.compose.menu.product.options

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens

@Composable
fun AddSectionIncludeList(
    headerTitle: String,
    choiceList: List<ProductOptionsUIModel>,
    modifier: Modifier,
    onClick: (ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit
) {
    // Remembered so the row keeps its scroll position across recompositions; it starts at the
    // first item with zero offset.
    val listState = remember { LazyListState(0, 0) }

    Column(
        modifier = Modifier
            .background(OffWhite)
            .fillMaxWidth(),

        ) {
        GridHeaderView(headerTitle, false, true)

        if (choiceList.isNotEmpty()) {
            // The caller's modifier is applied to this row only, not to the surrounding column.
            LazyRow(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(OffWhite),
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                lazyRowItemsContent(choiceList = choiceList, onClick = onClick)
            }
        } else {
            // An empty choice list shows this placeholder instead of a row with no items.
            IncludeEmptyState()
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(dimens.spacing),
            color = OffWhite,
        )
    }

}

/**
 * Emits one IncludesItemCard per choice, passing its index and whether it is the last one.
 */
private fun LazyListScope.lazyRowItemsContent(
    choiceList: List<ProductOptionsUIModel>,
    onClick: (ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit
) {
    items(
        count = choiceList.size,
        key = { index ->
            // Key built from the position and the choice id
            choiceItemKey(index, choiceList[index])
        },
        contentType = { _ -> null }
    ) { index ->
        val model = choiceList[index]
        // With three choices, only index 2 gets true; with a single choice, index 0 is both first
        // and last.
        val isLast = index == choiceList.size - 1

        IncludesItemCard(
            model,
            index,
            onClick,
            isLast
        )
    }
}

/**
 * Key for a choice item from its position and id
 */
private fun choiceItemKey(index: Int, choice: ProductOptionsUIModel): Any {
    // For index 1 and id "abc" this gives "choice_1_abc", so two choices sharing an id still get
    // distinct keys, but moving a choice to another position changes its key.
    return "choice_${index}_${choice.id}"
}




@Composable
fun IncludeEmptyState() {
    // Merging descendants makes a screen reader announce the image and text as one node, and the
    // image itself is hidden, so only the message is read.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OffWhite)
            .padding(dimens.spacing)
            .semantics(mergeDescendants = true) { },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_yellow_gus),
            contentDescription = null,
            modifier = Modifier.semantics { hideFromAccessibility() },
        )
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.make_it_your_own),
            color = Blue
        )
    }

}


@Preview
@Composable
private fun IncludeEmptyStatePreview() {
    PotbellyUITheme {
        IncludeEmptyState()
    }
}

@Preview
@Composable
private fun OptionIncludeSectionPreview() {
    PotbellyUITheme {
        val listOptions = mutableListOf<ProductOptionsUIModel>()

        // An empty list is passed here, so the preview shows the empty-state branch.
        AddSectionIncludeList(headerTitle = "", choiceList = listOptions, modifier = Modifier, onClick = { _, _, _ -> })
    }
}


@OptIn(ExperimentalFoundationApi::class)
fun LazyGridScope.optionIncludeSection(
    modifier: Modifier = Modifier,
    onClick: (ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit,
    choiceList: List<ProductOptionsUIModel>,
    headerTitle: String,
    sectionId: String,
    hasTalkbackEnabled: Boolean = false
) {
    // With hasTalkbackEnabled true the section is a plain header item; otherwise it is a sticky
    // header that stays pinned at the top of the grid while later items scroll beneath it.
    if (hasTalkbackEnabled) {
        header("section_includes_header_$sectionId") {
            AddSectionIncludeList(headerTitle, choiceList, modifier, onClick)
        }
    } else {
        // The "_sticky" suffix gives a different key from the plain header, e.g. sectionId "7"
        // yields "section_includes_header_7_sticky".
        stickyHeader(
            key = "section_includes_header_$sectionId" + "_sticky"
        ) {
            AddSectionIncludeList(headerTitle, choiceList, modifier, onClick)
        }
    }
    // Added in both branches; its "_divider" suffix keeps its key distinct from either header key
    // of the same section.
    header("section_includes_header_$sectionId" + "_divider") {
        HorizontalDivider(color = OffWhite)
    }
}
