/*
 * Renders a password input that masks its text unless the trailing eye button reveals it, and
 * shows a checklist of password criteria underneath. The main composable owns all the state: focus
 * history, edit status and visibility. It derives the error flags from that state and passes them
 * into the decoration box, the container border and the checklist section. The checklist section
 * draws one row per criterion, and each row picks its icon and text colour from the flags it is
 * given. Focus changes are forwarded to the caller only after the field has gained focus once.
 */
package com.mobile.potbelly.compose.ui.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amplitude.android.sessionreplay.compose.ampBlock
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.errorRed
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.successGreen
import kotlinx.coroutines.launch

// region Validation Rendering

@Composable
private fun PasswordCriterionRow(
    criterion: PasswordValidationCriterion,
    showValidation: Boolean,
    isEmpty: Boolean,
) {
    val spacing = dimens
    Row(
        modifier = Modifier.padding(vertical = spacing.space1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons stay grey until validation is switched on. After that they show the met or unmet
        // state even when the field is empty.
        val icon = when {
            !showValidation -> R.drawable.ic_grey_checkmark
            criterion.isMet -> R.drawable.ic_valid_checkmark
            else -> R.drawable.ic_error_checkmark
        }
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(spacing.space2))
        Text(
            text = stringResource(id = criterion.labelResource),
            color = when {
                // Text colour depends on emptiness as well as validation, unlike the icon. For
                // example, if the user focuses the field and then clears it, the icons still show
                // green or red but every label goes back to neutral grey.
                !showValidation || isEmpty -> neutralGrey
                criterion.isMet -> successGreen
                else -> errorRed
            },
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Renders the optional title and one criterion row per list entry. The title turns red when the
 * caller-computed error flag is set.
 */
@Composable
private fun PasswordValidationSection(
    title: String,
    list: List<PasswordValidationCriterion>,
    showValidation: Boolean,
    hasError: Boolean,
    isEmpty: Boolean,
    modifier: Modifier = Modifier,
) {
    val spacing = dimens
    Column(modifier = modifier) {
        // An empty hint drops both the title and the spacer under it, so the rows start flush at
        // the top.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                color = if (hasError) errorRed else neutralGrey,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(spacing.space2))
        }
        list.forEach { criterion ->
            PasswordCriterionRow(criterion, showValidation, isEmpty)
        }
    }
}

// endregion

// region Preview

@Preview
@Composable
private fun PotbellySecureOutlinedTextFieldPreview() {
    // The criteria list is empty here, so the checklist section is skipped and the "Must include:"
    // hint is never drawn in this preview.
    PotbellyUITheme {
        PotbellySecureWithCheckmarkOutlinedTextField(
            data = TextFieldTextUIData(
                value = "",
                label = "Password",
                placeholder = "Enter password",
                onValueChange = {},
                isRequired = true,
                hint = "Must include:",
            ),
            testTag = "testTag",
            criteria = emptyList(),
        )
    }
}

// endregion

// region Main Composable

/**
 * Secure text field with integrated password criteria checkmarks.
 * Shows a list of password requirements below the field with visual validation.
 * Checkmarks update in real-time as user types.
 *
 * @param data Text field data; its hint is shown above the criteria
 * @param testTag Test tag for UI testing
 * @param modifier Modifier for the field
 * @param configuration Text field configuration
 * @param criteria List of password validation criteria to display
 */
@Composable
fun PotbellySecureWithCheckmarkOutlinedTextField(
    data: TextFieldTextUIData,
    testTag: String,
    modifier: Modifier = Modifier,
    configuration: TextFieldUIConfiguration = TextFieldUIConfiguration().copy(keyboardType = KeyboardType.Password),
    criteria: List<PasswordValidationCriterion> = emptyList(),
) {
    // Kept as a MutableState object rather than a delegated var so it can be handed to
    // TailingPasswordIcons, which flips it directly.
    val passwordVisible = remember { mutableStateOf(false) }
    // Despite its name, this becomes true the first time the field or a child gains focus. It
    // never resets for the lifetime of this composition.
    var hasFocusLeftBefore by remember { mutableStateOf(false) }
    // Set on any edit attempt, including input rejected for length, so the required-empty error
    // can appear only after user interaction.
    var modified by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is read from the shared interaction source, so the label, error flags and container
    // all see the same focus state as BasicTextField.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    // Check if all criteria are met
    val allCriteriaMet = criteria.all { it.isMet }
    // The criteria error appears only after the first focus, and only while the field is
    // unfocused. For example, with three criteria and two met, no error shows while typing, but
    // the error appears once focus leaves.
    val hasCriteriaError = criteria.isNotEmpty() && hasFocusLeftBefore && !isFocused && !allCriteriaMet

    // Show error when the field was edited and is empty although required, OR when criteria not met
    val showError = (modified && data.value.isEmpty() && data.isRequired) || hasCriteriaError
    // The same colour set feeds the selection colours, the decoration box and the container, so
    // they stay consistent.
    val colors = textFieldCustomColors()

    // The bring-into-view requester sits on the whole column, so scrolling reveals the criteria
    // list below the field as well as the field itself.
    Column(modifier = modifier.fillMaxWidth().bringIntoViewRequester(bringIntoViewRequester)) {
        // BasicTextField takes its selection handle and highlight colours from this composition
        // local, not from the colour set, so they are provided here.
        CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
            BasicTextField(
                modifier = Modifier
                    .testTag(testTag)
                    .ampBlock()
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Each time focus is gained, the column is scrolled into view through
                            // the helper, using the composable's coroutine scope.
                            scrollToFieldWithDelay(scope, bringIntoViewRequester)
                        }
                        // The check runs before the flag is set, so the focus event that first
                        // sets the flag is not forwarded. Every later focus change, including the
                        // first blur, reaches data.onFocusChanged.
                        if (hasFocusLeftBefore) {
                            data.onFocusChanged(focusState.isFocused)
                        }
                        // hasFocus also counts focus held by a descendant, so either kind of focus
                        // marks the field as touched.
                        val focusedOrHasFocus = focusState.isFocused || focusState.hasFocus
                        if (focusedOrHasFocus && !hasFocusLeftBefore) {
                            hasFocusLeftBefore = true
                        }
                    },
                value = data.value,
                onValueChange = { value ->
                    modified = true
                    if (value.length <= configuration.maxCharacters) {
                        // Only text no longer than maxCharacters is passed on. For example,
                        // with maxCharacters = 10, at most 10 characters are accepted. Longer input
                        // is dropped, but modified is still set and the field still scrolls.
                        data.onValueChange(value)
                    }
                    scope.launch {
                        // This runs on every value change, even when overlong input is dropped,
                        // keeping the column visible while the user types.
                        bringIntoViewRequester.bringIntoView()
                    }
                },
                enabled = configuration.enabled,
                textStyle = body1Regular.copy(color = darkGrey),
                singleLine = configuration.singleLine,
                visualTransformation = if (passwordVisible.value) {
                    // Plain text is shown only while the eye toggle is on. Otherwise every
                    // character is masked.
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = configuration.keyboardType,
                    imeAction = configuration.imeAction,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                    onGo = { focusManager.clearFocus() },
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onSearch = { focusManager.clearFocus() },
                    onSend = { focusManager.clearFocus() },
                ),
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = data.value,
                        innerTextField = innerTextField,
                        enabled = configuration.enabled,
                        singleLine = configuration.singleLine,
                        visualTransformation = if (passwordVisible.value) {
                            // This transformation is kept identical to the one given to
                            // BasicTextField, so the decoration treats the text the same way the
                            // field draws it.
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        interactionSource = interactionSource,
                        isError = data.hasError && !isFocused || showError,
                        label = {
                            TextFieldLabel(data.label, data.value, isFocused)
                        },
                        placeholder = {
                            TextPlaceholder(data.placeholder)
                        },
                        trailingIcon = {
                            TailingPasswordIcons(
                                passwordVisible = passwordVisible,
                                testTag = testTag,
                            )
                        },
                        colors = colors,
                        container = {
                            BoxContainer(
                                configuration.enabled,
                                data.hasError && !isFocused || showError,
                                interactionSource,
                                colors,
                            )
                        },
                    )
                },
            )
        }

        // With no criteria, neither the checklist nor the hint title is rendered. The hint is
        // shown only as the checklist's title.
        if (criteria.isNotEmpty()) {
            // Validation styling turns on after the first focus or as soon as any text exists. The
            // title goes red on a caller error while unfocused, or on a criteria error.
            PasswordValidationSection(
                title = data.hint,
                list = criteria,
                showValidation = hasFocusLeftBefore || data.value.isNotEmpty(),
                hasError = data.hasError && !isFocused || hasCriteriaError,
                isEmpty = data.value.isEmpty(),
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/**
 * Both branches toggle the same state owned by the main composable and share one test tag. The
 * icon reflects the current visibility, and a click flips it.
 */
@Composable
private fun TailingPasswordIcons(
    passwordVisible: MutableState<Boolean>,
    testTag: String,
) {
    if (passwordVisible.value) {
        IconButton(
            onClick = { passwordVisible.value = false },
            modifier = Modifier.testTag(testTag + "_password_icon"),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_password_visible),
                contentDescription = null,
            )
        }
    } else {
        IconButton(
            onClick = { passwordVisible.value = true },
            modifier = Modifier.testTag(testTag + "_password_icon"),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_password_hidden),
                contentDescription = null,
            )
        }
    }
}

// endregion
