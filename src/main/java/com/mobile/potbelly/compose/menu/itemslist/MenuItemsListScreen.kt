/*
 * Shows the menu as a one-column lazy grid built from MenuItemsListState, MenuReorderState and
 * SuggestionData, and keeps that grid and the category tabs in step. The screen first counts the
 * grid index where each category begins, using the same inclusion flags it later uses to emit
 * items, so the counting and the emitting must change together. Three launched effects tie the
 * grid to the state: the first hands over the grid state, the second scrolls on a tab request and
 * the third restores a saved position. A snapshot flow reports which category is at the top while
 * the list scrolls. Private LazyGridScope builders add the category rows and the reorder
 * carousels, and the reorder dialogs are drawn after the grid.
 */
package com.mobile.potbelly.compose.menu.itemslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.UpsellItemState
import com.mobile.potbelly.compose.dialogs.alert.GenericAlertDialogWithTextField
import com.mobile.potbelly.compose.home.CateringResetDialog
import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.home.cta.SuggestionsItemCard
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.REORDER_CATEGORY_ID
import com.mobile.potbelly.compose.menu.model.getMetadataImageUrl
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

/**
 * The menu's products as one list, category by category: each category a header and then one row
 * per product. The "reorder" category has no header of its own, only a header and a carousel for
 * each section it shows: favorite orders, recent orders and the personalised suggestions. That is
 * the layout the view model's category offsets count, so a tab tap scrolls to its category and
 * scrolling past a category's start selects its tab.
 */
