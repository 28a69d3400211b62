/*
 * Builds the perks status screen in Jetpack Compose: an error screen with retry, or a scrolling
 * list holding a status card and a how-it-works section. PerksStatusScreen reads the sale config
 * from PerksStatusState and passes three strings into PerksStatusCard: the program's point
 * balance, its tier label and its next-tier label. PerksStatusCard places its children through a
 * ConstraintSet matched by layoutId strings. It also parses the balance into a float for
 * ProgressBarInformation, which splits progress over two bars set between the Rookie, Pro and Boss
 * badges at the 0, 2000 and 5000 coin marks. Tier labels pick badge drawables through getTierImage
 * and getTierSmallImage.
 */
package com.mobile.potbelly.compose.perk.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.errors.SomethingWentWrongErrorScreen
import com.mobile.potbelly.compose.perk.HowItWorksItem
import com.mobile.potbelly.compose.perk.PerksStatusState
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.cream
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.fixedButtonHeight
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.guestPerksStepsLineWidth
import com.mobile.potbelly.compose.resources.guestPerksStepsLineXOffset
import com.mobile.potbelly.compose.resources.guestPerksStepsLineYOffset
import com.mobile.potbelly.compose.resources.linearGold
import com.mobile.potbelly.compose.resources.linearOrange
import com.mobile.potbelly.compose.resources.loyaltyPerksStepsLineHeight
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.perksStatusImageHeight
import com.mobile.potbelly.compose.resources.perksStatusImageWidth
import com.mobile.potbelly.compose.resources.small
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.subHeader2
import com.mobile.potbelly.compose.resources.thinButtonPaddingTop
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.resources.x2LargeSpace
import java.time.LocalDateTime
import dimens.Dimensions

// Horizontal gold-to-orange gradient.
val coinsGradient = Brush.linearGradient(
    colors = listOf(linearGold, linearOrange), start = Offset.Zero, end = Offset(Float.POSITIVE_INFINITY, 0f)
)

/**
 * Linear progress bar: a solid track with a rounded, brush-filled part sized by [progress].
 */
@Composable
fun CustomLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    progressColor: Brush,
    backgroundColor: Color,
) {
    // The caller's modifier comes first, so a height it sets bounds the spacingSmall height
    // applied after it. Only the square-cornered track gets the solid background colour.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .height(dimens.spacingSmall)
    ) {
        // Only the filled part is clipped round. fillMaxWidth(progress) takes that fraction of the
        // track width, so 0.5 fills half the track and 0 leaves it empty.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimens.spacingSmall))
                .background(progressColor)
                .fillMaxHeight()
                .fillMaxWidth(progress)
        )
    }
}

/**
 * Draws an off-white header, then a white panel that stacks a mask image, a fixed line and three
 * numbered steps.
 */
