/*
 * Draws one cart card for a reward, promo, offer or BOGO discount, in four parts: an image area on
 * the left, a text column, an action column on the right, and an optional info tooltip.
 * LoyaltyCard measures its Row's height with onGloballyPositioned and keeps the pixel value in
 * state. It converts that value to dp and passes it to the action column, so the column can spread
 * its controls across the full row height. Colors, buttons and labels come from the card type and
 * the isActive and isApplied flags. Clicks are handed back through data.onClickPrimary and
 * data.onRemove, so the card keeps no state beyond the measured height and the tooltip state.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.AddTalkbackForTooltip
import com.mobile.potbelly.compose.resources.AvailableRewardsListHeightCache
import com.mobile.potbelly.compose.resources.AvailableRewardsListWidthCache
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Body3Bold
import com.mobile.potbelly.compose.resources.Body4Bold
import com.mobile.potbelly.compose.resources.Body4Regular
import com.mobile.potbelly.compose.resources.BogoCartMinHeight
import com.mobile.potbelly.compose.resources.CartRewardImageHeight
import com.mobile.potbelly.compose.resources.CartRewardImageWidth
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.GoldLight
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButton
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonStyleData
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.ui.text.TextWithLeftIcon
import com.mobile.potbelly.compose.utils.createCachedImageModal
import com.mobile.potbelly.compose.utils.extensions.toMMdd
import com.mobile.potbelly.compose.utils.extensions.toStringDate
import kotlinx.coroutines.launch

/**
 * The testTag is a prefix for every child's tag, for example "loyalty_card2_title". The index is
 * passed unchanged to onClickPrimary so the caller knows which card in a list was tapped.
 */
@Composable
fun LoyaltyCard(
    data: LoyaltyCardData,
    modifier: Modifier = Modifier,
    index: Int = 0,
    testTag: String = "loyalty_card2"
) {
    val outerBorderColor = getCardBorderColor(data)
    val innerBorderColor = getCardBackgroundColor(data)
    // This starts at 0, so on the first pass the action column gets a height of 0.dp. Once the Row
    // is laid out, onGloballyPositioned writes the real height and a recomposition happens with
    // the measured value.
    var cardHeightPx by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Measured row height converted to dp, used to stretch the action column
    val cardHeight = remember(cardHeightPx) { with(density) { cardHeightPx.toDp() } }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = BogoCartMinHeight)
            .then(
                if (outerBorderColor != Color.Transparent) {
                    // The border is only added when getCardBorderColor returns Gold. That happens
                    // when the card is active or applied; otherwise the color is Transparent and
                    // no border modifier is used.
                    Modifier.border(2.dp, outerBorderColor, RoundedCornerShape(dimens.cornerRadius))
                } else {
                    Modifier
                }
            )
            .shadow(
                elevation = dimens.space1,
                shape = RoundedCornerShape(dimens.cornerRadius),
                clip = true
            )
            .background(innerBorderColor)
            .semantics(mergeDescendants = true) { }
            .testTag("${testTag}_container")
    ) {
        // onGloballyPositioned reports the laid-out size in pixels. Only the height is stored, and
        // only the action column uses it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates -> cardHeightPx = coordinates.size.height }
                .heightIn(min = BogoCartMinHeight),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (data.cardType) {
                CartCardType.REWARD -> RewardImageColumn(data, testTag)
                // A title equal to "BOGO", in any letter case, always uses the BOGO drawable, even
                // when imageResId is set. Any other title uses imageResId, or defaultImageResId
                // when that is null. For example, a title of "bogo" with imageResId set still
                // shows ic_bogo_placeholder.
                CartCardType.PROMO, CartCardType.OFFER, CartCardType.BOGO -> {
                    val placeholder =
                        if (data.title.equals("BOGO", ignoreCase = true)) R.drawable.ic_bogo_placeholder
                        else data.imageResId ?: data.defaultImageResId

                    Image(
                        painter = painterResource(placeholder),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = dimens.padding)
                            .heightIn(min = BogoCartMinHeight)
                            .semantics { hideFromAccessibility() }
                            .testTag("${testTag}_image"),
                        alignment = Alignment.Center,
                        contentScale = data.imageScale,
                    )
                }
            }

            // weight(1f) lets the text column take whatever width is left after the image and the
            // action column. The action column is capped at 110dp.
            LoyaltyCardTextColumn(data, testTag, Modifier.weight(1f))
            LoyaltyCardActionColumn(data, index, testTag, cardHeight)
        }

        // The tooltip is drawn in the outer Box on top of the Row, anchored top-end, and only when
        // tooltipText is not empty.
        if (data.tooltipText.isNotEmpty()) {
            Box(
                modifier = Modifier.heightIn(min = BogoCartMinHeight),
                contentAlignment = Alignment.TopEnd
            ) {
                LoyaltyCardTooltip(data.tooltipText, testTag)
            }
        }
    }
}

/**
 * Only an applied card that is not active gets GoldLight. An active card or an unapplied card gets
 * White. For example, isApplied=true with isActive=false gives GoldLight, and both true gives
 * White.
 */
