package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.SubHeaderDialog

/**
 * The RowScope receiver means this can only be called inside a row-based slot, such as a button's
 * content.
 */
@Composable
fun RowScope.asapTextButtonContent() {
    Text(
        text = stringResource(R.string.asap),
        color = Blue
    )
}

@Composable
fun RowScope.okTextButtonContent() {
    Text(
        text = stringResource(R.string.cta_ok),
        color = Blue
    )
}

@Composable
fun RowScope.selectTimeTextButtonContent() {
    Text(
        text = stringResource(R.string.select_time_button),
        color = Blue
    )
}

@Composable
fun RowScope.cancelTextButtonContent() {
    Text(
        text = stringResource(R.string.cta_cancel),
        color = Blue
    )
}

@Composable
fun RowScope.selectTimeDialogButtonContent() {
    Text(
        text = stringResource(R.string.select_time_button),
        color = Blue
    )
}

/**
 * No RowScope receiver and no explicit color, so the text takes the surrounding content color.
 */
@Composable
fun selectTimeButtonContent() {
    Text(stringResource(R.string.select_time_button))
}

@Composable
fun newTimeDialogMessageContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.please_select_a_new_time),
            modifier = Modifier.testTag("dialog_message"),
            color = NeutralGrey,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun unavailableScheduleTitleContent() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative icon; a null description makes accessibility services skip it and read only
        // the title text.
        Image(
            painter = painterResource(id = R.drawable.ic_alert_yellow),
            contentDescription = null
        )
        // uppercase() here ignores the device locale, so the resource keeps normal case and the
        // title always shows in capitals.
        Text(
            text = stringResource(R.string.current_schedule_no_longer_available).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("dialog_title"),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = SubHeaderDialog
        )
    }
}
