/*
 * Builds the Perks tab UI in Compose, choosing between signed-in and guest content from a shared
 * PerksScreenState. PerksScreen reads that state and always registers the resume hook, the rewards
 * feedback dialog and the loading overlay. It then hands off to PerksAuthenticatedScreen (a tab
 * row plus the selected sub-screen and error snackbars) or GuestPerksScreen (header, how-it-works
 * steps, benefits table). User actions are not handled here: taps are forwarded to callbacks on
 * the state object, such as onClickJoinPerks, onClickSignIn and onTabSelected. The benefits table
 * is built from four-column rows whose equal weights and shared divider drawing keep the columns
 * lined up.
 */
package com.mobile.potbelly.compose.perk

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.RewardsFeedbackDialog
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.perk.offers.PerksOffersScreen
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreen
import com.mobile.potbelly.compose.perk.status.PerksStatusScreen
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.GuestPerksStepsLineHeight
import com.mobile.potbelly.compose.resources.GuestPerksStepsLineWidth
import com.mobile.potbelly.compose.resources.GuestPerksStepsLineXOffset
import com.mobile.potbelly.compose.resources.GuestPerksStepsLineYOffset
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.MediumGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.PrimaryButton
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

/**
 * Tier level names, used as content descriptions of the tier icons in the benefits table.
 */
const val TIER_LEVEL_BOSS: String = "Boss"
/**
 * Each tier name is paired with its icon in BenefitsTableHeaderRow, so changing a value here
 * changes what accessibility services read for that icon.
 */
const val TIER_LEVEL_PRO: String = "Pro"
const val TIER_LEVEL_ROOKIE: String = "Rookie"

/**
 * Draws Underground Menu.
 */
@Composable
private fun BenefitsTableUndergroundMenuRow() {
    // Like every benefits row, this uses IntrinsicSize.Min height so that each BorderBox's
    // fillMaxHeight stretches to the tallest cell and the divider lines run the full row height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first cell passes showStart so it draws its divider on its right edge; the other
        // three draw on their left edge.
        BorderBox(
            showStart = true,
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }
    }
}

/**
 * Draws App Offers.
 */
@Composable
private fun BenefitsTableAppOffersRow() {
    // This row has an OffWhite background while its neighbours in BenefitsTable have none, giving
    // the table alternating stripes.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(color = OffWhite),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BorderBox(
            showStart = true,
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }
    }
}

/**
 * Draws the birthday benefit row.
 */
@Composable
private fun BenefitsTableBirthdayRow() {
    // OffWhite background: second of the striped rows, matching the App Offers row two positions
    // below it in BenefitsTable.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(color = OffWhite),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BorderBox(
            showStart = true,
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }
    }
}

/**
 * Draws the 2x coins benefit row.
 */
@Composable
private fun BenefitsTableTwoXCoinRow() {
    // Unstriped row; like the others, the four cells use weight 0.25 each so that they line up
    // with the header's columns.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BorderBox(
            showStart = true,
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }
    }
}

/**
 * Green header row with the status label and the Rookie, Pro and Boss icons, in the same column
 * order as every benefits row below it.
 */
@Composable
private fun BenefitsTableHeaderRow() {
    // The rounded Green background gives the header rounded corners inside BenefitsTable's rounded
    // border; the row has no BorderBox cells, so no dividers are drawn here.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(color = Green, shape = RoundedCornerShape(dimens.spaceSmall)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.perks_guest_benefits_member_statuses),
            modifier = Modifier
                .weight(0.25F)
                .testTag("benefits_member_statuses")
                .padding(dimens.spaceSmall),
            color = White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        )

        Image(
            painter = painterResource(R.drawable.potbelly_small_rookie_level),
            contentDescription = TIER_LEVEL_ROOKIE,
            modifier = Modifier
                .weight(0.25F)
                .testTag("benefits_rookie_icon")
                .padding(dimens.spaceSmall)
        )

        Image(
            painter = painterResource(R.drawable.potbelly_small_pro_level),
            contentDescription = TIER_LEVEL_PRO,
            modifier = Modifier
                .weight(0.25F)
                .testTag("benefits_pro_icon")
                .padding(dimens.spaceSmall)
        )

        Image(
            painter = painterResource(R.drawable.potbelly_small_boss_level),
            contentDescription = TIER_LEVEL_BOSS,
            modifier = Modifier
                .weight(0.25F)
                .testTag("benefits_boss_icon")
                .padding(dimens.spaceSmall)
        )
    }
}

