package com.mobile.potbelly.compose.perk

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.dimens

// Moved out of PerksScreen.kt so that the perks status screen can use it while that screen is out of the build.

/**
 * One numbered step of the guest walkthrough. The step number selects the icon, builds the test
 * tags and decides whether the description can be clicked.
 */
@Composable
fun HowItWorksItem(
    step: Int,
    title: String,
    description: AnnotatedString,
    onClick: (() -> Unit)? = null,
    descriptionStyle: TextStyle,
) {
    // Merging descendants makes a screen reader announce the icon, title and description of a step
    // as one item.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(dimens.spaceSmall),
    ) {
        // Steps 1 to 3 pick their own coin image. Any other step number falls back to the first
        // coin rather than failing.
        Image(
            painter = painterResource(
                when (step) {
                    1 -> R.drawable.coin_1
                    2 -> R.drawable.coin_2
                    3 -> R.drawable.coin_3
                    else -> R.drawable.coin_1
                }
            ),
            contentDescription = null,
            modifier = Modifier.testTag("how_it_works_item_step_${step}_icon")
        )

        Column {
            Text(
                text = title,
                modifier = Modifier.testTag("how_it_works_item_step_${step}_title"),
                color = DarkGrey,
                style = MaterialTheme.typography.titleMedium
            )

            Text(
                modifier = Modifier
                    .padding(top = dimens.spaceSmall)
                    .testTag("how_it_works_item_step_${step}_description")
                    .then(
                        if (step == 1 && onClick != null) {
                            // clickable comes after padding, so the top padding above the
                            // description is not part of the touch target.
                            Modifier.clickable { onClick() }
                        } else {
                            Modifier
                        }
                    ),
                text = description,
                color = DarkGrey,
                style = descriptionStyle
            )
        }
    }
}
