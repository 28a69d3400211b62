/*
 * Draws one restaurant card for the location list: the name, address and a status line, then
 * either a select-shop button or an unavailable notice, plus a details link. RestaurantItem is the
 * entry point; it builds the card shell and passes the model and callbacks down to
 * RestaurantInformation, which also uses FavoriteIcon and pickUpOpenCloseTime. The forceEnabled
 * flag decides whether the favorite heart appears at all and changes the name's bottom padding.
 * Test tags are built by adding suffixes to one base tag, so every child's tag depends on the tag
 * the caller passes in.
 */
package com.mobile.potbelly.compose.order.location.ui

import com.mobile.potbelly.compose.utils.map.restaurantPreview
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.ButtonClickableHeight
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Dimens
import com.mobile.potbelly.compose.resources.ErrorRed
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.LightestGrey
import com.mobile.potbelly.compose.resources.MediumGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.RestaurantCardHeight
import com.mobile.potbelly.compose.resources.SelectShopButtonWidth
import com.mobile.potbelly.compose.resources.SmallThinButtonClickableHeight
import com.mobile.potbelly.compose.resources.SuccessGreen
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.asSpanStyle
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButton
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonStyleData
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.Preview
import java.util.Locale

/**
 * Fills the top of the card: a row with the name and the optional heart, then the address and the
 * status line. It emits three siblings with no wrapper, so they stack inside RestaurantItem's
 * Column.
 */
@Composable
private fun RestaurantInformation(
    model: RestaurantUIModel,
    forceEnabled: Boolean,
    testTag: String,
    onFavoriteClick: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = Dimens.paddingMedium, end = Dimens.paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name takes weight(1f), so it fills whatever width the heart leaves and cuts off at
        // two lines. When forceEnabled is false the heart is not drawn and the name spans the full
        // row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = if (forceEnabled) Dimens.paddingMedium else Dimens.paddingMedium,
                    bottom = if (forceEnabled) 0.dp else Dimens.cornerRadius
                )
                .testTag(testTag + "_name"),
            text = model.name,
            color = DarkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Body1Bold
        )
        // The clickable argument is forceEnabled, so without it FavoriteIcon draws nothing.
        FavoriteIcon(model = model, clickable = forceEnabled, onFavoriteClick = onFavoriteClick, testTag = testTag)
    }
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.paddingMedium)
            .testTag(testTag + "_address"),
        text = model.fullAddress,
        color = DarkGrey,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = Body3Regular,
    )
    Text(
        text = pickUpOpenCloseTime(model),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.paddingMedium)
            .testTag(testTag + "_open_close_time"),
        color = DarkGrey,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = Body3Regular,
    )
}

/**
 * Builds the status line as one AnnotatedString of coloured spans: an optional distance, the open
 * or closed label, a coloured indicator, then the next time. For example, an open shop 1.5 miles
 * away whose calendar formats as 9:00 pm gives "1.5 mi | " in DarkGrey and MediumGrey, then the
 * open label, the indicator in SuccessGreen, and the until-text holding "9:00 PM".
 */
@Composable
fun pickUpOpenCloseTime(restaurant: RestaurantUIModel): AnnotatedString {
    val now = restaurant.currentStoreTime
    return buildAnnotatedString {
        // The distance and separator appear only for a positive distance, so 0.0 or a negative
        // value leaves them out. The Double is printed with toString and is not rounded.
        if (restaurant.distance > 0.0) {
            withStyle(
                style = Body3Regular.asSpanStyle()
                    .copy(color = DarkGrey)

            ) {
                append(restaurant.distance.toString() + " mi")
            }
            withStyle(
                style = Body3Regular.asSpanStyle()
                    .copy(color = MediumGrey)
            ) {
                append(" | ")
            }
        }

        // Whether the shop is open is decided by the model from its own calendar. The branch then
        // picks the label, the colour and which calendar time to show.
        val open = restaurant.isOpen(restaurant.calendar)
        val openCloseText: String
        var time = ""
        val openCloseTimeColor: Color
        if (open) {
            openCloseText = stringResource(id = R.string.open)
            // With a null calendar the time is an empty string and no until-text is added.
            // uppercase(Locale.ROOT) makes the output the same whatever the device locale.
            val formattedTime = restaurant.calendar?.formatTime(now, false, restaurant.utcOffset)?.uppercase(Locale.ROOT) ?: ""
            openCloseTimeColor = SuccessGreen
            if (formattedTime.isNotEmpty()) time = stringResource(id = R.string.order_setup_until, formattedTime)
        } else {
            openCloseText = stringResource(id = R.string.closed)
            // The closed branch passes true where the open branch passes false, which gives the
            // opening time for the opens-at text.
            val formattedTime = restaurant.calendar?.formatTime(now, true, restaurant.utcOffset)?.uppercase(Locale.ROOT) ?: ""
            openCloseTimeColor = ErrorRed
            if (formattedTime.isNotEmpty()) time = stringResource(id = R.string.order_setup_opens_at, formattedTime)
        }

        withStyle(
            style = Body3Regular.asSpanStyle()
                .copy(color = DarkGrey)
        ) {
            append(openCloseText)
            append("  ")
        }

        // Only the indicator span changes colour (green when open, red when closed), so the state
        // is shown by colour and also by the label before it.
        withStyle(
            style = Body3Regular.asSpanStyle()
                .copy(color = openCloseTimeColor)
        ) {
            append(stringResource(R.string.order_setup_open_closed_indicator))
        }

        withStyle(
            style = Body3Regular.asSpanStyle()
                .copy(color = DarkGrey)
        ) {
            // When no time was formatted, only the two spaces are appended.
            append("  ")
            append(time)
        }
    }
}

