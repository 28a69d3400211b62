/*
 * Draws the menu category screen in Jetpack Compose from the observable values held in a
 * MenuCategoriesScreenState. If the menu failed to load, it shows the handoff summary above a
 * full-screen retry warning. Otherwise decoupledConstraints stacks the summary, a divider and a
 * lazy list of CategoryItem rows, with an optional location tooltip and an unavailable-item
 * snackbar layered on top. The loading overlay and at most one dialog are composed after either
 * branch. Clicks and dialog confirmations are sent back through lambdas held by the state,
 * carrying a category id or a restaurant id.
 */
package com.mobile.potbelly.compose.menu.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.errors.FullScreenWarning
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.getMenuCategoryImageUrl
import com.mobile.potbelly.compose.menu.product.options.utils.LocationTooltipContent
import com.mobile.potbelly.compose.order.details.getHandoffModeText
import com.mobile.potbelly.compose.resources.buttonText
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.locationTooltipEndOffset
import com.mobile.potbelly.compose.resources.locationTooltipTopOffset
import com.mobile.potbelly.compose.resources.menuCategoryHorizontalPadding
import com.mobile.potbelly.compose.resources.menuCategoryImageHeight
import com.mobile.potbelly.compose.resources.menuCategoryImageWidth
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import app.checkout2.DeliveryMode
import app.catalog.Restaurant
import java.util.Locale
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Suppress("LongMethod")
@Composable
fun MenuCategoriesScreen(state: MenuCategoriesScreenState) {

    // Reading these values through `by` delegates subscribes this composable, so it recomposes
    // whenever any of them changes in the state.
    val failedToLoadMenu by state.failedToLoadMenu
    val imagePath by state.imagePath
    val categoriesList by state.categoriesList
    val locationToolTipUIModel = state.locationTooltipState
    val showFeedbackToolTip by locationToolTipUIModel.showLocationTooltip
    val locationTooltipType by locationToolTipUIModel.locationTooltipType
    val showUnavailableItemSnackbar by state.showUnavailableItemSnackbar
    // Locale.ROOT keeps the upper-casing the same on every device and avoids locale-specific rules
    // such as the Turkish dotted i.
    val couldntLoad = stringResource(R.string.couldnt_load_menu_title).uppercase(Locale.ROOT)
    // Remembered so the ConstraintSet is built once while this composable stays in the
    // composition, not on every recomposition.
    val constraintSet = remember { decoupledConstraints() }

    val lazyListState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts at 0, so the first non-empty load never counts as categories being added to an
    // existing list and never triggers a scroll.
    val lastCategoriesSize = remember { mutableIntStateOf(0) }
    // Recalculated only when either input changes; it is true only when the flag is set and a real
    // tooltip type is chosen, so a set flag with type None shows nothing.
    val showTooltip by remember(showFeedbackToolTip, locationTooltipType) {
        derivedStateOf { showFeedbackToolTip && locationTooltipType != LocationTooltipType.None }
    }

    // On failure the list layout is replaced entirely, the handoff summary stays at the top and
    // the warning's CTA invokes state.retryClicked.
    if (failedToLoadMenu) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(white)
        ) {
            HandoffSummary(
                state = state.handoffState,
                modifier = Modifier.padding(smallSpace)
            )
            Divider(thickness = 1.dp, color = Color.LightGray)
            FullScreenWarning(
                image = painterResource(R.drawable.ic_bag_alert),
                title = couldntLoad,
                message = stringResource(R.string.couldnt_load_menu_description),
                cta = stringResource(R.string.try_again),
                retryClicked = state.retryClicked,
                testTag = "menu_not_available",
            )
        }
    } else {
        // The Box lets the tooltip and the snackbar be aligned over the ConstraintLayout, because
        // later children are drawn above earlier ones.
        Box(
            Modifier
                .fillMaxSize()
                .background(white)
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white),
                constraintSet = constraintSet
            ) {
                // Each layoutId string must match a createRefFor name in decoupledConstraints, or
                // the child is not placed by the constraint set.
                HandoffSummary(
                    state = state.handoffState,
                    modifier = Modifier
                        .layoutId("handoffSummary")
                        .padding(smallSpace)
                )
                Divider(Modifier.layoutId("handoffDivider"), thickness = 1.dp, color = Color.LightGray)

                // Scroll back to the top when categories are added to a list that was already scrolled
                LaunchedEffect(categoriesList.size) {
                    // The effect is keyed on the size alone, so it reruns only when the count
                    // changes. For example, going from 5 to 8 items while item 3 is first visible
                    // animates back to the top. Going from 0 to 8 only records the new size.
                    val currentSize = categoriesList.size
                    val hadCategories = lastCategoriesSize.intValue > 0
                    val newCategoriesAdded = currentSize > lastCategoriesSize.intValue
                    val isScrolled = lazyListState.firstVisibleItemIndex > 0

                    if (hadCategories && newCategoriesAdded && isScrolled) {
                        try {
                            // Beyond ten items off the top, the list jumps instantly instead of
                            // animating over a long distance.
                            if (lazyListState.firstVisibleItemIndex > 10) {
                                lazyListState.scrollToItem(0)
                            } else {
                                lazyListState.animateScrollToItem(0)
                            }
                        } catch (e: Exception) {
                            // Scrolling is best effort
                        }
                    }

                    // The size is recorded whether or not a scroll happened, so a list that
                    // shrinks from 8 to 4 and then grows back to 6 still counts as growth.
                    lastCategoriesSize.intValue = currentSize
                }

                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier
                        .layoutId("categoriesList")
                        .background(white),
                    content = {
                        itemsIndexed(
                            items = categoriesList,
                            key = { index, category -> "category_${index}_${category.id}" }
                        ) { _, category ->
                            CategoryItem(category, imagePath, state.onCategoryClicked)
                        }
                    })
            }
            // Pinned to the top-end corner of the Box, using fixed offsets, above the header and
            // the list.
            if (showTooltip) {
                Column(
                    modifier = Modifier
                        .background(transparent)
                        .align(Alignment.TopEnd)
                        .padding(top = locationTooltipTopOffset, end = locationTooltipEndOffset)
                ) {
                    LocationTooltipContent(locationToolTipUIModel, testTag = "location_tooltip")
                }
            }

            // The snackbar is composed only while the flag is true. The flag, the warning toast
            // data, the remembered host state and state.hideUnavailableItemSnackbar are passed
            // together to CustomSnackbar.
            if (showUnavailableItemSnackbar) {
                CustomSnackbar(
                    showUnavailableItemSnackbar,
                    ToastData(
                        title = stringResource(R.string.following_products_not_available_v2),
                        type = ToastType.WARNING
                    ),
                    snackbarHostState,
                    state.hideUnavailableItemSnackbar,
                    Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }

    // These sit outside the if/else, so the loading indicator and dialogs can cover either the
    // failure warning or the category list.
    LoadingScreen(state.loadingIndicator.value)
    ShowScreenDialogs(state)
}

