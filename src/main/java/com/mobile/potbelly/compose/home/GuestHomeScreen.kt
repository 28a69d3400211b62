/*
 * Builds a scrolling home screen with a background image, an order button, a join-or-sign-in
 * prompt, a recent order, a promotion carousel and a row of product suggestions, all driven by one
 * HomeScreenState. GuestHomeScreen reads the state's observable values once at the top, so a
 * change to any of them recomposes the screen. Each of the last three sections sits in a
 * SkeletonLoadingContainer that shows a fixed-height placeholder while its loading flag is true.
 * User actions are passed back to lambdas on the state object. Both carousels use
 * CustomHorizontalPager, and each page wires its own focus requester and custom swipe handling.
 */
package com.mobile.potbelly.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.UpsellItemState
import com.mobile.potbelly.compose.home.cta.ContentfulCardsCTA
import com.mobile.potbelly.compose.home.cta.JoinPerksCTA
import com.mobile.potbelly.compose.home.cta.LoyaltyDetailsCTA
import com.mobile.potbelly.compose.home.cta.OrderDetailsCTA
import com.mobile.potbelly.compose.home.cta.SuggestionsItemCard
import com.mobile.potbelly.compose.home.model.DashboardConfigItemType
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.home.model.LoyaltyDetailsUIModel
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getMetadataImageUrl
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.order.tracking.statusdrawer.getDrawerParentPadding
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.CarouselCardGuestHeight
import com.mobile.potbelly.compose.resources.DarkBlue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.HomeGuestPerkCtaWidth
import com.mobile.potbelly.compose.resources.LoyaltyCardHeight
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.LargerClickableTextButton
import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPager
import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPagerConfiguration
import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPagerData
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.extensions.addCustomSwipeOnCarousel
import com.mobile.potbelly.compose.utils.skeleton.SkeletonLoadingContainer
import com.mobile.potbelly.compose.utils.verticalColumnScrollbar
import java.util.Locale
import dimens.contentPadding
import dimens.screenHorizontalPadding
import dimens.carouselTopSpacing

/**
 * Reads every observable state value through a delegate, so any of them changing recomposes the
 * screen. The image is emitted before the column, so in a parent that stacks its children the
 * scrolling content is drawn on top of it.
 */