/**
 * Draws the heart only when clickable is true; otherwise it takes up no space. Tapping passes the
 * opposite of the current isFavorited to the callback, and the caller is expected to update the
 * model.
 */
@Composable
private fun FavoriteIcon(
    model: RestaurantUIModel,
    clickable: Boolean,
    onFavoriteClick: (Boolean) -> Unit,
    testTag: String
) {
    if (clickable) {
        // The click lambda is remembered with onFavoriteClick and model as keys. A new model
        // therefore creates a new lambda, so the value it flips is never stale.
        IconButton(
            onClick = remember(onFavoriteClick, model) {
                {
                    onFavoriteClick(!model.isFavorited)
                }
            },
            modifier =
                Modifier
                    .sizeIn(
                        minWidth = ButtonClickableHeight,
                        minHeight = ButtonClickableHeight
                    )
                    .testTag(testTag + "_favorite_icon")
        ) {
            Image(
                painter = painterResource(
                    if (model.isFavorited) R.drawable.ic_filled_yellow_heart else R.drawable.ic_empty_heart
                ),
                contentDescription = if (model.isFavorited) "Favorited - ${model.name}" else "Not favorited - ${model.name}",
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .padding(vertical = Dimens.paddingSmall)
            )
        }
    }
}

/**
 * Entry point for one card. The caller supplies the model, a base test tag, the forceEnabled flag
 * and a RestaurantItemCallbacks holder. Selection is shown by a gold border and by a state
 * description for accessibility.
 */
@Composable
fun RestaurantItem(
    restaurant: RestaurantUIModel,
    testTag: String,
    forceEnabled: Boolean,
    callbacks: RestaurantItemCallbacks,
    modifier: Modifier = Modifier,
) {
    // When the card is not selected, stateDescription is set to an empty string.
    val semanticsText =
        if (restaurant.isSelected) {
            stringResource(R.string.selected)
        } else {
            ""
        }

    // onCardClick is nullable. When it is null this stays null and the card gets no clickable
    // modifier, so a tap on the card does nothing.
    val clickableModifier = callbacks.onCardClick
        ?.let { onCardClick ->
            Modifier.clickable(onClick = { onCardClick() })
        }

    // Modifier order matters here. The shadow and clip come before the background, so the white
    // fill and the click ripple keep the rounded shape. The clickable comes after the clip, so the
    // ripple stays inside the corners. mergeDescendants makes the whole card a single
    // accessibility node.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = RestaurantCardHeight)
            .border(
                width = Dimens.borderWidth,
                color = if (restaurant.isSelected) Gold else Transparent,
                shape = RoundedCornerShape(Dimens.cornerRadius)
            )
            .shadow(elevation = Dimens.space1, shape = RoundedCornerShape(Dimens.cornerRadius))
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(White)
            .then(clickableModifier ?: Modifier)
            .semantics(mergeDescendants = true) { stateDescription = semanticsText }
            .testTag(testTag)
    ) {
        RestaurantInformation(
            model = restaurant,
            forceEnabled = forceEnabled,
            testTag = testTag,
            onFavoriteClick = callbacks.onFavoriteClick
        )
        // The end padding only is there because both the select button and the unavailable box add
        // their own start padding.
        Row(
            modifier = Modifier
                .padding(end = Dimens.paddingMedium)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The select button appears only when the shop is available and also supports online
            // ordering. Otherwise the unavailable notice explains why.
            if (restaurant.isAvailable && restaurant.supportsOnlineOrdering) {
                SmallThinPrimaryButton(
                    text = stringResource(R.string.order_select_shop),
                    state = defaultPrimaryButtonBooleanState(),
                    testTag = testTag + "_select_shop_button",
                    modifier = Modifier
                        .padding(horizontal = Dimens.paddingMedium),
                    onClick = { callbacks.onSelectShopClick() }
                )
            } else {
                // weight(1f, fill = false) lets a long notice shrink, so the Details button stays
                // visible, but does not stretch a short one. The tags stack up: a base tag
                // "restaurant" gives the container
                // "restaurant_unavailable_unavailable_text_container".
                UnavailableRestaurantInformation(
                    restaurant = restaurant,
                    testTag = testTag + "_unavailable",
                    modifier = Modifier.weight(1f, fill = false)
                )
            }
            // The Details link is shown in both cases. Its label is an accessibility text that
            // includes the restaurant name.
            ClickableTextButton(
                text = stringResource(R.string.cart_details),
                modifier = Modifier.wrapContentWidth(),
                data = ClickableTextButtonStyleData(
                    color = Blue
                ),
                label = stringResource(
                    R.string.order_setup_details_ada,
                    restaurant.name
                ),
                testTag = testTag + "_details_button"
            ) { callbacks.onDetailsClick() }
        }
    }
}