/**
 * Draws one clickable category row followed by a divider, and the click passes category.id to
 * onCategoryClicked. A category whose name is null renders nothing at all, not even a divider.
 */
@Composable
fun CategoryItem(
    category: CategoryUIModel,
    baseUrl: String,
    onCategoryClicked: (String) -> Unit
) {
    category.name?.let { name ->
        val testTag = remember(name) { name.adaptForTestTag() }
        // The "For you" category shows a local image instead of a remote one
        val hideImage = remember(name) { name == "For you" }
        // The URL is recomputed only when baseUrl or the category id changes. A change to
        // category.images alone reuses the remembered URL.
        val imagePath = remember(baseUrl, category.id) {
            category.getMenuCategoryImageUrl(baseUrl, category.images)
        }
        // mergeDescendants with the Button role makes accessibility services treat the row as a
        // single button. The images and the arrow are hidden, so the name text is what gets
        // announced.
        Box(modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .clickable { onCategoryClicked(category.id) }
            .padding(end = menuCategoryHorizontalPadding)
            .semantics(mergeDescendants = true) { role = Role.Button }) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The "For you" row uses a bundled drawable. Every other row loads its remote
                // image, showing the placeholder drawable while loading and if loading fails.
                when {
                    hideImage -> {
                        Image(
                            painterResource(R.drawable.menu_category_reorder),
                            null,
                            Modifier
                                .width(menuCategoryImageWidth)
                                .height(menuCategoryImageHeight)
                                .semantics { hideFromAccessibility() }
                        )
                    }
                    else -> {
                        AsyncImage(
                            model = imagePath,
                            contentDescription = null,
                            modifier = Modifier
                                .width(menuCategoryImageWidth)
                                .height(menuCategoryImageHeight)
                                .semantics { hideFromAccessibility() },
                            placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
                            error = painterResource(R.drawable.ic_menuitem_placeholder),
                            contentScale = ContentScale.Fit
                        )
                    }

                }

                // Long names wrap to at most two lines and are then cut off with an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(
                            start = smallSpace,
                            end = smallSpace
                        )
                        .testTag("${testTag}_text"),
                    color = darkGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = buttonText
                )
            }
            // The arrow is a child of the Box, not of the Row, so it is aligned to the end edge on
            // top of the row content.
            Icon(
                painter = painterResource(R.drawable.ic_grey_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = dimens.paddingSmall)
                    .semantics { hideFromAccessibility() },
                tint = neutralGrey
            )
        }
        // The divider sits outside the clickable Box, so it is not part of the button's touch area
        // or its merged semantics.
        Divider(thickness = 1.dp, color = Color.LightGray)
    }
}

@Composable
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
fun MenuCategoriesScreenPreview() {
    Preview {
    }
}

