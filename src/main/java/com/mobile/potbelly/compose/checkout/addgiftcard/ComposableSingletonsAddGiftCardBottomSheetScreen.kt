/*
 * Two top-level values each wrap a private function together with a fixed integer key: one passes
 * the localized add_gift_card_pin_info text to TooltipContent, and the other draws the ic_info
 * drawable.
 */
package com.mobile.potbelly.compose.checkout.addgiftcard

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.TooltipContent
import e0.q_2
import iy.a0_2
import j0.a_2
import l1.rb
import r1.n
import r1.r_2
import z1.d_2

internal val lambda967495819 = d_2({ tooltipBox: rb, composer: n, i: Int -> pinInfoTooltip(tooltipBox, composer, i) }, false, 967495819)

internal val lambda757194001 = d_2({ composer: n, i: Int -> infoIcon(composer, i) }, false, 757194001)

private fun pinInfoTooltip(tooltipBox: rb, composer: n, i: Int) {
    TooltipContent(a_2.l0(composer, R.string.add_gift_card_pin_info), 0.0f, "add_gift_card_pin_info_content", composer, 384, 2)
}

private fun infoIcon(composer: n, i: Int) {
    val rc = composer as r_2
    // Skip recomposition when the inputs are unchanged
    if (rc.P(i and 1, (i and 3) != 2)) {
        // The drawable is loaded only inside this branch, so it is requested only when the check
        // above passes.
        q_2.c(a0_2.P(R.drawable.ic_info, rc, 0), null, null, null, null, 0.0f, null, rc, 56, 124)
    } else {
        rc.S()
    }
}