@Composable
fun HowItWorksStatus() {
    Column(
        verticalArrangement = Arrangement.Center
    ) {
        val howItWorksTitle = stringResource(id = R.string.perks_guest_how_it_works_header)
        // The first top padding sits outside the background and leaves a gap above the header
        // band. The later padding insets the text inside the band, and heightIn keeps the band at
        // least spacingXxLarge tall.
        Text(
            modifier = Modifier
                .padding(top = dimens.spacingMedium)
                .fillMaxWidth()
                .heightIn(min = dimens.spacingXxLarge)
                .background(offWhite)
                .padding(horizontal = dimens.spacingSmall, vertical = dimens.spacingXSmall)
                .testTag("how_it_works_header"),
            text = howItWorksTitle,
            style = MaterialTheme.typography.body1.copy(color = green, fontWeight = FontWeight.Black),
        )
        // Box children draw in order: the mask first, the line over it, and the step column on
        // top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
        ) {
            Image(
                painter = painterResource(R.drawable.perks_loyalty_mask),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("how_it_works_background_mask"),
                contentScale = ContentScale.FillWidth
            )
            // Line drawn behind the steps
            Box(
                Modifier
                    .padding(start = guestPerksStepsLineXOffset, top = guestPerksStepsLineYOffset)
                    .size(guestPerksStepsLineWidth, loyaltyPerksStepsLineHeight)
                    .clip(RectangleShape)
                    .background(offWhite)
            )
            // Uneven start and end padding set where the steps sit relative to the line drawn at
            // fixed offsets behind them.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimens.spacingXxLarge,
                        top = dimens.spacingXLarge,
                        end = dimens.spacingHuge,
                        bottom = dimens.spacingLarge
                    )
                    .align(Alignment.TopCenter)
            ) {
                Spacer(modifier = Modifier.height(dimens.spacingXSmall))
                HowItWorksItem(
                    1,
                    stringResource(id = R.string.perks_guest_step_two_title),
                    buildAnnotatedString {
                        // Each description is a single span in caption style recoloured dark grey.
                        // The same caption style is also passed as descriptionStyle.
                        withStyle(MaterialTheme.typography.caption.asSpanStyle().copy(color = darkGrey)) {
                            append(stringResource(id = R.string.perks_guest_step_two_description))
                        }
                    },
                    descriptionStyle = MaterialTheme.typography.caption
                )
                Spacer(modifier = Modifier.height(dimens.spacingLarge))
                HowItWorksItem(
                    2,
                    stringResource(id = R.string.perks_guest_step_three_title),
                    buildAnnotatedString {
                        withStyle(MaterialTheme.typography.caption.asSpanStyle().copy(color = darkGrey)) {
                            append(stringResource(id = R.string.perks_guest_step_three_description))
                        }
                    },
                    descriptionStyle = MaterialTheme.typography.caption
                )
                Spacer(modifier = Modifier.height(dimens.spacingLarge))
                HowItWorksItem(
                    3,
                    stringResource(id = R.string.level_up_title),
                    buildAnnotatedString {
                        withStyle(MaterialTheme.typography.caption.asSpanStyle().copy(color = darkGrey)) {
                            append(stringResource(id = R.string.level_up_description))
                        }
                    },
                    descriptionStyle = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Shows the tier badge, this year's coins label, the balance in a gradient pill, the next-tier
 * text and the progress bars. decoupledConstraints positions all of them through matching layoutId
 * strings.
 */
@Composable
fun PerksStatusCard(
    coins: String = "",
    tierLevelName: String = "Rookie",
    earnDescription: String = ""
) {
    val themeDimens = dimens
    // remember has no keys, so the ConstraintSet is built once from the dimens seen on first
    // composition and then kept across recompositions.
    val constraintSet = remember { decoupledConstraints(themeDimens) }
    // mergeDescendants folds the children into one accessibility node, so the card is read as a
    // single element.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) { }
    ) {
        // This box has no size of its own. The fillToConstraints width and height in
        // decoupledConstraints stretch it from below the badge top to the layout bottom.
        Box(
            modifier = Modifier
                .layoutId("background")
                .clip(RoundedCornerShape(thinButtonPaddingTop))
                .background(white)
        )
        // Any label other than "Pro" or "Boss" shows the Rookie badge. That includes the empty
        // label the screen passes when no program is loaded.
        Image(
            painter = painterResource(getTierImage(tierLevelName)),
            contentDescription = stringResource(R.string.tier_badge_description, tierLevelName),
            modifier = Modifier
                .size(perksStatusImageWidth, perksStatusImageHeight)
                .layoutId("tierBadge")
                .testTag("tier_level_image")
        )
        // The year comes from the device clock at each composition and is formatted into the
        // string resource.
        Text(
            modifier = Modifier
                .layoutId("coinsEarnedText")
                .testTag("coins_earned_text"),
            text = stringResource(R.string.perks_coins_earned, LocalDateTime.now().year),
            style = body3Bold,
            color = darkGrey,
            textAlign = TextAlign.Center
        )
        // Clip comes before background, so the gradient gets the rounded corners. The padding
        // after it widens the pill around the text.
        Text(
            modifier = Modifier
                .layoutId("coinsValueText")
                .clip(RoundedCornerShape(smallSpace))
                .background(coinsGradient)
                .padding(horizontal = fixedButtonHeight, vertical = small)
                .testTag("coins_spent_text"),
            text = stringResource(id = R.string.annual_coins, coins),
            style = subHeader2,
            color = darkGrey,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .layoutId("levelUpText")
                .testTag("level_up_text"),
            text = earnDescription,
            style = body3Bold,
            color = darkGrey,
            textAlign = TextAlign.Center
        )
        // Text that doesn't parse as a float, such as the empty default, gives 0, so both bars
        // show empty.
        val coinBalance = coins.toFloatOrNull()?:0F
        ProgressBarInformation(
            modifier = Modifier.layoutId("progressBarContainer"), coinsBalance = coinBalance)
    }
}

@Composable
fun PerksStatusScreen(state: PerksStatusState) {
    // Reading the State values here makes the screen recompose when the fetch fails or when the
    // config arrives.
    if (state.errorFetchingSalesConfig.value) {
        // The whole list is replaced by the error screen, and its retry hands off to the state's
        // retryClicked.
        SomethingWentWrongErrorScreen {
            state.retryClicked()
        }
    } else {
        val saleConfig = state.saleConfig.value
        // paint draws the background image across the full width, anchored at the top, behind the
        // list items.
        LazyColumn(
            modifier = Modifier
                .paint(
                    painterResource(R.drawable.perks_status_background),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth
                )
                .fillMaxSize(),
        ) {
            item {
                // A null config or program falls back to empty strings. The balance then parses to
                // 0, the badge shows Rookie and the next-tier text is blank.
                PerksStatusCard(
                    coins = saleConfig?.program?.annualPointBalance ?: "",
                    tierLevelName = saleConfig?.program?.tierLabel ?: "",
                    earnDescription = saleConfig?.program?.nextTierCoinLabel ?: ""
                )
            }
            item {
                Spacer(modifier = Modifier.height(x2LargeSpace))
            }
            item {
                HowItWorksStatus()
            }
            item {
                Spacer(modifier = Modifier.height(x2LargeSpace))
            }
        }
    }
}

/**
 * Renders with no sale config and no error, so the card shows the empty fallbacks and retry does
 * nothing.
 */
@Preview
@Composable
fun PerksStatusScreenPreview() {
    val state =  PerksStatusState(
        saleConfig = remember { mutableStateOf(null) },
        errorFetchingSalesConfig = remember { mutableStateOf(false) },
        retryClicked = remember { {} }
    )
    PerksStatusScreen(
        state = state
    )
}

/**
 * One badge column of the progress bar: a small tier image above its coin threshold label.
 */
@Composable
fun ProgressBarImage(
    modifier: Modifier = Modifier,
    tier: String,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // getTierSmallImage maps unknown tiers to the Rookie image, the same way getTierImage
        // does.
        Image(
            painterResource(getTierSmallImage(tier)),
            contentDescription = "$tier badge",
            modifier = Modifier.size(x2LargeSpace)
        )
        Text(text = text, color = darkGrey, textAlign = TextAlign.Center, style = body3Bold)
    }
}

