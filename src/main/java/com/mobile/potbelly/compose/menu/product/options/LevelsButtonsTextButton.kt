/*
 * Draws the plus button's label as a single centered, clipped line. It shows the cart_plus string
 * in the accent color while another item follows index. Otherwise it shows an empty string in
 * neutral grey.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.getColors
import com.mobile.potbelly.compose.resources.neutralGrey
import app.ui4.vb_2
import app.ui4.wb_2
import p3.b0_2

@Composable
internal fun RowScope.LevelsButtonsTextButton(index: Int, data: LevelsUIData) {
    // True when no item follows index: with 3 items, index 2 gives 3 <= 3, true, and index 1 gives
    // 3 <= 2, false.
    val plus = data.optionsItems.size <= index + 1

    // The style is field f of the value read from wb_2.a.current; the semantics block passes its
    // receiver to b0_2.d.
    Text(
        text = if (plus) "" else stringResource(R.string.cart_plus),
        modifier = Modifier.semantics { b0_2.d(this) },
        color = if (plus) neutralGrey else getColors().accent,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        style = (wb_2.a.current as vb_2).f,
    )
}
