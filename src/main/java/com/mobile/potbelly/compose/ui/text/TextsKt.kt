/*
 * Draws one row of text with an optional drawable icon centred vertically to its left. The same
 * nonzero-id check decides both whether the icon is drawn and whether the text gets start padding,
 * so spacing matches the icon's presence.
 */
@file:JvmName("TextsKt")

package com.mobile.potbelly.compose.ui.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.resources.Body4Regular
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.dimens
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.unit.dp

/**
 * The Text node is tagged with testTag plus "_text", so a testTag of "price" makes tests look for
 * "price_text". The Row gets only the caller's modifier.
 */
@Composable
fun TextWithLeftIcon(
    text: String,
    iconResId: Int = 0,
    testTag: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = Body4Regular,
    textColor: Color = NeutralGrey,
    maxLines: Int = 2
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An icon id of 0 means no icon is shown
        if (iconResId != 0) {
            // A null contentDescription with hideFromAccessibility leaves screen readers to
            // announce only the text.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.semantics { hideFromAccessibility() }
            )
        }

        // With an icon the text is pushed right by dimens.space2, and without one it sits flush at
        // 0.dp. Lines beyond maxLines, which defaults to 2, are cut with an ellipsis.
        Text(
            style = textStyle,
            color = textColor,
            text = text,
            modifier = Modifier
                .padding(
                    start = if (iconResId != 0) dimens.space2 else 0.dp
                )
                .testTag(testTag + "_text"),
            maxLines = maxLines,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis
        )

    }
}