@Composable
fun ProgressBarInformation(
    modifier: Modifier,
    coinsBalance: Float
) {
    // The set takes no inputs, so building it once and keeping it across recompositions is enough.
    val constraintSet = remember { progressBarDecoupledConstraints() }
    // hideFromAccessibility removes the bars and badges from what accessibility services read,
    // even though each badge sets a content description.
    ConstraintLayout(
        modifier = modifier.semantics { hideFromAccessibility() },
        constraintSet = constraintSet
    ) {
        // The first bar covers 0 to 2000 coins: a balance of 1000 gives 1000 / 2000 = 0.5.
        CustomLinearProgressIndicator(
            modifier = Modifier
                .layoutId("progressBar1")
                .height(smallSpace)
                .testTag("progress_bar_first_half"),
            progress = coinsBalance / PROGRESS_FIRST_HALF_MAX,
            progressColor = coinsGradient,
            backgroundColor = cream
        )
        // The second bar stays empty until the balance passes 2000, then fills over the 3000-coin
        // span up to 5000. A balance of 3500 gives (3500 − 2000) / 3000 = 0.5.
        CustomLinearProgressIndicator(
            modifier = Modifier
                .layoutId("progressBar2")
                .height(smallSpace)
                .testTag("progress_bar_second_half"),
            progress = if (coinsBalance > PROGRESS_FIRST_HALF_MAX)
                (coinsBalance - PROGRESS_FIRST_HALF_MAX) / PROGRESS_SECOND_HALF_DIFFERENCE
            else
                0f,
            progressColor = coinsGradient,
            backgroundColor = cream
        )

        // Badge labels come from the same constants the bars divide by, so changing a threshold
        // moves both the label and the fill.
        ProgressBarImage(
            modifier = Modifier
                .layoutId("rookieBadge")
                .testTag("progress_bar_rookie_badge"),
            tier = "Rookie",
            text = "0"
        )
        ProgressBarImage(
            modifier = Modifier
                .layoutId("proBadge")
                .testTag("progress_bar_pro_badge"),
            tier = "Pro",
            text = "$PROGRESS_FIRST_HALF_MAX"
        )
        ProgressBarImage(
            modifier = Modifier
                .layoutId("bossBadge")
                .testTag("progress_bar_boss_badge"),
            tier = "Boss",
            text = "$PROGRESS_SECOND_HALF_MAX"
        )
    }
}

/**
 * These are the coin thresholds for Pro and Boss. The difference is the width of the second bar in
 * coins, here 5000 − 2000 = 3000.
 */
const val PROGRESS_FIRST_HALF_MAX = 2000
const val PROGRESS_SECOND_HALF_MAX = 5000
const val PROGRESS_SECOND_HALF_DIFFERENCE = PROGRESS_SECOND_HALF_MAX - PROGRESS_FIRST_HALF_MAX

/**
 * Matching is exact and case-sensitive, so every other string, such as "rookie" or "", falls
 * through to the Rookie drawable.
 */
fun getTierImage(tierLevelName: String) = when (tierLevelName) {
    "Pro" -> R.drawable.potbelly_tier_level_pro
    "Boss" -> R.drawable.potbelly_tier_level_boss
    else -> R.drawable.potbelly_tier_level_rookie
}

