/*
 * Shows a full-height bottom sheet where the user types a new password and its confirmation, then
 * taps apply to submit the change. All field values, error flags, the criteria list, the
 * error-snackbar flag and the button's enabled flag come from ChangePasswordFormState as
 * observable state. Text edits, dismissal, snackbar dismissal and the apply tap are all handed
 * back to that same object, so the sheet holds no form logic of its own. The preview builds that
 * state from fixed local values with no-op callbacks.
 */
package com.mobile.potbelly.compose.profile.myaccount

import android.annotation.SuppressLint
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.blackShadow
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraLargeSpace
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.subHeader1
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.ui.text.PasswordValidationCriterion
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextField
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordModalBottomSheet(state: ChangePasswordFormState) {
    // Reading each State through a delegate subscribes this composable to it, so any change made
    // through the form state's callbacks recomposes the sheet with the new value.
    val newPasswd by state.newPasswd
    val newPasswdError by state.newPasswdError
    val confirmPasswd by state.confirmPasswd
    val confirmPasswdError by state.confirmPasswdError
    val validationCriteria by state.validationCriteria
    val oopsSomethingWentWrong by state.oopsSomethingWentWrong
    val applyButtonEnabled by state.applyButtonEnabled

    // The sheet's own dismissal (swipe down or tap outside) and the close button both call
    // state.onDismissRequest, so every way out goes through one callback. skipPartiallyExpanded =
    // true means the sheet opens straight to full height, with no half-height stop.
    ModalBottomSheet(
        onDismissRequest = state.onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(dimens.paddingSmall),
        dragHandle = {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the row width left after the fixed-size close
                // button, and maxLines = 1 with ellipsis keeps the header on a single line however
                // long the string is.
                Text(
                    text = stringResource(id = R.string.profile_my_account_change_passwd_title),
                    style = subHeader1,
                    color = darkGrey,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = largeSpace, end = dimens.paddingMedium)
                        .testTag("change_passwd_title_text")
                )
                // Sized to buttonClickableHeight so the tap target does not depend on the icon's
                // own size.
                IconButton(
                    onClick = state.onDismissRequest,
                    modifier = Modifier
                        .size(buttonClickableHeight)
                        .testTag("close_button")
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f, fill = false) lets this column shrink to fit its content but never grow
            // past the height left after the button box. The button box is unweighted, so it is
            // measured first. The fields therefore scroll while the apply button stays pinned at
            // the bottom of the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(top = dimens.paddingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The new-password field shows state.validationCriteria alongside the input and
                // flags an error from newPasswdError. Unlike the confirm field, it passes no
                // errorText. ImeAction.Next lets the keyboard move on to the confirm field.
                PotbellySecureWithCheckmarkOutlinedTextField(
                    data = TextFieldTextUIData(
                        value = newPasswd,
                        onValueChange = state.onNewPasswdChanged,
                        hasError = newPasswdError,
                        label = stringResource(id = R.string.profile_my_account_new_passwd_hint),
                        hint = stringResource(id = R.string.password_must_contain),
                    ),
                    modifier = Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            top = dimens.paddingMedium,
                            end = dimens.paddingMedium,
                            bottom = dimens.paddingSmall
                        )
                        .fillMaxWidth(),
                    configuration = TextFieldUIConfiguration(
                        imeAction = ImeAction.Next
                    ),
                    criteria = validationCriteria,
                    testTag = "change_passwd_passwd"
                )

                // The confirm field passes a fixed errorText that is used together with
                // confirmPasswdError. ImeAction.Done marks it as the last input, and the
                // extra-large bottom padding separates it from the snackbar below.
                PotbellySecureOutlinedTextField(
                    data = TextFieldTextUIData(
                        value = confirmPasswd,
                        onValueChange = state.onConfirmPasswdChanged,
                        hasError = confirmPasswdError,
                        errorText = stringResource(id = R.string.re_enter_password_to_confirm_error),
                        label = stringResource(id = R.string.confirm_passwd_hint),
                        hint = stringResource(id = R.string.re_enter_password_to_confirm),
                    ),
                    modifier = Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            top = dimens.paddingMedium,
                            end = dimens.paddingMedium,
                            bottom = extraLargeSpace
                        )
                        .fillMaxWidth(),
                    configuration = TextFieldUIConfiguration(
                        imeAction = ImeAction.Done,
                    ),
                    testTag = "change_passwd_confirm_passwd"
                )

                // remember keeps one SnackbarHostState across recompositions. Without it, a new
                // host would be created on every state change.
                val snackbarHostState = remember { SnackbarHostState() }
                // The snackbar sits inside the scrolling column, below the fields. It is handed
                // the oopsSomethingWentWrong flag, a fixed error-type toast, and a lambda that
                // calls state.dismissSnackbar() each time it runs.
                CustomSnackbar(
                    oopsSomethingWentWrong,
                    ToastData(
                        title = stringResource(id = R.string.uh_oh_something_went_wrong),
                        type = ToastType.ERROR
                    ),
                    snackbarHostState,
                    { state.dismissSnackbar() },
                    Modifier.layoutId("snackbar")
                )
            }

            // The white background covers any scrolled content behind the button area. The
            // gradient strip aligned to its top edge fades from transparent to shadow, so the
            // scrolling fields appear to slide under the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = white)
            ) {
                // Shadow fading in above the apply button
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(dimens.space1)
                        .background(Brush.verticalGradient(listOf(transparent, blackShadow)))
                )
                // onClick goes straight to state.actionChangePasswd, and enabled comes from
                // applyButtonEnabled. The copy keeps every other field of the default button state
                // and overrides only enabled and fillMaxWidth.
                LargePrimaryButton(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingLarge),
                    text = stringResource(id = R.string.cta_apply),
                    testTag = "apply_button",
                    onClick = state.actionChangePasswd,
                    state = defaultPrimaryButtonBooleanState().copy(
                        enabled = applyButtonEnabled,
                        fillMaxWidth = true,
                    ),
                )
            }
        }
    }
}

/**
 * The lint suppression covers the mutableStateOf calls below, which are not wrapped in remember.
 * Each recomposition rebuilds them with their starting values, so nothing typed in the preview
 * persists.
 */
@SuppressLint("UnrememberedMutableState")
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun ChangePasswordModalBottomSheetPreview(
) {
    // The starting values give empty fields, no error flags, no snackbar and an enabled apply
    // button, so the preview renders the sheet's idle layout.
    val visible = mutableStateOf(true)
    val newPasswd = mutableStateOf("")
    val newPasswdError = mutableStateOf(false)
    val applyButtonEnabled = mutableStateOf(true)
    val confirmPasswd = mutableStateOf("")
    val confirmPasswdError = mutableStateOf(false)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val oopsSomethingWentWrong = mutableStateOf(false)
    // An empty criteria list is passed to the new-password field's criteria parameter.
    val validationCriteria = mutableStateOf(emptyList<PasswordValidationCriterion>())

    // Arguments go to ChangePasswordFormState in constructor order, with each {} serving as a
    // no-op callback, and only validationCriteria is passed by name. Any change to the order of
    // that constructor's parameters has to be mirrored here.
    ChangePasswordModalBottomSheet(
        state = ChangePasswordFormState(
            visible,
            newPasswd,
            newPasswdError,
            {},
            confirmPasswd,
            confirmPasswdError,
            {},
            sheetState,
            {},
            {},
            oopsSomethingWentWrong,
            applyButtonEnabled,
            validationCriteria = validationCriteria,
        ),
    )
}
