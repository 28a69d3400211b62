/*
 * Renders the post-order experience survey screen from a single ExperienceSurveyState, whose
 * observable values decide what is drawn and whose callbacks receive every user action.
 * ExperienceSurveyScreen swaps between a rating form and a thank-you panel based on whether
 * feedback was submitted. Under either one it always shows the pickup estimate, the restaurant
 * location and an order summary. An error snackbar and a loading indicator are layered on top from
 * the same state. The private composables read state values and forward taps, text edits and star
 * choices straight to the state's lambdas, so the survey data itself lives outside these
 * functions.
 */
package com.mobile.potbelly.compose.orderexperience

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationDetailsState
import com.mobile.potbelly.compose.orderconfirmation.OrderHandoffSummaryState
import com.mobile.potbelly.compose.orderconfirmation.OrderLocationContainer
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.PressedBlue
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body3Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.body4Bold
import com.mobile.potbelly.compose.resources.commentButtonHeight
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.subHeader1
import com.mobile.potbelly.compose.resources.x7LargeSpace
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.PrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.map.restaurantPreview
import com.mobile.potbelly.compose.utils.text.toCurrencyString
import app.billing.OrderTimePreference as HandoffTimeType

@Composable
fun ExperienceSurveyScreen(
    state: ExperienceSurveyState,
) {
    // The outer Box exists so the error snackbar can be aligned to the bottom centre above the
    // scrolling content, rather than being laid out in the column flow.
    Box(modifier = Modifier.fillMaxSize()) {
        // One vertical scroll covers the whole column, so the survey, pickup time, location and
        // order details all scroll together instead of each section scrolling separately.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .verticalScroll(rememberScrollState())
        ) {
            // Reading isSubmitted here makes this call recompose when submission flips it, which
            // replaces the survey form with the thank-you panel in place.
            if (state.isSubmitted.value) {
                ThankYouSection(state = state)
            } else {
                SurveySection(state = state)
            }
            // These sections sit outside the if/else, so the pickup estimate, location and order
            // summary stay visible both before and after feedback is submitted.
            SurveyOrderTimeContainer(handoffState = state.handoffState)
            OrderLocationContainer(state.handoffState, state.orderDetailsState.order.value)

            Spacer(modifier = Modifier.height(dimens.large))

            // SurveyDetailsContainer emits two sibling Columns, and because this parent is a
            // Column they stack vertically here.
            SurveyDetailsContainer(state = state.orderDetailsState)
        }

        // The snackbar is only composed while submitError is true.
        if (state.submitError.value) {
            // Because this remember sits inside the if, its SnackbarHostState is discarded when
            // the error clears and a fresh one is created the next time an error appears.
            val snackbarHostState = remember { SnackbarHostState() }
            CustomSnackbar(
                state.submitError,
                ToastData(
                    title = stringResource(id = R.string.uh_oh_something_went_wrong),
                    type = ToastType.ERROR
                ),
                snackbarHostState,
                state.onDismissErrorMessage,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x7LargeSpace)
            )
        }
    }

    // LoadingScreen is placed outside the Box and is given the loading flag on every
    // recomposition, so its visibility follows isLoading alone.
    LoadingScreen(enabled = state.isLoading.value)
}
/**
 * Builds the rating form: title, description, five-star picker, free-text comment, a submit button
 * and a link to the full survey.
 */
