/*
 * Builds the signed-in home screen from a single HomeScreenState: a full-screen background image,
 * a scrollable column of three independently loading sections, a catering reset dialog, an error
 * snackbar and a loading overlay. Each section reads its own loading flag from the state and shows
 * a skeleton until that flag clears, so sections can finish in any order. User actions are not
 * handled here; every click is forwarded to a callback held by the state. The recent-order
 * carousel picks, per order status, between a details card and an add-to-bag card.
 */
package com.mobile.potbelly.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.home.cta.OrderDetailsCTA
import com.mobile.potbelly.compose.home.cta.RecentOrderCTA
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.order.tracking.statusdrawer.getDrawerParentPadding
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.Cream
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.loyaltyCardHeight
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargerClickableTextWithIconButton
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.addCustomSwipeOnCarousel
import com.mobile.potbelly.compose.utils.skeleton.MarketingCarouselSkeleton
import com.mobile.potbelly.compose.utils.skeleton.SkeletonLoadingContainer
import com.mobile.potbelly.compose.utils.skeleton.SuggestionsSkeleton
import com.mobile.potbelly.compose.utils.verticalColumnScrollbar

/**
 * Caps the order-again carousel at this many cards and also decides whether the section header
 * shows its view-all arrow, which appears only when the list is longer than this.
 */
const val MAX_RECENT_ORDERS = 5

/**
 * Reads every value through the state's observable holders so that a change to any of them
 * recomposes only what depends on it.
 */
@Composable
private fun AuthenticatedColumnScreen(state: HomeScreenState) {
    val homeContentCards = state.homeContentCards
    val orderAgainList = state.orderAgainList
    val loadingContentCards = state.isLoadingContentCards
    val loadingOrderAgain = state.isLoadingOrderAgain
    val loadingSuggestions = state.isLoadingSuggestions
    val isAccessibilityEnabled = state.isAccessibilityEnabled
    val isTalkbackEnabled = state.isTalkbackEnabled
    val gartaTixSuggestions = state.suggestionData.gartaTixSuggestions
    val basePath = state.suggestionData.basePath
    val hasCurrentBasket = state.suggestionData.hasCurrentBasket
    // Only the first personalized menu entry is used; the block reruns only when the suggestions
    // value changes, and yields null when there are no suggestions or the list is empty.
    val personalizedMenuItem = remember(gartaTixSuggestions.value) {
        gartaTixSuggestions.value?.personalizedMenuUIModel?.firstOrNull()
    }
    // Falls back to an empty list so the suggestions section still composes when no personalized
    // item exists.
    val suggestionsList = remember(personalizedMenuItem) {
        personalizedMenuItem?.products ?: emptyList()
    }
    // For example, 6 orders gives true and 5 gives false; keyed on the list so the comparison
    // reruns only when the list changes.
    val showViewMore = remember(orderAgainList.value) {
        orderAgainList.value.size > MAX_RECENT_ORDERS
    }
    val scrollState = rememberScrollState()
    // The scrollbar and verticalScroll share one scroll state, so the bar tracks the real offset;
    // the bottom padding comes from the order-status drawer state and the accessibility flag.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalColumnScrollbar(scrollState)
            .verticalScroll(scrollState)
            .padding(
                bottom = getDrawerParentPadding(
                    state.orderStatusDrawerState,
                    isAccessibilityEnabled.value
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The skeleton is told whether coins exist so its placeholder layout matches the content
        // that will replace it.
        SkeletonLoadingContainer(isLoading = loadingContentCards.value, skeleton = {
            MarketingCarouselSkeleton(hasLoyaltyCoins = state.loyaltyCoins.value > 0)
        }) {
            // The coins header is skipped entirely at zero coins, so the carousel moves up.
            if (state.loyaltyCoins.value > 0) {
                HaveCoinsHeader(
                    coins = state.loyaltyCoins.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = dimens.spacingLarge,
                            top = dimens.spacingMedium,
                            end = dimens.spacingLarge
                        )
                )
            }
            // Card clicks, add-to-bag and promotion views go straight to the state's callbacks,
            // with the card's item and index passed through unchanged.
            MarketingCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = dimens.spacingSmall),
                cardHeight = loyaltyCardHeight,
                items = homeContentCards.value,
                isTalkbackEnabled = isTalkbackEnabled.value,
                isAccessibilityEnabled = isAccessibilityEnabled.value,
                onContentfulCardClick = { url, item, index -> state.onCTAClicked(url, item, index) },
                onClickAddToBag = { item, index -> state.onClickAddRewardToBagFromHome(item, index) },
                onViewPromotion = state.onViewPromotion
            )
        }
        // This section loads separately from the marketing cards and uses the plain carousel
        // skeleton.
        SkeletonLoadingContainer(isLoading = loadingOrderAgain.value,
            skeleton = {
                MarketingCarouselSkeleton()
            }
        ) {
            // An empty list after loading renders nothing, neither header nor carousel.
            if (orderAgainList.value.isNotEmpty()) {
                HomeSectionHeader(
                    title = stringResource(R.string.order_it_again),
                    testTag = "order_it_again",
                    onClick = state.onViewAllClicked,
                    showArrow = showViewMore
                )
                // The accessibility flag switches the cards to their vertical details layout, and
                // the TalkBack flag is passed on as the carousel's TalkBack mode.
                RecentFavoritesCarousel(
                    orderAgainList = orderAgainList.value,
                    showOrderDetails = isAccessibilityEnabled.value,
                    onAddRecentClicked = state.onAddRecentClicked,
                    showAll = isTalkbackEnabled.value,
                    onOrderDetailsClicked = state.onOrderDetailsClicked
                )
            }
        }
        // Suggestions use their own skeleton and loading flag, separate from the two sections
        // above.
        SkeletonLoadingContainer(
            isLoading = loadingSuggestions.value, skeleton = {
                SuggestionsSkeleton()
            }
        ) {
            // A missing header becomes an empty string and a null base path becomes empty, so the
            // section never receives nulls.
            AddSuggestionsSection(
                state,
                suggestionsList,
                personalizedMenuItem?.header ?: "",
                hasCurrentBasket.value,
                basePath.value.orEmpty()
            )
        }
    }

    // Drawn outside the scrolling column so it does not scroll with the content. It shows only
    // when the pending order information is non-null and the show flag is set; the confirm action
    // rereads that information at click time and does nothing if it has been cleared, and a
    // missing value is treated as not catering.
    CateringResetDialog(
        positiveAction = {
            state.dialogRecentOrderInformation.value?.let { state.onCateringDialogConfirmation(it) }
        },
        negativeAction = { state.hideCateringCreateCartDialog() },
        showResetDialog = state.dialogRecentOrderInformation.value != null && state.showCateringResetDialog.value,
        isCatering = state.dialogRecentOrderInformation.value?.isCatering == true
    )
}

