/*
 * Draws the favorite heart for a reorder item. On each run, state.isFavorite picks the painter,
 * the spoken description and the tint together, so all three always match. When the group is
 * skipped, only composer.S is called.
 */
package com.mobile.potbelly.compose.menu.reorder

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.ColorsKt
import com.mobile.potbelly.compose.resources.ThemeKt
import l0.d_2
import app.ui4.e4
import s1.r_2

internal class ReorderItemFavoriteIcon(
    private val state: ReorderItemState
): Function2<s1.n?, Int, Unit> {
    override operator fun invoke(p1: s1.n?, p2: Int) {
        // Throws if p1 is null or not an r_2.
        val composer = p1 as r_2
        // runs the body unless the group can be skipped
        if (composer.P(p2 and 1, (p2 and 3) != 2)) {
            // The size comes from the theme's d dimension, read through the same composer.
            val modifier = d_2.x(h2.n.b, ThemeKt.getDimens(composer, 0).d)
            val painter = k0.a_2.T(
                if (state.isFavorite.value) {
                    R.drawable.ic_filled_yellow_heart_20dp
                } else {
                    R.drawable.ic_empty_heart
                },
                composer,
                0
            )
            // For example, a favorited item with title "Turkey" reads "Favorited Turkey Order",
            // and an unfavorited one reads "Unfavorited Turkey Order".
            val contentDescription = "${
                if (state.isFavorite.value) {
                    "Favorited " + state.title.value
                } else {
                    "Unfavorited " + state.title.value
                }
            } Order"
            e4.a(
                painter,
                contentDescription,
                modifier,
                if (state.isFavorite.value) {
                    // Favorites get the gold tint, and all others get light grey.
                    ColorsKt.getGold()
                } else {
                    ColorsKt.getLightGrey()
                },
                composer,
                8,
                0
            )
        } else {
            composer.S()
        }
    }
}