/**
 * Draws the coin earning benefit row.
 */
@Composable
private fun BenefitsTableEarningRow() {
    // First benefits row under the header, built from the same four-cell layout as the other rows.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BorderBox(
            showStart = true,
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }

        BorderBox(
            modifier = Modifier
                .weight(0.25F)
        ) {
        }
    }
}

/**
 * Cell wrapper for the benefits rows: it fills the row's height and draws one vertical divider
 * behind its centred content. borderWidth is converted with toPx, so at a density of 2.75 the
 * default 1.dp gives a 2.75px stroke.
 */
@Composable
private fun BorderBox(
    modifier: Modifier,
    showStart: Boolean = false,
    borderColor: Color = MediumGrey,
    borderWidth: Dp = 1.dp,
    content: @Composable (() -> Unit),
) {
    // fillMaxHeight only reaches the full row height because the calling rows measure with
    // IntrinsicSize.Min; without that the line would be only as tall as this cell's own content.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .drawBehind {
                // Vertical line along the right edge when showStart is set, otherwise along the left edge
                val start = if (showStart) Offset(size.width, 0F) else Offset(0F, 0F)
                // The line goes from start straight down by size.height. Example: in a 100px-wide
                // cell with showStart set, it runs from (100, 0) to (100, height); without
                // showStart it runs from (0, 0) to (0, height).
                drawLine(
                    color = borderColor,
                    start = start,
                    end = start + Offset(0F, size.height),
                    strokeWidth = borderWidth.toPx()
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Content is centred on both axes by the Row's arrangement and alignment above.
        content()
    }
}

/**
 * Table comparing the member benefits of each tier:
 * - Rookie
 * - Pro
 * - Boss
 */
@Composable
fun BenefitsTable() {
    // Modifier order matters: the first White background covers the padded outer area, then the
    // padding insets the rounded White background and LightGrey border, so the border sits
    // spaceMedium in from each side and spaceMediumLarge from the top and bottom.
    Column(
        modifier = Modifier
            .background(color = White)
            .padding(horizontal = dimens.spaceMedium, vertical = dimens.spaceMediumLarge)
            .fillMaxWidth()
            .background(color = White, shape = RoundedCornerShape(dimens.spaceSmall))
            .border(1.dp, LightGrey, RoundedCornerShape(dimens.spaceSmall))
    ) {
        // header
        BenefitsTableHeaderRow()

        // Benefits
        BenefitsTableEarningRow() // Earning coins
        // The order of these calls sets the stripe pattern: the second and fourth rows carry
        // OffWhite backgrounds and the rest do not.
        BenefitsTableBirthdayRow() // Birthdays
        BenefitsTableTwoXCoinRow()
        BenefitsTableAppOffersRow()
        BenefitsTableUndergroundMenuRow()
    }
}

/**
 * Preview of the benefits table alone inside the app theme.
 */
@Preview
@Composable
fun GuestPerksBenefitsTablePreview() {
    PotbellyUITheme {
        BenefitsTable()
    }
}

/**
 * Benefits section: header followed by the benefits table.
 */
@Composable
fun BenefitsSection() {
    // Fixed 8.dp gap between the section title and the table.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.perks_guest_benefits),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = OffWhite)
                .testTag("benefits_header")
                .padding(horizontal = dimens.spaceMedium, vertical = dimens.spaceSmall),
            style = MaterialTheme.typography.titleSmall.copy(color = DarkGrey, fontWeight = FontWeight.Bold)
        )

        BenefitsTable()
    }
}

