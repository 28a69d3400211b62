/*
 * Renders a full-screen upsell view with a top app bar, a lazy grid of upsell product cards, a
 * bottom bar with two buttons, at most one snackbar and a loading overlay. Every value and
 * callback comes from UpsellCartScreenState, and its MutableState fields drive recomposition. The
 * composables only read those flags and forward clicks, so clearing a flag or reloading items is
 * left to whoever owns the state. UpsellCartScreen wires the state into UpsellGrid and
 * BottomContainer, and the ConstraintSet builder at the end lays out the bottom bar.
 */
package com.mobile.potbelly.compose.menu.product.customize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.UpsellItemCard
import com.mobile.potbelly.compose.cart.UpsellItemState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.menu.product.options.getGridPaddingValues
import com.mobile.potbelly.compose.resources.addMoreButtonWidth
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.smallButtonSizeWidth
import com.mobile.potbelly.compose.resources.subHeader1
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.x5LargeSpace
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.PotbellyBorderCutLeftButton
import com.mobile.potbelly.compose.ui.buttons.PotbellyFilledCutRightButton
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType

/**
 * Builds the screen with an empty product list and every flag false, so it shows only the app bar,
 * the grid header and the bottom buttons, with no snackbar or loader.
 */
@Preview
@Composable
fun CartUpsellCardPreview() {
    val upsellItem = emptyList<MenuProductUIModel>()

    val itemsState = remember {
        mutableStateOf(upsellItem)
    }
    val addFailedSnackState = remember {
        mutableStateOf(false)
    }

    UpsellCartScreen(
        state = UpsellCartScreenState(
            upsellItems = itemsState,
            showFailureToAddToBagSnackbar = addFailedSnackState,
            baseImageUrl = mutableStateOf(""),
            onGoToBagClicked = {},
            onAddMoreFoodClicked = {},
            isLoading = mutableStateOf(false),
            dismissAddedToBagSnackbar = {},
            showAddedToBagToast = mutableStateOf(false),
            dismissFailureToAddToBagSnackbar = {},
            onAddItemClicked = { _, _ -> },
        ),
    )
}

@Composable
fun UpsellCartScreen(
    state: UpsellCartScreenState,
) {
    val currentScreenWidth = LocalConfiguration.current.screenWidthDp
    // How many small cards fit across the screen; drives the grid item padding.
    val cartItemWidthForGrid = remember(currentScreenWidth) {
        // An Int divided by a Float gives a fractional ratio. For example, 360 dp over a width of
        // 160 would give 2.25. Keying remember on the width recomputes the ratio when the
        // configuration width changes, such as on rotation.
        currentScreenWidth / smallButtonSizeWidth.value
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Back and close both call onAddMoreFoodClicked, so leaving through the app bar has
            // the same effect as the "add more" button.
            InternalAppBar(
                isCloseButton = true,
                onBackPressed = state.onAddMoreFoodClicked,
                onClosePressed = state.onAddMoreFoodClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.paddingMedium)
                    .testTag("upsell_cart_app_bar"),
                title = stringResource(id = R.string.upsell_screen_title).uppercase(),
            )
            // The weight of 1f gives the grid all the height left between the app bar and the
            // bottom container, which keeps the buttons pinned to the bottom while the grid
            // scrolls.
            UpsellGrid(
                products = state.upsellItems.value,
                onAddClicked = state.onAddItemClicked,
                modifier = Modifier.weight(1f),
                baseImageUrl = state.baseImageUrl.value,
                maxItemsInRow = cartItemWidthForGrid,
            )
            BottomContainer(
                onGoToBagClicked = state.onGoToBagClicked,
                onAddMoreFoodClicked = state.onAddMoreFoodClicked,
            )
        }

        // The failure snackbar is checked first. If both flags are true, only the failure message
        // shows until its flag is cleared. Each branch remembers its own SnackbarHostState because
        // the two sit at different positions in the composition.
        if (state.showFailureToAddToBagSnackbar.value) {
            CustomSnackbar(
                showSnackbar = state.showFailureToAddToBagSnackbar,
                toastData = ToastData(
                    title = stringResource(R.string.basket_being_temperamental),
                    type = ToastType.WARNING,
                ),
                snackbarHostState = remember { SnackbarHostState() },
                dismissSnackbar = { state.dismissFailureToAddToBagSnackbar() },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x5LargeSpace),
            )
        } else if (state.showAddedToBagToast.value) {
            // The success branch passes dismissAddedToBagSnackbar directly, while the failure
            // branch wraps its callback in a lambda. Both end up invoking the state holder's
            // dismiss function.
            CustomSnackbar(
                showSnackbar = state.showAddedToBagToast,
                toastData = ToastData(
                    title = stringResource(R.string.upsell_screen_title),
                    type = ToastType.SUCCESS,
                ),
                snackbarHostState = remember { SnackbarHostState() },
                dismissSnackbar = state.dismissAddedToBagSnackbar,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x5LargeSpace),
            )
        }
    }
    // This is composed after the Box rather than inside it, so it becomes a sibling in whatever
    // layout hosts UpsellCartScreen and is drawn on top of the Box there.
    LoadingScreen(enabled = state.isLoading.value)
}

