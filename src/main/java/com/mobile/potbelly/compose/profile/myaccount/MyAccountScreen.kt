/*
 * Draws a scrollable account form from a MyAccountState whose fields are Compose State objects.
 * Edits leave through callbacks on formState. The screen stacks the form, two result snackbars and
 * a bottom save bar in one full-height column. The change-password sheet, the biometric
 * confirmation sheet and the loading overlay are composed after that column, each only while its
 * own flag says so. Sample state builders and two preview functions at the end feed the screen
 * fixed values and no-op callbacks.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.authentication.signup.OptInToggleSwitch
import com.mobile.potbelly.compose.authentication.signup.TermsAndConditionsSection
import com.mobile.potbelly.compose.resources.BlackShadow
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.Cream
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.LighterBlue
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.text.BirthdayTextFieldVisualTransformation
import com.mobile.potbelly.compose.utils.text.PhoneNumberTextFieldVisualTransformation

/**
 * Sample form state with fixed values and empty callbacks, used by both preview functions. Because
 * it is a top-level val, the two previews share the same MutableState instances rather than
 * getting fresh ones.
 */
val formState =
    MyAccountFormState(
        firstName = mutableStateOf("John"),
        firstNameError = mutableStateOf(false),
        onFirstNameChanged = {},
        lastName = mutableStateOf("Doe"),
        lastNameError = mutableStateOf(false),
        onLastNameChanged = {},
        phoneNumber = mutableStateOf("1234567890"),
        phoneNumberError = mutableStateOf(false),
        onPhoneNumberChanged = {},
        onClickChangePasswdCta = {},
        birthday = mutableStateOf("01/01"),
        birthdayError = mutableStateOf(false),
        showBirthdayTextField = mutableStateOf(false),
        onBirthdayChanged = {},
        optInEmails = mutableStateOf(true),
        onOptInEmailsChanged = {},
        optInOffersPromos = mutableStateOf(true),
        onOptInOffersPromosChanged = {},
        showBiometricToggle = mutableStateOf(true),
        biometricSignInEnabled = mutableStateOf(false),
        onBiometricSignInChanged = {},
        actionSaveUpdates = {},
    )

