/*
 * Renders the personal-details part of a sign-up form as four outlined text fields: first name,
 * last name, email and phone. Each field reads its value and error flag from a PersonalInfoState
 * and sends edits and focus changes back through that state's callbacks. The composable does not
 * validate anything itself; it only shows whatever error flags the state holds. The preview data
 * supplies a blank state so the form can be rendered in isolation.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.text.PhoneNumberTextFieldVisualTransformation

/**
 * The arguments come in four groups of four: an empty value, a false error flag and two no-op
 * lambdas. This renders every field blank and error-free, and editing in the preview changes
 * nothing.
 */
val personalInfoPreviewData = PersonalInfoState(
    mutableStateOf(""),
    mutableStateOf(false),
    {},
    {},
    mutableStateOf(""),
    mutableStateOf(false),
    {},
    {},
    mutableStateOf(""),
    mutableStateOf(false),
    {},
    {},
    mutableStateOf(""),
    mutableStateOf(false),
    {},
    {}
)

/**
 * Uses the prefix "preview", so the test tags become "preview_first_name", "preview_last_name",
 * "preview_email" and "preview_phone_number".
 */
@Composable
fun ContactInfoPreview() {
    Preview {
        PersonalInfo(personalInfoPreviewData, "preview")
    }
}

/**
 * The fields are emitted straight into the caller's layout scope with no container of their own,
 * so the caller decides how they stack. When showPhoneHint is false, an empty string is passed as
 * the phone hint.
 */
@Composable
fun PersonalInfo(
    state: PersonalInfoState,
    testTagPrefix: String,
    showPhoneHint: Boolean = true,
    limitPhoneLength: Boolean = false
) {
    // Reading through `by` delegation subscribes this composition to each State. A change made
    // through a callback therefore recomposes the fields with the new value or error flag.
    val firstName by state.firstName
    val firstNameError by state.firstNameError
    val lastName by state.lastName
    val lastNameError by state.lastNameError
    val email by state.email
    val emailError by state.emailError
    val phoneNumber by state.phoneNumber
    val phoneNumberError by state.phoneNumberError

    // First and last name share the same "required" error text and capitalise each word. Every
    // field pads start, top and end but not bottom, so the gap between fields comes only from the
    // next field's top padding.
    PotbellyOutlinedTextField(
        data = TextFieldTextUIData(
            value = firstName,
            errorText = stringResource(R.string.field_is_required),
            onValueChange = state.onFirstNameChanged,
            onFocusChanged = state.onFirstNameFocusChanged,
            hasError = firstNameError,
            label = stringResource(R.string.signup_firstname_hint)
        ),
        configuration = TextFieldUIConfiguration(
            imeAction = ImeAction.Next,
            keyboardCapitalization = KeyboardCapitalization.Words
        ),
        testTag = "${testTagPrefix}_first_name",
        modifier = Modifier
            .padding(start = smallSpace, top = smallSpace, end = smallSpace)
            .fillMaxWidth()
    )

    PotbellyOutlinedTextField(
        data = TextFieldTextUIData(
            value = lastName,
            errorText = stringResource(R.string.field_is_required),
            onValueChange = state.onLastNameChanged,
            onFocusChanged = state.onLastNameFocusChanged,
            hasError = lastNameError,
            label = stringResource(R.string.signup_lastname_hint)
        ),
        configuration = TextFieldUIConfiguration(
            imeAction = ImeAction.Next,
            keyboardCapitalization = KeyboardCapitalization.Words
        ),
        testTag = "${testTagPrefix}_last_name",
        modifier = Modifier
            .padding(start = smallSpace, top = smallSpace, end = smallSpace)
            .fillMaxWidth()
    )

    // The email field uses its own error text and the email keyboard, and sets no capitalization.
    PotbellyOutlinedTextField(
        data = TextFieldTextUIData(
            value = email,
            errorText = stringResource(R.string.email_error),
            onValueChange = state.onEmailChanged,
            onFocusChanged = state.onEmailFocusChanged,
            hasError = emailError,
            label = stringResource(R.string.email_hint)
        ),
        configuration = TextFieldUIConfiguration(
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Email,
        ),
        testTag = "${testTagPrefix}_email",
        modifier = Modifier
            .padding(start = smallSpace, top = smallSpace, end = smallSpace)
            .fillMaxWidth()
    )

    // maxChars is always 10, whatever limitPhoneLength is. That flag only switches the keyboard
    // action from Next to Done. The visual transformation changes only how the number is
    // displayed, so phoneNumber keeps the raw input.
    PotbellyOutlinedTextField(
        data = TextFieldTextUIData(
            value = phoneNumber,
            errorText = stringResource(R.string.signup_phone_number_error),
            onValueChange = state.onPhoneNumberChanged,
            onFocusChanged = state.onPhoneNumberFocusChanged,
            hasError = phoneNumberError,
            label = stringResource(R.string.signup_phone_number_hint),
            placeholder = stringResource(R.string.signup_phone_number_placeholder),
            hint = if (showPhoneHint) stringResource(R.string.signup_phone_number_hint_description) else ""
        ),
        configuration = TextFieldUIConfiguration(
            maxCharacters = 10,
            imeAction = if (limitPhoneLength) ImeAction.Done else ImeAction.Next,
            keyboardType = KeyboardType.Phone,
            visualTransformation = PhoneNumberTextFieldVisualTransformation(),
        ),
        testTag = "${testTagPrefix}_phone_number",
        modifier = Modifier
            .padding(start = smallSpace, top = smallSpace, end = smallSpace)
            .fillMaxWidth()
    )
}