private fun getCardBackgroundColor(card: LoyaltyCardData): Color {
    return when {
        card.isApplied -> {
            if (card.isActive) White else GoldLight
        }
        else -> White
    }
}

/**
 * The border is Gold when the card is active, applied, or both. It is Transparent only when both
 * flags are false, which tells LoyaltyCard to skip the border.
 */
private fun getCardBorderColor(card: LoyaltyCardData): Color {
    return if (card.isActive.not() && card.isApplied.not()) {
        Color.Transparent
    } else {
        Gold
    }
}

/**
 * The height is the measured row height from LoyaltyCard. When neither flag is set, the single
 * button sits at the bottom. Otherwise SpaceBetween puts the remove link at the top and the button
 * or checkmark at the bottom.
 */
@Composable
private fun LoyaltyCardActionColumn(
    data: LoyaltyCardData,
    index: Int,
    testTag: String,
    height: Dp = 0.dp
) {
    Column(
        modifier = Modifier
            .widthIn(max = 110.dp)
            .height(height)
            .padding(end = dimens.padding),
        verticalArrangement = if (!data.isActive && !data.isApplied) Arrangement.Bottom else Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End
    ) {
        // isActive is checked before isApplied, so a card that is both shows the add-item button,
        // not the checkmark. Only the last branch passes isEnabled to the button state, and the
        // two primary buttons have different test tags.
        if (data.isActive) {
            LoyaltyCardRemoveButton(data, testTag)
            SmallThinPrimaryButton(
                text = data.buttonText,
                onClick = { data.onClickPrimary(data, index) },
                testTag = "${testTag}_add_item_button",
                state = defaultPrimaryButtonBooleanState(),
            )
        } else if (data.isApplied) {
            LoyaltyCardRemoveButton(data, testTag)
            Image(
                painter = painterResource(R.drawable.ic_checked_toggle),
                contentDescription = stringResource(R.string.offer_applied),
                modifier = Modifier
                    .padding(bottom = dimens.padding)
                    .size(dimens.iconSize)
                    .testTag("${testTag}_checkmark"),
            )
        } else {
            SmallThinPrimaryButton(
                text = data.buttonText,
                onClick = { data.onClickPrimary(data, index) },
                testTag = "${testTag}_button",
                state = defaultPrimaryButtonBooleanState()
                    .copy(enabled = data.isEnabled),
            )
        }
    }
}

@Composable
private fun LoyaltyCardRemoveButton(
    data: LoyaltyCardData,
    testTag: String
) {
    // REWARD and OFFER each have their own remove text. PROMO and BOGO both fall through to the
    // promo-code text.
    val removeText = when (data.cardType) {
        CartCardType.REWARD -> R.string.remove_reward
        CartCardType.OFFER -> R.string.remove_offer
        else -> R.string.remove_promo_code
    }

    ClickableTextButton(
        modifier = Modifier
            .wrapContentSize()
            .padding(bottom = dimens.spacing),
        text = stringResource(removeText),
        onClick = { data.onRemove(data) },
        testTag = "${testTag}_remove_button",
        data = ClickableTextButtonStyleData(
            color = Blue,
            textStyle = Body3Bold,
        ),
    )
}

/**
 * Stacks up to four lines: an expiring label, the title, a status line (either the active subtitle
 * or the applied text), and a date line. Each optional line appears only when its condition holds.
 */
@Composable
private fun LoyaltyCardTextColumn(data: LoyaltyCardData, testTag: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = BogoCartMinHeight)
            .padding(horizontal = dimens.paddingMedium, vertical = dimens.padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The expiring label is upper-cased at display time from the string resource.
        if (data.isExpiring) {
            TextWithLeftIcon(
                text = stringResource(R.string.expiring_perk).uppercase(),
                iconResId = R.drawable.ic_clock,
                testTag = "${testTag}_expiring_perk",
                modifier = Modifier.fillMaxWidth(),
                textStyle = Body4Bold,
                textColor = Blue,
            )
        }
        Text(
            text = data.title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("${testTag}_title"),
            color = DarkGrey,
            style = Body3Bold,
        )
        if (data.isActive) {
            Text(
                text = stringResource(R.string.discount_shows_when_items_in_bag),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("${testTag}_subtitle"),
                color = NeutralGrey,
                style = Body4Regular,
            )
        }
        if (data.isApplied) {
            // The order matters. PROMO always shows promo_applied. Other types show reward_applied
            // when perksCode is non-empty, even if reference is also set. Then offer_applied is
            // used when reference is non-empty, and discount_applied otherwise. For example, an
            // OFFER with both perksCode and reference shows reward_applied.
            val title = when {
                data.cardType == CartCardType.PROMO -> stringResource(R.string.promo_applied)
                data.perksCode.isNullOrEmpty().not() -> stringResource(R.string.reward_applied)
                data.reference.isNullOrEmpty().not() -> stringResource(R.string.offer_applied)
                else -> stringResource(R.string.discount_applied)
            }
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = dimens.paddingSmall)
                    .fillMaxWidth()
                    .testTag("${testTag}_applied"),
                color = NeutralGrey,
                style = Body4Regular,
            )
        }
        // REWARD and OFFER always use their own formatters, even when isExpiring is true. Other
        // types use this order: the expiring date (with an empty date when expirationDateTime is
        // null), then a valid-from-to range when validationDate exists, then a plain expiration
        // date. Otherwise the result is an empty string.
        val expiration = when {
            data.cardType == CartCardType.REWARD -> formatRewardExpirationDate(data)
            data.cardType == CartCardType.OFFER -> formatOfferExpirationDate(data)
            data.isExpiring -> stringResource(
                R.string.expiration_date,
                data.expirationDateTime?.toStringDate() ?: ""
            )
            data.validationDate != null -> stringResource(
                R.string.offer_valid,
                data.validationDate.toStringDate(),
                data.expirationDateTime?.toStringDate() ?: ""
            )
            data.expirationDateTime != null -> stringResource(
                R.string.expiration_date,
                data.expirationDateTime.toStringDate()
            )
            else -> ""
        }
        // An empty result from any branch means no date line is shown at all.
        if (expiration.isNotEmpty()) {
            // Long date texts, such as the validity range, are limited to two lines and end with
            // an ellipsis.
            Text(
                text = expiration,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("${testTag}_date"),
                color = NeutralGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Body4Regular,
            )
        }
    }
}