/**
 * Reads every value through .value inside composition, so a change to any State held by
 * MyAccountState recomposes the part of the screen that reads it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MyAccountScreen(state: MyAccountState) {
    // These locals hold the State objects themselves, not their strings; .value is read at each
    // use so the fields follow later changes.
    val firstName = state.formState.firstName
    val lastName = state.formState.lastName
    val phoneNumber = state.formState.phoneNumber
    val birthday = state.formState.birthday

    // Children are placed top to bottom: the weighted scroll area, two snackbars, then the shadow
    // strip and button row that BottomCTA emits directly into this column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OffWhite),
    ) {
        // weight(1f) gives the scroll area only the height left after the other children are
        // measured, so the save bar below stays on screen while the form scrolls.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
        ) {
            // The field is given firstName.value, so what it shows follows that state, while typed
            // edits go to onFirstNameChanged; the same pattern holds for the last name and phone
            // fields below.
            PotbellyOutlinedTextField(
                data =
                    TextFieldTextUIData(
                        value = firstName.value,
                        errorText = stringResource(R.string.field_is_required),
                        onValueChange = state.formState.onFirstNameChanged,
                        hasError = state.formState.firstNameError.value,
                        label = stringResource(R.string.signup_firstname_hint),
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(White)
                        .padding(start = smallSpace, top = smallSpace, end = smallSpace, bottom = 0.dp),
                testTag = "my_account_first_name",
                configuration =
                    TextFieldUIConfiguration(
                        imeAction = ImeAction.Next,
                        keyboardCapitalization = KeyboardCapitalization.Words,
                    ),
            )
            PotbellyOutlinedTextField(
                data =
                    TextFieldTextUIData(
                        value = lastName.value,
                        errorText = stringResource(R.string.field_is_required),
                        onValueChange = state.formState.onLastNameChanged,
                        hasError = state.formState.lastNameError.value,
                        label = stringResource(R.string.signup_lastname_hint),
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(White)
                        .padding(start = smallSpace, top = smallSpace, end = smallSpace, bottom = 0.dp),
                testTag = "my_account_last_name",
                configuration =
                    TextFieldUIConfiguration(
                        imeAction = ImeAction.Next,
                        keyboardCapitalization = KeyboardCapitalization.Words,
                    ),
            )
            // The ImeAction depends only on whether the birthday string is empty: with a stored
            // birthday such as "0101" the keyboard offers Done, and with "" it offers Next. The
            // maxCharacters value of 10 is met exactly by the ten-digit sample "1234567890".
            PotbellyOutlinedTextField(
                data =
                    TextFieldTextUIData(
                        value = phoneNumber.value,
                        errorText =
                            stringResource(
                                R.string.signup_phone_number_error,
                            ),
                        onValueChange = state.formState.onPhoneNumberChanged,
                        hasError = state.formState.phoneNumberError.value,
                        label =
                            stringResource(
                                R.string.signup_phone_number_hint,
                            ),
                        placeholder = stringResource(R.string.signup_phone_number_placeholder),
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(White)
                        .padding(start = smallSpace, top = smallSpace, end = smallSpace, bottom = 0.dp),
                testTag = "my_account_phone_number",
                configuration =
                    TextFieldUIConfiguration(
                        maxCharacters = 10,
                        imeAction = if (birthday.value.isNotEmpty()) ImeAction.Done else ImeAction.Next,
                        keyboardType = KeyboardType.Phone,
                        visualTransformation =
                            PhoneNumberTextFieldVisualTransformation(),
                    ),
            )
            // SpaceBetween pushes the label to the start and the change-password button to the end
            // of the row.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(White)
                        .testTag("change_password_row")
                        .padding(smallSpace),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets this label shrink or wrap when space is short,
                // without stretching it when space is ample, so the button keeps at least its
                // dimens.space25 minimum width.
                Text(
                    text = stringResource(R.string.profile_my_account_passwd_placeholder),
                    modifier =
                        Modifier
                            .weight(1f, fill = false)
                            .padding(end = smallSpace)
                            .testTag("passwd_text"),
                    color = NeutralGrey,
                    style = Body2Bold,
                )
                // Tapping the button only calls onClickChangePasswdCta; the sheet it may lead to
                // is drawn later, driven by changePasswdFormState.showBottomSheet.
                TextButton(
                    onClick = state.formState.onClickChangePasswdCta,
                    modifier =
                        Modifier
                            .widthIn(min = dimens.space25)
                            .testTag("change_password_button"),
                    contentPadding = PaddingValues(smallSpace, 0.dp, smallSpace, 0.dp),
                ) {
                    Text(
                        text = stringResource(R.string.profile_my_account_change_passwd),
                        color = Green,
                        style = Body2Bold,
                    )
                }
            }
            // With showBirthdayTextField true the birthday is an editable field; otherwise it is
            // shown as read-only text built from the same birthday value.
            if (state.formState.showBirthdayTextField.value) {
                // The value passed on to onBirthdayChanged holds digits only. The "##/##" pattern
                // is handed to the visual transformation for display, and the Phone keyboard type
                // brings up a numeric pad.
                PotbellyOutlinedTextField(
                    data =
                        TextFieldTextUIData(
                            value = birthday.value,
                            errorText =
                                stringResource(
                                    R.string.signup_birthday_error,
                                ),
                            onValueChange = { input ->
                                // Only up to four characters are accepted; non-digits are dropped
                                if (input.length <= 4) {
                                    // The length test runs on the raw input before filtering. For
                                    // example, "12a4" has four characters, so it passes and "124"
                                    // is sent on, while any five-character input is ignored and
                                    // the stored value stays as it was.
                                    state.formState.onBirthdayChanged(input.filter { it.isDigit() })
                                }
                            },
                            hasError = state.formState.birthdayError.value,
                            label =
                                stringResource(
                                    R.string.signup_birthday_hint,
                                ),
                            placeholder = stringResource(R.string.signup_birthday_placeholder),
                            hint = stringResource(R.string.signup_birthday_reason),
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(White)
                            .padding(start = smallSpace, top = smallSpace, end = smallSpace, bottom = largeSpace),
                    testTag = "my_account_birthday",
                    configuration =
                        TextFieldUIConfiguration(
                            imeAction = ImeAction.Done,
                            keyboardType = KeyboardType.Phone,
                            visualTransformation =
                                BirthdayTextFieldVisualTransformation(
                                    "##/##",
                                ),
                        ),
                )
            } else {
                // The birthday value is inserted as a format argument into the
                // profile_my_account_birthday string.
                Text(
                    text =
                        stringResource(
                            R.string.profile_my_account_birthday,
                            birthday.value,
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(White)
                            .padding(start = smallSpace, top = smallSpace, end = smallSpace, bottom = largeSpace)
                            .testTag("birthday_text"),
                    color = NeutralGrey,
                    style = Body2Bold,
                )
            }

            // The biometric toggle and its help panel are composed only while showBiometricToggle
            // is true, and they share one white background column.
            if (state.formState.showBiometricToggle.value) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(White),
                ) {
                    // The checked state comes from biometricSignInEnabled, and changes are
                    // reported to onBiometricSignInChanged; this composable does not write the
                    // state itself.
                    OptInToggleSwitch(
                        checked = state.formState.biometricSignInEnabled.value,
                        onCheckedChange = state.formState.onBiometricSignInChanged,
                        title = stringResource(R.string.biometric_toggle_title),
                        description = stringResource(R.string.biometric_toggle_description),
                        testTag = "biometric_sign_in_toggle",
                        modifier = Modifier.padding(start = smallSpace, top = smallSpace, end = smallSpace, bottom = smallSpace),
                    )
                    BiometricsHelpSection(
                        modifier = Modifier.padding(start = smallSpace, end = smallSpace, bottom = smallSpace),
                    )
                }
            }

            // A cream header row sets off the notification toggles from the account fields above.
            Text(
                text = stringResource(R.string.profile_my_account_notification_settings),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Cream)
                        .padding(smallSpace),
                color = Green,
                style = Body1Bold,
            )
            // The email and offers toggles reuse the sign-up title and description strings. Each
            // reports changes through its own formState callback.
            OptInToggleSwitch(
                checked = state.formState.optInEmails.value,
                onCheckedChange = state.formState.onOptInEmailsChanged,
                title = stringResource(R.string.signup_legal_disclaimer),
                description = stringResource(R.string.signup_legal_disclaimer_description),
                testTag = "signup_email_opt_in_toggle",
                modifier = Modifier.padding(start = smallSpace, top = dimens.paddingSmall, end = smallSpace, bottom = extraSmallSpace),
            )
            OptInToggleSwitch(
                checked = state.formState.optInOffersPromos.value,
                onCheckedChange = state.formState.onOptInOffersPromosChanged,
                title = stringResource(R.string.signup_sms_toggle),
                description = stringResource(R.string.signup_sms_toggle_description),
                testTag = "signup_sms_opt_in_toggle",
                modifier = Modifier.padding(start = smallSpace, end = smallSpace),
            )

            // The links are wired to the screen-level callbacks on MyAccountState, not to
            // formState.
            TermsAndConditionsSection(
                onClickTermsOfUse = state.onClickTermsOfUse,
                onClickPrivacyPolicy = state.onClickPrivacyPolicy,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = smallSpace),
            )
        }

        // Each snackbar gets its own remembered SnackbarHostState, so the success and error
        // messages are queued independently. They also have separate dismiss callbacks,
        // dismissUpdatedProfile here and dismissSnackbar below.
        CustomSnackbar(
            showSnackbar = state.updatedProfile,
            toastData =
                ToastData(
                    title = stringResource(R.string.profile_my_account_updated_successfully),
                    type = ToastType.SUCCESS,
                ),
            snackbarHostState = remember { SnackbarHostState() },
            dismissSnackbar = state.dismissUpdatedProfile,
            modifier = Modifier.layoutId("snackbar"),
        )

        // Error snackbar driven by oopsSomethingWentWrong, shown with the ERROR toast type.
        CustomSnackbar(
            showSnackbar = state.oopsSomethingWentWrong,
            toastData =
                ToastData(
                    title = stringResource(R.string.uh_oh_something_went_wrong),
                    type = ToastType.ERROR,
                ),
            snackbarHostState = remember { SnackbarHostState() },
            dismissSnackbar = state.dismissSnackbar,
            modifier = Modifier.layoutId("snackbar"),
        )

        // Passed the whole state because it reads showSaveUpdatesButton and the save action.
        BottomCTA(state = state)
    }

    // Composed only while the flag is true, so setting showBottomSheet to false removes the sheet
    // from composition entirely.
    if (state.changePasswdFormState.showBottomSheet.value) {
        ChangePasswordModalBottomSheet(state = state.changePasswdFormState)
    }

    // Same on/off pattern as the password sheet, driven by
    // confirmBiometricFormState.showBottomSheet.
    if (state.confirmBiometricFormState.showBottomSheet.value) {
        ConfirmBiometricSignInModalBottomSheet(
            state = state.confirmBiometricFormState,
        )
    }

    // Composed last, after the column and sheets; showLoading is passed as its enabled flag.
    LoadingScreen(enabled = state.showLoading.value)
}

/**
 * Emits a shadow strip and a button row with no wrapping layout of its own, so both land as
 * separate children of the caller's column.
 */
