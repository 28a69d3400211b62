/*
 * Renders a fixed-width white card that invites a guest to join perks. The card is a centred
 * Column holding a logo image, a promo line, a join button and a sign-in container. The two
 * callbacks are only forwarded, onJoinPerksClicked to the button and onSignInClicked to
 * SignInContainer, so the card keeps no state of its own. The preview wraps it in the app theme
 * with no-op callbacks.
 */
package com.mobile.potbelly.compose.home.cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.SignInContainer
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.ShadowBackground
import com.mobile.potbelly.compose.resources.SubHeader1
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.homeGuestPerkCtaWidth
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState

@Composable
fun JoinPerksCTA(
    onJoinPerksClicked: () -> Unit,
    onSignInClicked: () -> Unit,
    modifier: Modifier = Modifier,
    itemWidth: Dp = homeGuestPerkCtaWidth,
) {
    // Modifier order matters. The caller's modifier is applied before the fixed width. Shadow
    // comes before clip so the shadow is drawn outside the rounded outline, and clip comes before
    // background so the white fill takes the same rounded corners.
    Column(
        modifier = modifier
            .width(itemWidth)
            .wrapContentHeight()
            .shadow(
                elevation = dimens.spacingMedium,
                shape = RoundedCornerShape(dimens.spacingLarge),
                ambientColor = ShadowBackground,
                spotColor = ShadowBackground,
            )
            .clip(RoundedCornerShape(dimens.spacingLarge))
            .clipToBounds()
            .background(White)
            .semantics(mergeDescendants = true) {
                // mergeDescendants makes this node merge its children's semantics; the same tag is
                // set both here and by the testTag modifier that follows.
                testTag = "join_perk_cta"
            }
            .testTag("join_perk_cta"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // fillMaxWidth stretches the logo across the card, so the image scales with the itemWidth
        // parameter.
        Image(
            painter = painterResource(R.drawable.potbelly_perk_logo_cta),
            contentDescription = stringResource(R.string.potbelly_perks_logo_ada),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("join_perk_cta_image"),
        )

        Text(
            text = stringResource(R.string.free_original_sandwich_first_visit),
            modifier = Modifier
                .padding(
                    start = dimens.spacingExtraLarge,
                    top = dimens.spacingLarge,
                    end = dimens.spacingExtraLarge,
                )
                .testTag("join_perk_cta_text"),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            style = SubHeader1,
        )

        // Default primary button state with its second flag turned off.
        val defaultState = defaultPrimaryButtonBooleanState()
        // The arguments are positional: a padding modifier, the label, the click lambda, the test
        // tag, then the button state. The lambda reads onJoinPerksClicked only when the button is
        // clicked.
        SmallThinPrimaryButton(
            Modifier.padding(
                start = dimens.spacingExtraLarge,
                top = dimens.spacingSmall,
                end = dimens.spacingExtraLarge,
            ),
            stringResource(R.string.join_perks),
            { onJoinPerksClicked() },
            "join_perks_button",
            defaultState.copy(defaultState.component1(), false),
        )

        // Placed last, so the sign-in entry sits below the join button inside the same card.
        SignInContainer(onSignInClicked)
    }
}

/**
 * Uses the default modifier and homeGuestPerkCtaWidth, with callbacks that do nothing.
 */
@Composable
fun JoinPerksCTAPreview() {
    PotbellyUITheme {
        JoinPerksCTA(
            onJoinPerksClicked = {},
            onSignInClicked = {},
        )
    }
}
