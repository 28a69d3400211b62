/*
 * Provides small composables for the menu items list: a full-width spacer of smallSpace height,
 * and two carousel headers that differ only in their string resource, each with bottom padding of
 * dimens.spacingMedium. spacerItem is an extension on LazyItemScope, so it can only be called from
 * inside a lazy list item block.
 */
package com.mobile.potbelly.compose.menu.itemslist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.smallSpace

@Composable
fun LazyItemScope.spacerItem() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(smallSpace)
    )
}

@Composable
fun favoriteOrdersHeader() {
    CarouselHeader(
        stringResource(R.string.menu_reorder_favorite_orders),
        Modifier
            .fillMaxWidth()
            .padding(bottom = dimens.spacingMedium)
    )
}

/**
 * Uses the same layout as favoriteOrdersHeader with only the label changed, so any spacing change
 * must be made in both.
 */
@Composable
fun recentlyOrderedHeader() {
    CarouselHeader(
        stringResource(R.string.menu_reorder_recently_ordered),
        Modifier
            .fillMaxWidth()
            .padding(bottom = dimens.spacingMedium)
    )
}
