/*
 * Shows a success message in a full-width, centred card only while the shared state says to show
 * it and the message is not empty. Both values are Compose state read during composition, so
 * changing either one makes the card appear or disappear on the next recomposition. A preview
 * renders the card with a sample message.
 */
package com.mobile.potbelly.compose.ui.banners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.banners.GenericSuccessBannerState
import com.mobile.potbelly.compose.resources.SuccessLight
import com.mobile.potbelly.compose.resources.getDimens

@Composable
fun GenericSuccessBanner(state: GenericSuccessBannerState) {
    // An empty message hides the card even when showBanner is true.
    if (state.showBanner.value && state.bannerMessage.value.isNotEmpty()) {
        // The first padding spaces the card from its neighbours, the background is drawn inside
        // that padding, and the second padding insets the text within the coloured area, so
        // reordering them changes which area is coloured. Merging descendants makes screen readers
        // treat the card as one element.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(getDimens().paddingLarge)
                .background(
                    SuccessLight,
                    shape = RoundedCornerShape(getDimens().paddingLarge)
                ).padding(getDimens().paddingLarge)
                .semantics(mergeDescendants = true) {}
        ) {
            // The test tag lets UI tests find the message text.
            Text(
                text = state.bannerMessage.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getDimens().paddingSmall)
                    .testTag("success_banner_message"),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
@Preview
fun GenericSuccessBannerPreview() {
    // Both states start set, so the preview shows the card.
    GenericSuccessBanner(GenericSuccessBannerState(mutableStateOf(true), mutableStateOf("Your order has been placed successfully!")))
}
