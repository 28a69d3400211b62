/*
 * Shows the sign-up flow as a full-height modal bottom sheet driven entirely by a
 * SignUpScreenState. The screen reads three observable values from the state: loading, whether
 * sign-up is enabled, and the error message. It lays out a scrolling column with a logo, a welcome
 * header, an explanation and the sign-up form, then places a fixed two-button bar over the bottom
 * of the sheet. On top of those it shows an error snackbar when there is a message and a loading
 * overlay. User actions go back only through the state's callbacks, and the preview renders the
 * sheet with a default state.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.BottomActionCtaContainerElevation
import com.mobile.potbelly.compose.resources.BottomActionCtaContainerShadowBlurRadius
import com.mobile.potbelly.compose.resources.BottomActionCtaContainerShadowOffsetY
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.LargeSpace
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.SubHeader1
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.X7LargeSpace
import com.mobile.potbelly.compose.resources.X8LargeSpace
import com.mobile.potbelly.compose.resources.XLargeSpace
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.SmallSecondaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.customShadow

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun SignUpBottomSheetScreen(state: SignUpScreenState) {
    // Delegating with `by` reads each State's value during composition, so any change to loading,
    // enabled or error message recomposes this screen.
    val loading by state.isLoading
    val signUpEnabled by state.signUpEnabled
    val errorToastMessage by state.errorToastMessage
    // With skipPartiallyExpanded set to true, the sheet has no half-open stop and opens straight
    // to full expansion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet calls onDismissRequest when the user swipes it down or taps the scrim, which is
    // the same callback the dismiss button uses.
    ModalBottomSheet(
        onDismissRequest = state.onDismissRequest,
        sheetState = sheetState,
    ) {
        // This Box stacks its children in declaration order: content column, button bar, snackbar,
        // then loading overlay. Each later child draws over the earlier ones.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(color = Transparent)) {
            // The bottom padding comes before verticalScroll, so it sits outside the scroll
            // viewport. Scrolled content therefore stops X8LargeSpace above the column's bottom,
            // the same height as the button bar overlaid there, so the form's last fields are
            // never hidden under the buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = White)
                    .padding(top = SmallSpace, bottom = X8LargeSpace)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // FillWidth scales the image to the width of the XLargeSpace square. The test tags
                // here and below let UI tests find each element.
                Image(
                    painter = painterResource(R.drawable.p_coin_with_crown),
                    contentDescription = stringResource(R.string.signup_logo_ada),
                    modifier = Modifier
                        .size(XLargeSpace)
                        .align(Alignment.CenterHorizontally)
                        .testTag("signup_logo"),
                    contentScale = ContentScale.FillWidth,
                )
                Text(
                    text = stringResource(R.string.signup_welcome_header),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = TinySpace)
                        .testTag("signup_welcome_header"),
                    color = DarkGrey,
                    textAlign = TextAlign.Center,
                    style = SubHeader1,
                )
                Text(
                    text = stringResource(R.string.signup_welcome_explanation),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = LargeSpace, top = SmallSpace, end = LargeSpace)
                        .testTag("signup_welcome_explanation"),
                    color = DarkGrey,
                    textAlign = TextAlign.Center,
                    style = Body1Regular,
                )
                // The form fields come from the state's formState and sit below the explanation
                // text inside the same scroll area.
                SignUpForm(state.formState)
            }
            // The button bar is aligned to the bottom of the outer Box, so it stays fixed while
            // the column scrolls. Its shadow strip is 1dp tall and pinned to the bar's bottom,
            // then lifted by X8LargeSpace minus 1dp. For example, with a bar height of 80dp the
            // strip moves from 79–80dp up to 0–1dp, which is the bar's top edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(X8LargeSpace)
                    .background(color = White)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(X8LargeSpace)
                        .background(color = White)
                        .padding(horizontal = MediumSpace),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Giving both buttons weight 1f splits the row's width evenly between them
                    // after the horizontal padding.
                    SmallSecondaryButton(
                        Modifier.weight(1f).padding(TinySpace),
                        stringResource(R.string.cta_dismiss),
                        state.onDismissRequest,
                        "dismiss_button",
                        defaultPrimaryButtonBooleanState().copy(
                        ),
                    )

                    // Only the enabled flag is overridden, so the primary button follows
                    // state.signUpEnabled and cannot call actionSignUp while that flag is false.
                    SmallPrimaryButton(
                        Modifier.weight(1f).padding(TinySpace),
                        stringResource(R.string.join_perks),
                        state.actionSignUp,
                        "signup_button",
                        defaultPrimaryButtonBooleanState().copy(
                            enabled = signUpEnabled,
                        ),
                    )
                }
                // Thin strip at the top edge of the button bar that casts its shadow
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .offset(y = -(X8LargeSpace - 1.dp))
                        .background(color = White)
                        .shadow(BottomActionCtaContainerElevation, RectangleShape)
                        .customShadow(BottomActionCtaContainerShadowOffsetY, BottomActionCtaContainerShadowBlurRadius)
                )
            }
            // The snackbar is composed only while the message is non-null and non-empty, so show
            // is always true inside this branch. The remembered SnackbarHostState lives only as
            // long as the branch stays in composition. A later error therefore gets a new host
            // state once the message has been cleared.
            if (!errorToastMessage.isNullOrEmpty()) {
                // The bottom padding of X7LargeSpace lifts the snackbar from the sheet's bottom
                // edge toward the area above the button bar.
                CustomSnackbar(
                    show = !errorToastMessage.isNullOrEmpty(),
                    toastData = ToastData(
                        title = errorToastMessage.orEmpty(),
                        type = ToastType.ERROR,
                    ),
                    snackbarHostState = remember { SnackbarHostState() },
                    dismissSnackbar = { state.dismissSnackbar() },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = X7LargeSpace),
                )
            }
            // Because LoadingScreen is declared last, it draws above the content, buttons and
            // snackbar whenever loading is true.
            LoadingScreen(loading)
        }
    }
}

/**
 * The preview builds the screen from a default-constructed SignUpScreenState inside the project's
 * Preview wrapper.
 */
@Composable fun SignUpScreenPreview() {
    Preview {
        SignUpBottomSheetScreen(SignUpScreenState())
    }
}
