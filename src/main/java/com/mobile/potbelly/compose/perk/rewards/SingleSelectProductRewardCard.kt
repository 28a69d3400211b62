/*
 * Draws one card of a single-choice product pick: the whole card is a radio-style selectable whose
 * border switches with selected, and its content is a square cropped image above the name and an
 * optional calories line. Selection state belongs to the caller; the card only reports taps
 * through onClick and shows whatever selected it is given.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens

/**
 * One product a reward can be redeemed on, in the perks product selection grid: its image, name and
 * calories; the selected card has a green border.
 */
@Composable
fun SingleSelectProductRewardCard(
    name: String,
    calories: String,
    imageUrl: String,
    padding: PaddingValues,
    index: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: padding comes before selectable, so taps in the caller's padding do
    // not select the card. The tag appends the index, so index 2 gives reward_product_2 for tests.
    Card(
        modifier = modifier
            .padding(padding)
            .fillMaxWidth()
            .testTag("reward_product_$index")
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = White),
        border = BorderStroke(if (selected) dimens.borderWidthLarge else dimens.borderWidth, if (selected) Green else NeutralGrey),
    ) {
        Column(modifier = Modifier.padding(dimens.spacingSmall)) {
            // A null contentDescription leaves screen readers to read the name text.
            // aspectRatio(1f) makes the image a square as wide as the card, and Crop fills that
            // square without letterboxing.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
            Text(text = name, color = Green, style = Body1Bold)
            // An empty calories string drops the line, so such a card is one text line shorter
            // than its neighbours.
            if (calories.isNotEmpty()) {
                Text(text = calories, color = NeutralGrey, style = Body2Regular)
            }
        }
    }
}
