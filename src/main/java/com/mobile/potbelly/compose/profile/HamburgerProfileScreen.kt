/*
 * Renders a scrollable profile menu screen driven entirely by a HamburgerProfileScreenState,
 * holding no state of its own. The top section has fixed account rows and a sign-out button. Below
 * it come one text link per titled entry in entryConfigList, the app version, and a Debug button
 * when isDebug is set. Every tap is forwarded to a callback on the state. Sign-out takes two
 * steps: the button calls onShowDialog, and the confirmation dialog is drawn only while
 * showDialog.value is true.
 */
package com.mobile.potbelly.compose.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericDialog
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.darkBlue
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.thinButtonPaddingTop
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButton
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonStyleData
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.utils.Preview

/**
 * The dialog is emitted after the Column rather than inside it, so it is not part of the scrolling
 * content.
 */
@Composable
fun HamburgerProfileScreen(
    state: HamburgerProfileScreenState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(offWhite)
            .verticalScroll(rememberScrollState()),
    ) {
        ProfileContainer(state)
        MenuContainer(state)
    }

    // Nothing in this file writes showDialog; the dialog appears or disappears only when the
    // state's owner changes that value.
    if (state.showDialog.value) {
        // The first lambda given to DialogState calls onSignOutClicked, and dismissing the dialog
        // routes to onHideDialog.
        GenericDialog(
            DialogState(
                true,
                { state.onSignOutClicked() },
                { state.showDialog.value },
                state.showDialog.value
            ),
            stringResource(R.string.sign_out_dialog),
            stringResource(R.string.sign_out),
            onDismiss = { state.onHideDialog() }
        )
    }
}

@Composable
private fun ProfileContainer(
    state: HamburgerProfileScreenState
) {
    with(state) {
        // Finds the first entry whose title equals "catering", ignoring case. "Catering" matches,
        // but "Catering Menu" does not. A null url, or no match at all, leaves catering as "", and
        // the catering row still shows and passes that "" on.
        var catering = ""
        for (item in entryConfigList.value) {
            if (item.fields.title?.equals("catering", ignoreCase = true) == true) {
                catering = item.fields.url ?: ""
                break
            }
        }
        Column(
            modifier = Modifier
                .background(white)
                .fillMaxWidth()
                .padding(bottom = dimens.paddingSmall)
        ) {
            ProfileMenuItem(onMyAccountClicked, stringResource(R.string.my_account), "my_account_button")
            ProfileMenuItem(onOrderHistoryClicked, stringResource(R.string.order_history), "order_history_button")
            ProfileMenuItem(onCoinHistoryClicked, stringResource(R.string.coin_history), "coin_history_button")
            ProfileMenuItem(onPaymentMethodClicked, stringResource(R.string.payment_method), "upload_receipt_button")
            // The lambda captures the catering url found in this composition pass and forwards it
            // to onCateringClicked.
            ProfileMenuItem({ onCateringClicked(catering) }, stringResource(R.string.catering_card_title), "catering_button")

            // Half the screen width bounds the sign-out button, so it never stretches across the
            // full row.
            Box(modifier = Modifier.fillMaxWidth(0.5f)) {
                SmallThinPrimaryButton(
                    Modifier.padding(
                        start = dimens.paddingMedium,
                        top = thinButtonPaddingTop,
                        end = dimens.paddingMedium
                    ),
                    stringResource(R.string.sign_out).uppercase(),
                    { onShowDialog() },
                    "sign_out_button"
                )
            }
        }
    }
}

/**
 * Builds one full-width tappable row with the label on the left and an arrow on the right,
 * followed by a divider. Child tags derive from tag: for example, "my_account_button" yields
 * "my_account_button_text" and "my_account_button_icon".
 */
