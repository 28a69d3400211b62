/*
 * Draws a full-width card with an image on the left, a column of text and one action button, all
 * fed from a single JoinPerksCardData. JoinPerksCard builds the shadowed container and emits the
 * children, each tagged with a layoutId string. parentDecoupledConstraints positions those
 * children by the same strings, so an id renamed on only one side leaves that child unplaced by
 * these rules. InfoContainer fills the text column. Two flags drive the content: isOfferApplied
 * picks the button style and swaps the date line for a confirmation row, and isExpiring adds a
 * label and changes the date wording.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Body3Bold
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.Body4Bold
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OrderDetailsImageWidth
import com.mobile.potbelly.compose.resources.PerksCartMinHeight
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.SmallThinSecondaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.ui.text.TextWithLeftIcon
import com.mobile.potbelly.compose.utils.extensions.toStringDate
import java.time.LocalDateTime
import theme.Dimens

/**
 * Every test tag is testTag plus a suffix, so "cta" yields "cta_container", "cta_image" and
 * "cta_button". Merging descendant semantics on the container makes the card read as one
 * accessibility node.
 */
@Composable
internal fun JoinPerksCard(
    modifier: Modifier = Modifier,
    data: JoinPerksCardData,
    testTag: String,
) {
    val scope = rememberCoroutineScope()
    val currentDimens = dimens
    // remember has no key, so the ConstraintSet is built once from the dimens read on first
    // composition. A later change of dimens does not rebuild it.
    val constraintSet = remember { parentDecoupledConstraints(currentDimens) }
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = PerksCartMinHeight)
                .shadow(dimens.space1, RoundedCornerShape(dimens.cornerRadius), clip = true)
                .background(colors.surface)
                .semantics(mergeDescendants = true) { }
                .testTag("${testTag}_container"),
    ) {
        // The image is decorative: it has no content description and is hidden from accessibility,
        // so only the merged text is announced.
        Image(
            painter = painterResource(data.imageId),
            contentDescription = null,
            modifier =
                Modifier
                    .size(OrderDetailsImageWidth)
                    .background(colors.surface)
                    .semantics { hideFromAccessibility() }
                    .layoutId("image")
                    .testTag("${testTag}_image"),
            alignment = Alignment.Center,
            contentScale = data.imageScale,
        )
        // InfoContainer sets the "infoContainer" layoutId on its own column, which is how the
        // constraint set finds it.
        InfoContainer(data, testTag)
        // Both branches use the same layoutId and test tag, so layout and tests treat the button
        // the same way and only the style differs. isFullWidth = false lets the button wrap its
        // text and sit at the end margin.
        if (data.isOfferApplied) {
            SmallThinSecondaryButton(
                Modifier.layoutId("button"),
                data.buttonText,
                { data.onClick() },
                "${testTag}_button",
                defaultPrimaryButtonBooleanState().copy(isFullWidth = false),
            )
        } else {
            SmallThinPrimaryButton(
                Modifier.layoutId("button"),
                data.buttonText,
                { data.onClick() },
                "${testTag}_button",
                defaultPrimaryButtonBooleanState().copy(isFullWidth = false),
            )
        }
    }
}

/**
 * Builds the layout rules from an explicit Dimens rather than composition state, so it can run
 * inside remember. Children are matched to the rules by the id strings created here.
 */
fun parentDecoupledConstraints(dimens: Dimens) =
    ConstraintSet {
        val image = createRefFor("image")
        val infoIcon = createRefFor("infoIcon")
        val infoContainer = createRefFor("infoContainer")
        val button = createRefFor("button")

        // The text column starts at the image's end plus imageEndMargin and ends contentEndMargin
        // before the card's end. fillToConstraints makes its width exactly that gap, so long
        // titles wrap instead of running past the edge.
        constrain(infoContainer) {
            top.linkTo(parent.top)
            start.linkTo(image.end, dimens.imageEndMargin)
            end.linkTo(parent.end, dimens.contentEndMargin)
            width = Dimension.fillToConstraints
        }

        // The button sits under the text column at the end side. preferredWrapContent sizes it to
        // its content but lets it shrink if the constraints are tighter.
        constrain(button) {
            top.linkTo(infoContainer.bottom)
            end.linkTo(parent.end, dimens.buttonEndMargin)
            bottom.linkTo(parent.bottom)
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
        }

        constrain(infoIcon) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            width = Dimension.preferredWrapContent
        }

        // With top and bottom pinned to the parent and a fillToConstraints height, the image's
        // vertical extent follows the card's height, which is at least PerksCartMinHeight.
        constrain(image) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }

        // The packed chain keeps the column and the button adjacent and centres the pair between
        // the parent's top and bottom. In a card taller than its content, both therefore get equal
        // space above and below.
        createVerticalChain(infoContainer, button, chainStyle = ChainStyle.Packed)
    }

