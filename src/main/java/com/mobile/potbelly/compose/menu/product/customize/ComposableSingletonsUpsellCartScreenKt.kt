/*
 * Keeps the upsell header composable as a val in an object, so every read returns the same lambda
 * instance. The header is a full-width OffWhite box, padded horizontally and vertically, holding
 * one upper-cased, dark grey, start-aligned line.
 */
package com.mobile.potbelly.compose.menu.product.customize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.dimens
import java.util.Locale

internal object ComposableSingletonsUpsellCartScreenKt {

  // Header of the upsell section, read out as a single merged semantics node
  internal val upsellHeader: @Composable () -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(color = OffWhite)
        .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall)
        .semantics(mergeDescendants = true) {}
    ) {
      // The test tag sits on the text, not the box; Locale.ROOT keeps casing independent of the
      // device language, and the text also merges its own semantics inside the box's merged node.
      Text(
        text = stringResource(R.string.cart_upsell_header).uppercase(Locale.ROOT),
        modifier = Modifier
          .fillMaxWidth()
          .testTag("upsell_header")
          .semantics(mergeDescendants = true) {},
        color = DarkGrey,
        textAlign = TextAlign.Start,
        style = Body2Bold
      )
    }
  }
}