/**
 * Guest "How It Works" section with its three steps.
 */
@Composable
fun HowItWorksSection(onPerksClick: () -> Unit) {
    // The annotated strings are built during composition because stringResource and MaterialTheme
    // can only be read inside a composable; the withStyle lambdas are inline, so those calls still
    // run in this composable's scope.
    val stepOneDescription = buildAnnotatedString {
        withStyle(MaterialTheme.typography.bodyMedium.asSpanStyle().copy(color = Blue)) {
            append(stringResource(R.string.perks_guest_step_one_description_cta_1))
        }
        // The separating space goes in the unstyled span, so only the call-to-action text is
        // coloured Blue.
        withStyle(MaterialTheme.typography.bodyMedium.asSpanStyle()) {
            append(" ")
            append(stringResource(R.string.perks_guest_step_one_description_trailing_text))
        }
    }
    val stepTwoDescription = buildAnnotatedString {
        withStyle(MaterialTheme.typography.bodyMedium.asSpanStyle().copy(color = DarkGrey)) {
            append(stringResource(R.string.perks_guest_step_two_description))
        }
    }
    val stepThreeDescription = buildAnnotatedString {
        withStyle(MaterialTheme.typography.bodyMedium.asSpanStyle().copy(color = DarkGrey)) {
            append(stringResource(R.string.perks_guest_step_three_description))
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimens.spaceMedium)
    ) {
        Text(
            text = stringResource(R.string.perks_guest_how_it_works_header),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = OffWhite)
                .padding(horizontal = dimens.spaceMedium, vertical = dimens.spaceSmall)
                .testTag("how_it_works_header"),
            style = MaterialTheme.typography.titleSmall.copy(color = DarkGrey, fontWeight = FontWeight.Bold)
        )

        // Children of a Box are stacked in call order: the mask image is at the bottom, the
        // connector line above it, and the step column on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = White)
        ) {
            // FillWidth scales the mask to the full width while keeping its aspect ratio, so the
            // section's height follows the image's proportions unless the step column is taller.
            Image(
                painter = painterResource(R.drawable.perks_mask),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("how_it_works_background_mask"),
                contentScale = ContentScale.FillWidth
            )

            // Line connecting the steps
            Box(
                modifier = Modifier
                    .padding(start = GuestPerksStepsLineXOffset, top = GuestPerksStepsLineYOffset)
                    .size(GuestPerksStepsLineWidth, GuestPerksStepsLineHeight)
                    .clip(RectangleShape)
                    .background(color = OffWhite)
            )

            // This Column has no spacedBy, so the explicit Spacers alone set the gaps between
            // steps.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimens.spaceLarge, vertical = dimens.spaceXLarge)
                    .align(Alignment.TopCenter)
            ) {
                Spacer(modifier = Modifier.height(dimens.spaceSmall))

                // Only step one gets a click handler, and it is the same join callback the header
                // button uses.
                HowItWorksItem(
                    step = 1,
                    title = stringResource(R.string.perks_guest_step_one_title),
                    description = stepOneDescription,
                    onClick = onPerksClick,
                    descriptionStyle = MaterialTheme.typography.bodyMedium,
                )

                Spacer(modifier = Modifier.height(dimens.spaceXXLarge))

                // Steps two and three pass onClick = null.
                HowItWorksItem(
                    step = 2,
                    title = stringResource(R.string.perks_guest_step_two_title),
                    description = stepTwoDescription,
                    onClick = null,
                    descriptionStyle = MaterialTheme.typography.bodyMedium,
                )

                Spacer(modifier = Modifier.height(dimens.spaceXXLarge))

                HowItWorksItem(
                    step = 3,
                    title = stringResource(R.string.perks_guest_step_three_title),
                    description = stepThreeDescription,
                    onClick = null,
                    descriptionStyle = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Green guest header with the logo, title, description, a join button and a sign-in link, all
 * driven by callbacks on the state.
 */
@Composable
fun HeaderSection(state: PerksScreenState) {
    // mergeDescendants makes accessibility services treat the whole header as one node. Because
    // spacedBy also applies around Spacer children, the gap from the logo to the title is
    // spaceMedium + spaceSmall + spaceMedium.
    Column(
        modifier = Modifier
            .background(color = Green)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(dimens.spaceMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.potbelly_perks_logo_yellow_crown),
            contentDescription = "Perks Program Logo",
            modifier = Modifier
                .padding(
                    start = dimens.spaceLarge,
                    top = dimens.spaceMedium,
                    end = dimens.spaceLarge,
                    bottom = 0.dp
                )
                .testTag("header_perks_logo"),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.height(dimens.spaceSmall))

        Text(
            text = stringResource(R.string.perks_guest_title),
            modifier = Modifier
                .padding(horizontal = dimens.spaceLarge)
                .testTag("header_perks_title"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(color = White)
        )

        Text(
            text = stringResource(R.string.perks_guest_description),
            color = White,
            modifier = Modifier
                .padding(horizontal = dimens.spaceMedium)
                .testTag("header_perks_description"),
            textAlign = TextAlign.Justify,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(dimens.spaceMedium))

        // Hands state.onClickJoinPerks over directly, with no wrapper lambda, unlike the
        // how-it-works step.
        PrimaryButton(
            text = stringResource(R.string.join_perks),
            testTag = "header_join_perks_button",
            onClick = state.onClickJoinPerks
        )

        // The sign-in prompt is a Text made clickable, with Role.Button added so accessibility
        // services announce it as a button.
        Text(
            modifier = Modifier
                .padding(top = dimens.spaceXSmall, bottom = SmallSpace)
                .clickable { state.onClickSignIn() }
                .semantics { role = Role.Button }
                .testTag("header_sign_in_button"),
            text = buildAnnotatedString {
                withStyle(MaterialTheme.typography.bodyMedium.asSpanStyle().copy(color = White)) {
                    append(stringResource(R.string.already_have_an_account))
                }
                append(" ")
                withStyle(
                    MaterialTheme.typography.bodyMedium.asSpanStyle()
                        .copy(color = White, fontWeight = FontWeight.Bold)
                ) {
                    // Kotlin's uppercase() is locale-invariant, so the result is the same whatever
                    // the device language.
                    append(stringResource(R.string.sign_in).uppercase())
                }
            },
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Guest layout shown when the user is not authenticated; the whole page scrolls as one list.
 */
@Composable
fun GuestPerksScreen(state: PerksScreenState) {
    // Each item has a stable key, so Compose can keep each section's identity and the scroll
    // position across recompositions.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item(key = "header") {
            // Top section should be green
            HeaderSection(state)
        }
        // The step-one tap and the header button both lead to state.onClickJoinPerks.
        item(key = "how_it_works") {
            HowItWorksSection(onPerksClick = { state.onClickJoinPerks() })
        }
        item(key = "benefits") {
            BenefitsSection()
        }
    }
}

@Composable
@Preview
fun PreviewGuestPerksScreen() {
    PotbellyUITheme {
        // The guest content below the header (the header needs the screen's state and callbacks).
        Column {
            HowItWorksSection(onPerksClick = {})
            BenefitsSection()
        }
    }
}

/**
 * Signed-in layout: a three-tab row over the selected sub-screen, with error snackbars overlaid at
 * the bottom.
 */
@Composable
fun PerksAuthenticatedScreen(state: PerksScreenState) {
    // Remembered once. Selection compares each tab's position in this list with
    // selectedTab.ordinal, so this order must match the enum's declaration order or the
    // highlighted tab and the shown screen would disagree.
    val tabs = remember { listOf(PerksTab.REWARDS, PerksTab.OFFERS, PerksTab.STATUS) }
    val selectedTab = state.selectedTabIndex.value
    val snackbarHostState = remember { SnackbarHostState() }

    Box(
        modifier = Modifier.fillMaxHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = White)
        ) {
            // The indicator and the selected index both come from selectedTab.ordinal, keeping the
            // Gold underline on the tab that matches the screen below.
            PrimaryTabRow(
                selectedTabIndex = selectedTab.ordinal,
                containerColor = White,
                contentColor = DarkGrey,
                indicator = {
                    TabRowDefaults.PrimaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(selectedTab.ordinal),
                        width = Dp.Unspecified,
                        color = Gold
                    )
                }
            ) {
                // state.onTabSelected receives the list index, not the PerksTab value, so the
                // state side must map indexes in the same order as this list.
                tabs.forEachIndexed { index, perksTab ->
                    val title = stringResource(perksTab.titleResId)
                    // The selected tab's title is drawn Bold, and the others use plain bodyMedium.
                    Tab(
                        selected = index == selectedTab.ordinal,
                        onClick = { state.onTabSelected(index) },
                        text = {
                            Text(
                                text = title,
                                modifier = Modifier.testTag("${title.adaptForTestTag()}_text"),
                                color = DarkGrey,
                                maxLines = 1,
                                style = if (index == selectedTab.ordinal) {
                                    MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                                } else {
                                    MaterialTheme.typography.bodyMedium
                                }
                            )
                        }
                    )
                }
            }

            // Any value other than REWARDS or OFFERS falls through to the status screen, and each
            // sub-screen reads its own state holder from the shared state.
            when (selectedTab) {
                PerksTab.REWARDS -> PerksRewardsScreen(state.rewardsState.value)
                PerksTab.OFFERS -> PerksOffersScreen(state.offersState.value)
                else -> PerksStatusScreen(state.statusState.value)
            }
        }

        // Only one snackbar is shown at a time: when both flags are set, the generic error wins
        // and the catering error waits until the first flag is cleared. Both use
        // Modifier.align(BottomCenter) from the enclosing Box, which is why this sits in a Box and
        // not in the Column.
        if (state.showSomethingWentWrong.value) {
            CustomSnackbar(
                state.showSomethingWentWrong,
                ToastData(title = stringResource(R.string.inline_error_generic), type = ToastType.ERROR),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier.align(Alignment.BottomCenter)
            )
        } else if (state.showRedeemCateringErrorMessage.value) {
            CustomSnackbar(
                state.showRedeemCateringErrorMessage,
                ToastData(title = stringResource(R.string.redeem_catering_rewards_error), type = ToastType.ERROR),
                snackbarHostState,
                state.onDismissRedeemCateringErrorMessage,
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Perks screen: tabs for signed-in users or the guest content, plus the rewards feedback dialog
 * and the loading overlay.
 */
@Composable
fun PerksScreen(state: PerksScreenState) {
    // Delegated reads of the state values make this composable recompose when the loading flags or
    // the feedback value change.
    val loadingIndicator by state.loadingIndicator
    val isInCartLoading by state.isInCartLoading
    val rewardsValidationModalFeedback by state.rewardsValidationModalFeedback

    // Registered on every composition regardless of authentication, so the state's refresh
    // callback runs on resume for both guest and signed-in users.
    UpdateInformationOnResumeLifeCycle(state.updateOnResume)

    // isAuthenticated is read on each recomposition, so signing in or out swaps the whole content
    // subtree.
    if (state.isAuthenticated.value) {
        PerksAuthenticatedScreen(state)
    } else {
        GuestPerksScreen(state)
    }

    // The feedback dialog and loading overlay are emitted after the content in both branches, so
    // the same dialog and overlay logic covers guests and signed-in users.
    RewardsFeedbackDialog(rewardsValidationModalFeedback)

    // The overlay shows when either the general loading indicator or the cart loading flag is
    // true.
    LoadingScreen(loadingIndicator || isInCartLoading)
}

/**
 * Theme-wrapped preview showing the same benefits table as GuestPerksBenefitsTablePreview.
 */
@Preview
@Composable
fun PerkPreview() {
    PotbellyUITheme {
        BenefitsTable()
    }
}