@Composable
fun GuestHomeScreen(state: HomeScreenState) {
    val scrollState = rememberScrollState()
    val homeContentCards by state.homeContentCards
    val guestOrderAgain by state.guestOrderAgain
    val accessibilityEnabled by state.isAccessibilityEnabled
    val talkbackEnabled by state.isTalkbackEnabled
    val basePath by state.suggestionData.basePath
    val hasCurrentBasket by state.suggestionData.hasCurrentBasket
    val loadingSuggestions by state.isLoadingSuggestions
    val loadingOrderAgain by state.isLoadingOrderAgain
    val gartaTixSuggestions by state.suggestionData.gartaTixSuggestions
    val loadingContentCards by state.isLoadingContentCards

    // Only the first personalized menu is used. The result is null when the suggestions or their
    // menu list are null or empty, and it is recomputed only when the suggestions object changes.
    val personalizedMenu = remember(gartaTixSuggestions) {
        gartaTixSuggestions?.personalizedMenuUIModel?.firstOrNull()
    }
    // Falls back to an empty list when there is no menu, which makes AddSuggestionsSection draw
    // nothing.
    val products = remember(personalizedMenu) { personalizedMenu?.products ?: emptyList() }

    Image(
        painter = painterResource(R.drawable.home_screen_background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )

    // The bottom padding comes after verticalScroll, so it pads the scrolled content rather than
    // the viewport. This lets the last section scroll clear of the space reserved for the order
    // status drawer, which depends on the drawer state and the accessibility flag.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalColumnScrollbar(scrollState)
            .verticalScroll(scrollState)
            .padding(
                bottom = getDrawerParentPadding(
                    state.orderStatusDrawerState,
                    state.isAccessibilityEnabled.value,
                ),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uppercasing with Locale.ROOT keeps the label the same on every device locale. Without
        // it, locale-specific rules such as the Turkish dotted i could change the text.
        LargerClickableTextButton(
            stringResource(R.string.order_as_guest).uppercase(Locale.ROOT),
            "order_as_guest",
            { state.onOrderAsGuestClicked() },
            Modifier.padding(horizontal = dimens.sectionSpacing),
            color = Blue,
        )

        // Arguments are positional: the join and sign-in callbacks, side padding, then the fixed
        // prompt width.
        JoinPerksCTA(
            state.onJoinPerksClicked,
            state.onSignInClicked,
            Modifier.padding(start = dimens.contentPadding, end = dimens.contentPadding),
            HomeGuestPerkCtaWidth,
        )

        // Order Again Section
        SkeletonLoadingContainer(
            isLoading = loadingOrderAgain,
            skeleton = { Box(Modifier.fillMaxWidth().height(CarouselCardGuestHeight)) },
            content = {
                val recentOrder = guestOrderAgain
                if (recentOrder != null) {
                    // A single recent order is announced as position 1 of 1.
                    OrderDetailsCTA(
                        Modifier.padding(
                            horizontal = dimens.screenHorizontalPadding,
                            vertical = dimens.contentPadding,
                        ),
                        "guest_recent_order",
                        recentOrder,
                        accessibilityEnabled,
                        stringResource(R.string.item_position_ada, 1, 1),
                        state.onOrderDetailsClicked,
                    )
                }
            },
        )

        // Promotions / Content Cards carousel
        SkeletonLoadingContainer(
            isLoading = loadingContentCards,
            skeleton = { Box(Modifier.fillMaxWidth().height(CarouselCardGuestHeight)) },
            content = {
                if (homeContentCards.isNotEmpty()) {
                    // When accessibility is on, cards use the loyalty card height instead of the
                    // guest carousel height, giving larger text more room. The click and
                    // add-to-bag lambdas forward the item and its page index unchanged to the
                    // state.
                    MarketingCarousel(
                        cardHeight = if (accessibilityEnabled) LoyaltyCardHeight else CarouselCardGuestHeight,
                        items = homeContentCards,
                        isTalkbackEnabled = talkbackEnabled,
                        isAccessibilityEnabled = accessibilityEnabled,
                        onContentfulCardClick = { url, item, index -> state.onCTAClicked(url, item, index) },
                        onClickAddToBag = { item, index -> state.onClickAddRewardToBagFromHome(item, index) },
                        onViewPromotion = state.onViewPromotion,
                    )
                }
            },
        )

        // Suggestions Section
        SkeletonLoadingContainer(
            isLoading = loadingSuggestions,
            skeleton = { Box(Modifier.fillMaxWidth().height(CarouselCardGuestHeight)) },
            content = {
                AddSuggestionsSection(
                    state,
                    products,
                    personalizedMenu?.header ?: "",
                    hasCurrentBasket,
                    basePath.orEmpty(),
                )
            },
        )
    }
}

/**
 * Emits nothing when products is empty. The header is also shown even when headerText is empty,
 * because the caller passes an empty string for a missing header. Test tags come from the adapted
 * header text plus "_header" or "_list".
 */
@Composable
fun AddSuggestionsSection(
    state: HomeScreenState,
    products: List<MenuProductUIModel>,
    headerText: String,
    hasCurrentBasket: Boolean,
    basePath: String,
) {
    // The header and the row appear only together, so an empty list leaves no stray header.
    if (products.isNotEmpty()) {
        HomeSectionHeader(
            headerText,
            headerText.adaptForTestTag() + "_header",
            Modifier.padding(top = dimens.sectionSpacing),
            showArrow = false,
        )
        // Content padding is applied on all four sides of the row, and cards are spaced apart by
        // the section spacing.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(headerText.adaptForTestTag() + "_list"),
            contentPadding = PaddingValues(dimens.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.sectionSpacing),
        ) {
            // The key joins id and index, so repeated or null ids still give unique keys. For
            // example, two products with id 7 at positions 0 and 1 get the keys "7_0" and "7_1",
            // and a null id gives "null_0".
            items(products.size, key = { index -> "${products[index].id}_$index" }) { index ->
                val product = products[index]
                // The state is rebuilt when the product or basket flag changes, so its values and
                // the product captured by the click and view lambdas follow the current product.
                val itemState = remember(product, hasCurrentBasket) {
                    // A null id falls back to 0, a null cost to 0.0, and a missing name or slot id
                    // to an empty string.
                    val id = product.id
                    // The click lambda reports a quick add when its second argument is non-null.
                    // For example, a quick-add quantity of 2 passes true to suggestionClicked, and
                    // null passes false. Quick add is enabled only when both hasCurrentBasket and
                    // product.isQuickAdd are true.
                    UpsellItemState(
                        id?.intValue(false) ?: 0,
                        product.name.orEmpty(),
                        product.getProductImageUrl(basePath),
                        product.cost ?: 0.0,
                        { _, quickAddQuantity -> state.suggestionData.suggestionClicked(product, quickAddQuantity != null) },
                        { state.suggestionData.suggestionViewed(product) },
                        product.slotId.orEmpty(),
                        product.getMetadataImageUrl(),
                        hasCurrentBasket && product.isQuickAdd,
                        product.baseCalories,
                    )
                }
                // Quick add is offered through the item state above (a basket and product.isQuickAdd).
                SuggestionsItemCard(itemState, index)
            }
        }
    }
}

