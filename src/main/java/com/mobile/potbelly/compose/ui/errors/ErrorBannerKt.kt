/*
 * Renders a toast banner as one Row: an optional icon followed by a single Text that holds the
 * title and, when present, the message. Background, icon, tint and icon description all come from
 * the given ToastType; with no type the banner falls back to errorLight and errorRed and shows no
 * icon. A SUCCESS type draws its icon untinted through Image, while every other type draws it
 * through a tinted Icon. Merged semantics let accessibility services read the banner as one node,
 * and test tags mark the container, icon and text.
 */
package com.mobile.potbelly.compose.ui.errors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.resources.cartErrorIconSize
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.errorLight
import com.mobile.potbelly.compose.resources.errorRed
import com.mobile.potbelly.compose.utils.ToastType

/**
 * Toast banner showing a title and an optional message, with an icon and colors taken from [type].
 */
@Composable
fun ToastMessage(
    modifier: Modifier = Modifier,
    title: String,
    message: String="",
    showIcon: Boolean = true,
    type: ToastType? = null,
    titleStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    messageStyle: TextStyle = MaterialTheme.typography.labelMedium,
    cornerRadius: Dp = dimens.space2,
    spacing: Dp = dimens.space2,
) {
    val backgroundColor = type?.backgroundColor ?: errorLight
    // A null type yields no icon even when showIcon is true, because type?.image is then null.
    val iconResId = if (showIcon) type?.image else null
    // Success toasts keep the icon's own colors
    val tintColor = if (type != ToastType.SUCCESS) type?.tintColor ?: errorRed else null

    val titleSpanStyle = titleStyle.asSpanStyle()
    val messageSpanStyle = messageStyle.asSpanStyle()
    val titleColor = darkGrey
    val messageTextColor = darkGrey
    // An empty message leaves only the title, with no trailing line break.
    val hasMessage = message.isNotEmpty()

    // The string is rebuilt only when one of these keys changes; the darkGrey text colors are
    // fixed and so are not keys.
    val annotatedString = remember(title, message, titleSpanStyle, messageSpanStyle, hasMessage) {
        buildAnnotatedString {
            withStyle(titleSpanStyle.copy(color = titleColor)) {
                append(title)
            }

            if (hasMessage) {
                withStyle(messageSpanStyle.copy(color = messageTextColor)) {
                    // The newline sits inside the message style, so the break takes the message's
                    // span style rather than the title's.
                    append("\n")
                    append(message)
                }
            }
        }
    }

    // The clip comes before the background, so the rectangular fill is cut to the rounded corners;
    // padding follows the background, so the padded area is filled too.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor, shape = RectangleShape)
            .padding(spacing)
            .semantics(mergeDescendants = true) {}
            .testTag("toast_banner_container"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconResId != null) {
            // If the type has no description resource, the icon gets a null contentDescription.
            val descriptionText = type?.contentDescription?.let { resId -> stringResource(resId) }
            if (tintColor != null) { Icon(
                painter = painterResource(iconResId),
                contentDescription = descriptionText,
                modifier = Modifier
                    .size(cartErrorIconSize)
                    .testTag("toast_icon"),
                tint = tintColor
            ) }
            else { Image(
                painter = painterResource(iconResId),
                contentDescription = descriptionText,
                modifier = Modifier
                    .size(cartErrorIconSize)
                    .testTag("toast_icon")
            ) }
        }

        // Start padding is added only beside an icon, so a spacing of 8dp gives an 8dp gap between
        // icon and text; without an icon the text starts at the container's own padding.
        Text(
            text = annotatedString,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = if (iconResId != null) spacing else 0.dp
                )
                .testTag("toast_text")
        )
    }
}
