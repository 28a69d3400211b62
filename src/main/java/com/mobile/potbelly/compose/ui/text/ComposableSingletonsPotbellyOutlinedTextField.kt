/*
 * Preview lambdas for PotbellyOutlinedTextField, kept as top-level vals so each one is built once.
 * Every content lambda pads the field by dimens.space4 and passes the shared
 * textFieldUiDataPreview sample. Each wrapper hands its content to a white Material3 Surface. Only
 * the configured pair passes a TextFieldUIConfiguration.
 */
package com.mobile.potbelly.compose.ui.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens

/**
 * Default preview: no configuration argument. The test tag is passed as an empty string; the label
 * comes from textFieldUiDataPreview.
 */
internal val outlinedTextFieldPreviewContent: @Composable () -> Unit = {
    val modifier = Modifier.padding(dimens.space4)
    PotbellyOutlinedTextField(
        data = textFieldUiDataPreview,
        modifier = modifier,
        testTag = "",
    )
}

/**
 * Paints a white Surface behind the default field. The content val is read when this lambda runs,
 * not when it is defined.
 */
internal val outlinedTextFieldPreview: @Composable () -> Unit = {
    Surface(
        color = White,
        content = outlinedTextFieldPreviewContent,
    )
}

/**
 * Uses the same data, padding and tag as the default content, so both previews render alike.
 */
internal val outlinedTextFieldAlternatePreviewContent: @Composable () -> Unit = {
    val modifier = Modifier.padding(dimens.space4)
    PotbellyOutlinedTextField(
        data = textFieldUiDataPreview,
        modifier = modifier,
        testTag = "",
    )
}

internal val outlinedTextFieldAlternatePreview: @Composable () -> Unit = {
    Surface(
        color = White,
        content = outlinedTextFieldAlternatePreviewContent,
    )
}

/**
 * Differs from the other previews only by turning on the clear button through
 * TextFieldUIConfiguration.
 */
internal val configuredOutlinedTextFieldPreviewContent: @Composable () -> Unit = {
    val modifier = Modifier.padding(dimens.space4)
    PotbellyOutlinedTextField(
        data = textFieldUiDataPreview,
        modifier = modifier,
        testTag = "",
        configuration = TextFieldUIConfiguration(
            showClearButton = true,
        ),
    )
}

/**
 * Hosts the clear-button variant in the same white Surface as the other previews.
 */
internal val configuredOutlinedTextFieldPreview: @Composable () -> Unit = {
    Surface(
        color = White,
        content = configuredOutlinedTextFieldPreviewContent,
    )
}
