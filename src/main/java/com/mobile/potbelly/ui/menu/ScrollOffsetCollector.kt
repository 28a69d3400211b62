/*
 * Maps a first visible item index to a category index through the view model's offset map. When
 * that index differs from the one for the stored offset, it records the new offset, flags the
 * change as scroll-driven and updates the selected category.
 */
package com.mobile.potbelly.ui.menu

// Updates the selected category when scrolling position passes a category boundary
internal class ScrollOffsetCollector(
    private val viewModel2: MenuPagerViewModel
) {

    suspend operator fun invoke(firstVisibleItemIndex: Int) {
        var latestCategoryOffsetIndex = -1
        // Offsets are scanned in map order, and the last one at or below the item wins: offsets 0,
        // 5, 12 with item 7 give index 1, and an item below every offset gives -1.
        viewModel2.categoryToMenuItemIndexOffsetMap.value.values.forEachIndexed { index, offset ->
            if (offset <= firstVisibleItemIndex) {
                latestCategoryOffsetIndex = index
            }
        }

        viewModel2.log.d(
            "firstVisibleItemIndex:  $firstVisibleItemIndex; updatedFirstVisibleItemIndex: $latestCategoryOffsetIndex"
        )

        if (firstVisibleItemIndex == 0 && viewModel2.hasReorderCategory()) return
        // Comparing category indexes rather than raw offsets means scrolling inside one category
        // changes nothing.
        if (latestCategoryOffsetIndex == categoryIndexFor(viewModel2.menuItemListOffset.value)) return

        viewModel2._scrollDrivenCategoryChange.value = true
        viewModel2._menuItemListOffset.value = firstVisibleItemIndex
        viewModel2.menuCategoriesList.value.getOrNull(latestCategoryOffsetIndex)?.let { currentCategoryUIModel ->
            if (currentCategoryUIModel.id != viewModel2.previousCategoryId) {
                viewModel2.logMenuListViewedAnalyticEvent(currentCategoryUIModel)
            }
            viewModel2.updateSelectedCategoryInformation(
                index = latestCategoryOffsetIndex,
                categories = viewModel2.menuCategoriesList.value,
            )
        }
    }

    // Category index of the last category starting at or before the given item index, or -1.
    private fun categoryIndexFor(itemIndex: Int): Int {
        var result = -1
        viewModel2.categoryToMenuItemIndexOffsetMap.value.values.forEachIndexed { index, offset ->
            if (offset <= itemIndex) result = index
        }
        return result
    }
}
