/*
 * Renders a themed outlined text input by running a BasicTextField through the Material 3 outlined
 * decoration pieces. The text, label, hint and error text come from a TextFieldTextUIData, and the
 * behaviour flags come from a TextFieldUIConfiguration. Edits leave through data.onValueChange,
 * capped by maxCharacters, and the caller must write the new text back into data.value for it to
 * appear on the next composition. A local required-field error is merged with data.hasError, and
 * that one flag drives the decoration, the supporting text and the border container. The helper
 * composables below supply the colors, label, placeholder, supporting text, container and the
 * optional clear or apply trailing control.
 */
package com.mobile.potbelly.compose.ui.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amplitude.android.sessionreplay.compose.ampBlock
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.errorRed
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.lightestGrey
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultSmallThinPrimaryButtonBooleanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns the text: only data.value is ever displayed, so if onValueChange does not store
 * the new text back into data, typing changes nothing on screen.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun PotbellyOutlinedTextField(
    data: TextFieldTextUIData,
    modifier: Modifier = Modifier,
    testTag: String,
    configuration: TextFieldUIConfiguration = TextFieldUIConfiguration(),
    onTailingIconClick: (String) -> Unit = { _ -> },
    trailingIcon: (@Composable () -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    // Set by the first edit, not by focus, despite its name, so the required-field error cannot
    // show before the user has typed. Example: on a required field with empty value and no edits,
    // isError is false; after typing one letter and deleting it, isError is true.
    val hasFocused = remember { mutableStateOf(false) }
    // Becomes true the first time this field gains focus and is never reset afterwards; it gates
    // whether focus changes are forwarded to data.onFocusChanged.
    val isFocused = remember { mutableStateOf(false) }
    // Follows focus through the interaction source rather than the focus callback, and is used
    // only to choose the label size.
    val isTextFieldFocused by interactionSource.collectIsFocusedAsState()
    val focusRequester = remember { FocusRequester() }
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val textFieldCustomColor = textFieldCustomColors()
    val isError: Boolean = hasFocused.value && (data.value.isEmpty() && data.isRequired)
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // BasicTextField reads its cursor-handle and selection highlight colors from
    // LocalTextSelectionColors, not from the decoration colors, so the gold selection colors are
    // provided here around it.
    CompositionLocalProvider(LocalTextSelectionColors provides textFieldCustomColor.textSelectionColors) {
        BasicTextField(
            value = data.value,
            modifier = modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .testTag(testTag)
                .fillMaxWidth()
                .ampBlock()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Every time the field gains focus, scrollToFieldWithDelay is called with this
                    // composition's scope and the field's bring-into-view requester.
                    if (it.isFocused) {
                        scrollToFieldWithDelay(coroutineScope, bringIntoViewRequester)
                    }

                    // This check runs before isFocused is set below, so the event that first gives
                    // the field focus is never forwarded. Trace: any callback before the first
                    // focus is skipped, the first focus is skipped but sets isFocused, leaving the
                    // field sends false, and each later change is sent as it happens.
                    if (isFocused.value) {
                        data.onFocusChanged(it.isFocused)
                    }

                    if ((it.isFocused || it.hasFocus) && !isFocused.value) {
                        isFocused.value = true
                    }
                },
            visualTransformation = configuration.visualTransformation,
            enabled = configuration.enabled,
            textStyle = body1Regular.copy(color = darkGrey),
            singleLine = configuration.singleLine,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onGo = { focusManager.clearFocus() },
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
                onSearch = { focusManager.clearFocus() },
                onSend = { focusManager.clearFocus() }
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = configuration.keyboardCapitalization,
                keyboardType = configuration.keyboardType,
                imeAction = configuration.imeAction
            ),
            onValueChange = { text ->
                hasFocused.value = true
                if (text.length <= configuration.maxCharacters) {
                    // Only text no longer than maxCharacters is accepted. With maxCharacters = 10, a
                    // 10-character value is kept and an 11-character edit is dropped, leaving
                    // data.value as it was. hasFocused is still set for a dropped edit.
                    data.onValueChange(text)
                }

                coroutineScope.launch {
                    // Runs after every edit, including one dropped by the length check, so the
                    // field is asked to come into view again as its text changes.
                    bringIntoViewRequester.bringIntoView()
                }
            },
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = data.value,
                    innerTextField = innerTextField,
                    enabled = configuration.enabled,
                    singleLine = configuration.singleLine,
                    visualTransformation = configuration.visualTransformation,
                    interactionSource = interactionSource,
                    isError = data.hasError || isError,
                    label = {
                        TextFieldLabel(data.label, data.value, isTextFieldFocused)
                    },
                    placeholder = {
                        TextPlaceholder(data.placeholder)
                    },
                    trailingIcon = trailingIcon ?: {
                        // A caller-supplied trailingIcon replaces both built-in controls. When
                        // showClearButton and showApplyButton are both true, only the clear button
                        // appears. Either control passes the current data.value to
                        // onTailingIconClick.
                        if (configuration.showClearButton) {
                            TailingIconButton(
                                onTailingIconClick = { onTailingIconClick(data.value) },
                                testTag = testTag,
                                textFieldLabel = data.label
                            )
                        } else if (configuration.showApplyButton) {
                            // Apply clears focus after running the callback, which ends editing;
                            // the clear button leaves focus where it is.
                            TailingApplyButton(
                                onTailingIconClick = {
                                    onTailingIconClick(data.value)
                                    focusManager.clearFocus()
                                },
                                testTag = testTag,
                                text = data.value,
                                textFieldLabel = data.label
                            )
                        }
                    },
                    supportingText = {
                        SupportingText(
                            errorText = data.errorText,
                            hasError = data.hasError || isError,
                            hint = data.hint,
                            annotatedHint = data.annotatedHint
                        )
                    },
                    colors = textFieldCustomColor,
                    container = {
                        BoxContainer(
                            enabled = configuration.enabled,
                            hasError = data.hasError || isError,
                            interactionSource = interactionSource,
                            colors = textFieldCustomColor
                        )
                    }
                )
            }
        )
    }

    // Runs on every composition while closeKeyboard is true, so focus is cleared again whenever
    // this recomposes, not just once.
    if (configuration.closeKeyboard) {
        focusManager.clearFocus()
    }
}

