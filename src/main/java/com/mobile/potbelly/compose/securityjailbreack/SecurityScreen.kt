/*
 * Shows a full-screen warning page with an alert icon, an uppercased title, a centered message and
 * one call-to-action button. The screen holds no state of its own. A button click is handed to the
 * caller through the onClick lambda in SecurityScreenState. The preview supplies a handler that
 * does nothing.
 */
package com.mobile.potbelly.compose.securityjailbreack

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Header1
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton

@Composable
fun SecurityScreen(
    state: SecurityScreenState
) {
    // spacedBy with CenterVertically centers the items and keeps a fixed gap while they fit.
    // verticalScroll lets the column scroll when the text is too tall for the screen.
    Column(
        modifier = Modifier
            .padding(horizontal = dimens.paddingLarge)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingMedium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_alert_yellow),
            contentDescription = null,
            modifier = Modifier.size(dimens.iconSize)
        )
        // uppercase() runs on the resolved string using the invariant locale, so the resource
        // itself can stay in normal case.
        Text(
            text = stringResource(R.string.security_page_title).uppercase(),
            color = DarkGrey,
            style = Header1,
        )
        Text(
            text = stringResource(R.string.security_page_message),
            color = DarkGrey,
            style = Body1Regular,
            textAlign = TextAlign.Center
        )
        // The lambda reads state.onClick when the button is clicked. The testTag lets UI tests
        // locate the button.
        LargePrimaryButton(
            text = stringResource(R.string.security_page_button_cta),
            modifier = Modifier.padding(horizontal = dimens.paddingMedium),
            style = ButtonStyle(Body1Bold),
            onClick = { state.onClick() },
            testTag = "visit_potbelly_button"
        )
    }
}

@Composable
@Preview
private fun SecurityScreenPreview() {
    // An empty handler is enough here because the preview only renders the layout.
    SecurityScreen(state = SecurityScreenState(
        onClick = {}
    ))
}