@Composable
private fun SurveySection(state: ExperienceSurveyState) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .background(OffWhite)
            .padding(dimens.xSmall)
    ) {
        Text(
            text = stringResource(R.string.experience_survey_title),
            style = subHeader1,
            textAlign = TextAlign.Center,
            color = DarkGrey,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimens.large)
                .testTag("experience_survey_title")
        )
        Text(
            text = stringResource(R.string.experience_survey_description),
            style = body1Regular,
            textAlign = TextAlign.Center,
            color = DarkGrey,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = extraSmallSpace)
                .testTag("experience_survey_description")
        )
        // The picker only displays selectedStars and reports taps; the selected count changes only
        // if onStarSelected updates state.selectedStars.
        StarRating(
            selectedStars = state.selectedStars.value,
            onStarSelected = state.onStarSelected,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("star_rating")
        )
        // The field shows state.comment and hands every edit to onCommentChanged, so the text
        // changes only when that callback writes the new value back. It has a fixed height and
        // shows at most four lines. The padding comes before the border in the modifier chain, so
        // the border and white background are inset from the column edges.
        OutlinedTextField(
            value = state.comment.value,
            onValueChange = state.onCommentChanged,
            modifier = Modifier
                .fillMaxWidth()
                .height(commentButtonHeight)
                .padding(top = extraSmallSpace)
                .padding(horizontal = dimens.xSmall)
                .border(1.dp, LightGrey, RoundedCornerShape(dimens.xxSmall))
                .background(White)
                .testTag("comment_field"),
            placeholder = { Text(text = "How could we improve?") },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            maxLines = 4,
            shape = RoundedCornerShape(dimens.xxSmall)
        )
        Spacer(modifier = Modifier.height(dimens.smallMedium))
        // The default button state is copied with its first two values replaced: the first is true
        // only once at least one star is chosen (0 stars gives false, 4 gives true), and the
        // second is always false.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.xxLarge)
                .testTag("submit_feedback_button"),
            text = stringResource(R.string.experience_survey_submit),
            testTag = "submit_feedback_button",
            onClick = state.onSubmitFeedback,
            state = defaultPrimaryButtonBooleanState().copy(state.selectedStars.value > 0, false),
            style = ButtonStyle(textStyle = body1Bold)
        )
        // The same full-survey link also appears in ThankYouSection, under a different test tag,
        // so tests can tell the two apart.
        SurveyLinkButton(
            text = stringResource(R.string.experience_survey_feedback_link),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("full_survey_link"),
            onClick = state.onFullSurveyTapped
        )
    }
}
/**
 * Shown after submission: a success icon, a thank-you message and the full-survey link, which
 * still calls onFullSurveyTapped.
 */
@Composable
private fun ThankYouSection(state: ExperienceSurveyState) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(OffWhite)
            .padding(top = dimens.medium, bottom = dimens.xLarge)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.success_checkbox),
                contentDescription = "",
                modifier = Modifier
                    .height(dimens.xxxLarge)
                    .padding(bottom = dimens.small)
                    .testTag("success_icon")
            )
            Text(
                text = stringResource(R.string.experience_survey_thank_you),
                style = subHeader1,
                textAlign = TextAlign.Center,
                color = DarkGrey,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("thank_you_message")
            )
            SurveyLinkButton(
                text = stringResource(R.string.experience_survey_feedback_link),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("full_survey_link_thank_you"),
                onClick = state.onFullSurveyTapped
            )
        }
    }
}
/**
 * Draws five tappable stars in a centred row; it holds no state of its own and only reports which
 * star number was tapped.
 */
@Composable
private fun StarRating(
    selectedStars: Int,
    onStarSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Star numbers run from 1 to 5 inclusive, so the value passed to onStarSelected is always
        // within that range.
        for (star in 1..5) {
            // A star is filled when its number does not exceed the selection: with selectedStars =
            // 3, stars 1 to 3 are gold and 4 to 5 are grey. A value of 0 leaves all five grey, and
            // any value above 5 fills all of them.
            val isSelected = star <= selectedStars
            val starImage = if (isSelected) R.drawable.ic_yellow_star_filled else R.drawable.ic_grey_star_filled
            // For example, with two stars chosen, star 2 reads "Star 2 selected" and star 3 reads
            // "Star 3".
            val contentDescription = "Star $star${if (isSelected) " selected" else ""}"
            Icon(
                painter = painterResource(starImage),
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(horizontal = dimens.xxSmall, vertical = dimens.small)
                    .clickable { onStarSelected(star) }
                    .testTag("star_$star")
                    .semantics {
                        // The Button role tells accessibility services that each star is an action
                        // and not just an image.
                        role = Role.Button
                        // The this. qualifier is needed because the local val contentDescription
                        // shadows the semantics property. The suffix adds "s" only above one, so
                        // star 1 gives "Rate 1 star" and star 4 gives "Rate 4 stars".
                        this.contentDescription = "Rate $star star${if (star > 1) "s" else ""}"
                    },
                tint = if (isSelected) Gold else LightGrey
            )
        }
    }
}