@Composable
fun MenuItemsListScreen(
    state: MenuItemsListState,
    suggestionData: SuggestionData,
    reorderState: MenuReorderState,
    isAuthenticated: Boolean,
) {
    // Each value reads a State by delegation, so a change to any of them recomposes this screen
    // and recomputes the counts below.
    val categories by state.menuCategoriesList
    val imagePath by state.imagePath
    val menuItemListOffset by state.menuItemListOffset
    val shouldScrollList by state.shouldScrollList
    val savedScrollIndex by state.savedScrollIndex
    val savedScrollOffset by state.savedScrollOffset
    val shouldRestoreScrollPosition by state.shouldRestoreScrollPosition
    val favoriteOrders by reorderState.favoriteOrdersList
    val recentOrders by reorderState.recentOrdersList
    val reorderImagePath by reorderState.imagePath
    val suggestions by suggestionData.gartaTixSuggestions
    val suggestionsBasePath by suggestionData.basePath

    // Only the first personalised section is offered, as on the pager's own row.
    val personalizedMenu = remember(suggestions) { suggestions?.personalizedMenuUIModel?.firstOrNull() }
    // A missing personalised menu or a null product list gives an empty list, which both hides the
    // suggestions section and counts zero rows for it.
    val suggestedProducts = personalizedMenu?.products.orEmpty()
    // A reorder section needs a signed-in user and at least one order. The same two flags drive
    // both categoryStarts and the grid content, which keeps the counted indices equal to the
    // emitted ones.
    val hasFavoriteOrders = isAuthenticated && favoriteOrders.isNotEmpty()
    val hasRecentOrders = isAuthenticated && recentOrders.isNotEmpty()

    // The first list index of each category, in the order of the tabs.
    val categoryStarts = remember(categories, hasFavoriteOrders, hasRecentOrders, suggestedProducts) {
        // Running total of grid items so far. For example, take a reorder category with favorites
        // and suggestions but no recent orders, then a category of 3 products, then one of 2. The
        // result is [0, 4, 8], because the reorder category counts 2 + 0 + 2 = 4 and the next one
        // counts 1 + 3 = 4.
        var index = 0
        categories.map { category ->
            val start = index
            // Each reorder section is one header plus one carousel item, so it counts as 2. With
            // no section shown, the reorder category counts 0 and shares its start with the
            // category after it.
            index += if (category.id == REORDER_CATEGORY_ID) {
                (if (hasFavoriteOrders) 2 else 0) + (if (hasRecentOrders) 2 else 0) +
                    (if (suggestedProducts.isNotEmpty()) 2 else 0)
            } else {
                // One header plus one row per product. A null product list counts only the header,
                // as categoryItems emits.
                1 + (category.menuProducts?.size ?: 0)
            }
            // The start is recorded before the total moves on, so each entry is the category's
            // first index and not its last.
            start
        }
    }

    // The state holder, the scroll effects and the grid all use this one grid state, so they all
    // see the same scroll position.
    val gridState = rememberLazyGridState()
    // Set when the list's own scrolling selected a tab, so that selection is not scrolled to again.
    val scrollDrivenChange = remember { mutableStateOf(false) }

    // Keyed on the grid state, so this runs once for each grid state rather than on every
    // recomposition.
    LaunchedEffect(gridState) {
        state.syncGridScrollPosition(gridState)
    }

    // A tab tap: the view model asks for its category's offset. A change of tab that the list's
    // own scrolling made is not scrolled to again.
    LaunchedEffect(menuItemListOffset, shouldScrollList) {
        // A negative offset means there is no target. In that case nothing scrolls and
        // updateShouldScrollList is not called.
        if (shouldScrollList && menuItemListOffset >= 0) {
            // The flag is consumed by exactly one request. When scrolling chose the tab, the grid
            // stays where the user left it instead of jumping back to the category's first row.
            if (scrollDrivenChange.value) {
                scrollDrivenChange.value = false
            } else {
                // scrollToItem jumps straight to the index with no animation and suspends until
                // the grid has moved.
                gridState.scrollToItem(menuItemListOffset)
            }
            // Called in both branches, so the request is acknowledged whether or not the grid
            // moved.
            state.updateShouldScrollList()
        }
    }

    // Back from a product's customisation: the list returns where it was.
    LaunchedEffect(shouldRestoreScrollPosition, savedScrollIndex) {
        // A null saved index becomes -1 and so restores nothing.
        val index = savedScrollIndex ?: -1
        // Comparing with true treats a null flag as false.
        if (shouldRestoreScrollPosition == true && index >= 0) {
            // Restores both the first visible item and its pixel offset within that item, not just
            // the item.
            gridState.scrollToItem(index, savedScrollOffset)
            // Reported only after scrollToItem returns, so the restore is marked done once the
            // grid is really in place.
            state.onScrollPositionRestored()
        }
    }

    // Scrolling past a category's start selects its tab.
    val visibleCategoryIndex by remember(categoryStarts) {
        // indexOfLast picks the last category whose start is at or above the first visible row.
        // Categories that share a start, such as an empty reorder category, therefore resolve to
        // the later one. With starts [0, 4, 8] and first visible item 5 the result is 1. It is -1
        // only when there are no categories, since the first start is always 0. Readers are
        // notified only when this index changes, not on every scrolled row.
        derivedStateOf {
            categoryStarts.indexOfLast { it <= gridState.firstVisibleItemIndex }
        }
    }
    // Restarted when the starts change, so the flow reads the derived state that was remembered
    // for the current starts.
    LaunchedEffect(gridState, categoryStarts) {
        // Emits whenever the top category or the scrolling flag changes. A tab change is reported
        // only while a scroll is in progress, and only when the index differs from the tab already
        // selected.
        snapshotFlow { visibleCategoryIndex to gridState.isScrollInProgress }.collect { (index, scrolling) ->
            if (scrolling && index >= 0 && index != state.selectedCategoryTabIndex.value) {
                // Set before the tab index changes, so that a tab-scroll request coming from this
                // change is skipped once rather than scrolled to.
                scrollDrivenChange.value = true
                state.scrolledToTabIndex.value = index
            }
        }
    }

    // One fixed column, so each item fills a row. The maxLineSpan spans below therefore equal that
    // one column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(1),
        state = gridState,
        modifier = Modifier
            .fillMaxSize()
            .testTag("menu_items_list"),
        contentPadding = PaddingValues(bottom = smallSpace),
    ) {
        // Emits items in the same order and under the same conditions that categoryStarts counted.
        // A change here that is not mirrored there makes tab taps and scroll tracking land on the
        // wrong category.
        categories.forEach { category ->
            if (category.id == REORDER_CATEGORY_ID) {
                if (hasFavoriteOrders) {
                    favoritesCarouselItems(favoriteOrders, reorderImagePath, reorderState.onRemoveFavoriteClick, reorderState.onAddFavoriteOrderToBag)
                }
                if (hasRecentOrders) {
                    addRecentOrdersItems(recentOrders, reorderImagePath, reorderState.onMakeFavoriteRecentOrderClick, reorderState.onAddRecentOrderToBag)
                }
                if (suggestedProducts.isNotEmpty()) {
                    // Lazy layouts need keys that are unique across the grid, and these keys are
                    // fixed strings. So only one reorder category can emit this section in a list.
                    item(key = "personalized_menu_header", span = { GridItemSpan(maxLineSpan) }) {
                        // A null header shows an empty title.
                        CarouselHeader(personalizedMenu?.header.orEmpty(), Modifier.fillMaxWidth())
                    }
                    item(key = "personalized_menu_carousel", span = { GridItemSpan(maxLineSpan) }) {
                        // A horizontal LazyRow inside one full-width grid item, so the suggestions
                        // scroll sideways while counting as a single grid item.
                        LazyRow(
                            contentPadding = PaddingValues(dimens.paddingMedium),
                            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                        ) {
                            // Keys come from personalizedMenuKey, so a product's card keeps its
                            // identity by id while the row changes.
                            items(suggestedProducts.size, key = { personalizedMenuKey(it, suggestedProducts) }) { index ->
                                personalizedMenuCarouselItem(suggestedProducts, suggestionData, suggestionsBasePath.orEmpty(), index)
                            }
                        }
                    }
                }
            } else {
                // A null image path is passed on as an empty base path for the product image URLs.
                categoryItems(category, imagePath.orEmpty(), state)
            }
        }
    }

    // Composed after the grid, so the dialogs are drawn over the list. Whether each dialog shows
    // is decided by reorderState.
    MenuReorderDialogs(reorderState)
}

