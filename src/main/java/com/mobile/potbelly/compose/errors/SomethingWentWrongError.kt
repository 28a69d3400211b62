/*
 * Fills FullScreenWarning with fixed generic-error strings and hands the retry callback through
 * unchanged.
 */
package com.mobile.potbelly.compose.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.utils.Preview

@Preview
@Composable
fun PreviewBottomBar() {
    Preview {
        SomethingWentWrongErrorScreen(retryClicked = { })
    }
}

@Composable
fun SomethingWentWrongErrorScreen(retryClicked: () -> Unit) {
    // Only the title is uppercased; the message and button label keep their resource casing.
    FullScreenWarning(
        title = stringResource(R.string.oops_something_went_wrong).uppercase(),
        message = stringResource(R.string.try_again_in_a_moment),
        cta = stringResource(R.string.cta_retry),
        retryClicked = retryClicked,
    )
}
