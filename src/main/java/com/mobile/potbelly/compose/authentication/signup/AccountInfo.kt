/*
 * Renders the account-information step of a sign-up form: a password field with criteria
 * checkmarks, a password confirmation field, a masked birthday field, two opt-in toggles and terms
 * links. Every value, error flag and criteria list is read from the MutableState holders in
 * AccountInfoState, and every edit goes back out through that state's callbacks. Reading those
 * `.value`s during composition subscribes this composable to them, so whoever updates the states
 * drives recomposition. The preview feeds it fixed state whose callbacks do nothing.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Dimens
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextField
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.text.BirthdayTextFieldVisualTransformation

/**
 * Fixed preview state: empty text, no errors, email opt-in off, offers opt-in on and no criteria.
 * The callbacks are no-ops, so typing in the preview never changes what is shown.
 */
val accountInfoPreviewData = AccountInfoState(
    passwd = mutableStateOf(""),
    passwdError = mutableStateOf(false),
    onPasswdChanged = {},
    confirmPasswd = mutableStateOf(""),
    confirmPasswdError = mutableStateOf(false),
    onConfirmPasswdChanged = {},
    birthday = mutableStateOf(""),
    birthdayError = mutableStateOf(false),
    onBirthdayChanged = {},
    onBirthdayFocusChanged = {},
    optInEmails = mutableStateOf(false),
    onOptInEmailsChanged = {},
    optInOffersPromos = mutableStateOf(true),
    onOptInOffersPromosChanged = {},
    onClickTermsOfUse = {},
    onClickPrivacyPolicy = {},
    validationCriteria = mutableStateOf(emptyList()),
)

/**
 * Declared on ColumnScope, so it can only be called inside a Column and its fields stack in the
 * caller's column.
 */