// Color ===========================================================================================

@Composable
fun textFieldCustomColors(): TextFieldColors {
    // Unfocused text is lighter than focused text, error text and border share errorRed, and each
    // disabled color is a faded alpha of a normal color.
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = neutralGrey,
        focusedBorderColor = neutralGrey,
        unfocusedBorderColor = lightGrey,
        focusedContainerColor = white,
        focusedLabelColor = darkGrey,
        unfocusedTextColor = lightGrey,
        unfocusedContainerColor = white,
        unfocusedLabelColor = neutralGrey,
        cursorColor = darkGrey,
        errorTextColor = errorRed,
        errorBorderColor = errorRed,
        disabledTextColor = neutralGrey.copy(alpha = 0.4f),
        disabledBorderColor = lightGrey.copy(alpha = 0.5f),
        disabledContainerColor = lightestGrey,
        disabledLabelColor = neutralGrey.copy(alpha = 0.4f),
        disabledPlaceholderColor = neutralGrey.copy(alpha = 0.3f),
        disabledSupportingTextColor = neutralGrey.copy(alpha = 0.4f),
        selectionColors = TextSelectionColors(
            handleColor = gold,
            backgroundColor = gold.copy(alpha = 0.2f)
        )
    )
}

// Content =========================================================================================

@Composable
fun TextFieldLabel(
    label: String,
    text: String,
    isFocused: Boolean,
) {
    // The label stays at full body size while the field is empty and unfocused, like a
    // placeholder, and shrinks to body3 once it has focus or text. Example: empty and focused
    // gives body3Regular, and filled but unfocused also gives body3Regular.
    val textStyle = if (text.isEmpty() && !isFocused) {
        body1Regular
    } else {
        body3Regular
    }

    Text(
        text = label,
        modifier = Modifier,
        color = neutralGrey,
        style = textStyle
    )
}

@Composable
fun TextPlaceholder(placeholder: String) {
    // An empty placeholder is not laid out at all, and switching between empty and non-empty
    // animates the change.
    AnimatedVisibility(visible = placeholder.isNotEmpty()) {
        Text(
            text = placeholder,
            color = neutralGrey.copy(alpha = 0.5f),
            style = body1Regular
        )
    }
}

