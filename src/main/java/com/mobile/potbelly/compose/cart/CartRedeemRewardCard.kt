/*
 * Renders the cart's promo, offer, reward and BOGO cards from one UnifiedCartCardData, and
 * UnifiedCartCard picks the layout by cardType. Each layout wraps its content in the shared
 * cardContainer frame, whose border and background come from the isActive and isApplied flags.
 * Each layout ends with ActionButtonSection, which picks remove, add or plain primary buttons from
 * the same flags and passes the data object back through onClickPrimary or onRemove. The middle
 * column differs by layout: InfoContainerWithIcon and PromoInfoContainer build date lines from
 * expirationDateTime and validationDate, while RewardInfoColumn formats the expirationDate string.
 * When tooltipText is non-empty, each layout widens its start padding and overlays TooltipBogo at
 * the card's top-start corner.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.AddTalkbackForTooltip
import com.mobile.potbelly.compose.resources.AvailableRewardsListHeightCache
import com.mobile.potbelly.compose.resources.AvailableRewardsListWidthCache
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.BogoCartMinHeight
import com.mobile.potbelly.compose.resources.Body3Bold
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.Body4Bold
import com.mobile.potbelly.compose.resources.Body4Regular
import com.mobile.potbelly.compose.resources.CartRewardImageHeight
import com.mobile.potbelly.compose.resources.CartRewardImageWidth
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.GoldLight
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OfferCardImagePlaceholderSize
import com.mobile.potbelly.compose.resources.OrderDetailsImageWidth
import com.mobile.potbelly.compose.resources.PerksCartMinHeight
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButton
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonStyleData
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.ui.text.TextWithLeftIcon
import com.mobile.potbelly.compose.utils.createCachedImageModal
import com.mobile.potbelly.compose.utils.extensions.toMMdd
import com.mobile.potbelly.compose.utils.extensions.toStringDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o3.a0_2

/**
 * PROMO and OFFER share PromoCardLayout, which tells them apart only by the cardType-based strings
 * in PromoInfoContainer and RemoveButton. The caller's modifier and testTag pass through
 * unchanged, so every child tag starts with testTag (for example "unified_cart_card_title").
 */
@Composable
fun UnifiedCartCard(
    data: UnifiedCartCardData,
    modifier: Modifier = Modifier,
    testTag: String = "unified_cart_card",
) {
    when (data.cardType) {
        CartCardType.REWARD -> RewardCardLayout(data = data, modifier = modifier, testTag = testTag)
        CartCardType.PROMO, CartCardType.OFFER -> PromoCardLayout(data = data, modifier = modifier, testTag = testTag)
        CartCardType.BOGO -> CartPromoBogo(modifier = modifier, data = data, testTag = testTag)
    }
}

/**
 * Preview of an applied card with no expiration date. cardType is not set, so the layout comes
 * from UnifiedCartCardData's default.
 */
@Preview
@Composable
private fun PromoCardJoinPerksPreview() {
    PotbellyUITheme {
        Surface {
            UnifiedCartCard(
                data = UnifiedCartCardData(
                    title = "Order online",
                    expirationDateTime = null,
                    imageResId = R.drawable.bogo_item,
                    onClickPrimary = { },
                    onRemove = { },
                    isApplied = true
                ),
                modifier = Modifier,
                testTag = "store_details"
            )
        }
    }
}

/**
 * Same applied card with the expirationDate string set. Only RewardCardLayout reads that string,
 * through formatRewardExpirationDate.
 */
@Preview
@Composable
private fun PromoCardAppliedPreview() {
    PotbellyUITheme {
        Surface {
            UnifiedCartCard(
                data = UnifiedCartCardData(
                    title = "Order online",
                    expirationDate = "Expires 11/1/2025",
                    imageResId = R.drawable.bogo_item,
                    onClickPrimary = { },
                    onRemove = { },
                    isApplied = true
                ),
                modifier = Modifier,
                testTag = "store_details"
            )
        }
    }
}

/**
 * Preview of an expiring card, which turns on the "expiring" label in whichever info column the
 * default cardType selects.
 */
