/*
 * Shows a full-width off-white panel with the calorie advice text centred on top, followed by
 * three icon-and-label notices for vegetarian, can-be-made-vegetarian and sodium.
 * CaloriesDisclaimer builds the outer column and passes each notice to WarningText with its
 * drawable, visible label, spoken icon description and test tag. A preview function renders the
 * panel alone.
 */
package com.mobile.potbelly.compose.menu.product.cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens

@Composable
fun CaloriesDisclaimer() {
    // Background comes before padding, so the off-white also fills the padded margin. Padding is
    // applied last, so it only insets the children.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(color = OffWhite)
        // Merges the disclaimer texts into a single accessibility node
        .semantics(mergeDescendants = true) {}
        .padding(dimens.paddingMedium)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val desc = stringResource(R.string.calorie_advice)
        // UI tests find the advice text by the "calories_disclaimer" tag. It uses NeutralGrey,
        // while the notice labels use the theme's onSurfaceVariant.
        Text(
            text = desc,
            modifier = Modifier.testTag("calories_disclaimer"),
            color = NeutralGrey,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )

        // Each notice takes a separate spoken description for its icon, as well as the visible
        // label. Because the parent merges descendants, a screen reader hears both as part of the
        // single panel node.
        WarningText(
            icon = R.drawable.ic_vegetarian,
            text = stringResource(R.string.vegetarian),
            description = stringResource(R.string.vegetarian_ada),
            testTag = "vegetarian"
        )

        WarningText(
            icon = R.drawable.ic_make_vegetarian,
            text = stringResource(R.string.make_vegetarian),
            description = stringResource(R.string.make_vegetarian_ada),
            testTag = "make_vegetarian"
        )

        WarningText(
            icon = R.drawable.ic_sodium_warning,
            text = stringResource(R.string.sodium_warning),
            description = stringResource(R.string.sodium_warning_ada),
            testTag = "sodium_warning"
        )
    }
}

@Preview
@Composable
fun CaloriesDisclaimerPreview() {
    CaloriesDisclaimer()
}

/**
 * The icon argument is a drawable resource id resolved through painterResource. The test tag is
 * attached only to the label Text, not to the row or the image.
 */
@Composable
internal fun WarningText(icon: Int, text: String, description: String, testTag: String) {
    // The row is full width with centred children, so the icon and label sit together in the
    // middle. Small vertical padding separates consecutive notices.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = dimens.paddingSmall,
            )
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = description,
        )
        Text(
            text = text,
            modifier = Modifier.testTag(testTag),
            color = colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
