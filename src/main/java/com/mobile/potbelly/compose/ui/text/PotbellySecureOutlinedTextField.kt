/*
 * Renders a masked password input on BasicTextField with an outlined Material 3 decoration,
 * holding visibility, error and focus flags in remembered state. Each edit goes through
 * onValueChange, which arms the required-field error, applies the maxCharacters limit and scrolls
 * the field into view. Gaining focus starts a delayed scroll, and focus changes reach the caller
 * only after the field has been focused once. The trailing icon button flips the shared visibility
 * flag, which switches the masking in both the text field and its decoration box.
 * scrollToFieldWithDelay is public and launches its work in whatever scope the caller passes.
 */
package com.mobile.potbelly.compose.ui.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import com.amplitude.android.sessionreplay.compose.ampBlock
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A composable secure text field (password field) with customizable UI and behavior.
 *
 * This text field provides a secure text input experience where the value is masked by default,
 * with the option to toggle password visibility. It supports various customizations for
 * appearance, behavior, and interaction, including trailing icons and supporting text.
 *
 * @param data The data model for the text field, containing the current value, label, placeholder,
 *             and callbacks for value changes.
 * @param testTag The tag used for UI testing purposes.
 * @param modifier Modifiers to apply to the text field container.
 * @param configuration The configuration object that defines the behavior aspects,
 *                    such as enabled state, keyboard options and the maximum number of characters.
 */
@Composable
fun PotbellySecureOutlinedTextField(
    data: TextFieldTextUIData,
    testTag: String,
    modifier: Modifier = Modifier,
    configuration: TextFieldUIConfiguration = TextFieldUIConfiguration().copy(keyboardType = KeyboardType.Password),
) {
    // Shared with TailingPasswordIcons, which writes it; false means the text is masked, so the
    // field starts hidden.
    val isPasswordVisible = remember { mutableStateOf(false) }
    // Set to true on every edit, including an oversized edit that is dropped, and never reset in
    // this code, so the required-field error can appear only after the user has typed at least
    // once.
    val showError = remember { mutableStateOf(false) }
    // Records whether the field has ever held focus; it is set once below and never cleared here.
    val isFocused = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // Live focus state read from the interaction source; it hides data.hasError while the user is
    // in the field and is passed to the label.
    val isTextFieldFocused by interactionSource.collectIsFocusedAsState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Example: with isRequired true and shouldIgnoreFocusErrors false, typing "a" then deleting it
    // leaves value empty and showError true, so hasError is true. The shown error state ORs this
    // with data.hasError, and that part is suppressed while focused.
    val hasError = !data.shouldIgnoreFocusErrors && showError.value && data.value.isEmpty() && data.isRequired
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    val colors = textFieldCustomColors()

    // BasicTextField takes no colors parameter and reads selection colors from this composition
    // local, so the custom handle and highlight colors must be provided around it.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        val value = data.value

        // Only Next moves focus, downward to the following field; Done, Go, Search and Send all
        // clear focus instead.
        val keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onGo = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
            onSearch = { focusManager.clearFocus() },
            onSend = { focusManager.clearFocus() },
        )

        BasicTextField(
            value = value,
            onValueChange = {
                showError.value = true
                if (it.length <= configuration.maxCharacters) {
                    // An edit whose length exceeds maxCharacters is dropped, not trimmed. With
                    // maxCharacters = 10 the stored value holds at most 10 characters. showError is
                    // still set and the scroll still runs.
                    data.onValueChange.invoke(it)
                }
                scope.launch { bringIntoViewRequester.bringIntoView() }
            },
            modifier = modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .testTag(testTag)
                .ampBlock()
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // The focus-gain scroll waits 200 ms through the helper below, while the
                        // scroll on each edit runs at once.
                        scrollToFieldWithDelay(scope, bringIntoViewRequester)
                    }
                    // Focus callbacks are only forwarded once the field has been focused before
                    if (isFocused.value) {
                        // Because this check runs before isFocused is set below, the first focus
                        // gain is never forwarded; moving the assignment above it would change
                        // that.
                        data.onFocusChanged.invoke(focusState.isFocused)
                    }
                    // hasFocus also counts, so focus held by a child of this node marks the field
                    // as focused as well.
                    if ((focusState.isFocused || focusState.hasFocus) && !isFocused.value) {
                        isFocused.value = true
                    }
                },
            enabled = configuration.enabled,
            textStyle = Body1Regular.copy(color = DarkGrey),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = configuration.keyboardType,
                imeAction = configuration.imeAction,
            ),
            keyboardActions = keyboardActions,
            singleLine = configuration.singleLine,
            visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = data.value,
                    innerTextField = innerTextField,
                    enabled = configuration.enabled,
                    singleLine = configuration.singleLine,
                    visualTransformation = if (isPasswordVisible.value) {
                        // Must match the transformation given to BasicTextField above so the
                        // decoration box reflects the same masked or visible text.
                        VisualTransformation.None
                    } else {
                        // A new PasswordVisualTransformation is created on each recomposition
                        // while masked, here and in the text field itself.
                        PasswordVisualTransformation()
                    },
                    interactionSource = interactionSource,
                    isError = (data.hasError && !isTextFieldFocused) || hasError,
                    label = { TextFieldLabel(data.label, data.value, isTextFieldFocused) },
                    placeholder = { TextPlaceholder(placeholder = data.placeholder) },
                    trailingIcon = { TailingPasswordIcons(isPasswordVisible, testTag) },
                    supportingText = {
                        SupportingText(
                            errorText = data.errorText,
                            hasError = ((data.hasError && !isTextFieldFocused) || hasError),
                            hint = data.hint,
                            annotatedHint = data.annotatedHint,
                        )
                    },
                    colors = colors,
                    container = {
                        BoxContainer(
                            configuration.enabled,
                            (data.hasError && !isTextFieldFocused) || hasError,
                            interactionSource,
                            colors,
                        )
                    },
                )
            },
        )
    }
}