@Composable
fun ColumnScope.AccountInfo(
    state: AccountInfoState,
    testTagPrefix: String
) {
    // These locals hold the state objects rather than their values, so each `.value` below is read
    // during composition and is tracked for recomposition.
    val passwd = state.passwd
    val passwdError = state.passwdError
    val confirmPasswd = state.confirmPasswd
    val confirmPasswdError = state.confirmPasswdError
    val birthday = state.birthday
    val birthdayError = state.birthdayError
    val optInEmails = state.optInEmails
    val optInOffersAndPromos = state.optInOffersPromos
    val validationCriteria = state.validationCriteria

    // The hint states the password requirements, and no errorText is given here, unlike the
    // confirmation field.
    val passwordUIData = TextFieldTextUIData(
        value = passwd.value,
        hasError = passwdError.value,
        isRequired = true,
        label = stringResource(R.string.passwd_hint),
        hint = stringResource(R.string.password_must_contain),
        onValueChange = state.onPasswdChanged
    )

    // The criteria list comes from state, so replacing that list redraws the checkmarks. This
    // field uses small bottom padding, where the next field relies on its own top padding.
    PotbellySecureWithCheckmarkOutlinedTextField(
        data = passwordUIData,
        testTag = "${testTagPrefix}_passwd_passwd",
        modifier = Modifier
            .padding(start = Dimens.medium, top = Dimens.medium, end = Dimens.medium, bottom = Dimens.small)
            .fillMaxWidth(),
        configuration = TextFieldUIConfiguration(
            imeAction = ImeAction.Next
        ),
        criteria = validationCriteria.value,
    )

    // The field only shows confirmPasswdError and does not compare the two passwords; that
    // comparison is left to whoever owns the state.
    PotbellySecureOutlinedTextField(
        data = TextFieldTextUIData(
            value = confirmPasswd.value,
            hasError = confirmPasswdError.value,
            isRequired = true,
            label = stringResource(R.string.confirm_passwd_hint),
            hint = stringResource(R.string.re_enter_password_to_confirm),
            errorText = stringResource(R.string.re_enter_password_to_confirm_error),
            onValueChange = state.onConfirmPasswdChanged
        ),
        testTag = "${testTagPrefix}_confirm_passwd",
        modifier = Modifier
            .padding(start = Dimens.medium, top = Dimens.medium, end = Dimens.medium)
            .fillMaxWidth(),
        configuration = TextFieldUIConfiguration(
            imeAction = ImeAction.Next
        )
    )

    // The lambda is remembered with state as its key, so it is rebuilt only when a different state
    // object is passed in. The length check runs before filtering. For example, "12/3" has length
    // 4 and forwards "123", while "1/2/3" has length 5 and is dropped even though it holds only
    // three digits. A dropped edit leaves the stored value unchanged.
    val onBirthdayInputChanged: (String) -> Unit = remember(state) {
        { newValue ->
            // Ignore input longer than the four digits of the ##/## mask
            if (newValue.length <= 4) {
                // Filter out any non-digit characters
                val filteredValue = newValue.filter { it.isDigit() }
                state.onBirthdayChanged(filteredValue)
            }
        }
    }
    // The stored birthday is digits only, such as "1225". The slash seen by the user comes from
    // the visual transformation and is never stored.
    val birthdayUIData = TextFieldTextUIData(
        value = birthday.value,
        hasError = birthdayError.value,
        label = stringResource(R.string.signup_birthday_hint),
        hint = stringResource(R.string.signup_birthday_reason),
        errorText = stringResource(R.string.signup_birthday_error),
        onValueChange = onBirthdayInputChanged,
        onFocusChanged = state.onBirthdayFocusChanged,
        placeholder = stringResource(R.string.signup_birthday_placeholder),
    )
    // The phone keyboard can still produce symbols such as "+" or "#", which the filter above
    // removes.
    PotbellyOutlinedTextField(
        data = birthdayUIData,
        testTag = "${testTagPrefix}_birthday",
        modifier = Modifier
            .padding(start = Dimens.medium, top = Dimens.medium, end = Dimens.medium, bottom = Dimens.extraLarge)
            .fillMaxWidth(),
        configuration = TextFieldUIConfiguration(
            keyboardType = KeyboardType.Phone,
            visualTransformation = BirthdayTextFieldVisualTransformation("##/##")
        )
    )

    Spacer(modifier = Modifier.height(Dimens.medium))

    // Opt-ins and legal links sit together on a full-width off-white band below the input fields.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OffWhite, RectangleShape)
            .padding(start = Dimens.large, top = Dimens.medium, end = Dimens.extraLarge, bottom = Dimens.small)
    ) {
        OptInToggleSwitch(
            checked = optInEmails.value,
            onCheckedChange = state.onOptInEmailsChanged,
            title = stringResource(R.string.signup_legal_disclaimer),
            description = stringResource(R.string.signup_legal_disclaimer_description),
            testTag = "signup_email_opt_in_toggle",
            modifier = Modifier
                .padding(bottom = Dimens.small),
        )

        OptInToggleSwitch(
            checked = optInOffersAndPromos.value,
            onCheckedChange = state.onOptInOffersPromosChanged,
            title = stringResource(R.string.signup_sms_toggle),
            description = stringResource(R.string.signup_sms_toggle_description),
            testTag = "signup_sms_opt_in_toggle",
        )

        // The arguments are positional: the terms-of-use callback comes first, then the
        // privacy-policy callback.
        TermsAndConditionsSection(
            state.onClickTermsOfUse,
            state.onClickPrivacyPolicy,
            Modifier
                .fillMaxWidth()
                .padding(top = Dimens.extraLarge)
        )
    }
}

/**
 * The annotation is fully qualified because the imported Preview name refers to the project's own
 * wrapper composable used below.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun AccountInfoPreview() {
    Preview {
        Column {
            // A Column is needed because AccountInfo requires a ColumnScope receiver.
            AccountInfo(
                state = accountInfoPreviewData,
                testTagPrefix = "preview"
            )
        }
    }
}