/**
 * Layers the screen in order: background, content column, then the error snackbar at the bottom;
 * the loading overlay is composed after the Box so it is drawn last.
 */
@Composable
fun AuthenticatedHomeScreen(state: HomeScreenState) {
    // Remembered so the snackbar host keeps its queue across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Children of the Box are stacked, so later children draw on top of earlier ones.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.home_screen_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Fills the Box above the cropped background image.
        AuthenticatedColumnScreen(state)
        // The snackbar is composed only while the error flag is true; dismissing it goes through
        // the state's callback.
        if (state.showRedeemCateringErrorMessage.value) {
            val customSnackBarData = ToastData(
                title = stringResource(R.string.redeem_catering_rewards_error),
                type = ToastType.ERROR
            )
            // Receives the flag holder itself rather than its value, and is aligned to the bottom
            // of the Box so it overlays the content.
            CustomSnackbar(
                showSnackbar = state.showRedeemCateringErrorMessage,
                toastData = customSnackBarData,
                snackbarHostState = snackbarHostState,
                dismissSnackbar = state.onDismissRedeemCateringErrorMessage,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    // Outside the Box, so when enabled it is drawn over the whole screen, snackbar included.
    LoadingScreen(enabled = state.showLoading.value)
}

/**
 * Renders the full authenticated screen with the sample state that HomeScreenState.preview
 * supplies.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview
fun HomeScreenPreview() {
    Preview {
        AuthenticatedHomeScreen(
            HomeScreenState.preview()
        )
    }
}

/**
 * Section title bar with an optional trailing action; textResId lets callers replace the default
 * view-all label.
 */
@Composable
fun HomeSectionHeader(
    title: String,
    testTag: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    showArrow: Boolean = true,
    textResId: Int = R.string.view_all
) {
    // Merged semantics make accessibility services read the title and action as one element, and
    // the minimum height keeps the row at least button-clickable tall.
    Row(
        modifier = modifier
            .background(Cream)
            .fillMaxWidth()
            .heightIn(min = buttonClickableHeight)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title's test tag gets a _title suffix so tests can tell it apart from the button,
        // which uses the bare tag.
        Text(
            title.uppercase(),
            color = Green,
            style = Body2Bold,
            modifier = Modifier
                .padding(start = smallSpace)
                .testTag("${testTag}_title")
        )
        // When showArrow is false the row holds only the title, pushed to the start by
        // SpaceBetween, and onClick is never reachable.
        if (showArrow) {
            LargerClickableTextWithIconButton(
                text = stringResource(textResId),
                testTag = testTag,
                onClick = { onClick() },
                modifier = Modifier.padding(end = smallSpace),
                color = Green,
                iconColor = Green,
                enabled = true,
                icon = R.drawable.ic_green_arrow
            )
        }
    }
}

/**
 * Shows at most MAX_RECENT_ORDERS orders in a paged carousel and picks the card type from each
 * order's status.
 */
@Composable
fun RecentFavoritesCarousel(
    orderAgainList: List<RecentOrderUIModel>,
    showOrderDetails: Boolean,
    onAddRecentClicked: (RecentOrderUIModel) -> Unit,
    showAll: Boolean,
    onOrderDetailsClicked: (id: String, oloId: String, isCatering: Boolean) -> Unit
) {
    // subList returns a view over the first five, not a copy. For example, 8 orders gives indices
    // 0 to 4; 3 orders are used as they are.
    val items = remember(orderAgainList) {
        if (orderAgainList.size > MAX_RECENT_ORDERS) {
            orderAgainList.subList(0, MAX_RECENT_ORDERS)
        } else {
            orderAgainList
        }
    }

    // The TalkBack flag is passed as showAll and the accessibility flag as showOrderDetails, which
    // turns on section spacing here and the vertical layout on details cards.
    OrderCarousel(
        list = items,
        testTag = "order_it_again",
        isTalkbackEnabled = showAll,
        useSectionSpacing = showOrderDetails,
        content = { data ->
            val item = data.item as RecentOrderUIModel
            if (item.status == OrderStatus.SCHEDULED || item.status == OrderStatus.IN_PROGRESS) {
                // Scheduled and in-progress orders get a details card that opens the order through
                // onOrderDetailsClicked instead of adding it to the bag. The custom swipe modifier
                // moves focus between pages, with the last page found as index equal to pageCount
                // minus one. For example, index 0 gets the tag order_it_again_1 and a position
                // description of 1 of pageCount.
                OrderDetailsCTA(
                    modifier = Modifier
                        .focusRequester(data.currentFocusRequester)
                        .focusable()
                        .addCustomSwipeOnCarousel(
                            position = data.index,
                            pagerState = data.pagerState,
                            scope = data.coroutineScope,
                            isLastPosition = data.index == data.pagerState.pageCount - 1,
                            focusRequesterList = data.focusRequesterList,
                            focusManager = data.focusManager
                        ),
                    testTag = data.testTag + "_" + (data.index + 1),
                    order = item,
                    isVertical = showOrderDetails,
                    description = stringResource(
                        R.string.item_position_ada,
                        data.index + 1,
                        data.pagerState.pageCount
                    ),
                    onClick = onOrderDetailsClicked
                )
            } else {
                // Every other status gets the add-to-bag card, with the same focus, swipe, tag and
                // position wiring as the details card.
                RecentOrderCTA(
                    modifier = Modifier
                        .focusRequester(data.currentFocusRequester)
                        .focusable()
                        .addCustomSwipeOnCarousel(
                            position = data.index,
                            pagerState = data.pagerState,
                            scope = data.coroutineScope,
                            isLastPosition = data.index == data.pagerState.pageCount - 1,
                            focusRequesterList = data.focusRequesterList,
                            focusManager = data.focusManager
                        ),
                    testTag = data.testTag + "_" + (data.index + 1),
                    order = item,
                    contentDescription = stringResource(
                        R.string.item_position_ada,
                        data.index + 1,
                        data.pagerState.pageCount
                    ),
                    onClick = onAddRecentClicked
                )
            }

        })
}

/**
 * Centred line reading the coin count between two copies of the same icon.
 */
@Composable
private fun HaveCoinsHeader(coins: Int, modifier: Modifier = Modifier) {
    // Merging semantics lets accessibility services read the sentence as one element.
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same drawable as the trailing icon, turned around to face the text
        Image(
            painter = painterResource(id = R.drawable.ic_have_coins_left),
            contentDescription = null,
            modifier = Modifier
                .rotate(180f)
                .semantics { invisibleToUser() },
        )

        // Weight 1f lets the text take all the width left between the two icons, wrapping there if
        // needed.
        Text(
            text = buildAnnotatedString {
                // The space is appended inside the regular span so it is not bolded with the
                // number.
                withStyle(Body2Regular.asSpanStyle().copy(color = DarkGrey)) {
                    append(stringResource(R.string.you_have))
                    append(" ")
                }
                // Only the number is bold, for example the 12 in a line showing 12 coins.
                withStyle(Body2Bold.asSpanStyle().copy(color = DarkGrey)) {
                    append(coins.toString())
                }
                // The coins title is lowercased to read as part of the sentence.
                withStyle(Body2Regular.asSpanStyle().copy(color = DarkGrey)) {
                    append(" ")
                    append(stringResource(R.string.perks_coins_title).lowercase())
                }
            },
            modifier = Modifier
                .padding(horizontal = dimens.spacingSmall)
                .weight(1f),
            textAlign = TextAlign.Center
        )

        // Hidden from accessibility like the leading icon, so only the merged text is announced.
        Image(
            painter = painterResource(id = R.drawable.ic_have_coins_left),
            contentDescription = null,
            modifier = Modifier.semantics { invisibleToUser() }
        )
    }
}