/**
 * Shows a confirmation whose labels and description are built from the pickup handoff text.
 * Confirming passes the new restaurant's id to confirmRemoveItems, and if newRestaurant is null
 * the confirm action does nothing. Both the dialog's own dismiss callback and onDismissRequest
 * call hideDialogs.
 */
@Composable
private fun RemoveUnavailableItemsDialog(
    newRestaurant: Restaurant?,
    hideDialogs: () -> Unit,
    showTransferDialog: Boolean,
    confirmRemoveItems: (RestaurantId) -> Unit
) {
    // The mode is always PICKUP here, and the same text fills the placeholder in both the confirm
    // label and the description.
    val handoffMode = getHandoffModeText(DeliveryMode.PICKUP)
    val genericDialog = DialogState(
        true,
        { newRestaurant?.let { confirmRemoveItems(it.id) } },
        { hideDialogs() },
        showTransferDialog
    )

    GenericWithImageDialog(
        genericDialog,
        painterResource(R.drawable.ic_alert_yellow),
        stringResource(R.string.head_up).uppercase(Locale.ROOT),
        stringResource(R.string.yes_change_handoff, handoffMode),
        stringResource(R.string.cta_cancel),
        stringResource(
            R.string.change_handoff_missing_items_description,
            handoffMode
        ),
        onDismissRequest = { hideDialogs() }
    )
}

@Composable
private fun ChangeLocationDialog(
    newRestaurant: Restaurant?,
    onConfirm: ((RestaurantId) -> Unit),
    hideDialogs: () -> Unit,
    showTransferDialog: Boolean
) {
    // Returning early when there is no restaurant lets the confirm lambda use newRestaurant.id
    // without a null check, through smart cast.
    if (newRestaurant == null) return
    if (showTransferDialog) {
        // Confirming passes the new restaurant's id to onConfirm, and cancelling or dismissing
        // calls hideDialogs.
        val genericDialog = DialogState(
            false,
            { onConfirm(newRestaurant.id) },
            { hideDialogs() },
            showTransferDialog
        )

        GenericWithImageDialog(
            genericDialog,
            painterResource(R.drawable.ic_alert_yellow),
            stringResource(R.string.head_up).uppercase(Locale.ROOT),
            stringResource(R.string.yes_change_selection),
            stringResource(R.string.cta_cancel),
            stringResource(R.string.clear_bag_transfer_order_description),
            onDismissRequest = { hideDialogs() }
        )
    }
}

/**
 * Shows at most one dialog, checked in order: transfer, then remove-items, then offline vendor.
 * For example, if both the transfer and offline flags are true, only the transfer dialog is
 * composed until the transfer flag clears.
 */
@Composable
private fun ShowScreenDialogs(state: MenuCategoriesScreenState) {

    if (state.showTransferDialog.value) {
        ChangeLocationDialog(
            state.newRestaurant.value,
            state.transferBasket,
            state.hideDialogs,
            state.showTransferDialog.value
        )
    } else if (state.showRemoveItemsDialog.value) {
        RemoveUnavailableItemsDialog(
            state.newRestaurant.value,
            state.hideDialogs,
            state.showRemoveItemsDialog.value,
            state.confirmRemoveItems
        )
    } else if (state.showOfflineVendorDialog.value) {

        // This dialog gets a confirm action, state.confirmOfflineVendor, but no separate cancel
        // lambda. Dismissing it outside the buttons calls state.hideDialogs.
        val genericDialog = DialogState(
            true,
            { state.confirmOfflineVendor() },
            showDialog = state.showOfflineVendorDialog.value
        )

        GenericWithImageDialog(
            genericDialog,
            painterResource(R.drawable.ic_pickup_order_yellow),
            stringResource(R.string.whoops).uppercase(Locale.ROOT),
            stringResource(R.string.ok_understand),
            description = stringResource(R.string.restaurant_closed_right_now),
            onDismissRequest = { state.hideDialogs.invoke() }
        )
    }
}

/**
 * Builds the screen's vertical stack by reference names: summary at the top, divider under it,
 * then the list filling whatever space remains. The names must match the layoutId modifiers in
 * MenuCategoriesScreen.
 */
private fun decoupledConstraints(): ConstraintSet {
    return ConstraintSet {
        val handoffSummary = createRefFor("handoffSummary")
        val handoffDivider = createRefFor("handoffDivider")
        val categoriesList = createRefFor("categoriesList")

        constrain(handoffSummary) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }

        // No width dimension is set here, so the divider's width comes from its own measurement
        // within the start and end links.
        constrain(handoffDivider) {
            top.linkTo(handoffSummary.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        constrain(categoriesList) {
            top.linkTo(handoffDivider.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            // Linking the list's top and bottom with fillToConstraints gives the LazyColumn a
            // bounded height equal to the space below the divider. It therefore scrolls within
            // that area instead of running past the parent's bottom.
            height = Dimension.fillToConstraints
        }
    }
}