/** A category's header and its products, each product a [MenuItem] with its price and label. */
private fun LazyGridScope.categoryItems(category: CategoryUIModel, imagePath: String, state: MenuItemsListState) {
    // A null category name shows an empty header.
    val name = category.name.orEmpty()
    item(key = "category_${category.id}", span = { GridItemSpan(maxLineSpan) }) {
        categoryHeader(name)
    }
    val products = category.menuProducts.orEmpty()
    // Keys combine the category id with the product's position. So a product listed in two
    // categories gets two distinct keys, and keys follow position rather than product identity.
    items(products.size, key = { "product_${category.id}_$it" }) { index ->
        val product = products[index]
        // Rebuilt only when the product or the image path changes. state is not a key, so the
        // click lambda keeps the MenuItemsListState of the composition that built it.
        val itemState = remember(product, imagePath) {
            // A null id becomes 0 and a null cost 0.0. index is the product's position within its
            // own category, as a string.
            MenuItemState(
                id = mutableStateOf(product.id?.intValue(false) ?: 0),
                title = mutableStateOf(product.name.orEmpty()),
                imageUrl = mutableStateOf(product.getProductImageUrl(imagePath)),
                badgeImageUrl = mutableStateOf(product.getMetadataImageUrl()),
                cost = mutableStateOf(product.cost ?: 0.0),
                calories = mutableStateOf(product.baseCalories),
                onClickAddToCart = { isQuickAdd -> onAddToOrderClick(state, product, isQuickAdd) },
                isQuickAdd = product.isQuickAdd,
                shouldHideCalories = product.shouldHideCalories(),
                index = "$index",
            )
        }
        // The padding is applied outside MenuItem, so every product row gets the same horizontal
        // inset as the headers.
        MenuItem(itemState, Modifier.padding(horizontal = smallSpace, vertical = dimens.spacingSmall))
    }
}

/**
 * Shows the name in upper case on an opaque white background. The test tag is built from the name
 * as given, not the upper-cased text.
 */
@Composable
private fun categoryHeader(name: String) {
    Text(
        text = name.uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .background(androidx.compose.ui.graphics.Color.White)
            .padding(horizontal = smallSpace, vertical = dimens.spacingMedium)
            .testTag("${name.adaptForTestTag()}_category_header_text"),
        color = DarkGrey,
        style = Body1Bold,
    )
}

/** The title over a reorder carousel. */
@Composable
fun CarouselHeader(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first. Only top padding is added, so the carousel row follows
    // the title directly.
    Text(
        text = title.uppercase(),
        modifier = modifier
            .padding(horizontal = smallSpace)
            .padding(top = dimens.spacingMedium)
            .testTag("${title.adaptForTestTag()}_carousel_header_text"),
        color = DarkGrey,
        style = Body1Bold,
    )
}

