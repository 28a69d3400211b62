/*
 * Draws a rounded, tappable bar with a map-marker icon, a location line and an uppercase change
 * label. The three children are placed by the ConstraintSet from decoupledConstraints, which it
 * matches to them by the string passed to layoutId. An id that differs between the two leaves that
 * child without constraints. LocationSummary reads its text from the State values in
 * LocationSummaryState, so it recomposes when they change, and a tap anywhere on the bar calls
 * state.onChangeClicked. The preview builds a sample state for the IDE.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.darkBlue
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.handoffSummaryCornerSize
import com.mobile.potbelly.compose.resources.handoffSummaryHeight
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.mediumSpace
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.smallSpace

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LocationSummary(state: LocationSummaryState, modifier: Modifier = Modifier) {
    // Reading .value during composition subscribes this composable to the State, so a new handoff
    // model redraws the bar.
    val locationSummaryUIContent = state.handoffModeInformation.value

    // The background and the clip use the same rounded shape, and the clip comes before clickable,
    // so the press ripple stays inside the rounded corners.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(handoffSummaryHeight)
            .background(offWhite, RoundedCornerShape(handoffSummaryCornerSize))
            .clip(RoundedCornerShape(handoffSummaryCornerSize))
            .clickable {
                state.onChangeClicked()
            }
            .semantics(mergeDescendants = true) {
                role = Role.Button
            }
    ) {
        ConstraintLayout(
            decoupledConstraints(),
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_dialog_map_marker),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("icon")
                    .height(largeSpace)
                    .padding(horizontal = smallSpace)
                    .semantics(mergeDescendants = false) {
                        // The icon is only decorative: a null contentDescription plus
                        // invisibleToUser keeps it out of the merged button's description.
                        invisibleToUser()
                    },
                tint = Color.Unspecified
            )

            // The same var is reused for the second Text below, so each Text gets the value
            // assigned just before it.
            var text = locationSummaryUIContent.deliveryAddress
            // An empty delivery address falls back to the restaurant name.
            if (text.isEmpty()) {
                // For example, an empty deliveryAddress with a restaurant name of "Fountain
                // Square" shows "Fountain Square".
                text = state.restaurantName.value
            }
            Text(
                text = text,
                modifier = Modifier
                    .layoutId("location_name")
                    .testTag("location_name"),
                color = darkGrey,
                style = body1Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Kotlin's uppercase() uses the invariant locale, so the label's casing does not
            // follow the device language.
            text = stringResource(R.string.change_payment).uppercase()
            Text(
                text = text,
                modifier = Modifier
                    .layoutId("change_button")
                    .testTag("change_button")
                    .padding(horizontal = mediumSpace),
                color = darkBlue,
                style = body3Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
@Preview
fun LocationSummaryPreview() {
    // The empty lambda makes tapping the preview do nothing.
    val state = LocationSummaryState(
        mutableStateOf(LocationSummaryUIModel("Delivery", "ASAP", "Fountain Square")),
        mutableStateOf("Fountain Square Address"),
        mutableStateOf("Fountain Square"),
        {

        }
    )
    LocationSummary(state, Modifier)
}

/**
 * Every child's top and bottom link to the parent, which centres them vertically. The icon sits at
 * the start, the change label at the end, and the location name fills the gap between them.
 */
private fun decoupledConstraints(): ConstraintSet {
    return ConstraintSet {
        val icon = createRefFor("icon")
        val locationName = createRefFor("location_name")
        val changeButton = createRefFor("change_button")

        constrain(icon) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }

        constrain(locationName) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(icon.end)
            end.linkTo(changeButton.start)
            // fillToConstraints sizes the name to exactly the space between the icon and the
            // label. Longer text wraps to two lines and then ellipsizes instead of overlapping the
            // label.
            width = Dimension.fillToConstraints
        }

        constrain(changeButton) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The label's start is linked to the name's end and its end to the parent, so the name
            // and the label share the row without overlapping.
            start.linkTo(locationName.end)
            // With preferredWrapContent the label can shrink and ellipsize instead of pushing the
            // name off-screen.
            width = Dimension.preferredWrapContent
            end.linkTo(parent.end)
        }
    }
}