/**
 * A null list is shown as an empty pager. Items of type CONTENTFUL become contentful cards, and
 * every other type becomes a loyalty card. The page index is passed to each callback along with
 * the item.
 */
@Composable
fun MarketingCarousel(
    modifier: Modifier = Modifier,
    pagerModifier: Modifier = Modifier,
    cardHeight: Dp = CarouselCardGuestHeight,
    items: List<DashboardConfigItemUIModel>?,
    isTalkbackEnabled: Boolean,
    isAccessibilityEnabled: Boolean,
    onContentfulCardClick: (String, DashboardConfigItemUIModel, Int) -> Unit,
    onClickAddToBag: (DashboardConfigItemUIModel, Int) -> Unit,
    onViewPromotion: (DashboardConfigItemUIModel, Int) -> Unit,
) {
    // The page-change callback looks items up with getOrNull, so an index outside the list does
    // nothing instead of throwing. Only CONTENTFUL items are reported as viewed.
    val configuration = CustomHorizontalPagerConfiguration(
        PaddingValues(horizontal = dimens.screenHorizontalPadding),
        dimens.sectionSpacing,
        PageSize.Fill,
        { index ->
            // Only contentful promotions are reported as viewed
            val item = items?.getOrNull(index)
            // A null item or a non-contentful item skips the view report.
            if (item != null && item.itemType == DashboardConfigItemType.CONTENTFUL) {
                onViewPromotion(item, index)
            }
        },
    )
    // The pager receives both modifiers and the talkback flag positionally. The page modifier adds
    // the top spacing above the carousel.
    CustomHorizontalPager(
        items ?: emptyList(),
        "promo_carousel",
        configuration,
        modifier,
        pagerModifier.padding(top = dimens.sectionSpacing),
        isTalkbackEnabled,
    ) { data ->
        val item = data.item as DashboardConfigItemUIModel
        // The branch mirrors the one in the view callback, so only card types that report views
        // open a URL on click.
        if (item.itemType == DashboardConfigItemType.CONTENTFUL) {
            // The card supplies the URL string, and the item and page index are added before
            // calling back.
            ContentfulCard(data, cardHeight, item, { onContentfulCardClick(it, item, data.index) })
        } else {
            // The String passed by the loyalty card is ignored, and a click always calls
            // onClickAddToBag with the item and its index.
            LoyaltyCard(item, data, cardHeight, { onClickAddToBag(item, data.index) }, isAccessibilityEnabled)
        }
    }
}