/**
 * GridCells.Adaptive fits as many whole columns as the minimum width allows. maxItemsInRow is used
 * only for per-item padding, and its default of 2f applies when a caller passes no ratio.
 */
@Composable
fun UpsellGrid(
    products: List<MenuProductUIModel>,
    onAddClicked: (MenuProductUIModel, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    baseImageUrl: String,
    maxItemsInRow: Float = 2f,
) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(smallButtonSizeWidth),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacing),
        verticalArrangement = Arrangement.spacedBy(dimens.spacing),
        modifier = modifier,
    ) {
        // This app bar has no close button and no-op callbacks, so it serves only as a styled
        // title row above the cards.
        header(key = "upsell_header") {
            InternalAppBar(
                isCloseButton = false,
                onBackPressed = {},
                onClosePressed = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("upsell_grid_header"),
                title = stringResource(id = R.string.upsell_headline),
                titleStyle = subHeader1.copy(color = Color.Black),
            )
        }
        // Keys are built from the position, not the product, so if the list is reordered, Compose
        // matches items by index rather than by product identity.
        itemsIndexed(
            items = products,
            key = { index, _ ->
                "upsell_item_$index"
            },
        ) { i, upsellItem ->
            UpsellItemCard(
                upsellItemState = UpsellItemState(
                    imageUrl = upsellItem.getProductImageUrl(baseImageUrl),
                    title = upsellItem.name.orEmpty(),
                    id = upsellItem.id?.intValue(false) ?: 0,
                    baseCalories = upsellItem.baseCalories,
                    canQuickAdd = upsellItem.isQuickAdd,
                    cost = upsellItem.cost ?: 0.0,
                    onUpsellItemClicked = { _, _ ->
                        onAddClicked(upsellItem, upsellItem.isQuickAdd)
                    },
                ),
                index = i,
                modifier = Modifier.padding(getGridPaddingValues(i, dimens, maxItemsInRow)),
            )
        }
    }
}

@Composable
fun BottomContainer(
    onGoToBagClicked: () -> Unit,
    onAddMoreFoodClicked: () -> Unit,
) {
    // The constraint set reads no composition values, so it is built once and reused on every
    // recomposition.
    val constraintSet = remember { decoupledBottomContainerConstraints() }
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = colors.background)
            .shadow(elevation = dimens.borderWidth1)
            .padding(dimens.spacing),
    ) {
        // Only this button gets a fixed width. The other button's width comes from its
        // constraints.
        PotbellyFilledCutRightButton(
            text = stringResource(id = R.string.upsell_go_to_bag),
            modifier = Modifier
                .layoutId("goToBag")
                .width(addMoreButtonWidth),
            onClick = onGoToBagClicked,
            textStyle = subHeader1,
            testTag = "go_to_bag",
        )
        PotbellyBorderCutLeftButton(
            text = stringResource(id = R.string.upsell_add_more),
            modifier = Modifier.layoutId("addMoreFood"),
            onClick = onAddMoreFoodClicked,
            textStyle = subHeader1,
            testTag = "add_more_food",
        )
    }
}

/**
 * addMoreFood is pinned to the parent's top, bottom and end, and its width stretches to fill the
 * space its constraints leave. goToBag is vertically tied to addMoreFood's top and bottom, and
 * with fillToConstraints it matches that button's height.
 */
private fun decoupledBottomContainerConstraints() = ConstraintSet {
    val goToBag = createRefFor("goToBag")
    val addMoreFood = createRefFor("addMoreFood")
    constrain(goToBag) {
        top.linkTo(addMoreFood.top)
        start.linkTo(parent.start)
        bottom.linkTo(addMoreFood.bottom)
        end.linkTo(addMoreFood.start)
        height = Dimension.fillToConstraints
    }
    constrain(addMoreFood) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.preferredWrapContent
    }
    // Packed with bias 0f, the pair is pushed to the start edge. Because addMoreFood stretches
    // into the leftover width, the two buttons together span the row with goToBag on the left.
    createHorizontalChain(
        goToBag,
        addMoreFood,
        chainStyle = ChainStyle.Packed(0f),
    )
}