@Preview
@Composable
private fun PromoCardExpiringPreview() {
    PotbellyUITheme {
        Surface {
            UnifiedCartCard(
                data = UnifiedCartCardData(
                    title = "Order online",
                    expirationDateTime = null,
                    imageResId = R.drawable.bogo_item,
                    onClickPrimary = { },
                    onRemove = { },
                    isExpiring = true
                ),
                modifier = Modifier,
                testTag = "store_details"
            )
        }
    }
}

/**
 * The caller's modifier sizes the outer Box, but the card frame from cardContainer goes on the
 * Row. The tooltip Box is a sibling of that Row, so it is drawn over the framed Row and is not
 * clipped by its rounded shadow.
 */
@Composable
fun CartPromoBogo(
    modifier: Modifier = Modifier,
    data: UnifiedCartCardData,
    testTag: String,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = BogoCartMinHeight),
    ) {
        // The image uses imageResId and falls back to defaultImageResId when that is null. Its
        // start padding grows to 34.dp when a tooltip is shown, so the info icon overlaid at the
        // top-start corner does not sit on the image. The info column takes weight(1f), leaving
        // the action buttons their own width.
        Row(
            modifier = Modifier.cardContainer(
                data = data,
                testTag = testTag,
                minHeight = BogoCartMinHeight,
            ),
        ) {
            // IMAGE
            Image(
                painter = painterResource(id = data.imageResId ?: data.defaultImageResId),
                contentDescription = null,
                contentScale = data.imageScale,
                alignment = Alignment.Center,
                modifier =
                    Modifier
                        .padding(start = if (data.tooltipText.isNotEmpty()) 34.dp else dimens.spacingMedium)
                        .heightIn(min = BogoCartMinHeight)
                        .semantics { a0_2.d(this) }
                        .testTag("${testTag}_image"),
            )

            // TITLE + SUBTITLE + OPTIONAL EXPIRATION
            InfoContainerWithIcon(
                data = data,
                testTag = testTag,
                modifier = Modifier.weight(1f),
            )

            // REMOVE + ADD ACTION ROW
            ActionButtonSection(
                data = data,
                testTag = testTag
            )
        }

        // This Box has no alignment in the parent Box, so it lands at the top-start corner. Its
        // spacingMedium top and spacingSmall start padding place the icon over the space that the
        // 34.dp image padding leaves free.
        if (data.tooltipText.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .heightIn(min = BogoCartMinHeight)
                    .padding(top = dimens.spacingMedium, start = dimens.spacingSmall),
                contentAlignment = Alignment.TopEnd,
            ) {
                TooltipBogo(message = data.tooltipText)
            }
        }
    }
}

/**
 * Previews CartPromoBogo directly, with isActive set and the image supplied only through
 * defaultImageResId.
 */
@Preview
@Composable
private fun CartPromoBogoDefaultPreview() {
    PotbellyUITheme {
        Surface {
            CartPromoBogo(
                data = UnifiedCartCardData(
                    title = "Torpedo Roll",
                    subtitle = "Ready to be added",
                    defaultImageResId = R.drawable.bogo_item,
                    onClickPrimary = { },
                    onRemove = { },
                    isActive = true,
                    cardType = CartCardType.BOGO
                ),
                modifier = Modifier,
                testTag = "unified_cart_card"
            )
        }
    }
}

/**
 * Unlike CartPromoBogo, the frame goes on the Box itself together with the caller's modifier, so
 * the tooltip icon is drawn inside the clipped, bordered area. The Row's start padding becomes
 * 34.dp when tooltipText is set. spacedBy(spacingSmall) separates the image column, the info
 * column (weight(1f)) and the buttons.
 */
@Composable
private fun RewardCardLayout(
    data: UnifiedCartCardData,
    modifier: Modifier,
    testTag: String
) {
    Box(
        modifier = modifier.cardContainer(
            data = data,
            testTag = testTag,
            minHeight = BogoCartMinHeight,
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = if (data.tooltipText.isNotEmpty()) 34.dp else dimens.paddingSmall),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RewardImageColumn(data = data, testTag = testTag)

            RewardInfoColumn(data = data, testTag = testTag, modifier = Modifier.weight(1f))

            ActionButtonSection(data = data, testTag = testTag)
        }

        // Same top-start tooltip overlay as in CartPromoBogo.
        if (data.tooltipText.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .heightIn(min = BogoCartMinHeight)
                    .padding(top = dimens.spacingMedium, start = dimens.spacingSmall),
                contentAlignment = Alignment.TopEnd,
            ) {
                TooltipBogo(message = data.tooltipText)
            }
        }
    }
}