/**
 * Gives the card its own focus requester, makes it focusable and attaches the carousel swipe
 * handling. The last-page flag is true only for index pageCount − 1; for example, with 3 pages
 * only index 2 is last.
 */
@Composable
private fun ContentfulCard(
    data: CustomHorizontalPagerData,
    cardHeight: Dp,
    item: DashboardConfigItemUIModel,
    onClick: (String) -> Unit,
) {
    val modifier = Modifier
        .focusRequester(data.currentFocusRequester)
        .focusable()
        .addCustomSwipeOnCarousel(
            data.index,
            data.pagerState,
            data.coroutineScope,
            data.index == data.pagerState.pageCount - 1,
            data.focusRequesterList,
            data.focusManager,
        )
    // For example, with the pager on page 2, index 1 is previous, index 2 is current and index 3
    // is neither. The card uses these flags for its position-dependent display.
    val isCurrentPage = data.index == data.pagerState.currentPage
    val isPreviousPage = data.index < data.pagerState.currentPage
    ContentfulCardsCTA(
        item,
        "${data.testTag}_${data.index}",
        onClick,
        modifier,
        cardHeight,
        isCurrentPage,
        isPreviousPage,
    )
}

/**
 * Uses the same focus, swipe and page-position wiring as ContentfulCard, but renders the item as
 * loyalty details.
 */
@Composable
private fun LoyaltyCard(
    item: DashboardConfigItemUIModel,
    data: CustomHorizontalPagerData,
    cardHeight: Dp,
    onClick: (String) -> Unit,
    isAccessibilityEnabled: Boolean,
) {
    // Null text fields become empty strings, while expirationDate is passed as it is, so it may
    // stay null.
    val loyaltyDetails = LoyaltyDetailsUIModel(
        item.promoTitle.orEmpty(),
        item.header.orEmpty(),
        item.expirationDate,
        item.ctaText.orEmpty(),
        item.promoImage.orEmpty(),
        item.ctaUrl.orEmpty(),
        item.perksCode.orEmpty(),
    )
    val isCurrentPage = data.index == data.pagerState.currentPage
    val isPreviousPage = data.index < data.pagerState.currentPage
    val modifier = Modifier
        .focusRequester(data.currentFocusRequester)
        .focusable()
        .addCustomSwipeOnCarousel(
            data.index,
            data.pagerState,
            data.coroutineScope,
            data.index == data.pagerState.pageCount - 1,
            data.focusRequesterList,
            data.focusManager,
        )
    // The test tag follows the same "<pagerTag>_<index>" pattern as the contentful cards.
    LoyaltyDetailsCTA(
        loyaltyDetails,
        isCurrentPage,
        isPreviousPage,
        "${data.testTag}_${data.index}",
        onClick,
        modifier,
        cardHeight,
        isAccessibilityEnabled,
    )
}

/**
 * Builds a full-width-page pager for recent orders, with the page content supplied by the caller.
 */
@Composable
fun OrderCarousel(
    list: List<RecentOrderUIModel>,
    testTag: String,
    isTalkbackEnabled: Boolean,
    useSectionSpacing: Boolean,
    content: @Composable (CustomHorizontalPagerData) -> Unit,
) {
    val contentPadding = PaddingValues(horizontal = dimens.screenHorizontalPadding)
    // The useSectionSpacing flag chooses the wider section spacing between pages instead of the
    // content padding.
    val pageSpacing = if (useSectionSpacing) dimens.sectionSpacing else dimens.contentPadding
    val configuration = CustomHorizontalPagerConfiguration(contentPadding, pageSpacing, PageSize.Fill)
    // The talkback flag is passed as the pager's userScrollEnabled value.
    CustomHorizontalPager(
        items = list,
        testTag = testTag,
        config = configuration,
        pageModifier = Modifier.padding(top = dimens.carouselTopSpacing),
        userScrollEnabled = isTalkbackEnabled,
        content = content,
    )
}

/**
 * Renders the screen with sample state inside the shared Preview wrapper.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun GuestHomeScreenPreview() {
    Preview {
        GuestHomeScreen(HomeScreenState.preview())
    }
}
