/*
 * Draws the account-creation screen entirely from a SignUpScreenState. A white, scrollable column
 * holds the SignUpForm, and a fixed white bar is pinned to the bottom with the create-account
 * button and a one-pixel shadow strip on its top edge. An error snackbar appears over both when
 * the state carries a non-empty error message, and LoadingScreen is called last with the loading
 * flag. User actions flow back only through the state: the button calls state.actionSignUp and
 * dismissing the snackbar calls state.dismissSnackbar.
 */
package com.mobile.potbelly.compose.authentication.signup

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.BottomActionCtaContainerElevation
import com.mobile.potbelly.compose.resources.BottomActionCtaContainerShadowBlurRadius
import com.mobile.potbelly.compose.resources.BottomActionCtaContainerShadowOffsetY
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.X7LargeSpace
import com.mobile.potbelly.compose.resources.X8LargeSpace
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.customShadow

@Composable
fun CreateAccountScreen(
    state: SignUpScreenState,
) {
    // These holders are unwrapped with .value only where each value is used below.
    val isLoading = state.isLoading
    val errorToastMessage = state.errorToastMessage
    val isSignUpButtonEnabled = state.signUpEnabled

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(transparent),
    ) {
        // The bottom padding equals the bar's height, so the last form fields can scroll clear of
        // the bar. Because padding comes before verticalScroll in the chain, the scroll viewport
        // itself ends above the bar rather than under it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(bottom = X8LargeSpace)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The form gets only its own sub-state, so its fields are driven by state.formState
            // and not by this screen.
            SignUpForm(state = state.formState)
        }

        // Declared after the column, so it is drawn on top of it inside the outer Box.
        // contentAlignment BottomCenter sets both children at the bar's bottom edge. For this
        // reason the 1dp shadow strip is offset upward by the bar height minus 1dp: with an 80dp
        // bar, the strip at 79–80dp moves to 0–1dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(X8LargeSpace)
                .background(White)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(X8LargeSpace)
                    .background(White)
                    .padding(horizontal = MediumSpace),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button starts from the default boolean state and overrides only enabled and
                // fillMaxWidth, so every other default is kept.
                LargePrimaryButton(
                    text = stringResource(R.string.create_account_cta),
                    onClick = state.actionSignUp,
                    testTag = "create_account_button",
                    state = defaultPrimaryButtonBooleanState().copy(
                        enabled = isSignUpButtonEnabled.value,
                        fillMaxWidth = true,
                    ),
                )
            }

            // Thin strip above the button bar that casts the container's top shadow
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .offset(y = -(X8LargeSpace - 1.dp))
                    .background(White)
                    .shadow(BottomActionCtaContainerElevation, RectangleShape)
                    .customShadow(
                        BottomActionCtaContainerShadowOffsetY,
                        BottomActionCtaContainerShadowBlurRadius,
                    ),
            ) {}
        }

        // A null or empty message removes the snackbar from composition. orEmpty only satisfies
        // the non-null title, since the check has already ruled out null.
        if (!errorToastMessage.value.isNullOrEmpty()) {
            // show is always true here, because the enclosing if decides whether the snackbar
            // exists. The remembered SnackbarHostState is created on entering this branch and
            // dropped when the message clears. Declared last in the Box, it draws above the form
            // and the bar.
            CustomSnackbar(
                show = true,
                toastData = ToastData(
                    title = errorToastMessage.value.orEmpty(),
                    type = ToastType.ERROR,
                ),
                snackbarHostState = remember { SnackbarHostState() },
                dismissSnackbar = { state.dismissSnackbar() },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = X7LargeSpace),
            )
        }
    }

    // Called outside the Box, after it, with the current loading flag.
    LoadingScreen(enabled = isLoading.value)
}

/**
 * These five previews together cover Pixel 5 and Pixel 6 devices, portrait and landscape, night
 * mode, and font scales 2 and 3.
 */
@Preview(
    device = "spec:parent=pixel_5,orientation=landscape",
    showBackground = true,
)
@Preview(
    device = "spec:parent=pixel_5",
    showBackground = true,
)
@Preview(
    device = "spec:parent=pixel_6,orientation=landscape",
    uiMode = UI_MODE_NIGHT_YES,
    showBackground = true,
)
@Preview(
    device = "id:pixel_6",
    fontScale = 2f,
    showBackground = true,
)
@Preview(
    device = "spec:parent=pixel_5",
    fontScale = 3f,
    uiMode = UI_MODE_NIGHT_YES,
    showBackground = true,
)
@Composable
fun CreateAccountScreenPreview() {
    Preview {
        // A default-constructed state previews the screen with whatever initial values
        // SignUpScreenState supplies.
        CreateAccountScreen(state = SignUpScreenState())
    }
}