/**
 * Preview with sample data; both callbacks do nothing, so the value stays "Password123" in the
 * preview.
 */
@Composable
@Preview(showBackground = true)
private fun PotbellySecureOutlinedTextFieldPreview() {
    PotbellyUITheme {
        // The default configuration is used, which supplies KeyboardType.Password.
        PotbellySecureOutlinedTextField(
            data = TextFieldTextUIData(
                value = "Password123",
                label = "Label",
                placeholder = "Enter password",
                errorText = "Password is required",
                hint = "Password must be at least 8 characters",
                annotatedHint = buildAnnotatedString { append("Password must be at least 8 characters") },
                isRequired = true,
                shouldIgnoreFocusErrors = false,
                onValueChange = {},
                onFocusChanged = {},
            ),
            testTag = "password_field",
        )
    }
}

/**
 * Renders the trailing icon button that toggles the password visibility.
 */
@Composable
private fun TailingPasswordIcons(
    isPasswordVisible: MutableState<Boolean>,
    testTag: String,
) {
    // The icon shows the current state and a click switches to the opposite one; both branches use
    // the same test tag, so tests find one button whatever the state.
    when {
        isPasswordVisible.value -> {
            IconButton(
                onClick = { isPasswordVisible.value = false },
                modifier = Modifier.testTag(testTag + "_password_icon"),
            ) {
                // Drawn while the password is visible; clicking masks it again.
                secureTextFieldVisibleIcon()
            }
        }
        else -> {
            IconButton(
                onClick = { isPasswordVisible.value = true },
                modifier = Modifier.testTag(testTag + "_password_icon"),
            ) {
                // Drawn while the password is masked; clicking reveals it.
                secureTextFieldInvisibleIcon()
            }
        }
    }
}

/**
 * Scrolls the parent to bring the text field into view after a delay.
 */
fun scrollToFieldWithDelay(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
) {
    // Each call starts an independent coroutine, so repeated focus gains can queue several
    // scrolls; the scroll ends if the passed scope is cancelled first.
    coroutineScope.launch {
        // Wait in milliseconds before the scroll is requested.
        delay(200)
        bringIntoViewRequester.bringIntoView()
    }
}
