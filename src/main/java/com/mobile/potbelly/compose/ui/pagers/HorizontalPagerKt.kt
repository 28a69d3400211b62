@file:JvmName("HorizontalPagerKt")

package com.mobile.potbelly.compose.ui.pagers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.maxWidthPageIndicator
import com.mobile.potbelly.compose.resources.maxWidthTalkbackPageIndicator
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * A horizontal pager that allows users to swipe between items or jump directly by selecting an indicator button.
 *
 * @param items The list of pages to render in the pager.
 * @param testTag The test tag passed to every page and used as a prefix for the indicator tags.
 * @param config Configuration that controls content padding, page size, page spacing and the current page callback.
 * @param modifier Modifier applied to the column holding the pager and its indicators.
 * @param pageModifier Modifier applied to the pager itself.
 * @param userScrollEnabled Whether the indicators are enabled; also selects the wider indicator sizing.
 * @param content Factory that renders a page for the provided [CustomHorizontalPagerData].
 */
@Composable
fun CustomHorizontalPager(
    items: List<Any>,
    testTag: String,
    config: CustomHorizontalPagerConfiguration,
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    pageModifier: Modifier = Modifier.Companion,
    userScrollEnabled: Boolean,
    content: @Composable (CustomHorizontalPagerData) -> Unit,
) {
    val pagerState = rememberPagerState { items.size }
    val coroutineScope = rememberCoroutineScope()
    val indicatorListState = rememberLazyListState()
    // One map serves both pages and indicators, so indicator i and page i share the same
    // FocusRequester. Entries are created on first request and live as long as this composition.
    val focusRequesters = remember { mutableMapOf<Int, FocusRequester>() }
    val focusManager = LocalFocusManager.current
    // The count is re-read only when the items list changes. An empty list makes lastPageIndex -1,
    // which no page index matches.
    val totalPages = remember(items) { items.size }
    val lastPageIndex = remember(totalPages) { totalPages - 1 }

    val currentConfig by rememberUpdatedState(config)

    // Single debounced effect for currentPage-dependent callbacks
    LaunchedEffect(pagerState) {
        // Only a page held for 150 ms is reported; pages passed during a fast swipe are skipped.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .debounce(150L)
            .collect { page ->
                currentConfig.exposeCurrentPage(page)
            }
    }

    val getFocusRequester: (Int) -> FocusRequester = remember(focusRequesters) {
        { index: Int -> focusRequesters.getOrPut(index) { FocusRequester() } }
    }

    // Keeps the indicator row scrolled so that the current page stays visible
    LaunchedEffect(pagerState, indicatorListState) {
        // Waits 250 ms after the last page change so a fast swipe across pages scrolls the
        // indicators once.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .debounce(250L)
            .collect { page ->
                val visibleItems = indicatorListState.layoutInfo.visibleItemsInfo
                // Only adjust if we have items
                val itemCount = visibleItems.size
                // visibleItemsInfo is empty until the row has been laid out, so no scroll is
                // attempted before then.
                if (itemCount != 0) {
                    val lastVisible = visibleItems.lastOrNull()?.index ?: 0
                    val firstVisible = indicatorListState.firstVisibleItemIndex

                    when {
                        // The page is the last visible indicator or past it. Scrolling to page -
                        // itemCount + 2 leaves one indicator after it, e.g. 5 visible and page 6
                        // gives first index 3, showing 3..7. Results below 0 are clamped to 0.
                        page > lastVisible - 1 -> {
                            // Page is at the end of the visible range, scroll the list forward
                            indicatorListState.scrollToItem((page - itemCount + 2).takeIf { it >= 0 }
                                ?: 0)
                        }

                        // Checked only when the first branch fails. Scrolling to page - 1 keeps
                        // one indicator before the page, e.g. page 3 with firstVisible 2 scrolls
                        // to index 2. Page 0 clamps to 0.
                        page <= (firstVisible + 1) -> {
                            // Page is at the start of the visible range, scroll the list back
                            indicatorListState.scrollToItem((page - 1).takeIf { it >= 0 } ?: 0)
                        }
                    }
                }
            }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = pageModifier,
            contentPadding = config.contentPadding,
            pageSize = config.pageSize,
            pageSpacing = config.pageSpacing,
            pageContent = { pageIndex ->
                // Previous and next focus requesters, null at the edges
                val focusNeighbours = remember(pageIndex, totalPages) {
                    // With a single page, index 0 matches first, so the list is just [null].
                    // Otherwise it holds previous then next, with null at an edge.
                    buildList {
                        when (pageIndex) {
                            0 -> {
                                add(null) // No previous for first item
                                if (totalPages > 1) add(getFocusRequester(pageIndex + 1))
                            }

                            lastPageIndex -> {
                                add(getFocusRequester(pageIndex - 1))
                                add(null) // No next for last item
                            }

                            else -> {
                                add(getFocusRequester(pageIndex - 1))
                                add(getFocusRequester(pageIndex + 1))
                            }
                        }
                    }
                }
                val focusRequester = remember(pageIndex) { getFocusRequester(pageIndex) }

                content(
                    CustomHorizontalPagerData(
                        pageIndex,
                        pagerState,
                        coroutineScope,
                        focusNeighbours,
                        focusRequester,
                        focusManager,
                        testTag,
                        items.getOrNull(pageIndex),
                    )
                )
            },
        )

        // Dot indicators
        DotIndicators(
            pagesCount = totalPages,
            focusManager = focusManager,
            states = IndicatorsStatesData(pagerState, indicatorListState, coroutineScope),
            testTag = testTag,
            enabled = userScrollEnabled,
            getFocusRequester = getFocusRequester,
        )
    }
}

