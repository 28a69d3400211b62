package com.mobile.potbelly.compose.utils.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens

/**
 * Preview only. Being private, it is never reachable from app code.
 */
@Preview
@Composable
private fun RoundedArrowShapePreview() {
    // One shape instance feeds both shadow and background, so the shadow's outline and the fill
    // follow the same arrow outline.
    val roundedArrowShape = RoundedArrowShape(
        dimens.space5,
        dimens.space4,
        dimens.space1,
        dimens.space4,
    )
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dimens.space2, vertical = dimens.space8)
            .shadow(elevation = dimens.borderWidth2, shape = roundedArrowShape)
            .background(color = colors.n, shape = roundedArrowShape),
    ) {
        Text(
            text = "1 FREE Original Sandwich after your first visit",
            modifier = Modifier.padding(horizontal = dimens.space4, vertical = dimens.space5),
            color = NeutralGrey,
            textAlign = TextAlign.Start,
            style = Body3Regular,
        )
    }
}
