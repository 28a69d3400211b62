/*
 * Renders the menu screen from a single MenuPagerScreenState, reading its state holders so that
 * any change recomposes the screen. When the menu failed to load, it shows the handoff summary and
 * a full-screen warning with a retry action. Otherwise it stacks the handoff summary, an optional
 * collapsible row of personalized products, scrollable category tabs, a divider and the item list,
 * and overlays snackbars at the bottom. Taps on tabs and on the personalized header change no
 * local state; they call back into the state objects, and the screen updates when those holders
 * change. The two previews build the state from mock categories and empty suggestion data.
 */
package com.mobile.potbelly.compose.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.UpsellItemState
import com.mobile.potbelly.compose.errors.FullScreenWarning
import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.home.cta.SuggestionsItemCard
import com.mobile.potbelly.compose.menu.categories.HandoffSummary
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryUIModel
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListScreen
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getMetadataImageUrl
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.ButtonClickableHeight
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Dimens
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.preview.menu.mockCategoriesList
import com.mobile.potbelly.compose.utils.preview.menu.mockMenuReorder

/**
 * Clickable bar showing an uppercase-ready title and an up or down arrow. The whole row is the tap
 * target, and its minimum height comes from ButtonClickableHeight. Its descendants are merged for
 * accessibility, so the title is read as one clickable element. The caller owns the expanded flag;
 * this composable only reflects it and reports taps through collapseExpandAction.
 */
@Composable
private fun CollapsibleHeader(
    title: String, isExpanded: Boolean,
    collapseExpandAction: () -> Unit
) {
    // Keyed on isExpanded, so the drawable id is only recomputed when the flag flips. Expanded
    // shows the up arrow and collapsed shows the down arrow.
    val arrow = remember(isExpanded) {
        if (isExpanded) R.drawable.ic_drawer_up_arrow
        else R.drawable.ic_drawer_down_arrow
    }

    Row(
        modifier = Modifier
            .background(Blue)
            .fillMaxWidth()
            .heightIn(min = ButtonClickableHeight)
            .clickable(onClick = collapseExpandAction)
            .padding(horizontal = Dimens.paddingMedium)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag("personalized_menu_header_title_text"),
            color = White,
            style = Body2Bold
        )
        // The arrow has a null contentDescription and is hidden from accessibility, so screen
        // readers announce only the merged title of the row.
        Icon(
            painter = painterResource(arrow),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.paddingMedium)
                .testTag("trending_now_collapse_icon")
                .semantics { hideFromAccessibility() },
            tint = White
        )
    }
}

/**
 * Draws one tab per category that has a non-null name, and nothing at all when no category has a
 * name. Tab indices count only the named categories: with names [A, null, C], the tab for C
 * reports index 1 to state.onTabSelected. The highlighted tab is whatever selectedIndex the caller
 * passes, so a tap has no visible effect until the state updates that index.
 */
@Composable
private fun MenuCategoryTabs(state: MenuPagerScreenState, selectedIndex: Int) {
    // Get category names from state
    val categoriesList by state.categoriesList
    // Keyed on the categoriesList value, so the name list is rebuilt when a new list instance
    // arrives. It is not rebuilt when recomposition has some other cause.
    val categoryNames by remember(categoriesList) {
        derivedStateOf { categoriesList.mapNotNull { it.name } }
    }

    // Only display tabs if there's at least one category
    if (categoryNames.isNotEmpty()) {
        // The indicator follows selectedIndex through tabIndicatorOffset and is drawn in Gold.
        // With edgePadding at 0, the first tab starts flush with the row's edge.
        PrimaryScrollableTabRow(
            selectedTabIndex = selectedIndex,
            containerColor = White,
            contentColor = DarkGrey,
            edgePadding = 0.dp,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(selectedIndex),
                    width = Dp.Unspecified,
                    color = Gold
                )
            }
        ) {
            // Each tab's test tag is derived from its category name plus "_text" and is remembered
            // per name.
            categoryNames.forEachIndexed { index, categoryName ->
                val tabTestTag = remember(categoryName) { categoryName.adaptForTestTag() + "_text" }
                // Recomputed when either index or selectedIndex changes, so only the selected tab
                // uses the bold style.
                val tabTextStyle = remember(index, selectedIndex) {
                    if (index == selectedIndex) Body2Bold else Body2Regular
                }
                Tab(
                    selected = index == selectedIndex,
                    onClick = { state.onTabSelected(index) },
                    text = {
                        Text(
                            text = categoryName,
                            modifier = Modifier.testTag(tabTestTag),
                            color = DarkGrey,
                            maxLines = 1,
                            style = tabTextStyle
                        )
                    }
                )
            }
        }
    }
}