@Composable
private fun BottomCTA(state: MyAccountState) {
    // Reading through the delegate inside BottomCTA means only this function recomposes when the
    // flag flips.
    val showSaveUpdatesButton by state.showSaveUpdatesButton

    // A strip of dimens.space1 height fades from transparent to BlackShadow, drawing a shadow
    // along the top edge of the save bar.
    Spacer(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(dimens.space1)
                .layoutId("shadow")
                .background(Brush.verticalGradient(listOf(Transparent, BlackShadow))),
    )
    // The row stays in place even when the button is hidden; with wrapContentHeight and no
    // children it takes no height.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .layoutId("bottomSheet")
                .background(White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button is forced enabled, so it calls actionSaveUpdates whenever it is shown;
        // whether there is anything to save is decided outside this screen.
        if (showSaveUpdatesButton) LargePrimaryButton(
            modifier =
                Modifier
                    .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall),
            text = stringResource(R.string.profile_my_account_save_updates),
            onClick = state.formState.actionSaveUpdates,
            testTag = "save_updates_button",
            state =
                defaultPrimaryButtonBooleanState().copy(
                    enabled = true,
                ),
        )
    }
}

/**
 * Collapsible help panel under the biometric toggle. Its header row toggles the panel, and when
 * the panel opens, focus moves into the revealed text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun BiometricsHelpSection(modifier: Modifier = Modifier) {
    // rememberSaveable keeps the expanded flag across configuration changes, such as rotation.
    var infoSectionExpanded by rememberSaveable { mutableStateOf(false) }
    // One requester, remembered for the life of this panel, is attached to the expanded content
    // and used by the effect below.
    val expandedContentFocusRequester = remember { FocusRequester() }
    val allowText = stringResource(R.string.biometric_more_info_allow)
    // allowText is inserted into the second paragraph as a format argument, and it is then
    // searched for by content to style that span.
    val secondText = stringResource(R.string.biometric_more_info_second, allowText)
    // The "allow" part inside the second paragraph is shown in bold
    val annotatedText =
        remember(secondText, allowText) {
            buildAnnotatedString {
                // Worked example: with secondText "abcXYZdef" and allowText "XYZ", index is 3, so
                // "abc" is appended plain, "XYZ" bold, then the rest from position 6, giving
                // "def". If a translation does not contain allowText, index is -1 and the whole
                // text is plain.
                val index = secondText.indexOf(allowText)
                if (index >= 0) {
                    append(secondText.substring(0, index))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(allowText)
                    }
                    // Resumes just past the bold span, at index plus the length of allowText.
                    append(secondText.substring(allowText.length + index))
                } else {
                    append(secondText)
                }
            }
        }
    // The click label names the action a tap will perform, so it reads "collapse" while the panel
    // is expanded and "expand" while it is closed.
    val clickLabel =
        stringResource(
            if (infoSectionExpanded) R.string.accessibility_collapse else R.string.accessibility_expand,
        )
    // The state label names the current state, the opposite wording of the click label, and is set
    // as the row's stateDescription.
    val stateLabel =
        stringResource(
            if (infoSectionExpanded) R.string.accessibility_expanded else R.string.accessibility_collapsed,
        )

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(extraSmallSpace))
                .background(LighterBlue)
                .testTag("biometric_more_info_section"),
    ) {
        // clickable and focusable make the whole header one button target. mergeDescendants folds
        // the header text and state into a single accessibility node.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .focusable()
                    .clickable(onClickLabel = clickLabel, role = Role.Button) {
                        infoSectionExpanded = !infoSectionExpanded
                    }
                    .padding(smallSpace)
                    .semantics(mergeDescendants = true) {
                        // Reassigned on each recomposition, so the announced state follows
                        // infoSectionExpanded after every tap.
                        stateDescription = stateLabel
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons are decorative: a null contentDescription plus invisibleToUser keep them
            // out of the merged node.
            Icon(
                painter = painterResource(R.drawable.ic_info_transparent),
                contentDescription = null,
                modifier = Modifier.semantics { invisibleToUser() },
                tint = Color.Unspecified,
            )
            Text(
                text = stringResource(R.string.biometric_more_info_header),
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(start = extraSmallSpace),
                color = DarkGrey,
                style = Body2Bold,
            )
            // The arrow swaps between up and down drawables to match the expanded flag.
            Icon(
                painter =
                    painterResource(
                        if (infoSectionExpanded) R.drawable.ic_drawer_up_arrow else R.drawable.ic_drawer_down_arrow,
                    ),
                contentDescription = null,
                modifier = Modifier.semantics { invisibleToUser() },
                tint = DarkGrey,
            )
        }

        // The content and its effect are in composition only while expanded, so collapsing
        // discards them and the next expand starts both over.
        if (infoSectionExpanded) {
            // Keyed on Unit, this runs once per entry into composition, meaning once each time the
            // panel opens. It moves focus to the new text so focus and screen readers land on it.
            LaunchedEffect(Unit) {
                expandedContentFocusRequester.requestFocus()
            }
            // focusRequester must precede focusable in this chain so the request targets this
            // node. The merge makes both paragraphs read as one item.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = smallSpace, end = smallSpace, bottom = smallSpace)
                        .focusRequester(expandedContentFocusRequester)
                        .focusable()
                        .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.spacedBy(smallSpace),
            ) {
                Text(
                    text = stringResource(R.string.biometric_more_info_first),
                    color = DarkGrey,
                    style = Body2Regular,
                )
                Text(
                    text = annotatedText,
                    color = DarkGrey,
                    style = Body2Regular,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun changePasswdFormState(): ChangePasswordFormState =
    ChangePasswordFormState(
        mutableStateOf(false),
        mutableStateOf("password"),
        mutableStateOf(false),
        {},
        mutableStateOf("password"),
        mutableStateOf(false),
        {},
        rememberModalBottomSheetState(skipPartiallyExpanded = false),
        {},
        {},
        mutableStateOf(false),
        mutableStateOf(true),
        validationCriteria = mutableStateOf(emptyList()),
    )

/**
 * Builds a sample biometric confirmation state with empty text, false flags and no-op callbacks.
 * Unlike the password builder it calls no remember function, so it does not need to be composable.
 */