/**
 * Shows the model's reason for being unavailable on a light grey rounded background. The padding
 * is applied before the background, so the grey area sits inside the caller's padding. The minimum
 * height keeps it level with the small button it replaces.
 */
@Composable
fun UnavailableRestaurantInformation(
    restaurant: RestaurantUIModel,
    testTag: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        horizontal = Dimens.paddingMedium,
        vertical = Dimens.paddingSmall
    ),
) {
    Box(
        modifier = modifier
            .heightIn(min = SmallThinButtonClickableHeight)
            .padding(padding)
            .background(LightestGrey, RoundedCornerShape(Dimens.paddingSmall))
            .testTag(testTag + "_unavailable_text_container"),
        contentAlignment = Alignment.Center
    ) {
        // The Context is read here because getOrderUnavailableStatusString needs one to build its
        // text.
        val context = LocalContext.current
        Text(
            modifier = Modifier
                .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall)
                .testTag(testTag + "_unavailable_text"),
            text = restaurant.getOrderUnavailableStatusString(context),
            color = NeutralGrey,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Body3Regular,
        )
    }
}

/**
 * Preview of a guest card: forceEnabled is false, so there is no heart, and the shop is orderable,
 * so the select button shows.
 */
@Composable
fun PreviewRestaurantItem() {
    Preview {
        RestaurantItem(
            restaurant = restaurantPreview.copy(
                name = "Sample Shop",
                isAvailable = true,
                supportsOnlineOrdering = true
            ),
            testTag = "restaurant",
            forceEnabled = false,
            callbacks = RestaurantItemCallbacks(
                onCardClick = {},
                onFavoriteClick = {},
                onSelectShopClick = {},
                onDetailsClick = {}
            )
        )
    }
}

/**
 * Preview of a signed-in card: forceEnabled is true, so the filled heart appears and the name has
 * no bottom padding.
 */
@Composable
fun PreviewRestaurantAuthenticatedItem() {
    Preview {
        RestaurantItem(
            restaurant = restaurantPreview.copy(
                name = "Sample Shop",
                isAvailable = true,
                supportsOnlineOrdering = true,
                isFavorited = true
            ),
            testTag = "restaurant",
            forceEnabled = true,
            callbacks = RestaurantItemCallbacks(
                onCardClick = {},
                onFavoriteClick = {},
                onSelectShopClick = {},
                onDetailsClick = {}
            )
        )
    }
}

/**
 * Preview of the unavailable case: isAvailable is false, so the grey notice replaces the select
 * button even though online ordering is supported.
 */
@Composable
fun PreviewRestaurantNotAvailableItem() {
    Preview {
        RestaurantItem(
            restaurant = restaurantPreview.copy(
                name = "Sample Shop",
                isAvailable = false,
                supportsOnlineOrdering = true
            ),
            testTag = "restaurant",
            forceEnabled = false,
            callbacks = RestaurantItemCallbacks(
                onCardClick = {},
                onFavoriteClick = {},
                onSelectShopClick = {},
                onDetailsClick = {}
            )
        )
    }
}
