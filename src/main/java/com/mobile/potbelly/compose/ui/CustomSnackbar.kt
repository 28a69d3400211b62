/*
 * Renders a styled Compose snackbar that is driven by a boolean flag rather than by calls to the
 * host state. When the flag turns true, a LaunchedEffect asks the shared SnackbarHostState to show
 * the toast's title, waits until it times out or is dismissed, then calls the caller's dismiss
 * callback so the flag can be reset. The host draws SnackbarContainer from the passed ToastData,
 * which picks a single line or a title and subtitle pair. Previews at the end render sample toasts
 * inside the app theme.
 */
package com.mobile.potbelly.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.cartErrorIconSize
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.x4LargeSpace
import com.mobile.potbelly.compose.utils.ToastData

/**
 * Reads the State's value here, so a change to the flag recomposes this call and forwards the new
 * Boolean to the overload below.
 */
@Composable
fun CustomSnackbar(
    showSnackbar: State<Boolean>,
    toastData: ToastData,
    snackbarHostState: SnackbarHostState,
    dismissSnackbar: () -> Unit,
    modifier: Modifier = Modifier,
    duration: SnackbarDuration = SnackbarDuration.Long,
) = CustomSnackbar(
    show = showSnackbar.value,
    toastData = toastData,
    snackbarHostState = snackbarHostState,
    dismissSnackbar = dismissSnackbar,
    modifier = modifier,
    duration = duration,
)

@Composable
fun CustomSnackbar(
    show: Boolean,
    toastData: ToastData,
    snackbarHostState: SnackbarHostState,
    dismissSnackbar: () -> Unit,
    modifier: Modifier = Modifier,
    duration: SnackbarDuration = SnackbarDuration.Long,
) {
    // Shows the snackbar and dismisses it once it has finished showing
    LaunchedEffect(show) {
        // The effect is keyed on show, so flipping it relaunches the effect and cancels the
        // previous coroutine together with any showSnackbar call still suspended in it.
        if (show) {
            snackbarHostState.showSnackbar(
                message = toastData.title,
                duration = duration
            )
            // Runs only after showSnackbar returns, meaning after the duration elapses or the
            // snackbar is dismissed. If the effect is cancelled first, the callback is skipped.
            dismissSnackbar()
        }
    }

    // The top gap is applied only while shown, so a hidden host adds no empty space above the
    // layout.
    val snackbarTopPadding = if (show) {
        dimens.space2
    } else {
        0.dp
    }

    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier.padding(top = snackbarTopPadding)
    ) {
        // The content lambda ignores the host's SnackbarData and renders the captured toastData
        // instead, so the message passed to showSnackbar is never drawn directly.
        SnackbarContainer(toastData)
    }
}

@Composable
internal fun SnackbarContainer(data: ToastData) {
    // The first padding sits outside the clip and background, so it stays uncoloured. The padding
    // after heightIn falls inside the coloured area. Merging descendants makes accessibility
    // services read the row as one node.
    Row(
        modifier = Modifier
            .padding(vertical = dimens.space2)
            .clip(RoundedCornerShape(dimens.space2))
            .background(
                color = data.type.backgroundColor
            )
            .fillMaxWidth()
            .heightIn(min = x4LargeSpace)
            .padding(dimens.space2)
            .semantics(mergeDescendants = true) {}
            .testTag("snackbar_container"),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // When the type has no image, no icon is drawn. Color.Unspecified keeps the drawable's own
        // colours instead of tinting it.
        data.type.image?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimens.space2)
                    .size(cartErrorIconSize)
                    .semantics { hideFromAccessibility() }
                    .testTag("snackbar_icon"),
                tint = Color.Unspecified
            )
        }

        when {
            // With hideTitle set, only one line is shown: the title, or the subtitle when the
            // title is empty.
            data.hideTitle -> SnackbarSingleText(
                text = data.title.ifEmpty { data.subtitle }
            )

            // A title with no subtitle moves down to the body line, and the type's content
            // description becomes the bold heading. For example, title "Saved" with subtitle ""
            // gives that heading over "Saved".
            data.title.isNotEmpty() && data.subtitle.isEmpty() -> SnackbarTextWithSubtitle(
                title = stringResource(data.type.contentDescription),
                subTitle = data.title
            )

            else -> SnackbarTextWithSubtitle(
                title = data.title.ifEmpty { stringResource(data.type.contentDescription) },
                subTitle = data.subtitle
            )
        }
    }
}

/**
 * Shares the "snackbar_text" tag with the subtitle text, so tests can find the body line in either
 * layout.
 */
@Composable
private fun SnackbarSingleText(text: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = text,
            style = body3Regular,
            color = darkGrey,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("snackbar_text")
        )
    }
}

/**
 * Draws a bold heading above a regular-weight body line, both left-aligned at full width.
 */
@Composable
private fun SnackbarTextWithSubtitle(title: String, subTitle: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = body3Bold,
            color = darkGrey,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("snackbar_title")
        )

        Text(
            text = subTitle,
            style = body3Regular,
            color = darkGrey,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("snackbar_text")
        )
    }
}

// region previews

@Composable
@Preview
private fun SnackbarNoTitlePreview() = PotbellyUITheme {
    // Each preview renders one sample toast inside PotbellyUITheme.
    encouragementWarningToast()
}

@Composable
@Preview
private fun SnackbarSuccessPreview() = PotbellyUITheme {
    successToast()
}

@Composable
@Preview
private fun SnackbarErrorPreview() = PotbellyUITheme {
    errorToast()
}

@Composable
@Preview
private fun SnackbarInvertedPreview() = PotbellyUITheme {
    temperamentalBasketToast()
}

@Composable
@Preview
private fun SnackbarWarningPreview() = PotbellyUITheme {
    temperamentalWarningToast()
}

// endregion