/**
 * Shows at most one message, in this priority: error text, then hint, then annotated hint.
 * Example: hasError true with an empty errorText falls through to the hint, and with every string
 * empty nothing is shown.
 */
@Composable
fun SupportingText(
    errorText: String,
    hasError: Boolean = false,
    hint: String = "",
    annotatedHint: AnnotatedString = AnnotatedString("")
) {
    if (hasError && errorText.isNotEmpty()) {
        // Every branch shifts left by space4, so the error, hint and annotated hint
        // all line up.
        Text(
            text = errorText,
            modifier = Modifier.offset(
                x = -dimens.space4,
                y = 0.dp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = body3Bold
        )
    } else {
        if (hint.isNotEmpty()) {
            Text(
                text = hint,
                modifier = Modifier.offset(
                    x = -dimens.space4,
                    y = 0.dp
                ),
                color = neutralGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = body3Regular
            )
        } else if (annotatedHint.text.isNotEmpty()) {
            // The annotated hint sets no color or style here, so its look comes from its own spans
            // over the surrounding Text defaults.
            Text(
                text = annotatedHint,
                modifier = Modifier.offset(
                    x = -dimens.space4,
                    y = 0.dp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

// Existing Composables ============================================================================

@Composable
fun BoxContainer(
    enabled: Boolean,
    hasError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors
) {
    val cornerRadius = dimens.cornerRadius
    val shape = RoundedCornerShape(cornerRadius)

    // The border is drawn at borderWidth2 while focused and borderWidth1 otherwise, and its colors
    // follow the enabled and error flags passed in.
    OutlinedTextFieldDefaults.Container(
        enabled = enabled,
        isError = hasError,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
        focusedBorderThickness = dimens.borderWidth2,
        unfocusedBorderThickness = dimens.borderWidth1
    )
}

/**
 * The test tag is testTag followed by _clear_button. The accessibility description is the label
 * followed directly by the clear_text_ada string, with no separator added here.
 */
@Composable
fun TailingIconButton(
    onTailingIconClick: () -> Unit,
    testTag: String,
    textFieldLabel: String
) {
    IconButton(
        onClick = { onTailingIconClick() },
        modifier = Modifier.testTag(testTag + "_clear_button")
    ) {
        Image(
            painter = painterResource(R.drawable.ic_clear_button),
            contentDescription = textFieldLabel + stringResource(R.string.clear_text_ada)
        )
    }
}

/**
 * The first state flag follows whether the field holds text, so it changes as the user types. The
 * description is the apply string, a space, then the label. The test tag is testTag followed by
 * _apply_button.
 */
@Composable
fun TailingApplyButton(
    onTailingIconClick: () -> Unit,
    testTag: String,
    text: String,
    textFieldLabel: String
) {
    SmallThinPrimaryButton(
        modifier = Modifier.padding(end = dimens.space2),
        text = stringResource(R.string.cta_apply),
        onClick = { onTailingIconClick() },
        testTag = testTag + "_apply_button",
        state = defaultSmallThinPrimaryButtonBooleanState().copy(text.isNotEmpty(), false),
        contentDescription = stringResource(R.string.cta_apply) + " " + textFieldLabel
    )
}

// Previews =========================================================================================

@Composable
@Preview
internal fun PotbellyOutlinedTextFieldPreview1() {
    // Previews an empty, enabled field with the default configuration.
    PotbellyUITheme {
        PotbellyOutlinedTextField(data = TextFieldTextUIData(value = "", onValueChange = {}), testTag = "preview")
    }
}

@Composable
@Preview
internal fun PotbellyOutlinedTextFieldDisabledPreview() {
    // Previews the same empty field with enabled set to false, showing the disabled colors and
    // container.
    PotbellyUITheme {
        PotbellyOutlinedTextField(
            data = TextFieldTextUIData(value = "", onValueChange = {}),
            testTag = "preview",
            configuration = TextFieldUIConfiguration(enabled = false)
        )
    }
}

@Composable
@Preview
internal fun IgniteOutlinedTextFieldPreview() {
    // Renders the same empty default field as PotbellyOutlinedTextFieldPreview1.
    PotbellyUITheme {
        PotbellyOutlinedTextField(data = TextFieldTextUIData(value = "", onValueChange = {}), testTag = "preview")
    }
}
