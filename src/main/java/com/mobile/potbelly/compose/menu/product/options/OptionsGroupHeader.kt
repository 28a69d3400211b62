package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.offWhite

/**
 * Composable view for rendering grid header.
 *
 * Display depending on parameter displayed
 * Either for picker display
 * Or for non-picker options display
 *
 * @param title Text content of grid header
 * @param isPickerDisplay Display over picker view
 * @param isIncludes Shows the "includes" text for [title]
 * @param isReadOnly Shows the "also included" text
 */
@Composable
fun GridHeaderView(title: String, isPickerDisplay: Boolean = false, isIncludes: Boolean = false, isReadOnly: Boolean = false) {
    // Background
    val resolvedBackground = if (isPickerDisplay) {
        // The non-picker background is offWhite, the same as ReadOnlyItem's default, so these
        // headers blend with read-only rows.
        colors.background
    } else {
        offWhite
    }

    // Only non-picker headers get a minimum height. Picker headers size to their text.
    Row(
        modifier = Modifier
            .background(resolvedBackground)
            .then(if (isPickerDisplay) Modifier else Modifier.heightIn(min = dimens.space12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text
        val resolvedText = when {
            // Read-only takes precedence over includes, which takes precedence over picker mode.
            // In read-only mode the title is ignored.
            isReadOnly -> stringResource(R.string.also_included).uppercase()
            isIncludes -> stringResource(R.string.product_includes, title).uppercase()
            // Picker mode keeps the title's own casing, while every other mode is uppercased.
            isPickerDisplay -> title
            else -> title.uppercase()
        }

        // As the only weighted child, the text takes the row's full remaining width.
        Text(
            text = resolvedText,
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .weight(5f),
            color = if (isPickerDisplay) colors.onBackground else green,
            style = if (isPickerDisplay) MaterialTheme.typography.titleSmall else MaterialTheme.typography.headlineMedium
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun OptionsGroupHeaderPreview() {
    PotbellyUITheme {
        Row {
            GridHeaderView(title = "Normal Heading", isPickerDisplay = false, isIncludes = false)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun OptionsGroupHeaderGridPreview() {
    PotbellyUITheme {
        Row {
            GridHeaderView(title = "Grid Heading", isPickerDisplay = true)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun OptionsGroupHeaderIncludesPreview() {
    PotbellyUITheme {
        Row {
            GridHeaderView(title = "Combo Product", isPickerDisplay = false, isIncludes = true)
        }
    }
}

/**
 * A section header in a vertical `LazyColumn` that wraps
 * the grid item [GridHeaderView].
 *
 * @param title Header title.
 * @param headerId Key component; distinguishes two headers when the title alone is not unique.
 * @param isPickerDisplay When `true`, uses [GridHeaderView]'s picker-mode styling.
 */
fun LazyGridScope.optionsGroupHeader(
    title: String,
    headerId: String,
    isPickerDisplay: Boolean = false,
    isIncludes: Boolean = false,
    isReadOnly: Boolean = false
) {
    // The key joins the title and headerId. For example, title "Sides" with headerId "12" gives
    // "option_group_header_Sides_12", so headers sharing a title stay distinct only through
    // headerId.
    header("option_group_header_${title}_$headerId") {
        GridHeaderView(title = title, isPickerDisplay = isPickerDisplay, isIncludes = isIncludes, isReadOnly = isReadOnly)
    }
}