fun getTierSmallImage(tierLevelName: String) = when (tierLevelName) {
    "Pro" -> R.drawable.potbelly_small_pro_level
    "Boss" -> R.drawable.potbelly_small_boss_level
    else -> R.drawable.potbelly_small_rookie_level
}

/**
 * Each createRefFor id must equal a layoutId used in PerksStatusCard, or its constraints reach no
 * child.
 */
private fun decoupledConstraints(dimens: Dimensions): ConstraintSet = ConstraintSet {
    val tierBadge = createRefFor("tierBadge")
    val coinsEarnedText = createRefFor("coinsEarnedText")
    val coinsValueText = createRefFor("coinsValueText")
    val levelUpText = createRefFor("levelUpText")
    val progressBarContainer = createRefFor("progressBarContainer")
    val background = createRefFor("background")
    // Linking both start and end centres the badge horizontally.
    constrain(tierBadge) {
        top.linkTo(parent.top, dimens.spacingSmall)
        start.linkTo(parent.start, dimens.spacingSmall)
        end.linkTo(parent.end, dimens.spacingSmall)
    }
    constrain(background) {
        // The white background starts spacingXxxLarge below the badge top, so the upper part of
        // the badge hangs above the card.
        top.linkTo(tierBadge.top, dimens.spacingXxxLarge)
        start.linkTo(parent.start, dimens.spacingSmall)
        end.linkTo(parent.end, dimens.spacingSmall)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    constrain(coinsEarnedText) {
        top.linkTo(tierBadge.bottom, dimens.spacingXxSmall)
        start.linkTo(background.start, dimens.spacingSmall)
        end.linkTo(background.end, dimens.spacingSmall)
        width = Dimension.fillToConstraints
    }
    // Without fillToConstraints this text keeps its own width and is centred between the
    // background edges, so the gradient pill wraps only the number.
    constrain(coinsValueText) {
        top.linkTo(coinsEarnedText.bottom, dimens.spacingSmall)
        start.linkTo(background.start, dimens.spacingSmall)
        end.linkTo(background.end, dimens.spacingSmall)
    }
    constrain(levelUpText) {
        top.linkTo(coinsValueText.bottom, dimens.spacingXSmall)
        start.linkTo(background.start, dimens.spacingSmall)
        end.linkTo(background.end, dimens.spacingSmall)
        width = Dimension.fillToConstraints
    }
    // Linking to the background bottom with spacingMedium sets the card's bottom inset. The
    // narrower spacingXxSmall side margins give the bars more width than the texts above.
    constrain(progressBarContainer) {
        top.linkTo(levelUpText.bottom, dimens.spacingSmall)
        start.linkTo(background.start, dimens.spacingXxSmall)
        end.linkTo(background.end, dimens.spacingXxSmall)
        bottom.linkTo(background.bottom, dimens.spacingMedium)
        width = Dimension.fillToConstraints
    }
}

/**
 * Lays out the three badges and two bars as one row, with each bar set between two badges.
 */
private fun progressBarDecoupledConstraints(): ConstraintSet = ConstraintSet {
    val progressBar1 = createRefFor("progressBar1")
    val progressBar2 = createRefFor("progressBar2")
    val rookieBadge = createRefFor("rookieBadge")
    val proBadge = createRefFor("proBadge")
    val bossBadge = createRefFor("bossBadge")
    // Negative chain margins make the bars reach under the neighbouring badges
    val barOverlap = (-16).dp

    constrain(rookieBadge) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
    }
    constrain(proBadge) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
    constrain(bossBadge) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
    // The bar's top is linked to the badge top and its bottom to 8dp above the badge bottom. That
    // centres the bar 4dp above the badge's middle, nearer the image than the label.
    constrain(progressBar1) {
        top.linkTo(rookieBadge.top)
        bottom.linkTo(rookieBadge.bottom, 8.dp)
        width = Dimension.fillToConstraints
    }
    // The second bar is aligned against the Pro badge the same way, so both bars sit at one
    // height.
    constrain(progressBar2) {
        top.linkTo(proBadge.top)
        bottom.linkTo(proBadge.bottom, 8.dp)
        width = Dimension.fillToConstraints
    }
    progressBar1.withChainParams(startMargin = barOverlap, endMargin = barOverlap)
    progressBar2.withChainParams(startMargin = barOverlap, endMargin = barOverlap)
    // Packed keeps the five items together in this order. The bars' fillToConstraints widths split
    // the space left after the three badges, so the bars stretch with the card.
    createHorizontalChain(
        rookieBadge, progressBar1, proBadge, progressBar2, bossBadge,
        chainStyle = ChainStyle.Packed
    )
}