@Suppress("LongMethod")
@Composable
private fun InfoContainer(
    data: JoinPerksCardData,
    testTag: String,
) {
    // Rows from top to bottom: the optional expiring label, the title, then either the applied
    // confirmation or the date line.
    Column(modifier = Modifier.layoutId("infoContainer")) {
        // The label text is uppercased at runtime from the string resource, and the style
        // overrides Body4Bold's font size with 8sp.
        if (data.isExpiring) {
            TextWithLeftIcon(
                stringResource(R.string.expiring_perk).uppercase(),
                R.drawable.ic_clock,
                "${testTag}_expiring",
                Modifier.padding(top = dimens.paddingMedium).fillMaxWidth(),
                Body4Bold.copy(fontSize = 8.sp),
                Blue,
            )
        }

        // Without the expiring label the title itself takes the top spacing
        val titleModifier = if (data.isExpiring) Modifier else Modifier.padding(top = dimens.paddingMedium)
        // The title is capped at three lines with an ellipsis.
        Text(
            text = data.title,
            modifier = titleModifier.fillMaxWidth().testTag("${testTag}_title"),
            color = DarkGrey,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = Body3Bold,
        )
        // An applied offer shows the check-icon confirmation row instead of any date, even when
        // dates are set.
        if (data.isOfferApplied) {
            TextWithLeftIcon(
                stringResource(R.string.offer_applied),
                R.drawable.ic_blue_check,
                "${testTag}_applied",
                Modifier.padding(top = dimens.spacingExtraSmall).fillMaxWidth(),
            )
        } else {
            // There are three cases. Expiring uses expiration_date with the expiration date, and a
            // null date passes an empty argument. Not expiring with a validation date uses
            // offer_valid with both dates. Not expiring with no validation date leaves dateText
            // empty, so an empty Text still renders with its top padding.
            var dateText = ""
            if (data.isExpiring) {
                dateText = stringResource(R.string.expiration_date, data.expirationDate?.toStringDate() ?: "")
            } else {
                data.validationDate?.let {
                    dateText =
                        stringResource(
                            R.string.offer_valid,
                            it.toStringDate(),
                            data.expirationDate?.toStringDate() ?: "",
                        )
                }
            }
            Text(
                text = dateText,
                modifier = Modifier.padding(top = dimens.spacingExtraSmall).fillMaxWidth().testTag("${testTag}_date"),
                color = NeutralGrey,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = Body3Regular,
            )
        }
    }
}

/**
 * This preview is not applied, not expiring and has no dates: a primary Join button and a blank
 * date line.
 */
@Preview
@Composable
private fun JoinPerksCardCTAPreview() {
    PotbellyUITheme {
        JoinPerksCard(
            data =
                JoinPerksCardData(
                    title = "Join Perks",
                    buttonText = "Join",
                    imageId = R.drawable.ic_clock,
                    imageScale = ContentScale.Crop,
                    isOfferApplied = false,
                    isExpiring = false,
                    expirationDate = null,
                    validationDate = null,
                    onClick = {},
                ),
            testTag = "cta",
        )
    }
}

/**
 * This preview shows the valid-range case: offer_valid formatted with today and thirty days ahead,
 * plus a primary button.
 */
@Preview
@Composable
private fun JoinPerksCardValidPreview() {
    PotbellyUITheme {
        JoinPerksCard(
            data =
                JoinPerksCardData(
                    title = "Join Perks",
                    buttonText = "Apply",
                    imageId = R.drawable.ic_clock,
                    imageScale = ContentScale.Crop,
                    isOfferApplied = false,
                    isExpiring = false,
                    expirationDate = LocalDateTime.now().plusDays(30),
                    validationDate = LocalDateTime.now(),
                    onClick = {},
                ),
            testTag = "valid",
        )
    }
}

/**
 * This preview shows the applied case: a secondary Remove button and the confirmation row, with
 * the dates set but not shown.
 */
@Preview
@Composable
private fun JoinPerksCardPromoAppliedPreview() {
    PotbellyUITheme {
        JoinPerksCard(
            data =
                JoinPerksCardData(
                    title = "Join Perks",
                    buttonText = "Remove",
                    imageId = R.drawable.ic_clock,
                    imageScale = ContentScale.Crop,
                    isOfferApplied = true,
                    isExpiring = false,
                    expirationDate = LocalDateTime.now().plusDays(30),
                    validationDate = LocalDateTime.now(),
                    onClick = {},
                ),
            testTag = "promo",
        )
    }
}

/**
 * This preview shows the expiring case: an uppercased label above the title, which then gets no
 * extra top padding, and expiration_date formatted two days ahead.
 */
@Preview
@Composable
private fun JoinPerksCardExpiringPreview() {
    PotbellyUITheme {
        JoinPerksCard(
            data =
                JoinPerksCardData(
                    title = "Join Perks",
                    buttonText = "Apply",
                    imageId = R.drawable.ic_clock,
                    imageScale = ContentScale.Crop,
                    isOfferApplied = false,
                    isExpiring = true,
                    expirationDate = LocalDateTime.now().plusDays(2),
                    validationDate = LocalDateTime.now(),
                    onClick = {},
                ),
            testTag = "expiring",
        )
    }
}
