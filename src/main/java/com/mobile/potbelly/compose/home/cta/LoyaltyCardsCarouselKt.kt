/*
 * Renders a loyalty reward card. LoyaltyDetailsCTA draws a shadowed box with an image background
 * and a darkening gradient overlay, then places LoyaltyDetailsHeader on top of it. The header
 * emits its texts, an optional icon and a button, each tagged with a layoutId string. The
 * ConstraintSet from decoupledConstraints positions those children in a vertical chain by matching
 * the same id strings, so the ids in both places must stay identical. Pressing the button hands
 * the item's ctaUrl to the caller's callback.
 */
package com.mobile.potbelly.compose.home.cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.model.LoyaltyDetailsUIModel
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.blackShadow
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.header3
import com.mobile.potbelly.compose.resources.largeButtonWidth
import com.mobile.potbelly.compose.resources.modalBlackground
import com.mobile.potbelly.compose.resources.roundedCardShape
import com.mobile.potbelly.compose.resources.small
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.PrimaryButton
import com.mobile.potbelly.compose.utils.extensions.toStringDate
import coil3.compose.rememberAsyncImagePainter
import dimens.Dimensions

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LoyaltyDetailsCTA(
    loyalty: LoyaltyDetailsUIModel,
    isBannerEnabled: Boolean,
    isCarousel: Boolean,
    testTag: String,
    onClickAddToBag: (String) -> Unit,
    modifier: Modifier = Modifier,
    loyaltyCardHeight: Dp = com.mobile.potbelly.compose.resources.loyaltyCardHeight,
    hideExpiringImage: Boolean
) {
    // Vertical padding is applied only when the banner is disabled; with the banner enabled the
    // card has no top or bottom inset.
    val paddingTop = if (!isBannerEnabled) dimens.paddingSmall else 0.dp
    // Horizontal inset exists only in carousel mode, so a non-carousel card spans the full width.
    val padding = if (isCarousel) dimens.paddingMedium else 0.dp

    // An empty imageUrl falls back to the bundled background drawable. Any other value is loaded
    // asynchronously through Coil's rememberAsyncImagePainter.
    val image = if (loyalty.imageUrl.isEmpty())
        painterResource(R.drawable.loyalty_card_background)
    else
        rememberAsyncImagePainter(
            loyalty.imageUrl
        )

    // Modifier order matters. Padding comes before shadow and paint, so both the shadow and the
    // image are drawn inside the inset. A loyaltyCardHeight of 0.dp skips the fixed height and
    // lets the card size to its content. semantics(true) merges the children into a single
    // accessibility node.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(if (loyaltyCardHeight != 0.dp) Modifier.height(loyaltyCardHeight) else Modifier)
            .padding(horizontal = padding, vertical = paddingTop)
            .shadow(tinySpace, roundedCardShape)
            .paint(image, contentScale = ContentScale.Crop)
            .semantics(true) {},
        contentAlignment = Alignment.Center
    ) {
        // The overlay covers the whole card. The gradient holds modalBlackground from 0 to 0.5 of
        // the height, then shifts to blackShadow at the bottom, keeping the white text readable
        // over the image. It is hidden from accessibility services but still reachable in tests
        // through its tag.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    brush = Brush.verticalGradient(
                        0f to modalBlackground,
                        0.5f to modalBlackground,
                        1f to blackShadow
                    )
                )
                .align(Alignment.TopCenter)
                .semantics { invisibleToUser() }
                .testTag("${testTag}_overlay")
        )
        // The header fills the card so its constraint chain is measured against the full card
        // area.
        LoyaltyDetailsHeader(
            item = loyalty,
            testTag = "${testTag}_card",
            onClick = onClickAddToBag,
            modifier = Modifier.fillMaxSize(),
            hideExpiringImage = hideExpiringImage
        )
    }
}

