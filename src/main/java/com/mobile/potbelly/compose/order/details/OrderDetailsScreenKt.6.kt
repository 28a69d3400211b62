package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.cardSizeHeight
import com.mobile.potbelly.compose.resources.cardSizeHeightSmallScreen
import com.mobile.potbelly.compose.resources.cardSizeWidth
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.largeSpace
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.utils.isSmallScreenByHeight
import app.checkout2.DeliveryMode

/**
 * Shows the delivery mode buttons for catering and, when [showOrderSection] is set, the order section
 * followed by the pickup mode buttons for restaurants that support drive-thru.
 */
@Composable
private fun OrderInformationContainer(
    state: OrderDetailsState,
    details: RestaurantDetails,
    options: HandoffOptions,
    deliveryMode: DeliveryMode,
    showOrderSection: Boolean
) {
    // Catering mode buttons do not depend on showOrderSection, so they stay visible even when the
    // order section is hidden.
    if (options == HandoffOptions.CATERING) {
        CateringModeButtons(deliveryMode, state.onSelectDeliveryModeClicked)
    }
    if (showOrderSection) {
        OrderSection(state, details, options, deliveryMode)
        // The drive-thru choice appears only for pickup at restaurants that support it, and only
        // while the order section is shown.
        if (options == HandoffOptions.PICK_UP && details.restaurantSupportsDriveThru.value) {
            PickupModeRadioButtons(deliveryMode, state.onSelectDeliveryModeClicked)
        }
    }
}

/**
 * Displays an interactive card that the user can choose a [HandoffOptions]. This card has similar behavior to
 * a radio or option button.
 * @param option The [HandoffOptions] displayed in this card.
 * @param isSelected Whether this card is currently selected.
 * @param onClick The lambda that runs when the user clicks this card.
 * @param modifier The modifier for the card.
 * @param testTag The test tag applied to this card.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
fun OrderOptionCard(
    option: HandoffOptions,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String
) {
    val isSmallScreen = isSmallScreenByHeight()
    val title = stringResource(id = option.title)
    // Keyed on isSelected, so colours and style are recomputed only when the selection changes.
    val backgroundColor = remember(isSelected) { if (isSelected) gold else white }
    val textColor = remember(isSelected) { if (isSelected) darkGrey else neutralGrey }
    val textStyle = remember(isSelected) { if (isSelected) body1Bold else body1Regular }

    // Padding comes after sizeIn, so the minimum size includes the tinySpace padding and the
    // visible card is 2 × tinySpace smaller. The shadow uses the same corner shape as the card so
    // its outline matches.
    Card(
        onClick = onClick,
        modifier = modifier
            .sizeIn(
                minWidth = cardSizeWidth,
                minHeight = if (isSmallScreen) cardSizeHeightSmallScreen else cardSizeHeight
            )
            .padding(tinySpace)
            .shadow(elevation = tinySpace, shape = RoundedCornerShape(size = extraSmallSpace))
            .testTag(testTag)
            .semantics(mergeDescendants = true) {
                // Merging descendants and setting the button role makes screen readers announce
                // the card as one button read by its title.
                role = Role.Button
            },
        shape = RoundedCornerShape(size = extraSmallSpace),
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(getDimens().cardContentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Titles stay on one unwrapped line, cut off with an ellipsis, so a long title cannot
            // make one card taller than the others.
            Text(
                text = title,
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textStyle
            )
            // Small screens drop the icon row. That is what lets them use the smaller minimum card
            // height.
            if (!isSmallScreen) {
                Spacer(modifier = Modifier.height(getDimens().cardIconSpacing))
                if (isSelected) {
                    // The checkmark is decorative. The merged button semantics already cover the
                    // card, so the image is hidden from accessibility.
                    Image(
                        painter = painterResource(id = R.drawable.ic_action_handoff_checkmark),
                        contentDescription = null,
                        modifier = Modifier
                            .size(largeSpace)
                            .semantics { invisibleToUser() }
                    )
                } else {
                    // The empty spacer on non-selected cards helps the cards both have the same size no matter the option they contain.
                    Spacer(
                        modifier = Modifier
                            .size(largeSpace)
                            .background(transparent)
                            .semantics { invisibleToUser() }
                    )
                }
            }
        }
    }
}