fun confirmBiometricFormState(): ConfirmBiometricFormState =
    ConfirmBiometricFormState(
        mutableStateOf(false),
        mutableStateOf(""),
        mutableStateOf(false),
        {},
        mutableStateOf(false),
        {},
        {},
        mutableStateOf(false),
    )

/**
 * Renders the screen with the sample state and both result snackbars off.
 */
@Composable
fun MyAccountScreenPreview() {
    PotbellyUITheme {
        MyAccountScreen(
            state =
                MyAccountState(
                    formState = formState,
                    changePasswdFormState = changePasswdFormState(),
                    confirmBiometricFormState = confirmBiometricFormState(),
                    showSaveUpdatesButton = mutableStateOf(true),
                    showLoading = mutableStateOf(false),
                    oopsSomethingWentWrong = mutableStateOf(false),
                    updatedProfile = mutableStateOf(false),
                ),
        )
    }
}

/**
 * Differs from the other preview only in updatedProfile being true, which switches on the success
 * snackbar.
 */
@Composable
fun MyAccountScreenUpdatedPreview() {
    PotbellyUITheme {
        MyAccountScreen(
            state =
                MyAccountState(
                    formState = formState,
                    changePasswdFormState = changePasswdFormState(),
                    confirmBiometricFormState = confirmBiometricFormState(),
                    showSaveUpdatesButton = mutableStateOf(true),
                    showLoading = mutableStateOf(false),
                    oopsSomethingWentWrong = mutableStateOf(false),
                    updatedProfile = mutableStateOf(true),
                ),
        )
    }
}