@Composable
fun DotIndicators(
    pagesCount: Int,
    focusManager: FocusManager,
    states: IndicatorsStatesData,
    testTag: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    getFocusRequester: (index: Int) -> FocusRequester,
) {

    // derivedStateOf limits recomposition to changes of currentPage rather than every scroll
    // frame.
    val currentIndicator by remember { derivedStateOf { states.pagerState.currentPage } }
    // enabled chooses the wider row width from getMaxWidthTalkbackPageIndicator.
    val modifiedModifier = remember(enabled) {
        if (enabled) {
            Modifier.width(maxWidthTalkbackPageIndicator)
        } else {
            Modifier.width(maxWidthPageIndicator)
        }
    }
    LazyRow(
        modifier = modifier.wrapContentHeight().then(modifiedModifier),
        state = states.indicatorScrollState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = enabled,
    ) {
        items(pagesCount, key = { "indicator_$it" }) { index ->
            val focusRequester = remember(index) { getFocusRequester(index) }
            val isSelected = remember(currentIndicator, index) { currentIndicator == index }

            val onClick = remember(states.pagerState, index, focusManager) {
                // Held in the remembered closure, so the click timestamp survives recomposition
                // and resets only when the keys change.
                var lastClickTime = 0L
                val debounceTime = 300L // 300ms debounce
                // A click within 300 ms of the last accepted one is ignored.
                val onIndicatorClick: () -> Unit = {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime > debounceTime) {
                        lastClickTime = currentTime
                        states.coroutineScope.launch {
                            try {
                                // Focus is cleared before scrolling so that it can then move to
                                // the target page's requester rather than stay on the indicator.
                                focusManager.clearFocus()
                                states.pagerState.scrollToPage(index)
                                focusRequester.requestFocus()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                onIndicatorClick
            }

            // When enabled, dots use the larger space4 square. Otherwise they use the space2
            // square.
            val indicatorModifier = if (enabled) {
                Modifier
                    .clip(CircleShape)
                    .width(getDimens().space4)
                    .height(getDimens().space4)
                    .testTag("${testTag}_indicator_$index")
            } else {
                Modifier
                    .clip(CircleShape)
                    .width(getDimens().space2)
                    .height(getDimens().space2)
                    .testTag("${testTag}_indicator_$index")
            }

            IconButton(
                onClick = onClick,
                modifier = indicatorModifier,
                enabled = enabled,
            ) {
                // The description passes the one-based indicator number, the one-based current
                // page and the page count, e.g. 2, 1, 5 for the second dot while page 0 is shown.
                Image(
                    painter = painterResource(if (isSelected) R.drawable.ic_selected_indicator else R.drawable.ic_unselected_indicator),
                    contentDescription = stringResource(
                        R.string.page_indicator_ada,
                        index + 1,
                        currentIndicator + 1,
                        pagesCount,
                    ),
                )
            }
        }
    }
}
