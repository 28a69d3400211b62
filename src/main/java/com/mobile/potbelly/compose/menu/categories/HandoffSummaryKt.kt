/*
 * Renders a tappable card that shows the current handoff mode and time, a location line, and an
 * uppercased change label. Text comes from the observable values in HandoffSummaryState, so the
 * card recomposes when the model or restaurant name changes. Taps anywhere on the card go to the
 * state's onChangeClicked callback. Placement is handled by a separate ConstraintSet that finds
 * each child by its layoutId string, so those ids must match the refs in decoupledConstraints.
 */
package com.mobile.potbelly.compose.menu.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import com.mobile.potbelly.compose.resources.Body3Bold
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.DarkBlue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.HandoffSummaryCornerSize
import com.mobile.potbelly.compose.resources.HandoffSummaryHeight
import com.mobile.potbelly.compose.resources.LargeSpace
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.SmallSpace

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HandoffSummary(state: HandoffSummaryState, modifier: Modifier = Modifier) {
    // Reading value during composition subscribes this composable to the state, so assigning a new
    // model redraws the card.
    val handoffSummaryModel = state.handoffModeInformation.value
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(HandoffSummaryHeight)
            .background(OffWhite, RoundedCornerShape(HandoffSummaryCornerSize))
            .clip(RoundedCornerShape(HandoffSummaryCornerSize))
            .clickable { state.onChangeClicked() }
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, the children's texts become one node, so a screen reader
                // reads the card as a single button.
                role = Role.Button
            }
    ) {
        // The set links children only through their layoutId strings; a child whose id has no ref
        // here gets no constraints.
        val constraints = decoupledConstraints()
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        ) {
            // The marker is decorative: a null contentDescription and invisibleToUser keep it out
            // of the merged announcement.
            Icon(
                painter = painterResource(R.drawable.ic_dialog_map_marker),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("icon")
                    .height(LargeSpace)
                    .padding(horizontal = SmallSpace)
                    .semantics(mergeDescendants = false) {
                        invisibleToUser()
                    },
                tint = Color.Unspecified,
            )
            // The line joins mode, the hyphen string and time with spaces. For example, "Delivery"
            // and "ASAP" give "Delivery", the hyphen string, then "ASAP".
            Text(
                text = "${handoffSummaryModel.handoffMode} ${stringResource(R.string.hyphen)} ${handoffSummaryModel.timeMode}",
                modifier = Modifier
                    .layoutId("handoff_mode")
                    .testTag("handoff_mode"),
                color = DarkGrey,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Body3Regular
            )
            // Falls back to the restaurant name when no delivery address is set
            val locationName = if (handoffSummaryModel.deliveryAddress.isEmpty()) state.restaurantName.value else handoffSummaryModel.deliveryAddress
            // With one line and an ellipsis, a long address is cut off inside the width between
            // the icon and the change label.
            Text(
                text = locationName,
                modifier = Modifier
                    .layoutId("location_name")
                    .testTag("location_name"),
                color = DarkGrey,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Body3Bold
            )
            // The label is uppercased in code rather than in the string resource, and its padding
            // keeps it away from the location text.
            Text(
                text = stringResource(R.string.change_payment).uppercase(),
                modifier = Modifier
                    .layoutId("change_button")
                    .testTag("change_button")
                    .padding(horizontal = MediumSpace),
                color = DarkBlue,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Body3Bold
            )
        }
    }
}

/**
 * The icon is pinned to the start and centred vertically, the change label sits at the end, and
 * the two text rows stack in the space between them.
 */
private fun decoupledConstraints(): ConstraintSet = ConstraintSet {
    val iconTextRef = createRefFor("icon")
    val handoffTextRef = createRefFor("handoff_mode")
    val shortOrLocationNameRef = createRefFor("location_name")
    val changePaymentButtonRef = createRefFor("change_button")

    constrain(iconTextRef) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }

    constrain(handoffTextRef) {
        top.linkTo(parent.top)
        // This link, together with the location row's top linking back to this bottom, forms a
        // vertical chain that centres both rows as a pair.
        bottom.linkTo(shortOrLocationNameRef.top)
        start.linkTo(iconTextRef.end)
        end.linkTo(changePaymentButtonRef.start)
        // fillToConstraints sets the width to exactly the gap from the icon's end to the label's
        // start, so long text ends in an ellipsis instead of overlapping.
        width = Dimension.fillToConstraints
    }

    constrain(shortOrLocationNameRef) {
        top.linkTo(handoffTextRef.bottom)
        bottom.linkTo(parent.bottom)
        start.linkTo(iconTextRef.end)
        end.linkTo(changePaymentButtonRef.start)
        width = Dimension.fillToConstraints
    }

    constrain(changePaymentButtonRef) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        // This link and the handoff row's end link point at each other. preferredWrapContent lets
        // the label keep its natural width unless the space runs short.
        start.linkTo(handoffTextRef.end)
        width = Dimension.preferredWrapContent
        end.linkTo(parent.end)
    }
}

/**
 * The preview's model address is non-empty, so the location row shows the model's "Fountain
 * Square", not the state's restaurantAddress or the restaurant name.
 */
@Preview(showBackground = true)
@Composable
fun HandoffSummaryPreview() {
    // onChangeClicked is an empty lambda here, so tapping the preview does nothing.
    HandoffSummary(
        state = HandoffSummaryState(
            handoffModeInformation = mutableStateOf(
                HandoffSummaryUIModel(
                    handoffMode = "Delivery",
                    timeMode = "ASAP",
                    deliveryAddress = "Fountain Square"
                )
            ), restaurantAddress = mutableStateOf("Fountain Square Address"),
            restaurantName = mutableStateOf("Fountain Square"),
            onChangeClicked = {}
        ),
        modifier = Modifier
    )
}
