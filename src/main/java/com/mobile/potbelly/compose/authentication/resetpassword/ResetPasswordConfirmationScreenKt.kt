/*
 * Draws the confirmation screen shown after a reset request, with a success image, a title and a
 * description grouped at the top and a back-to-sign-in button at the bottom.
 * ResetPasswordConfirmationScreenState carries the only input, the back callback, which the button
 * calls when clicked. ResetPasswordConfirmationPreview renders the screen inside the shared
 * Preview wrapper with a no-op callback. Test tags on the title, description and button let UI
 * tests find those nodes.
 */
package com.mobile.potbelly.compose.authentication.resetpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Header1
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.X6LargeSpace
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.utils.Preview

/**
 * Passes a no-op back action, so the screen renders here without any navigation wired up.
 */
@Composable
fun ResetPasswordConfirmationPreview() {
    Preview {
        ResetPasswordConfirmationScreen(
            ResetPasswordConfirmationScreenState(onBackToSignIn = {})
        )
    }
}

/**
 * The opt-in is needed because invisibleToUser is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ResetPasswordConfirmationScreen(state: ResetPasswordConfirmationScreenState) {
    // SpaceBetween with fillMaxSize pushes the message group to the top of the screen and the
    // button to the bottom, whatever the screen height.
    Column(
        modifier = Modifier.fillMaxSize().background(White, RectangleShape),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // mergeDescendants = true makes accessibility services treat the image and both texts as
        // one node, so the title and description are read together.
        Column(
            modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                .background(White, RectangleShape)
                .semantics(mergeDescendants = true) { },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription plus invisibleToUser keeps this decorative image out of
            // accessibility output entirely.
            Image(
                painter = painterResource(R.drawable.success_checkbox),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = X6LargeSpace)
                    .semantics { invisibleToUser() }
            )
            // uppercase() changes the string at runtime, so the resource text can stay in normal
            // case. The horizontal padding here is paddingMedium.
            Text(
                text = stringResource(R.string.check_your_inbox).uppercase(),
                modifier = Modifier
                    .padding(
                        start = dimens.paddingMedium,
                        top = dimens.paddingLarge,
                        end = dimens.paddingMedium
                    )
                    .testTag("check_your_inbox_title"),
                color = DarkGrey,
                textAlign = TextAlign.Center,
                style = Header1
            )
            // Uses the wider paddingLarge on both sides, so the description wraps inside a
            // narrower width than the title.
            Text(
                text = stringResource(R.string.check_your_inbox_description),
                modifier = Modifier
                    .padding(
                        start = dimens.paddingLarge,
                        top = dimens.spacingMedium,
                        end = dimens.paddingLarge
                    )
                    .testTag("check_your_inbox_description"),
                color = NeutralGrey,
                textAlign = TextAlign.Center,
                style = Body2Regular
            )
        }
        // Passes state.onBackToSignIn as this button's action, along with the label and the
        // "back_to_sign_in_button" test tag.
        LargePrimaryButton(
            Modifier.padding(
                horizontal = dimens.paddingMedium,
                vertical = dimens.paddingLarge
            ),
            stringResource(R.string.back_to_sign_in),
            state.onBackToSignIn,
            "back_to_sign_in_button"
        )
    }
}