/**
 * Reward preview that is not applied but is active, so ActionButtonSection takes its isActive
 * branch and shows the remove button plus the add-item button.
 */
@Preview
@Composable
private fun RewardCardRedeemPreview() {
    PotbellyUITheme {
        Surface {
            UnifiedCartCard(
                data = UnifiedCartCardData(
                    title = "$2 Off on orders $15 or more",
                    subtitle = "Ready to be added",
                    isActive = true,
                    imageUrl = "",
                    onClickPrimary = { },
                    onRemove = { },
                    isApplied = false,
                    cardType = CartCardType.REWARD,
                ),
                modifier = Modifier,
                testTag = "unified_cart_card",
            )
        }
    }
}

/**
 * Same reward with isApplied = true. The applied branch wins over isActive, so the card shows the
 * remove button and checkmark, a Gold border and a GoldLight background.
 */
@Preview
@Composable
private fun RewardCardRemovePreview() {
    PotbellyUITheme {
        Surface {
            UnifiedCartCard(
                data = UnifiedCartCardData(
                    title = "$2 Off on orders $15 or more",
                    subtitle = "Ready to be added",
                    isActive = true,
                    imageUrl = "",
                    onClickPrimary = { },
                    onRemove = { },
                    isApplied = true,
                    cardType = CartCardType.REWARD,
                ),
                modifier = Modifier,
                testTag = "unified_cart_card",
            )
        }
    }
}

// Shared card frame: minimum height, optional border, shadow, background and test tag
@Composable
private fun Modifier.cardContainer(
    data: UnifiedCartCardData,
    testTag: String,
    minHeight: Dp,
): Modifier {
    // this is the receiver, so any modifier the caller chained before cardContainer comes first,
    // ahead of the full width and the minimum height.
    val sizeModifier = this
        .fillMaxWidth()
        .heightIn(min = minHeight)
    // The border is left out entirely rather than drawn in a transparent colour. borderColor is
    // Transparent only when the card is neither active nor applied.
    val borderModifier = if (data.borderColor != Color.Transparent) {
        Modifier.border(
            width = 2.dp,
            color = data.borderColor,
            shape = RoundedCornerShape(dimens.cornerRadius)
        )
    } else {
        Modifier
    }
    // Order matters here. The border sits before the shadow in the chain, so its stroke is not
    // subject to the shadow's clip, while clip = true trims the background to the rounded corners.
    // mergeDescendants then gathers the card's texts into one accessibility node, and the
    // container tag gets the _container suffix.
    return sizeModifier
        .then(borderModifier)
        .shadow(
            elevation = dimens.space1,
            shape = RoundedCornerShape(dimens.cornerRadius),
            clip = true
        )
        .background(data.backgroundColor)
        .semantics(mergeDescendants = true) {}
        .testTag("${testTag}_container")
}

private val UnifiedCartCardData.backgroundColor: Color
    @Composable get() = if (isApplied) {
        GoldLight
    } else {
        colors.onTertiary
    }

/**
 * Example: isActive = false and isApplied = true gives Gold. Only false/false gives Transparent,
 * which cardContainer treats as no border.
 */
private val UnifiedCartCardData.borderColor: Color
    get() = if (!isActive && !isApplied) {
        Color.Transparent
    } else {
        Gold
    }

/**
 * Info column for CartPromoBogo. It holds an optional expiring label, a title capped at three
 * lines with an ellipsis, an optional subtitle, an applied note and a date line. The content is
 * centred vertically in at least PerksCartMinHeight and is at least 172.dp wide.
 */