/**
 * Shows an optional crown above the reward's remote image, centered in a column on the left of the
 * card.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RewardImageColumn(data: LoyaltyCardData, testTag: String) {
    Column(
        modifier = Modifier.padding(dimens.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The crown has a content description but is marked invisibleToUser, so screen readers
        // skip it.
        if (data.shouldShowCrown()) {
            Image(
                painter = painterResource(R.drawable.perks_crown),
                contentDescription = stringResource(R.string.potbelly_perks_logo_ada),
                modifier = Modifier
                    .width(CartRewardImageWidth)
                    .semantics { invisibleToUser() }
                    .testTag("${testTag}_crown_image"),
            )
        }

        // With no perksCode the coin-with-crown drawable is used; with a perksCode the menu-item
        // placeholder is used. The same painter is shown while loading and on error.
        val placeholder = painterResource(
            if (data.perksCode.isNullOrEmpty()) R.drawable.p_coin_with_crown else R.drawable.ic_menuitem_placeholder
        )

        // A null imageUrl is passed as an empty string. The width and height cache constants are
        // passed to createCachedImageModal together with the URL.
        AsyncImage(
            model = createCachedImageModal(
                LocalContext.current,
                data.imageUrl ?: "",
                AvailableRewardsListWidthCache,
                AvailableRewardsListHeightCache,
            ),
            contentDescription = null,
            modifier = Modifier
                .width(CartRewardImageWidth)
                .height(CartRewardImageHeight)
                .semantics { hideFromAccessibility() }
                .testTag("${testTag}_image"),
            placeholder = placeholder,
            error = placeholder,
        )
    }
}

/**
 * Returns an empty string when offerExpirationDisplayDate gives null, and the text column then
 * shows no date line.
 */
@Composable
private fun formatOfferExpirationDate(data: LoyaltyCardData): String {
    val displayDate = data.offerExpirationDisplayDate() ?: return ""
    return stringResource(R.string.perks_offer_expiration_date, displayDate)
}

/**
 * A null or empty expirationDate gives an empty string. Otherwise the value is formatted with
 * toMMdd and put into the expiration_date string. A null anywhere in the chain also ends in an
 * empty string.
 */
@Composable
private fun formatRewardExpirationDate(data: LoyaltyCardData): String {
    return data.expirationDate
        ?.takeIf { it.isNotEmpty() }
        ?.toMMdd()
        ?.let { expirationDate -> stringResource(R.string.expiration_date, expirationDate) }
        ?: ""
}

/**
 * The tooltip state and coroutine scope are remembered for this composition. AddTalkbackForTooltip
 * receives the same state and text as the visible tooltip. focusable = false is passed to
 * TooltipBox.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoyaltyCardTooltip(text: String, testTag: String, modifier: Modifier = Modifier) {
    val tooltipState = rememberTooltipState()
    val scope = rememberCoroutineScope()

    AddTalkbackForTooltip(tooltipState, text)
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(dimens.padding),
        tooltip = {
            PlainTooltip(caretShape = TooltipDefaults.caretShape(TooltipDefaults.caretSize)) {
                Text(
                    text = text,
                    modifier = Modifier.padding(dimens.padding),
                    color = NeutralGrey,
                    textAlign = TextAlign.Start,
                    style = Body4Regular,
                )
            }
        },
        state = tooltipState,
        modifier = modifier,
        focusable = false,
    ) {
        // tooltipState.show() is a suspending call, so the click launches it in the remembered
        // scope instead of calling it directly. The semantics description puts "Information."
        // before the tooltip text so a screen reader reads the text from the button. The icon's
        // own description is null, so only the button's description applies.
        IconButton(
            onClick = { scope.launch { tooltipState.show() } },
            modifier = Modifier
                .size(36.dp)
                .semantics { contentDescription = "Information. $text" }
                .testTag("${testTag}_tooltip_button"),
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
            )
        }
    }
}
