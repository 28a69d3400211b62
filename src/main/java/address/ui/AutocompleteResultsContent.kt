/*
 * Renders the address autocomplete body: a search bar around the query input, then either a
 * loading indicator or, for a non-blank query, the suggestion rows with query words bolded in each
 * primary line and an optional attribution image. The query text is read from the shared
 * sessionState, and each row reports its option through onSelect. outlinedDecorationBox builds an
 * outlined-field decoration lambda that text inputs can reuse.
 */
package address.ui

import android.text.SpannableString
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import components.AutocompleteSearchBar
import address.ui.ComponentSupplier
import html.htmlAnnotatedString
import loading.LoadingIndicator
import places.AutocompleteOption
import search.AutocompleteSearchInput
import app.ui.compose.AppTheme
import theme.Dimens

/**
 * When options is null, nothing is shown below the bar. When options is an empty list, only the
 * emptyStateHint image is shown, and only if it is set. emptyStateHint is a drawable resource id
 * passed to painterResource.
 */
@Composable
fun AutocompleteResultsContent(
    loading: Boolean,
    options: List<AutocompleteOption>?,
    searchField: ComponentSupplier,
    focusRequester: FocusRequester,
    sessionState: MutableState<String>,
    emptyStateHint: Int?,
    onSelect: (AutocompleteOption) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacing.medium)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            AutocompleteSearchBar(
                modifier = Modifier.padding(AppTheme.contentPadding),
                supplier = searchField
            ) {
                AutocompleteSearchInput(focusRequester, searchField)
            }
        }
        // Loading takes priority over everything else, and a blank or whitespace-only query hides
        // results even when options are present.
        if (loading) {
            LoadingIndicator(modifier = Modifier.fillMaxWidth())
        } else if (!sessionState.value.isBlank()) {
            if (options != null) {
                if (options.isNotEmpty()) {
                    Divider(modifier = Modifier.padding(vertical = 8.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.contentPadding)
                    ) {
                        // Each option becomes a clickable column holding its primary and secondary
                        // lines, followed by a divider.
                        options.forEach { option ->
                            val primary: SpannableString = option.primary
                            val secondary: SpannableString = option.secondary
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onSelect(option) }
                                    .padding(vertical = 8.dp)
                            ) {
                                // Wrap every part of the primary text that matches a query word in <b> tags
                                val annotatedText = run {
                                    // For the query "main st" the split gives [main, st]. Each
                                    // word is escaped so that characters such as . or ( match
                                    // literally, and the words are joined into one
                                    // case-insensitive alternation. Consecutive spaces add an
                                    // empty alternative, which matches zero-length text.
                                    val pattern = sessionState.value.split(" ")
                                        .joinToString("|") { Regex.escape(it) }
                                    // The same pattern runs on the same text as the replace below,
                                    // so every non-blank match there is found in terms. The blank
                                    // filter keeps zero-length matches from being wrapped in tags.
                                    val terms = Regex(pattern, RegexOption.IGNORE_CASE)
                                        .findAll(primary)
                                        .toList()
                                        .map { it.value }
                                        .filter { !it.isBlank() }
                                    // For the primary "Main Street" and the query "main st",
                                    // "Main" and "St" match, giving <b>Main</b> <b>St</b>reet with
                                    // the original casing kept.
                                    val text = Regex(pattern, RegexOption.IGNORE_CASE).replace(primary) { match ->
                                        if (match.value in terms) "<b>${match.value}</b>" else match.value
                                    }
                                    text
                                }
                                Text(
                                    text = htmlAnnotatedString(annotatedText),
                                    color = AppTheme.colors.primaryText,
                                    style = MaterialTheme.typography.body1
                                )
                                // toString drops any spans on secondary, so it renders as plain
                                // text.
                                Text(
                                    text = secondary.toString(),
                                    color = AppTheme.colors.primaryText,
                                    style = MaterialTheme.typography.body1
                                )
                            }
                            Divider()
                        }
                    }
                }
                // This check sits outside the isNotEmpty check, so the image is drawn below a
                // non-empty list as well as alone for an empty one. The test tag lets UI tests
                // find it.
                emptyStateHint?.let { drawableRes ->
                    Image(
                        painter = painterResource(drawableRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .padding(AppTheme.contentPadding)
                            .testTag("AutocompleteAttributionDrawable")
                    )
                }
            }
        }
    }
}

/**
 * Returns the decoration lambda instead of drawing it, so a caller can hand it to a text field's
 * decorationBox. The field is fixed as multi-line and never in error, with no label or icons. The
 * border uses the same colors, shape and interaction source as the box, so its focus styling
 * follows the field.
 */
@OptIn(ExperimentalMaterialApi::class)
fun outlinedDecorationBox(
    value: String,
    enabled: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: InteractionSource,
    placeholder: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    shape: Shape
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    TextFieldDefaults.OutlinedTextFieldDecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = false,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = null,
        placeholder = placeholder,
        leadingIcon = null,
        trailingIcon = null,
        colors = colors,
        border = {
            TextFieldDefaults.BorderBox(
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                colors = colors,
                shape = shape
            )
        }
    )
}