/**
 * Top-level menu screen. Every value is read through a property delegate, so a change in any
 * holder recomposes this function. Snackbar, warning and toast texts come from string resources,
 * except the favorites-limit message, which comes from the state. LoadingScreen is composed after
 * either branch, so it is present in both the failure and the normal layout.
 */
@Composable
fun MenuPagerScreen(
    state: MenuPagerScreenState
) {
    // A single host state, remembered across recompositions, is shared by every CustomSnackbar
    // call below.
    val snackbarHostState = remember { SnackbarHostState() }
    val failedToLoadMenu by state.failedToLoadMenu
    val selectedCategoryTabIndex by state.selectedCategoryTabIndex
    val menuItemsListState by state.menuItemsListState
    val showAddedToBagSnackbar by state.showAddedToBagSnackbar
    val showFailureToAddToBagSnackbar by state.showFailureToAddToBagSnackbar
    val favoritesLimitReached by state.favoritesLimitReached
    val limitReachedFavoriteMessage by state.limitReachedFavoriteMessage
    val loadingIndicator by state.loadingIndicator
    val gartaTixSuggestions by state.dynamicSuggestion.gartaTixSuggestions
    val authenticated by state.dynamicSuggestion.isAuthenticated
    val showUnavailableItemSnackbar by state.showUnavailableItemSnackbar

    // Keyed on Unit, so restoreScrollPosition runs once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        state.restoreScrollPosition()
    }

    // Takes the first entry of personalizedMenuUIModel. It is null when the suggestions are null,
    // the list is null or the list is empty, and in each of those cases the personalized row is
    // skipped.
    val personalizedMenu by remember(gartaTixSuggestions) {
        derivedStateOf { gartaTixSuggestions?.personalizedMenuUIModel?.firstOrNull() }
    }

    // The failure title is uppercased here, before it is passed to FullScreenWarning.
    val couldNotLoadTitle = stringResource(R.string.couldnt_load_menu_title).uppercase()
    val couldNotLoadDescription = stringResource(R.string.couldnt_load_menu_description)
    val tryAgain = stringResource(R.string.try_again)
    val addedToBagMessage = stringResource(R.string.upsell_screen_title)
    val addToBagFailedMessage = stringResource(R.string.basket_being_temperamental)
    val unavailableItemsMessage = stringResource(R.string.following_products_not_available_v2)

    // Each ToastData is keyed on its message text, so it is rebuilt only when that text changes.
    // For example, a new limitReachedFavoriteMessage value produces a new favoritesLimitToast.
    val addedToBagToast = remember(addedToBagMessage) {
        ToastData(addedToBagMessage, type = ToastType.SUCCESS)
    }
    val addToBagFailedToast = remember(addToBagFailedMessage) {
        ToastData(addToBagFailedMessage, type = ToastType.WARNING)
    }
    val favoritesLimitToast = remember(limitReachedFavoriteMessage) {
        ToastData(limitReachedFavoriteMessage, type = ToastType.ERROR)
    }
    val unavailableItemsToast = remember(unavailableItemsMessage) {
        ToastData(unavailableItemsMessage, type = ToastType.WARNING)
    }

    UpdateInformationOnResumeLifeCycle(state.updateOnResume)

    // In the failure branch there are no tabs, no item list and no snackbars. The only action is
    // the retry button, which invokes state.retryClicked.
    if (failedToLoadMenu) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
        ) {
            HandoffSummary(state.handoffState, Modifier.padding(SmallSpace))
            HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
            FullScreenWarning(
                painterResource(R.drawable.ic_bag_alert),
                couldNotLoadTitle,
                couldNotLoadDescription,
                tryAgain,
                "menu_not_available",
                state.retryClicked
            )
        }
    } else {
        // The Box lets each snackbar align to BottomCenter on top of the menu column.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(White)
            ) {
                HandoffSummary(state.handoffState, Modifier.padding(SmallSpace))

                // The row appears only when isAuthenticated is false and a personalized menu
                // exists. A null header becomes an empty string and null products become an empty
                // list. PersonalizedMenu draws nothing when it receives an empty list.
                if (!authenticated && personalizedMenu != null) {
                    PersonalizedMenu(
                        state.dynamicSuggestion,
                        personalizedMenu?.header ?: "",
                        personalizedMenu?.products ?: listOf(),
                        Modifier.padding(vertical = Dimens.spacingLarge)
                    )
                }

                MenuCategoryTabs(state, selectedCategoryTabIndex)

                HorizontalDivider(
                    modifier = Modifier.shadow(
                        Dimens.space1,
                        RoundedCornerShape(Dimens.spacingLarge)
                    ),
                    thickness = 1.dp,
                    color = Color.LightGray
                )

                // The list receives the authenticated flag together with the suggestion and
                // reorder state.
                MenuItemsListScreen(
                    menuItemsListState,
                    state.dynamicSuggestion,
                    state.reorderState,
                    authenticated
                )
            }

            // Priority order: added to bag, then failure to add, then favorites limit, then
            // unavailable items. Only the first true flag is composed. For example, if both
            // showAddedToBagSnackbar and showUnavailableItemSnackbar are true, only the added
            // snackbar shows until its flag becomes false. Only the favorites case uses
            // dismissFavoriteSnackbar; the others use dismissSnackbar.
            if (showAddedToBagSnackbar) {
                CustomSnackbar(
                    showAddedToBagSnackbar,
                    addedToBagToast,
                    snackbarHostState,
                    state.dismissSnackbar,
                    Modifier.align(Alignment.BottomCenter)
                )
            } else if (showFailureToAddToBagSnackbar) {
                CustomSnackbar(
                    showFailureToAddToBagSnackbar,
                    addToBagFailedToast,
                    snackbarHostState,
                    state.dismissSnackbar,
                    Modifier.align(Alignment.BottomCenter)
                )
            } else if (favoritesLimitReached) {
                CustomSnackbar(
                    favoritesLimitReached,
                    favoritesLimitToast,
                    snackbarHostState,
                    state.dismissFavoriteSnackbar,
                    Modifier.align(Alignment.BottomCenter)
                )
            } else if (showUnavailableItemSnackbar) {
                CustomSnackbar(
                    showUnavailableItemSnackbar,
                    unavailableItemsToast,
                    snackbarHostState,
                    state.dismissSnackbar,
                    Modifier.align(Alignment.BottomCenter)
                )
            }

            // These values are read through .value instead of a delegate, but the read still
            // happens in composition, so changes recompose the screen. The == true comparison
            // treats a null value as false.
            val showAddedToBagToast = state.dynamicSuggestion.showAddedToBagToast.value == true
            val showFailureToBagToast = state.dynamicSuggestion.showFailureToBagToast.value == true
            // This chain is independent of the one above. One suggestion snackbar and one menu
            // snackbar can therefore be composed together, both at BottomCenter and sharing
            // snackbarHostState. These two use the dismissSnackbar from dynamicSuggestion.
            if (showAddedToBagToast) {
                CustomSnackbar(
                    showAddedToBagToast,
                    addedToBagToast,
                    snackbarHostState,
                    state.dynamicSuggestion.dismissSnackbar,
                    Modifier.align(Alignment.BottomCenter)
                )
            } else if (showFailureToBagToast) {
                CustomSnackbar(
                    showFailureToBagToast,
                    addToBagFailedToast,
                    snackbarHostState,
                    state.dynamicSuggestion.dismissSnackbar,
                    Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
    // Runs after both branches with the current loadingIndicator value.
    LoadingScreen(loadingIndicator)
}

/**
 * Preview of the screen in its loading state, with a delivery handoff and the second tab selected.
 */
@Composable
@Preview(showBackground = true, showSystemUi = false)
fun MenuPagerScreenLoadingPreview() {
    // Set to true so that LoadingScreen receives an active indicator.
    val loadingIndicator = remember { mutableStateOf(true) }
    val handoffState = HandoffSummaryState(
        remember {
            mutableStateOf(
                HandoffSummaryUIModel(
                    "Delivery",
                    "12:30 PM",
                    "200 Sample Ave, Springfield"
                )
            )
        },
        remember { mutableStateOf("100 Example Street, Springfield") },
        remember { mutableStateOf("Corner Shop Downtown") },
        {}
    )
    // The tab list and the item list each hold the mock category list.
    val categoriesList = remember { mutableStateOf(mockCategoriesList) }
    val reorderState = mockMenuReorder
    // MenuItemsListState takes its holders positionally. The no-op lambdas mean that interactions
    // with the list do nothing in the preview.
    val menuItemsListState = remember {
        mutableStateOf(
            MenuItemsListState(
                mutableStateOf(mockCategoriesList),
                mutableStateOf("https://images.example"),
                mutableIntStateOf(0),
                mutableIntStateOf(1),
                mutableStateOf(false),
                mutableStateOf(false),
                mutableIntStateOf(1),
                { _, _ -> },
                {},
                mutableIntStateOf(0),
                mutableIntStateOf(0),
                mutableStateOf(false)
            )
        )
    }
    // Selects index 1, the second named category, matching the index-1 value given to the item
    // list state above.
    val selectedCategoryTabIndex = remember { mutableIntStateOf(1) }
    val failedToLoadMenu = remember { mutableStateOf(false) }
    val showAddedToBagSnackbar = remember { mutableStateOf(false) }
    val showFailureToAddToBagSnackbar = remember { mutableStateOf(false) }
    val favoritesLimitReached = remember { mutableStateOf(false) }
    val limitReachedFavoriteMessage = remember { mutableStateOf("You've reached your favorites limit!") }
    val isRefreshing = remember { mutableStateOf(false) }
    val showUnavailableItemSnackbar = remember { mutableStateOf(false) }
    // Suggestions are null, so personalizedMenu resolves to null and the personalized row is not
    // shown.
    val previewSuggestedData = getPreviewSuggestedData()
    // Because onTabSelected ignores its index, tapping a tab in the preview never moves the
    // selection.
    val onTabSelected: (Int) -> Unit = {}
    val retryClicked = {}
    val dismissSnackbar = {}
    val dismissFavoriteSnackbar = {}
    val restoreScrollPosition = {}
    // dynamicSuggestion is passed by name after the positional holders.
    MenuPagerScreen(
        MenuPagerScreenState(
            loadingIndicator,
            handoffState,
            categoriesList,
            reorderState,
            menuItemsListState,
            selectedCategoryTabIndex,
            failedToLoadMenu,
            onTabSelected,
            retryClicked,
            showAddedToBagSnackbar,
            showFailureToAddToBagSnackbar,
            showUnavailableItemSnackbar,
            favoritesLimitReached,
            limitReachedFavoriteMessage,
            dismissSnackbar,
            dismissFavoriteSnackbar,
            isRefreshing,
            restoreScrollPosition,
            dynamicSuggestion = previewSuggestedData
        )
    )
}

/**
 * Preview of the loaded menu with a pickup handoff and the first tab selected, with every snackbar
 * flag off.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
fun MenuPagerScreenPreview() {
    val loadingIndicator = remember { mutableStateOf(false) }
    // HandoffSummaryState takes, in order, the summary model, two string holders and a callback,
    // here a no-op.
    val handOffSummaryState = HandoffSummaryState(
        remember {
            mutableStateOf(
                HandoffSummaryUIModel(
                    "Pickup",
                    "ASAP",
                    "100 Example Street, Springfield"
                )
            )
        },
        mutableStateOf("100 Example Street, Springfield"),
        remember { mutableStateOf("Corner Shop Downtown") },
        {}
    )
    // The same mock list feeds the tabs here and the item list below.
    val categoriesList = remember { mutableStateOf(mockCategoriesList) }
    val menuItemsListState = remember {
        mutableStateOf(
            MenuItemsListState(
                mutableStateOf(mockCategoriesList),
                mutableStateOf("https://images.example"),
                mutableIntStateOf(0),
                mutableIntStateOf(0),
                mutableStateOf(false),
                mutableStateOf(false),
                mutableIntStateOf(0),
                { _, _ -> },
                {},
                mutableIntStateOf(0),
                mutableIntStateOf(0),
                mutableStateOf(false)
            )
        )
    }
    // Index 0 selects the first named category, matching the zero values given to the item list
    // state.
    val selectedCategoryTabIndex = remember { mutableIntStateOf(0) }
    val failedToLoadMenu = remember { mutableStateOf(false) }
    val showAddedToBagSnackbar = remember { mutableStateOf(false) }
    val showFailureToAddToBagSnackbar = remember { mutableStateOf(false) }
    val favoritesLimitReached = remember { mutableStateOf(false) }
    val limitReachedFavoriteMessage = remember { mutableStateOf("You've reached your favorites limit!") }
    val isRefreshing = remember { mutableStateOf(false) }
    // Empty suggestion data, so no personalized row and neither suggestion toast.
    val previewSuggestedData = getPreviewSuggestedData()
    val reorderState = mockMenuReorder
    val showUnavailableItemSnackbar = remember { mutableStateOf(false) }
    val onTabSelected: (Int) -> Unit = {}
    val retryClicked = {}
    val dismissSnackbar = {}
    val dismissFavoriteSnackbar = {}
    val restoreScrollPosition = {}
    MenuPagerScreen(
        MenuPagerScreenState(
            loadingIndicator,
            handOffSummaryState,
            categoriesList,
            reorderState,
            menuItemsListState,
            selectedCategoryTabIndex,
            failedToLoadMenu,
            onTabSelected,
            retryClicked,
            showAddedToBagSnackbar,
            showFailureToAddToBagSnackbar,
            showUnavailableItemSnackbar,
            favoritesLimitReached,
            limitReachedFavoriteMessage,
            dismissSnackbar,
            dismissFavoriteSnackbar,
            isRefreshing,
            restoreScrollPosition,
            dynamicSuggestion = previewSuggestedData
        )
    )
}

/**
 * Collapsible horizontal row of suggested products under an uppercased header. It draws nothing
 * when products is empty. The expanded flag lives in SuggestionData, and a header tap only calls
 * onExpandUpdated with the negated value, so the row opens or closes once the state changes.
 * Clicks and views on each card are forwarded to suggestionClicked and suggestionViewed.
 */
@Composable
fun PersonalizedMenu(
    state: SuggestionData,
    header: String,
    products: List<MenuProductUIModel>,
    modifier: Modifier
) {
    // Read through a delegate, so a new base path recomposes the row and refreshes every
    // remembered image URL.
    val basePath by state.basePath
    val expanded by state.isExpanded
    if (products.isNotEmpty()) {
        Column(modifier = modifier.testTag("personalized_menu_column")) {
            val collapsedHeader = header.uppercase()
            // Passes the same flag that expanded holds, read directly from the holder.
            CollapsibleHeader(collapsedHeader, state.isExpanded.value) {
                state.onExpandUpdated(!expanded)
            }
            // While collapsed, both the product row and its bottom divider are omitted.
            if (expanded) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(Dimens.paddingMedium),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
                ) {
                    // Items are keyed by product id via toStringExpanded. A product with a null id
                    // falls back to its position, so a null id at index 2 gets the key "item_2".
                    // Keys must be distinct within a LazyRow.
                    items(
                        count = products.size,
                        key = { index -> products[index].id?.toStringExpanded() ?: "item_$index" }
                    ) { index ->
                        val productUIModel = products[index]
                        // Recomputed when the product id or basePath changes. A null basePath is
                        // passed as an empty string.
                        val imageUrl = remember(productUIModel.id, basePath) {
                            productUIModel.getProductImageUrl(basePath.orEmpty())
                        }
                        // Keyed only on the product id, so it is recomputed when a different
                        // product occupies this slot.
                        val metadataImageUrl = remember(productUIModel.id) {
                            productUIModel.getMetadataImageUrl()
                        }
                        // The item state is rebuilt when the product model or one of the two URLs
                        // changes, so its values and both callbacks follow the current product.
                        val itemState = remember(productUIModel, imageUrl, metadataImageUrl) {
                            // Missing fields get defaults: id 0, empty name, cost 0.0 and empty
                            // slotId. In the click callback, a non-null quickAdd argument becomes
                            // true. For example, a tap carrying a quickAdd value calls
                            // suggestionClicked(product, true), and one with null calls it with
                            // false.
                            UpsellItemState(
                                productUIModel.id?.intValue(false) ?: 0,
                                productUIModel.name ?: "",
                                imageUrl,
                                productUIModel.cost ?: 0.0,
                                { _, quickAdd ->
                                    state.suggestionClicked(productUIModel, quickAdd != null)
                                },
                                {
                                    // Reports that this product was viewed. When the callback
                                    // fires is decided by SuggestionsItemCard.
                                    state.suggestionViewed(productUIModel)
                                },
                                productUIModel.slotId ?: "",
                                metadataImageUrl,
                                productUIModel.isQuickAdd,
                                productUIModel.baseCalories
                            )
                        }
                        // The card receives the item's position in the row along with its state.
                        SuggestionsItemCard(itemState, index, Modifier, true)
                    }
                }
                HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
            }
        }
    }
}

// Plain suggestion data for the two previews above: no suggestions.
@Composable
private fun getPreviewSuggestedData() = SuggestionData(
    gartaTixSuggestions = remember { mutableStateOf(null) },
    suggestionClicked = { _, _ -> },
    basePath = remember { mutableStateOf("") },
    hasCurrentBasket = remember { mutableStateOf(false) },
    showAddedToBagToast = remember { mutableStateOf(false) },
    showFailureToBagToast = remember { mutableStateOf(false) },
    dismissSnackbar = {},
)
