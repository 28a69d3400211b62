/*
 * Holds two fixed composable lambdas for the experience survey screen as fields of one object, so
 * each is created once when the object initializes and is shared by every caller. One fills a
 * RowScope slot with a green text label followed by an arrow image, each tagged for UI tests. The
 * other shows grey text taken from a string resource. Neither lambda reads any state, so both
 * render the same way on every composition.
 */
package com.mobile.potbelly.compose.orderexperience

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.neutralGrey
import app.ui4.wb_2
import p3.b0_2
import w3.s_2

internal object ComposableSingletonsExperienceSurveyScreenKt {

    // Label and arrow shown inside the "view receipt" text button.
    internal val viewReceiptButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.view_receipt),
            modifier = Modifier.testTag("view_receipt_button"),
            color = green,
            fontWeight = s_2.i,
            style = wb_2.a.current.k
        )
        Image(
            painter = painterResource(id = R.drawable.ic_green_arrow),
            contentDescription = null,
            modifier = b_2.l(Modifier, dimens.iconSize)
                .padding(start = dimens.iconSpacing)
                .testTag("view_receipt_icon")
                .semantics {
                    b0_2.d(this)
                }
        )
    }

    /**
     * Unlike the button content, this lambda needs no RowScope receiver, so it can fill any plain
     * composable slot; it shows only the experience_survey_comment_placeholder string in
     * neutralGrey.
     */
    internal val commentPlaceholderContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.experience_survey_comment_placeholder),
            color = neutralGrey
        )
    }
}