/**
 * Summarises the order: a header with a receipt button, the order ID, the item count, one row per
 * product and the order total. A null order still renders, showing 0 items, no product rows and a
 * total of "0.00".
 */
@Composable
fun SurveyDetailsContainer(state: OrderConfirmationDetailsState) {
    val order = state.order.value
    // orEmpty turns a missing order into an empty list, so the loops and checks below need no null
    // handling.
    val products = order?.products.orEmpty()
    // Counts units, not lines: two products with quantities 2 and 1 give 3. A missing order gives
    // 0.
    val quantity = order?.products?.sumOf { it.quantity } ?: 0

    // Merging descendants lets accessibility services read the header row as a single node.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(OffWhite)
        ) {
            Text(
                text = stringResource(R.string.order_confirmation_your_order),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = Green,
                modifier = Modifier
                    .padding(horizontal = dimens.small)
                    .testTag("order_survey_title")
            )
            // The receipt button only forwards the tap to onClickViewReceipt; no order data is
            // passed with it.
            TextButton(onClick = state.onClickViewReceipt) {
                Text(text = "View receipt")
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.small)
    ) {
        Spacer(modifier = Modifier.height(dimens.xSmall))
        // If the order is missing, an empty string is passed into the format argument.
        Text(
            text = stringResource(R.string.experience_order_id, order?.id.orEmpty()),
            style = body3Bold,
            color = DarkGrey,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("survey_order_id")
                .padding(bottom = dimens.small)
        )
        // The quantity is passed twice: once to pick the plural form and once as the number shown
        // in the text.
        Text(
            text = pluralStringResource(R.plurals.order_confirmation_items_count, quantity, quantity),
            style = body4Bold,
            fontWeight = FontWeight.Bold,
            color = NeutralGrey,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("survey_product_quantity")
                .padding(bottom = dimens.small)
        )
        HorizontalDivider()

        // With no products the loop adds no spacing, so this keeps a gap between the divider and
        // the total row.
        if (products.isEmpty()) {
            Spacer(modifier = Modifier.height(dimens.small))
        }

        // Each product adds a spacer, its row, a spacer and a divider, so every item sits between
        // two dividers.
        for (product in products) {
            Spacer(modifier = Modifier.height(dimens.small))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {}
            ) {
                // Test tags use the product name when present, otherwise the product id
                Text(
                    text = product.quantity.toString(),
                    style = body2Bold,
                    fontWeight = FontWeight.Bold,
                    color = DarkGrey,
                    modifier = Modifier.testTag("${product.name?.adaptForTestTag() ?: product.id}_quantity")
                )
                // A padding-only Spacer inside a Row acts as a horizontal gap between the quantity
                // and the name column.
                Spacer(modifier = Modifier.padding(start = dimens.small))
                Column {
                    Text(
                        text = product.name.orEmpty(),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold,
                        color = DarkGrey,
                        modifier = Modifier
                            .padding(bottom = dimens.xSmall)
                            .testTag("${product.name?.adaptForTestTag() ?: product.id}_name")
                    )
                    // The options line is omitted when there are no choices; otherwise the names
                    // are joined with a comma and a space, so choices named A and B give "A, B".
                    product.choices.takeIf { it.isNotEmpty() }?.let { options ->
                        Text(
                            text = options.joinToString(", ") { it.name },
                            style = MaterialTheme.typography.labelMedium,
                            color = NeutralGrey,
                            modifier = Modifier.testTag("${product.name?.adaptForTestTag() ?: product.id}_options")
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(dimens.small))
            HorizontalDivider()
        }

        Spacer(modifier = Modifier.height(dimens.small))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
        ) {
            // weight(1f) lets the label take the leftover width, and TextAlign.End pushes its text
            // right, next to the amount.
            Text(
                text = stringResource(R.string.order_confirmation_order_total),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.End,
                color = DarkGrey,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dimens.small)
                    .testTag("order_total_label")
            )
            // The fallback "0.00" is used when either the order or its total is null, and it is
            // shown without going through toCurrencyString.
            Text(
                text = order?.total?.toCurrencyString() ?: "0.00",
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                color = DarkGrey,
                modifier = Modifier
                    .padding(horizontal = dimens.small)
                    .testTag("order_total_amount")
            )
        }
    }

}
/**
 * Draws an underlined, centred text link that behaves as a button.
 */