@Composable
internal fun LoyaltyDetailsHeader(
    item: LoyaltyDetailsUIModel,
    testTag: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    hideExpiringImage: Boolean
) {
    // The dimensions are read here so they can be passed into the non-composable
    // decoupledConstraints from inside the remember block.
    val dimensions = dimens
    val hasExpiringImage = !hideExpiringImage
    // The set is rebuilt only when hasExpiringImage changes. A change in the dimensions alone
    // reuses the cached set.
    val constraintSet = remember(hasExpiringImage) {
        decoupledConstraints(
            dimensions,
            hasExpiringImage = hasExpiringImage,
        )
    }

    ConstraintLayout(
        constraintSet,
        modifier = modifier
    ) {
        // The icon is emitted only when the constraint set also creates the expiringImage
        // reference, so this condition and the one in decoupledConstraints must agree.
        if (hasExpiringImage) {
            Icon(
                painter = painterResource(R.drawable.ic_expiring_award),
                contentDescription = "Expiring Award",
                modifier = Modifier
                    .layoutId("expiringImage")
                    .padding(top = smallSpace),
                tint = Color.Unspecified
            )
        }

        // The title is limited to one line and ellipsized, so long translations cannot push the
        // chain down.
        Text(
            text = stringResource(R.string.you_have_a_free),
            color = white,
            style = body1Regular,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .layoutId("title")
                .padding(top = small)
                .testTag("${testTag}_title")
        )
        // The product name is uppercased and allowed two lines before ellipsis.
        Text(
            text = item.productName.uppercase(),
            color = white,
            style = header3,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .layoutId("productName")
                .padding(top = tinySpace)
                .testTag("${testTag}_product_name")
        )
        // When expirationDate is null, an empty Text is still emitted under the same
        // expirationDate id. This keeps the chain's reference backed by a child, so the button
        // stays linked below it.
        item.expirationDate?.let { expirationDate ->
            Text(
                text = stringResource(
                    R.string.product_expiration_date,
                    expirationDate.toStringDate()
                ),
                color = white,
                style = body3Regular,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.layoutId("expirationDate")
                    .padding(top = extraSmallSpace)
                    .testTag("${testTag}_expiration_date")
            )
        } ?: Text(
            text = "",
            color = white,
            style = body3Regular,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.layoutId("expirationDate")
        )
        // The button has a minimum width of largeButtonWidth and sits smallSpace below the
        // expiration line. The click forwards item.ctaUrl rather than any product identifier.
        PrimaryButton(
            modifier = Modifier
                .layoutId("button")
                .padding(top = smallSpace)
                .widthIn(min = largeButtonWidth),
            text = stringResource(R.string.loyalty_reward_button_title),
            testTag = "${testTag}_button",
            onClick = { onClick(item.ctaUrl) },
            style = ButtonStyle(
                textStyle = body1Bold,
            )
        )
    }
}


@Composable
private fun LoyaltyCardsPreview() {
    PotbellyUITheme {
    }
}

/**
 * Builds the header layout as one vertical chain whose members are inset by paddingMedium from
 * both parent edges. The chain has five members when the expiring icon is shown and four
 * otherwise.
 */
private fun decoupledConstraints(dimens: Dimensions, hasExpiringImage: Boolean): ConstraintSet =
    ConstraintSet {
        val titleRef = createRefFor("title")
        val productNameRef = createRefFor("productName")
        val expirationDateRef = createRefFor("expirationDate")
        val buttonRef = createRefFor("button")

        if (hasExpiringImage) {
            val expiringImageRef = createRefFor("expiringImage")
            // Packed(0f) groups the chain members together and biases the group to the top of the
            // parent, leaving any extra space below the button.
            createVerticalChain(
                expiringImageRef,
                titleRef,
                productNameRef,
                expirationDateRef,
                buttonRef,
                chainStyle = ChainStyle.Packed(0f)
            )

            // The icon heads the chain, so it alone links to the parent top. Its width fills the
            // space between the paddingMedium insets.
            constrain(expiringImageRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start, dimens.paddingMedium)
                end.linkTo(parent.end, dimens.paddingMedium)
                width = Dimension.fillToConstraints
                height = Dimension.preferredWrapContent
            }
            // In this branch the title hangs below the icon instead of the parent top.
            constrain(titleRef) {
                top.linkTo(expiringImageRef.bottom)
                start.linkTo(parent.start, dimens.paddingMedium)
                end.linkTo(parent.end, dimens.paddingMedium)
                width = Dimension.fillToConstraints
                height = Dimension.preferredWrapContent
            }
        } else {
            createVerticalChain(
                titleRef,
                productNameRef,
                expirationDateRef,
                buttonRef,
                chainStyle = ChainStyle.Packed(0f)
            )

            // Without the icon, the title becomes the chain head and links directly to the parent
            // top.
            constrain(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start, dimens.paddingMedium)
                end.linkTo(parent.end, dimens.paddingMedium)
                width = Dimension.fillToConstraints
                height = Dimension.preferredWrapContent
            }
        }

        // The product name, the expiration line and the button each link their top to the previous
        // member's bottom, matching the order given to createVerticalChain.
        constrain(productNameRef) {
            top.linkTo(titleRef.bottom)
            start.linkTo(parent.start, dimens.paddingMedium)
            end.linkTo(parent.end, dimens.paddingMedium)
            width = Dimension.fillToConstraints
            width = Dimension.preferredWrapContent
        }

        constrain(expirationDateRef) {
            top.linkTo(productNameRef.bottom)
            start.linkTo(parent.start, dimens.paddingMedium)
            end.linkTo(parent.end, dimens.paddingMedium)
            width = Dimension.fillToConstraints
            width = Dimension.preferredWrapContent
        }

        // The button is the only member linked to the parent bottom, which closes the chain. Its
        // preferredWrapContent width lets the widthIn minimum from the header decide its size.
        constrain(buttonRef) {
            top.linkTo(expirationDateRef.bottom)
            start.linkTo(parent.start, dimens.paddingMedium)
            end.linkTo(parent.end, dimens.paddingMedium)
            bottom.linkTo(parent.bottom)
            width = Dimension.preferredWrapContent
        }
    }