@Composable
private fun InfoContainerWithIcon(
    data: UnifiedCartCardData,
    testTag: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .heightIn(min = PerksCartMinHeight)
            .widthIn(min = 172.dp)
            .padding(
                vertical = dimens.spacingMedium,
                horizontal = dimens.spacingSmall
            ),
        verticalArrangement = Arrangement.Center,
    ) {
        // The expiring label upper-cases the localized string and shrinks Body4Bold to 8.sp.
        if (data.isExpiring) {
            TextWithLeftIcon(
                text = stringResource(R.string.expiring_perk).uppercase(),
                imageResId = R.drawable.ic_clock,
                testTag = "${testTag}_expiring",
                modifier = Modifier
                    .padding(top = dimens.spacingMedium)
                    .fillMaxWidth(),
                textStyle = Body4Bold.copy(fontSize = 8.sp),
                iconColor = Blue,
                maxLines = 3
            )
        }
        Text(
            modifier = Modifier
                .padding(top = dimens.spacingMedium)
                .fillMaxWidth()
                .testTag("${testTag}_title"),
            text = data.title,
            style = Body3Bold,
            color = DarkGrey,
            textAlign = TextAlign.Start,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )

        // isNullOrBlank hides both null and whitespace-only subtitles. After the check,
        // data.subtitle can be passed as a non-null String.
        if (!data.subtitle.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .padding(top = dimens.spacingExtraSmall)
                    .fillMaxWidth()
                    .testTag("${testTag}_subtitle"),
                text = data.subtitle,
                style = Body3Regular,
                color = NeutralGrey,
                textAlign = TextAlign.Start,
            )
        }

        // On applied cards the discount_applied line is added below the subtitle; it does not
        // replace it.
        if (data.isApplied) {
            Text(
                modifier = Modifier
                    .padding(top = dimens.spacingExtraSmall)
                    .fillMaxWidth()
                    .testTag("${testTag}_applied"),
                text = stringResource(id = R.string.discount_applied),
                style = Body3Regular,
                color = NeutralGrey,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Branch order sets the priority. isExpiring wins even when validationDate is present, and
        // it passes an empty argument when expirationDateTime is null. Example: isExpiring =
        // false, validationDate set and expirationDateTime null gives offer_valid with the
        // validation date and an empty second argument. With no dates and no flag the result is ""
        // and no row is shown.
        val dateText = when {
            data.isExpiring -> stringResource(
                R.string.expiration_date,
                data.expirationDateTime?.toStringDate() ?: ""
            )
            // Show validation date and expiration date
            data.validationDate != null -> stringResource(
                R.string.offer_valid,
                data.validationDate.toStringDate(),
                data.expirationDateTime?.toStringDate() ?: ""
            )
            // Show regular expiration date
            data.expirationDateTime != null -> stringResource(
                R.string.expiration_date,
                data.expirationDateTime.toStringDate()
            )
            else -> ""
        }

        // An empty dateText leaves the Text out of the layout entirely.
        if (dateText.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(top = dimens.spacingExtraSmall)
                    .fillMaxWidth()
                    .testTag("${testTag}_date"),
                text = dateText,
                style = Body3Regular,
                color = NeutralGrey,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The frame sits on the Box with the caller's modifier, as in RewardCardLayout. A Spacer of
 * spacingSmall separates the weighted info column from the buttons.
 */
@Composable
private fun PromoCardLayout(
    data: UnifiedCartCardData,
    modifier: Modifier,
    testTag: String
) {
    Box(
        modifier = modifier.cardContainer(
            data = data,
            testTag = testTag,
            minHeight = BogoCartMinHeight,
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image width is held between OfferCardImagePlaceholderSize and
            // OrderDetailsImageWidth. Its start padding switches from paddingSmall to 34.dp when a
            // tooltip is overlaid.
            Image(
                painter = painterResource(id = data.imageResId ?: data.defaultImageResId),
                contentDescription = null,
                contentScale = data.imageScale,
                alignment = Alignment.Center,
                modifier = Modifier
                    .padding(start = if (data.tooltipText.isNotEmpty()) 34.dp else dimens.paddingSmall)
                    .widthIn(min = OfferCardImagePlaceholderSize, max = OrderDetailsImageWidth)
                    .heightIn(min = PerksCartMinHeight)
                    .semantics { a0_2.d(this) }
                    .testTag("${testTag}_image")
            )
            Column(
                modifier = Modifier.weight(1f),
            ) {
                PromoInfoContainer(data = data, testTag = testTag)
            }

            Spacer(modifier = Modifier.width(dimens.spacingSmall))

            ActionButtonSection(
                data = data,
                testTag = testTag
            )
        }

        // Same top-start tooltip overlay as the other layouts.
        if (data.tooltipText.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .heightIn(min = BogoCartMinHeight)
                    .padding(top = dimens.spacingMedium, start = dimens.spacingSmall),
                contentAlignment = Alignment.TopEnd,
            ) {
                TooltipBogo(message = data.tooltipText)
            }
        }
    }
}

/**
 * Same box as InfoContainerWithIcon but without a subtitle. When the card is applied, the status
 * line takes the place of the date line.
 */
@Composable
private fun PromoInfoContainer(
    data: UnifiedCartCardData,
    testTag: String
) {
    Column(
        modifier = Modifier
            .heightIn(min = PerksCartMinHeight)
            .widthIn(min = 172.dp)
            .padding(
                vertical = dimens.spacingMedium,
                horizontal = dimens.spacingSmall
            ),
        verticalArrangement = Arrangement.Center,
    ) {
        // Unlike InfoContainerWithIcon, this expiring label has no top padding.
        if (data.isExpiring) {
            TextWithLeftIcon(
                text = stringResource(R.string.expiring_perk).uppercase(),
                imageResId = R.drawable.ic_clock,
                testTag = "${testTag}_expiring",
                modifier = Modifier.fillMaxWidth(),
                textStyle = Body4Bold.copy(fontSize = 8.sp),
                iconColor = Blue,
                maxLines = 3
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("${testTag}_title"),
            text = data.title,
            style = Body3Bold,
            color = DarkGrey,
            textAlign = TextAlign.Start,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )

        if (data.isApplied) {
            // REWARD maps to reward_applied and OFFER to offer_applied. PROMO and BOGO fall
            // through to promo_applied.
            val statusText = when (data.cardType) {
                CartCardType.REWARD -> stringResource(R.string.reward_applied)
                CartCardType.OFFER -> stringResource(R.string.offer_applied)
                else -> stringResource(R.string.promo_applied)
            }

            TextWithLeftIcon(
                text = statusText,
                imageResId = 0,
                testTag = "${testTag}_applied",
                modifier = Modifier
                    .padding(top = dimens.spacingExtraSmall)
                    .fillMaxWidth(),
                maxLines = 3
            )
        } else {
            // When the card is not applied, this Text is always composed, even when
            // formatPromoDateText returns an empty string.
            Text(
                modifier = Modifier
                    .padding(top = dimens.spacingExtraSmall)
                    .fillMaxWidth()
                    .testTag("${testTag}_date"),
                text = formatPromoDateText(data),
                style = Body3Regular,
                color = NeutralGrey,
                textAlign = TextAlign.Start,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Has the same first two branches as dateText in InfoContainerWithIcon but no branch for
 * expirationDateTime alone. For example, a card with only expirationDateTime set and isExpiring
 * false gets "".
 */
@Composable
private fun formatPromoDateText(data: UnifiedCartCardData): String {
    return when {
        data.isExpiring -> stringResource(
            R.string.expiration_date,
            data.expirationDateTime?.toStringDate() ?: ""
        )
        data.validationDate != null -> stringResource(
            R.string.offer_valid,
            data.validationDate.toStringDate(),
            data.expirationDateTime?.toStringDate() ?: ""
        )
        else -> ""
    }
}

/**
 * Buttons are stacked at the bottom-end of a column at least BogoCartMinHeight tall. isApplied is
 * tested before isActive, so a card that is both shows the remove button and the checkmark. A card
 * that is active but not applied gets the remove and add buttons. Any other card gets one button
 * whose enabled state follows isEnabled. Every click hands the whole data object to its callback,
 * so one handler can tell which card fired.
 */
@Composable
private fun ActionButtonSection(
    data: UnifiedCartCardData,
    testTag: String
) {
    Column(
        modifier = Modifier
            .heightIn(min = BogoCartMinHeight)
            .padding(
                end = dimens.spacingMedium,
                bottom = dimens.spacingMedium
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        when {
            data.isApplied -> {
                RemoveButton(data = data, testTag = testTag)
                // The checkmark's accessibility text uses offer_applied for every card type.
                Image(
                    painter = painterResource(id = R.drawable.ic_checked_toggle),
                    contentDescription = stringResource(R.string.offer_applied),
                    modifier = Modifier
                        .size(dimens.iconSize)
                        .testTag("${testTag}_checkmark")
                )
            }
            data.isActive -> {
                RemoveButton(data = data, testTag = testTag)
                // Copying defaultPrimaryButtonBooleanState changes only clickStyled, so enabled
                // keeps its default here. The fallback branch sets enabled from isEnabled instead.
                val thinPrimaryButtonState = defaultPrimaryButtonBooleanState().copy(
                    clickStyled = false
                )
                // The test tag depends on the branch: _add_item_button here and _button in the
                // fallback, so UI tests must target the right one.
                SmallThinPrimaryButton(
                    text = data.buttonText,
                    onClick = { data.onClickPrimary(data) },
                    testTag = "${testTag}_add_item_button",
                    state = thinPrimaryButtonState
                )
            }
            else -> {
                val thinPrimaryButtonState = defaultPrimaryButtonBooleanState().copy(
                    enabled = data.isEnabled,
                    clickStyled = false
                )
                SmallThinPrimaryButton(
                    text = data.buttonText,
                    onClick = { data.onClickPrimary(data) },
                    testTag = "${testTag}_button",
                    state = thinPrimaryButtonState
                )
            }
        }
    }
}

/**
 * The label comes from cardType, and PROMO and BOGO share remove_promo_code. The width is capped
 * at 130.dp, and onRemove receives the whole data object.
 */
@Composable
private fun RemoveButton(
    data: UnifiedCartCardData,
    testTag: String
) {
    val text = when (data.cardType) {
        CartCardType.REWARD -> stringResource(R.string.remove_reward)
        CartCardType.OFFER -> stringResource(R.string.remove_offer)
        else -> stringResource(R.string.remove_promo_code)
    }
    ClickableTextButton(
        modifier = Modifier
            .widthIn(max = 130.dp)
            .padding(bottom = dimens.spacingSmall),
        text = text,
        testTag = "${testTag}_remove_button",
        style = ClickableTextButtonStyleData(
            textColor = Blue,
            textStyle = Body3Bold
        ),
        onClick = { data.onRemove(data) }
    )
}

@Composable
private fun RewardImageColumn(
    data: UnifiedCartCardData,
    testTag: String
) {
    Column(
        modifier = Modifier.padding(dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The crown image is drawn above the product image only when data.shouldShowCrown()
        // returns true.
        if (data.shouldShowCrown()) {
            Image(
                painter = painterResource(R.drawable.perks_crown),
                contentDescription = stringResource(R.string.potbelly_perks_logo_ada),
                modifier = Modifier
                    .width(CartRewardImageWidth)
                    .semantics { a0_2.c(this) }
                    .testTag("${testTag}_crown_image")
            )
        }

        // Main product image
        val placeholderPainter = painterResource(
            if (data.perksCode.isNullOrEmpty()) R.drawable.p_coin_with_crown else R.drawable.ic_menuitem_placeholder
        )
        // One painter serves as both placeholder and error image. It is p_coin_with_crown when
        // perksCode is null or empty, and the menu-item placeholder otherwise. A null imageUrl is
        // passed as an empty string, together with the list cache width and height, to
        // createCachedImageModal.
        AsyncImage(
            model = createCachedImageModal(
                LocalContext.current,
                data.imageUrl ?: "",
                AvailableRewardsListWidthCache,
                AvailableRewardsListHeightCache
            ),
            contentDescription = null,
            modifier = Modifier
                .width(CartRewardImageWidth)
                .height(CartRewardImageHeight)
                .semantics { a0_2.d(this) }
                .testTag("${testTag}_image"),
            placeholder = placeholderPainter,
            error = placeholderPainter
        )
    }
}

/**
 * Reward text column, start-aligned, with spacingLarge vertical padding and a minimum width of
 * 172.dp.
 */
@Composable
private fun RewardInfoColumn(
    data: UnifiedCartCardData,
    testTag: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .widthIn(min = 172.dp)
            .padding(
                vertical = dimens.spacingLarge,
                horizontal = dimens.spacingSmall
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // Expiring perk floating label
        if (data.isExpiring && !data.perksCode.isNullOrEmpty()) {
            // This label needs both isExpiring and a non-empty perksCode. The other info columns
            // check isExpiring alone.
            TextWithLeftIcon(
                text = stringResource(R.string.expiring_perk).uppercase(),
                imageResId = R.drawable.ic_clock,
                testTag = "${testTag}_expiring_perk",
                modifier = Modifier.padding(vertical = dimens.spacingExtraSmall),
                textStyle = Body4Bold,
                iconColor = Blue
            )
        }

        // Reward title
        Text(
            modifier = Modifier
                .padding(bottom = dimens.spacingSmall)
                .testTag("${testTag}_title"),
            text = data.title,
            style = MaterialTheme.typography.e,
            color = DarkGrey,
            maxLines = 2
        )

        // On applied rewards the cart_reward_applied_to_bag status appears between the title and
        // the expiration line.
        if (data.isApplied) {
            TextWithLeftIcon(
                text = stringResource(R.string.cart_reward_applied_to_bag),
                imageResId = 0,
                testTag = "${testTag}_status",
                modifier = Modifier.padding(top = dimens.spacingExtraSmall),
                maxLines = 3
            )
        }

        // Expiration date if available
        val expirationText = formatRewardExpirationDate(data = data)
        // The expiration row is left out when formatRewardExpirationDate returns an empty string.
        if (expirationText.isNotEmpty()) {
            Text(
                modifier = Modifier.testTag("${testTag}_expiration"),
                text = expirationText,
                style = Body4Regular,
                color = NeutralGrey,
                textAlign = TextAlign.Start,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Reads the expirationDate string, not expirationDateTime. A null or empty string gives "".
 * Otherwise toMMdd reformats it and the result fills expiration_date, and a null from any safe
 * call falls through the elvis to "".
 */
@Composable
private fun formatRewardExpirationDate(data: UnifiedCartCardData): String {
    return data.expirationDate
        ?.takeIf { it.isNotEmpty() }
        ?.toMMdd()
        ?.let { formattedDate ->
            stringResource(R.string.expiration_date, formattedDate)
        } ?: ""
}

/**
 * The tooltip state and the coroutine scope are remembered, so they survive recomposition. The
 * click must launch show() in that scope because show() suspends. AddTalkbackForTooltip receives
 * the same state and message. The tooltip is positioned to the left of the icon with spacingMedium
 * of spacing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipBogo(
    modifier: Modifier = Modifier,
    message: String = "",
) {
    val tooltipState = rememberTooltipState()
    val scope = rememberCoroutineScope()

    AddTalkbackForTooltip(tooltipState, message)

    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
            TooltipAnchorPosition.Left,
            dimens.spacingMedium
        ),
        tooltip = {
            PlainTooltip(caretSize = TooltipDefaults.caretSize) {
                Text(
                    text = message,
                    modifier = Modifier.padding(dimens.spacingMedium),
                    style = Body3Regular,
                    color = NeutralGrey,
                    textAlign = TextAlign.Start,
                )
            }
        },
        state = tooltipState,
        modifier = modifier,
    ) {
        // The button's description is "Information. " followed by the message, so a screen reader
        // reads the text without opening the tooltip. The Icon's null description avoids a second
        // announcement. The test tag is fixed, so every card that shows a tooltip uses the same
        // tag.
        IconButton(
            onClick = { scope.launch { tooltipState.show() } },
            modifier = Modifier
                .size(dimens.space25, dimens.space12)
                .semantics { contentDescription = "Information. $message" }
                .testTag("bogo_tooltip_button"),
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
            )
        }
    }
}

/**
 * Suspends on tooltipState.show(), so it must be called from a coroutine.
 */
suspend fun showTooltip(tooltipState: TooltipState, coroutineScope: CoroutineScope) {
    tooltipState.show()
}