@Composable
private fun SurveyLinkButton(
    text: String,
    modifier: Modifier = Modifier,
    contentDesc: String = "",
    onClick: () -> Unit = {}
) {
    // contentDesc is applied only as a test tag. The callers here never pass it and instead set
    // their tags on the modifier they supply.
    TextButton(
        modifier = modifier
            .testTag(contentDesc)
            .semantics {
                role = Role.Button
            },
        onClick = onClick
    ) {
        Text(
            text = text,
            style = body3Regular,
            color = PressedBlue,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    }

}
/**
 * Shows a fixed pickup-estimate message above the estimated time text taken from the handoff
 * state. The column merges its semantics so both lines are read together.
 */
@Composable
private fun SurveyOrderTimeContainer(
    handoffState : OrderHandoffSummaryState
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimens.medium)
            .semantics(mergeDescendants = true) {},
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("survey_pickup_ready_message"),
            text = stringResource(R.string.experience_survey_pickup_estimate),
            style = body1Regular,
            textAlign = TextAlign.Center,
            color = DarkGrey
        )
        Text(
            modifier = Modifier.testTag("survey_pickup_ready_time"),
            text = handoffState.estimatedTimeStr.value,
            style = body1Regular,
            color = DarkGrey
        )
    }
}
/**
 * Previews the unsubmitted form with no stars selected, no comment and no order. The constructor
 * values are positional, so their order must match ExperienceSurveyState's parameter list.
 */
@Preview
@Composable
private fun PreviewExperienceSurveyScreen() {
    ExperienceSurveyScreen(
        state = ExperienceSurveyState(
            mutableStateOf(0),
            mutableStateOf(""),
            mutableStateOf(false),
            mutableStateOf(false),
            {},
            {},
            {},
            {},
            OrderHandoffSummaryState(
                mutableStateOf(true),
                mutableStateOf("Today at 12:00 PM"),
                mutableStateOf(
                    restaurantPreview.copy(
                        name = "ONLY FOR TESTING Demo Kitchen 777",
                        phoneNumber = "(555)555-0100"
                    )
                ),
                mutableStateOf(true),
                mutableStateOf(HandoffTimeType.ASAP),
                {},
                {},
                {}
            ),
            OrderConfirmationDetailsState(mutableStateOf(null), {}),
            mutableStateOf(false),
            {}
        )
    )
}

/**
 * Previews the thank-you state with 4 stars and a comment set. Because the order is null, the
 * details section shows 0 items, no product rows and a total of "0.00".
 */
@Preview
@Composable
private fun PreviewThankYouSurveyScreen() {
    ExperienceSurveyScreen(
        state = ExperienceSurveyState(
            mutableStateOf(4),
            mutableStateOf("This is a comment"),
            mutableStateOf(true),
            mutableStateOf(false),
            {},
            {},
            {},
            {},
            OrderHandoffSummaryState(
                mutableStateOf(true),
                mutableStateOf("25 at 12:00 PM"),
                mutableStateOf(restaurantPreview.copy(phoneNumber = "(555)555-0100")),
                mutableStateOf(true),
                mutableStateOf(HandoffTimeType.ASAP),
                {},
                {},
                {}
            ),
            OrderConfirmationDetailsState(mutableStateOf(null), {}),
            mutableStateOf(false),
            {}
        )
    )
}
