/*
 * Shows an error message on a rounded, error-tinted card with an alert icon beside the message
 * text. A caller passes its own message, or leaves the default so that the generic error string
 * resource is shown.
 */
package com.mobile.potbelly.compose.errors

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.errorLight

/**
 * Any empty messageText falls back to the generic text, not only the named constant, so a blank
 * error from a caller never renders as an empty card.
 */
@Composable
fun InlineError(
    modifier: Modifier = Modifier,
    messageText: String = USE_DEFAULT_INLINE_ERROR_MESSAGE,
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = errorLight),
        // Icon and message are read by accessibility services as one element.
        modifier = modifier.semantics(mergeDescendants = true) { },
        shape = MaterialTheme.shapes.small,
    ) {
        Row(
            modifier = Modifier.padding(dimens.spacing).fillMaxWidth(1F),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_alert_red),
                contentDescription = "Warning Icon",
                modifier = Modifier.size(dimens.iconSize),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(dimens.spacing))
            // The spacing dimension is used both for the row's inner padding and for the gap
            // between icon and text.
            Text(
                messageText.takeIf { it.isNotEmpty() } ?: stringResource(R.string.inline_error_generic),
                style = MaterialTheme.typography.bodySmall,
                color = darkGrey,
            )
        }
    }
}

// Passed as the message, it makes InlineError show the generic error text.
const val USE_DEFAULT_INLINE_ERROR_MESSAGE = ""

/**
 * Previews the fallback case, where the generic message is resolved from resources.
 */
@Preview
@Composable
fun PreviewInlineError() {
    PotbellyUITheme {
        InlineError(messageText = USE_DEFAULT_INLINE_ERROR_MESSAGE)
    }
}
