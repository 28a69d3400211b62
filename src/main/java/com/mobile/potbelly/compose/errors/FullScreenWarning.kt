/*
 * Fills the available space with a vertically centred warning: an image, a title, a message and
 * one primary button that calls retryClicked. The default image is the yellow alert drawable.
 */
package com.mobile.potbelly.compose.errors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.header2
import com.mobile.potbelly.compose.resources.mediumSpace
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.x8LargeSpace
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton

/**
 * Full-screen warning: an image, a title, a message and one button that calls retryClicked.
 */
@Composable
fun FullScreenWarning(
    image: Painter = painterResource(R.drawable.ic_alert_yellow),
    title: String,
    message: String,
    cta: String,
    testTag: String = "full_screen_warning",
    retryClicked: () -> Unit,
) {
    // testTag tags the column and is also the prefix of the child tags. The default gives
    // full_screen_warning_title, full_screen_warning_message and full_screen_warning_cta.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = mediumSpace)
            .testTag(testTag),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative to accessibility, with a null content description, and is sized
        // to x8LargeSpace.
        Image(painter = image, contentDescription = null, modifier = Modifier.size(x8LargeSpace))
        // Spacing runs medium, small, medium: mediumSpace after the image, smallSpace between
        // title and message, mediumSpace before the button.
        Spacer(modifier = Modifier.height(mediumSpace))
        Text(
            modifier = Modifier.testTag("${testTag}_title"),
            text = title,
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = header2
        )
        Spacer(modifier = Modifier.height(smallSpace))
        Text(
            modifier = Modifier.testTag("${testTag}_message"),
            text = message,
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = body1Regular
        )
        Spacer(modifier = Modifier.height(mediumSpace))
        // The button gets no modifier here, so its width and padding come from LargePrimaryButton
        // itself.
        LargePrimaryButton(text = cta, onClick = retryClicked, testTag = "${testTag}_cta")
    }
}