/**
 * Passes the product and the quick-add flag from MenuItemState to the state holder unchanged.
 */
private fun onAddToOrderClick(state: MenuItemsListState, product: MenuProductUIModel, isQuickAdd: Boolean) {
    state.onClickAddToOrder(product, isQuickAdd)
}

/**
 * Emits exactly two grid items, the header and the carousel, which are the two items counted for
 * favorites in categoryStarts.
 */
private fun LazyGridScope.favoritesCarouselItems(
    items: List<MenuFavoriteUIModel>,
    imagePath: String,
    onRemoveFavoriteClick: (MenuFavoriteUIModel) -> Unit,
    onAddFavoriteOrderToBag: (MenuFavoriteUIModel) -> Unit,
) {
    item(key = "favorite_orders_header", span = { GridItemSpan(maxLineSpan) }) { favoriteOrdersHeader() }
    item(key = "favorite_orders_carousel", span = { GridItemSpan(maxLineSpan) }) {
        favoritesCarouselRow(items, imagePath, onRemoveFavoriteClick, onAddFavoriteOrderToBag)
    }
}

/**
 * Like the favorites builder, emits exactly two grid items, matching the two counted for recent
 * orders.
 */
private fun LazyGridScope.addRecentOrdersItems(
    items: List<MenuRecentOrderUIModel>,
    imagePath: String,
    onMakeFavoriteClick: (String) -> Unit,
    onAddRecentOrderToBag: (MenuRecentOrderUIModel) -> Unit,
) {
    item(key = "recent_orders_header", span = { GridItemSpan(maxLineSpan) }) { recentlyOrderedHeader() }
    item(key = "recent_orders_carousel", span = { GridItemSpan(maxLineSpan) }) {
        recentOrdersCarouselRow(items, imagePath, onMakeFavoriteClick, onAddRecentOrderToBag)
    }
}

/**
 * The item content is built once from the whole list and invoked with each index. The key and
 * content-type objects also receive the list and are called by index, as LazyRow's items expects.
 */
@Composable
private fun favoritesCarouselRow(
    items: List<MenuFavoriteUIModel>,
    imagePath: String,
    onRemoveFavoriteClick: (MenuFavoriteUIModel) -> Unit,
    onAddFavoriteOrderToBag: (MenuFavoriteUIModel) -> Unit,
) {
    val content = FavoritesCarouselItemContent(items, imagePath, onRemoveFavoriteClick, onAddFavoriteOrderToBag)
    LazyRow(
        contentPadding = PaddingValues(horizontal = smallSpace),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
    ) {
        items(
            items.size,
            key = FavoritesCarouselKeyAt({ it.id.toStringExpanded() }, items),
            contentType = FavoritesCarouselContentTypeAt(FavoritesCarouselNoKey, items),
        ) { index -> content(this, index) }
    }
}

/**
 * The same layout as the favorites row, with recent-order content, keys and content types.
 */
@Composable
private fun recentOrdersCarouselRow(
    items: List<MenuRecentOrderUIModel>,
    imagePath: String,
    onMakeFavoriteClick: (String) -> Unit,
    onAddRecentOrderToBag: (MenuRecentOrderUIModel) -> Unit,
) {
    val content = RecentOrdersCarouselItemContent(items, imagePath, onMakeFavoriteClick, onAddRecentOrderToBag)
    LazyRow(
        contentPadding = PaddingValues(horizontal = smallSpace),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
    ) {
        items(
            items.size,
            key = RecentOrdersCarouselKeyAt({ it.id }, items),
            contentType = RecentOrdersCarouselContentTypeAt(RecentOrdersCarouselNoKey, items),
        ) { index -> content(this, index) }
    }
}

/**
 * A product without an id falls back to a position key, so the third product with no id gets
 * "item_2".
 */
private fun personalizedMenuKey(index: Int, items: List<MenuProductUIModel>): Any =
    items[index].id?.toStringExpanded() ?: "item_$index"

