/*
 * Shows a password prompt in a modal bottom sheet, with every value and callback taken from one
 * ConfirmBiometricFormState, so the sheet holds no logic of its own. It reads the state's
 * observable fields to draw the title, subtitle, password field, error snackbar and continue
 * button. Each user action (typing, continue, closing, dismissing the error) goes back through one
 * of the state's lambdas. The body splits into a scrollable form area and a button area kept below
 * it, and a preview builds a static state to render the sheet.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.blackShadow
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraLargeSpace
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.subHeader1
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConfirmBiometricSignInModalBottomSheet(state: ConfirmBiometricFormState) {
    // Delegating with by reads each State's value inside this composable, so a change to any of
    // these four values recomposes the sheet.
    val password by state.password
    val passwordError by state.passwordError
    val oopsSomethingWentWrong by state.oopsSomethingWentWrong
    val continueEnabled by state.continueEnabled

    // The sheet stays on screen while it is in composition; a swipe down or a tap outside only
    // calls onDismissRequest. skipPartiallyExpanded = true makes it open straight to full height,
    // with no half-height stop.
    ModalBottomSheet(
        onDismissRequest = state.onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(dimens.spacingSmall),
        dragHandle = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the fixed-size close button leaves.
                // maxLines = 1 with Ellipsis cuts a long title short instead of pushing the button
                // off the row. TextAlign.Center centers the text within that weighted space, not
                // across the whole row.
                Text(
                    text = stringResource(id = R.string.confirm_biometric_signin_title),
                    style = subHeader1,
                    color = darkGrey,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = largeSpace, end = dimens.paddingMedium)
                        .testTag("confirm_biometric_title_text"),
                )

                // This button uses the same onDismissRequest as a swipe, so both ways of closing
                // lead to one handler. size(buttonClickableHeight) makes the tap target square.
                IconButton(
                    modifier = Modifier
                        .size(buttonClickableHeight)
                        .testTag("close_button"),
                    onClick = state.onDismissRequest,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                        )
                    },
                )
            }
        },
    ) {
        // The outer column stacks the form and the button area. weight(1f, fill = false) on the
        // form lets it take only its natural height but shrink and scroll when the content is
        // taller than the sheet, so the button area below stays visible.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Scrollable form area above the pinned continue button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(top = dimens.paddingMedium),
            ) {
                // The subtitle has a small bottom gap so that it sits close to the field it
                // describes.
                Text(
                    text = stringResource(id = R.string.confirm_biometric_signin_subtitle),
                    style = body2Regular,
                    color = neutralGrey,
                    modifier = Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            end = dimens.paddingMedium,
                            bottom = smallSpace,
                        )
                        .testTag("confirm_biometric_subtitle_text"),
                )

                // The field shows state.password and passes each edit to onPasswordChanged.
                // Nothing here stores the typed text, so input is kept only by the state's owner.
                // passwordError drives the error styling, and KeyboardType.Password requests a
                // password keyboard.
                PotbellySecureOutlinedTextField(
                    data = TextFieldTextUIData(
                        value = password,
                        onValueChange = state.onPasswordChanged,
                        hasError = passwordError,
                        placeholder = stringResource(id = R.string.passwd_hint),
                    ),
                    modifier = Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            end = dimens.paddingMedium,
                            top = dimens.spacingSmall,
                            bottom = extraLargeSpace,
                        )
                        .fillMaxWidth(),
                    testTag = "confirm_biometric_passwd",
                    configuration = TextFieldUIConfiguration(keyboardType = KeyboardType.Password),
                )

                // The error snackbar shows while oopsSomethingWentWrong is true and reports back
                // through dismissSnackbar. Its SnackbarHostState is remembered, so the same
                // instance survives recompositions. Because it sits inside the scrollable column,
                // it scrolls with the form.
                CustomSnackbar(
                    show = oopsSomethingWentWrong,
                    toastData = ToastData(
                        title = stringResource(id = R.string.biometric_passwd_mismatch_error),
                        type = ToastType.ERROR,
                    ),
                    snackbarHostState = remember { SnackbarHostState() },
                    dismissSnackbar = state.dismissSnackbar,
                    modifier = Modifier.layoutId("snackbar"),
                )
            }

            // The white background keeps the button area opaque. The thin gradient strip is
            // aligned to the top of this box and marks where the scrolling form ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white),
            ) {
                // Shadow fading in along the top of the button area
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(dimens.space1)
                        .background(Brush.verticalGradient(listOf(transparent, blackShadow))),
                )

                // copy keeps the default button settings and overrides only two: enabled follows
                // continueEnabled, and fillMaxWidth stretches the button between the horizontal
                // padding. Taps go to onContinue, whether or not the password has been validated
                // here.
                LargePrimaryButton(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            horizontal = dimens.paddingMedium,
                            vertical = dimens.paddingLarge,
                        ),
                    text = stringResource(id = R.string.cta_continue),
                    onClick = state.onContinue,
                    testTag = "confirm_biometric_continue_button",
                    state = defaultPrimaryButtonBooleanState().copy(
                        enabled = continueEnabled,
                        fillMaxWidth = true,
                    ),
                )
            }
        }
    }
}

/**
 * The preview renders the sheet in its starting look: an empty password, no error, no snackbar and
 * a disabled continue button.
 */
@Preview
@Composable
fun ConfirmBiometricSignInModalBottomSheetPreview() {
    // All callbacks are no-ops and each value is a plain mutableStateOf, so the preview cannot
    // change state when tapped.
    ConfirmBiometricSignInModalBottomSheet(
        state = ConfirmBiometricFormState(
            showBottomSheet = mutableStateOf(true),
            password = mutableStateOf(""),
            passwordError = mutableStateOf(false),
            onPasswordChanged = {},
            oopsSomethingWentWrong = mutableStateOf(false),
            onContinue = { },
            dismissSnackbar = { },
            onDismissRequest = { },
            continueEnabled = mutableStateOf(false),
        ),
    )
}
