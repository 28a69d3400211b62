/*
 * Shows a modal bottom sheet where the user picks one of several products for a perk reward, or
 * shows the bag-building screen instead. Everything displayed comes from the observable values in
 * PerksProductSelectionState, and user actions go back through its callbacks: dismiss, product
 * selection and add to bag. Inside the sheet, a ConstraintLayout built by decoupledConstraints
 * places a scrolling grid of headers and product cards above a pinned call-to-action column. The
 * composable never changes the selection itself; it reads selectedProductIndex and reports clicks
 * through onSelectedProductIndex, so the state object must update that index for the highlight and
 * button text to change.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreen
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gridCellWidth
import com.mobile.potbelly.compose.resources.multiSelectModifierImageHeight
import com.mobile.potbelly.compose.resources.multiSelectModifierImageWidth
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.PrimaryButton
import com.mobile.potbelly.compose.utils.extensions.toMMdd

/**
 * Opt-ins are needed for the experimental Material3 ModalBottomSheet and sheet-state APIs, and for
 * the invisibleToUser semantics call.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun PerksProductSelectionBottomSheet(
    state: PerksProductSelectionState,
    modifier: Modifier = Modifier
) {
    // remember keeps the same ConstraintSet across recompositions instead of rebuilding it each
    // time.
    val constraints = remember { decoupledConstraints() }
    // A null product list counts as size 0. The sheet appears only with at least two products and
    // no item already added to the cart. For example, one product, or two products with a non-null
    // alreadyAddedItemInCart, both lead to the else branch.
    if ((state.products?.value?.size ?: 0) > 1 && state.alreadyAddedItemInCart.value == null) {
        // skipPartiallyExpanded opens the sheet fully expanded. The default drag handle is
        // replaced by an app bar, so back, close and outside dismissal all call the same
        // onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = state.onDismissRequest,
            modifier = modifier.padding(top = dimens.sheetTopPadding),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            dragHandle = {
                InternalAppBar(
                    isCloseButton = true,
                    onBackPressed = state.onDismissRequest,
                    onClosePressed = state.onDismissRequest,
                    modifier = Modifier.background(Color.White)
                )
            }
        ) {
            Surface(color = Color.White) {
                // While loading, the grid and CTA leave composition. The grid state created in the
                // else branch is then forgotten, so the scroll position restarts at the top after
                // each load.
                if (state.loadingIndicator.value) {
                    LoadingScreen(true)
                } else {
                    val lazyListState = rememberLazyGridState()
                    ConstraintLayout(
                        constraintSet = constraints,
                        modifier = modifier.fillMaxSize()
                    ) {
                        // Adaptive columns fit as many cells of at least gridCellWidth as the
                        // sheet width allows. The layoutId ties this grid to the matching
                        // reference in decoupledConstraints.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(gridCellWidth),
                            modifier = Modifier.layoutId("product_selection_grid"),
                            state = lazyListState,
                            verticalArrangement = Arrangement.Top,
                            horizontalArrangement = Arrangement.SpaceAround
                        ) {
                            header(key = "crown_image") {}
                            header(key = "perk_image") {
                                // The reward image is marked invisible to accessibility and has no
                                // content description. The same placeholder is shown while loading
                                // and on failure.
                                AsyncImage(
                                    model = state.rewardImageUrl.value,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(multiSelectModifierImageWidth)
                                        .height(multiSelectModifierImageHeight)
                                        .semantics { invisibleToUser() },
                                    placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
                                    error = painterResource(id = R.drawable.ic_menuitem_placeholder)
                                )
                            }
                            // The key is the label text itself, so this item's identity changes
                            // whenever the label changes.
                            header(key = state.rewardLabel.value) {
                                Text(
                                    text = state.rewardLabel.value,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(dimens.itemPadding)
                                        .testTag("product_name"),
                                    color = DarkGrey,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }
                            // The key embeds the expiration date, and toMMdd formats the same
                            // value for the displayed string.
                            header(key = "expires_date_${state.expirationDate.value}") {
                                Text(
                                    text = stringResource(R.string.expiration_date, state.expirationDate.value.toMMdd()),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(dimens.itemPadding)
                                        .testTag("exp_date"),
                                    color = NeutralGrey,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            header(key = "perks_instructions") {
                                // The instruction string takes the reward label as its format
                                // argument, so it repeats the label shown above it.
                                Text(
                                    text = stringResource(R.string.rewards_redeem_online_instructions, state.rewardLabel.value),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(dimens.itemPadding)
                                        .testTag("instructions"),
                                    color = NeutralGrey,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }

                            // Keys combine the product id and the list index, so repeated ids
                            // still get distinct keys. For example, two products with id 7 at
                            // indexes 0 and 1 give perk_product_7_0 and perk_product_7_1.
                            state.products?.value?.forEachIndexed { index, product ->
                                item(key = "perk_product_${product.id}_$index") {
                                    // A null name becomes an empty string. Calories are shown only
                                    // when baseCalories parses to a number above zero: "250"
                                    // yields the calories string, while "0" or "abc" (which parses
                                    // to null and falls back to 0.0) yields an empty string. Only
                                    // the card whose index equals selectedProductIndex is marked
                                    // selected.
                                    SingleSelectProductRewardCard(
                                        name = product.name ?: "",
                                        calories = if ((product.baseCalories.toDoubleOrNull() ?: 0.0) > 0.0) stringResource(R.string.calories, product.baseCalories) else "",
                                        imageUrl = product.getProductImageUrl(state.baseImageUrl.value),
                                        padding = PaddingValues(dimens.itemPadding),
                                        index = index,
                                        selected = state.selectedProductIndex.value == index,
                                        onClick = { state.onSelectedProductIndex(index) },
                                    )
                                }
                            }
                        }
                        // The shadow visually separates the pinned button area from the grid
                        // scrolling behind it.
                        Column(modifier = Modifier
                            .layoutId("cta_button_container")
                            .fillMaxWidth()
                            .shadow(dimens.buttonContainerElevation)
                        ) {
                            // getOrNull returns null for an out-of-range index, such as -1 before
                            // any selection. In that case isQuickAdd is false, and the button
                            // shows the customize text.
                            val product = state.products?.value?.getOrNull(state.selectedProductIndex.value)
                            val isQuickAdd = product?.isQuickAdd == true
                            PrimaryButton(
                                modifier = Modifier
                                    .padding(smallSpace)
                                    .fillMaxWidth(),
                                text = if (isQuickAdd) stringResource(R.string.add_to_bag_cta) else stringResource(R.string.reward_customize, state.rewardLabel.value),
                                testTag = "cta_button",
                                onClick = {
                                    val selected = state.products?.value?.getOrNull(state.selectedProductIndex.value)
                                    if (selected != null) {
                                        // The click handler reads the selection again at click
                                        // time rather than capturing product from composition. It
                                        // therefore uses the current index, and a tap with no
                                        // valid selection does nothing.
                                        state.onClickAddToBasket(selected)
                                    }
                                },
                                style = ButtonStyle(Body1Bold)
                            )
                        }
                    }
                }
            }
        }
    } else {
        // Shown whenever the sheet condition fails: at most one product, or an item already added
        // to the cart.
        BuildingYourBagScreen(state.buildYourBagScreenState)
    }
}

// The grid fills the space between the top of the sheet and the CTA container pinned to the bottom.
private fun decoupledConstraints(): ConstraintSet {
    return ConstraintSet {
        // These reference names must match the layoutId strings used in the composable; if either
        // side is renamed, that child is no longer constrained.
        val productSelectionGrid = createRefFor("product_selection_grid")
        val ctaContainer = createRefFor("cta_button_container")
        constrain(productSelectionGrid) {
            top.linkTo(parent.top)
            bottom.linkTo(ctaContainer.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints sets the grid height to exactly the space between the parent top
            // and the CTA top. Long content then scrolls inside the grid instead of pushing the
            // button off screen.
            height = Dimension.fillToConstraints
        }

        // The CTA container has no top constraint, so it takes its content height and stays
        // anchored to the bottom.
        constrain(ctaContainer) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