/** A suggested product as the pager's suggestion row shows it. */
@Composable
private fun personalizedMenuCarouselItem(
    items: List<MenuProductUIModel>,
    suggestionData: SuggestionData,
    basePath: String,
    index: Int,
) {
    // The index always comes from items(suggestedProducts.size), so it is within the list.
    val product = items[index]
    // Rebuilt only when the product or the base path changes. suggestionData is captured from the
    // composition that built the state.
    val itemState = remember(product, basePath) {
        // A null id becomes 0, and a null name or slot id becomes "". The click lambda ignores its
        // first argument and counts any non-null second argument as a quick add.
        UpsellItemState(
            product.id?.intValue(false) ?: 0,
            product.name ?: "",
            product.getProductImageUrl(basePath),
            product.cost ?: 0.0,
            { _, quickAdd -> onSuggestionClicked(suggestionData, product, index, quickAdd != null) },
            { onSuggestionViewed(suggestionData, product) },
            product.slotId ?: "",
            product.getMetadataImageUrl(),
            product.isQuickAdd,
            product.baseCalories,
        )
    }
    SuggestionsItemCard(itemState, index, Modifier, true)
}

/**
 * Reports the click to suggestionData with the product and the quick-add flag.
 */
private fun onSuggestionClicked(suggestionData: SuggestionData, product: MenuProductUIModel, index: Int, isQuickAdd: Boolean) {
    suggestionData.suggestionClicked(product, isQuickAdd)
}

private fun onSuggestionViewed(suggestionData: SuggestionData, product: MenuProductUIModel) {
    suggestionData.suggestionViewed(product)
}

/**
 * The dialog that names a recent order made a favorite, and the one that asks before a reorder
 * of the other kind (catering or not) empties the bag.
 */
@Composable
private fun MenuReorderDialogs(reorderState: MenuReorderState) {
    // Each value is read through State delegation, so a change to any of them recomposes the
    // dialogs.
    val dialogState by reorderState.dialogState
    val showCateringResetDialog by reorderState.showCateringResetDialog
    val recentOrder by reorderState.dialogRecentOrderInformation
    val favorite by reorderState.dialogFavoriteOrderInformation
    // Visibility and the dismiss action come from the current dialogState. Confirming hands the
    // typed name to that state's positive action.
    GenericAlertDialogWithTextField(
        dialogState = dialogState,
        dialogTitle = stringResource(R.string.menu_reorder_favorite_name_dialog_title),
        message = stringResource(R.string.menu_reorder_favorite_name_dialog_message),
        textFieldLabel = stringResource(R.string.menu_reorder_favorite_name_dialog_text_field_label),
        positiveButtonTitle = stringResource(R.string.cta_continue),
        negativeButtonTitle = stringResource(R.string.no_dismiss),
        onDismissRequest = dialogState.negativeAction,
        onConfirm = { submitFavoriteName(reorderState, it) },
        isEnabled = true,
    )
    // isCatering prefers the recent order, then the favorite, and is false when neither is set.
    // confirmCateringOrder uses the same order of preference.
    CateringResetDialog(
        positiveAction = { confirmCateringOrder(reorderState) },
        negativeAction = { hideCateringCartDialog(reorderState) },
        showResetDialog = showCateringResetDialog,
        isCatering = recentOrder?.isCatering ?: favorite?.isCatering ?: false,
    )
}

/**
 * Reads dialogState.value at confirm time, so the positive action used is the one current when the
 * user confirms.
 */
private fun submitFavoriteName(reorderState: MenuReorderState, name: String) {
    reorderState.dialogState.value.positiveAction(name)
}

/** Goes on with the reorder the catering dialog held: the recent order, else the favorite. */
private fun confirmCateringOrder(reorderState: MenuReorderState) {
    // Both orders are read before the dialog is hidden, so the confirmation uses the values the
    // dialog was showing whatever hiding does to the state.
    val recent = reorderState.dialogRecentOrderInformation.value
    val favorite = reorderState.dialogFavoriteOrderInformation.value
    reorderState.hideCateringCreateCartDialog()
    // When neither order is set, nothing is confirmed, though the dialog has already been hidden.
    when {
        recent != null -> reorderState.onCateringRecentDialogConfirmation(recent)
        favorite != null -> reorderState.onCateringFavoriteDialogConfirmation(favorite)
    }
}

private fun hideCateringCartDialog(reorderState: MenuReorderState) {
    reorderState.hideCateringCreateCartDialog()
}
