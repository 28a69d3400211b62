/*
 * Draws the same image, title and description as OopsErrorContent. Before drawing them, it writes
 * the tracker that ConstraintLayoutMeasurePolicy reads while measuring. Passing one tracker
 * instance to this function and to that policy links a recomposition here to remeasurement there.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.resources.neutralGrey

@Composable
internal fun OopsErrorContentTracked(contentTracker: MutableState<Unit>) {
    // The write happens on each composition, before any child is emitted. It uses the same value,
    // Unit, that ConstraintLayoutContentTracker writes to this tracker.
    contentTracker.value = Unit
    // Keep the layoutId "card_image" unchanged, since the constraints place the image by that id.
    // The image has no content description.
    Image(
        painterResource(id = R.drawable.ic_alert_yellow),
        null,
        Modifier
            .layoutId("card_image")
            .semantics(false, BillingAccountOopsErrorStateSemantics)
    )
    // This uses the same string resource, uppercase(), color and header1 style as the title in
    // OopsErrorContent. The layoutId "title" and the test tag must stay in step with that version.
    Text(
        stringResource(id = R.string.oops_there_was_an_error).uppercase(),
        Modifier
            .layoutId("title")
            .testTag("no_saved_cards_text"),
        color = darkGrey,
        textAlign = TextAlign.Center,
        style = header1
    )

    // The description is the only child with padding, on start, top and end. Its
    // "new_payment_text" tag matches the one in OopsErrorContent.
    Text(
        stringResource(id = R.string.refresh_or_check_later),
        Modifier
            .layoutId("description")
            .padding(start = getDimens().horizontalPadding, top = getDimens().topPadding, end = getDimens().horizontalPadding)
            .testTag("new_payment_text"),
        color = neutralGrey,
        textAlign = TextAlign.Center,
        style = body1Regular
    )
}