@Composable
private fun ProfileMenuItem(
    onClick: () -> Unit,
    text: String,
    tag: String
) {
    // Merging descendants under Role.Button makes a screen reader announce the row as one button
    // read from its text. The minimum height keeps the tap target at least buttonClickableHeight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = buttonClickableHeight)
            .clickable { onClick() }
            .semantics(mergeDescendants = true) { role = Role.Button }
            .testTag(tag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all width left over after the arrow, so long labels ellipsize
        // on one line instead of pushing the arrow off screen.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall)
                .weight(1f)
                .testTag("${tag}_text"),
            color = darkGrey,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = body2Bold
        )
        // The arrow is decorative: it has no description and is hidden from accessibility, so it
        // adds nothing to the merged announcement.
        Icon(
            painter = painterResource(id = R.drawable.ic_black_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(start = dimens.paddingSmall, end = dimens.paddingMedium)
                .testTag("${tag}_icon")
                .semantics { hideFromAccessibility() },
            tint = neutralGrey
        )
    }
    // Because the divider sits outside the Row, it is laid out below the row in the caller's
    // Column and is not part of the clickable area.
    HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
}

@Composable
private fun MenuContainer(
    state: HamburgerProfileScreenState
) {
    with(state) {
        Column(
            modifier = Modifier
                .background(offWhite)
                .fillMaxSize()
        ) {
            // Every entry with a non-empty title becomes a link, including the one matched as
            // catering above; entries with a null or "" title are skipped. A null url is passed to
            // openUrl as "".
            for (item in entryConfigList.value) {
                val title = item.fields.title ?: ""
                val url = item.fields.url ?: ""
                if (title.isNotEmpty()) {
                    // The test tag replaces spaces only and lowercases the title, so "Privacy
                    // Policy" becomes "privacy_policy_button". Two entries with the same title get
                    // the same tag.
                    ClickableTextButton(
                        Modifier.padding(start = dimens.paddingMedium, end = dimens.paddingMedium),
                        title,
                        "${title.replace(" ", "_").lowercase() + "_button"}",
                        ClickableTextButtonStyleData(darkBlue),
                        onClick = { openUrl(url) }
                    )
                }
            }
            //App version
            Text(
                text = stringResource(R.string.app_version, appVersion),
                modifier = Modifier
                    .padding(start = dimens.paddingMedium, top = extraSmallSpace, end = dimens.paddingMedium)
                    .testTag("app_version"),
                style = body3Regular,
            )

            // The Debug button is composed only when isDebug is true, and it calls
            // onDebugHelperClicked directly.
            if (isDebug) {
                IconButton(
                    onClick = onDebugHelperClicked,
                    modifier = Modifier
                        .padding(start = dimens.paddingMedium, top = extraSmallSpace, end = dimens.paddingMedium)
                ) {
                    Text(
                        text = "Debug",
                        fontSize = 20.sp
                    )
                }
            }
        }
    }
}

/**
 * Previews the screen with no entries and the dialog hidden, so only the fixed rows, sign-out
 * button and version text appear. State fields not passed here, such as appVersion and isDebug,
 * take their defaults.
 */
@Preview(showBackground = true)
@Composable
fun HamburgerProfileScreenPreview() {
    Preview {
        HamburgerProfileScreen(HamburgerProfileScreenState(
            onSignOutClicked = {},
            showDialog = remember { mutableStateOf(false) },
            onShowDialog = {},
            onHideDialog = {},
            openUrl = {},
            entryConfigList = remember { mutableStateOf(emptyList()) },
            onMyAccountClicked = {},
            onOrderHistoryClicked = {},
            onCoinHistoryClicked = {},
            onPaymentMethodClicked = {},
        ))
    }
}

/**
 * Same as the first preview, except that showDialog starts true, so the sign-out confirmation
 * dialog is drawn over the screen.
 */
@Preview(showBackground = true)
@Composable
fun HamburgerProfileScreenSignOutPreview() {
    Preview {
        HamburgerProfileScreen(HamburgerProfileScreenState(
            onSignOutClicked = {},
            showDialog = remember { mutableStateOf(true) },
            onShowDialog = {},
            onHideDialog = {},
            openUrl = {},
            entryConfigList = remember { mutableStateOf(emptyList()) },
            onMyAccountClicked = {},
            onOrderHistoryClicked = {},
            onCoinHistoryClicked = {},
            onPaymentMethodClicked = {},
        ))
    }
}
