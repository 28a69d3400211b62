/*
 * Draws a footer card with a logo on the start side, a title to its right and a join button
 * beneath the title, all placed by one ConstraintLayout. The logo is stretched to the card's full
 * height, and that height comes from the title and button stacked on the end side. Tapping the
 * button calls state.onClickJoinPerks(); the composable keeps no state of its own.
 */
package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSmallThinPrimaryButtonBooleanState

@Composable
internal fun FooterContent(state: FooterState) {
    ConstraintLayout {
        // These three references are what the constrainAs blocks below use to link the children to
        // each other.
        val (perksImage, text, button) = createRefs()

        // Logo on the start side, rounded only on its start corners
        Image(
            painter = painterResource(R.drawable.perks_logo_small),
            contentDescription = null,
            modifier = Modifier
                .testTag("coins_off_icon")
                .clip(
                    RoundedCornerShape(
                        topStart = dimens.space4,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = dimens.space4
                    )
                )
                .constrainAs(perksImage) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // A fixed 136dp width with fillToConstraints height, linked to the parent's
                    // top and bottom, makes the logo as tall as the card, and FillBounds scales
                    // the picture to that box without keeping its aspect ratio.
                    width = Dimension.value(136.dp)
                    height = Dimension.fillToConstraints
                },
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(R.string.free_original_sandwich_first_visit),
            modifier = Modifier
                .constrainAs(text) {
                    top.linkTo(parent.top)
                    start.linkTo(perksImage.end)
                    end.linkTo(parent.end)
                    // fillToConstraints lets the title span from the logo's end to the parent's
                    // end, so long text wraps inside that width.
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth(1.0f)
                .padding(end = dimens.space2)
                .testTag("coins_off_title"),
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.W900,
            color = darkGrey
        )
        SmallThinPrimaryButton(
            modifier = Modifier
                .constrainAs(button) {
                    // Linked both below the title and to the parent's bottom, the button is
                    // centred in the gap between them at the default bias.
                    top.linkTo(text.bottom)
                    // The 8dp margin keeps the button off the card's end edge.
                    end.linkTo(parent.end, 8.dp)
                    bottom.linkTo(parent.bottom)
                }
                .testTag("join_perks_button"),
            text = stringResource(R.string.join_perks),
            onClick = { state.onClickJoinPerks() },
            testTag = "join_perks_button",
            contentDescription = "join_perks_button",
            state = defaultSmallThinPrimaryButtonBooleanState().copy(enabled = true)
        )
    }
}
