package com.mobile.potbelly.compose.home.cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.resources.*
import app.checkout2.DeliveryMode
import androidx.compose.material3.Icon
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.utils.PreviewAll
import dimens.DimensionsDefaults
import dimens.extraEndPadding
import dimens.detailTopPadding
import dimens.titleTopPadding
import dimens.iconTopPadding
import dimens.cardElevation
import dimens.contentElevation

/**
 * N.B.: The provided function does not manage the 'contentDescription' for the element as this
 * functionality is inherent within the button component.
 * You must provide an override value for the button's content description to control the item
 * context.
 *
 * @param modifier
 * @param testTag a special identifier for UI testing purpose
 * @param order recent/favorite order UI model
 * @param showExtraSpacing adds an extra end spacing to the action button
 * @param contentDescription a general content description used for semantics. Item title is recommended
 * @param onClick recent/favorite order lambda function that executes on click of the action button
 */
@Composable
fun RecentOrderCTA(
    modifier: Modifier = Modifier,
    testTag: String,
    order: RecentOrderUIModel,
    showExtraSpacing: Boolean = false,
    contentDescription: String = "",
    onClick: (RecentOrderUIModel) -> Unit
) {
    // The minimum height equals the image height. Corners are clipped before the background is
    // drawn so the white fill follows the rounded shape.
    Box(
        modifier = modifier
            .heightIn(min = orderDetailsCardHeight)
            .fillMaxWidth()
            .shadow(
                elevation = dimens.cardElevation,
                ambientColor = shadowBackground,
                spotColor = shadowBackground
            )
            .clip(shape = RoundedCornerShape(dimens.cornerRadius))
            .clipToBounds()
            .background(color = white, shape = RectangleShape)
            .semantics(mergeDescendants = true) {
                // Merged semantics make the whole card one accessibility node, and this
                // caller-supplied description replaces what its children would announce. The
                // button inside depends on this, so callers should pass the item title.
                this.contentDescription = contentDescription
            }
            .testTag("${testTag}_container"),
        contentAlignment = Alignment.TopStart
    ) {
        // image, order details and action button
        val actionBlockModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = white, shape = RectangleShape)
        Row(
            modifier = actionBlockModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // recent order image
            AsyncImage(
                model = order.image ?: "",
                contentDescription = null,
                modifier = Modifier
                    .height(orderDetailsCardHeight)
                    .width(orderDetailsImageWidth)
                    .semantics {
                        // The image carries no description and is kept out of the merged node, so
                        // it adds nothing to what the card announces.
                        hideFromAccessibility()
                    }
                    .testTag("${testTag}_image"),
                error = painterResource(id = R.drawable.ic_menuitem_placeholder),
                placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth
            )
            // Only this inner row gets the content shadow, clipped to its bounds. Inside it, the
            // information column takes all width left over after the button.
            Row(
                modifier = Modifier
                    .shadow(elevation = dimens.contentElevation, clip = true)
                    .background(color = white, shape = RectangleShape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // recent order information
                RecentOrderInformation(
                    modifier = Modifier.weight(1f),
                    model = order,
                    testTag = testTag
                )
                // action button
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The click hands back the same order this card was built from.
                    IconButton(
                        onClick = { onClick(order) },
                        modifier = Modifier
                            .size(buttonClickableHeight)
                            .padding(end = if (showExtraSpacing) dimens.extraEndPadding else 0.dp)
                            .testTag("${testTag}_button")
                    ) {
                        addToOrderButtonContent()
                    }
                }
            }
        }
    }
}

@PreviewAll
@Composable
private fun RecentOrderCTAPreview() {
    PotbellyUITheme {
        recentOrderCardContent()
    }
}

@PreviewAll
@Composable
private fun FavoriteOrderCTAPreview() {
    PotbellyUITheme {
        recentOrderFavoriteContent()
    }
}

/**
 * Draws the recent order title
 *
 * @param model recent/favorite order UI model
 * @param testTag unique identifier for UI testing
 */
@Composable
private fun OrderTitle(model: RecentOrderUIModel, testTag: String) {
    // Context sensitive item title
    val itemTitle = if (model.isFavorite) {
        // The favorite wording reaches screen readers only through the title's semantics. The
        // visible text always stays the plain model.title.
        stringResource(id = R.string.favorite_ada, model.title)
    } else model.title
    // recent/favorite order title
    val titleRowModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = smallSpace,
            top = DimensionsDefaults.smallDimensions.titleTopPadding
        )
        .testTag("${testTag}_title")
    // The title is the only weighted child, and it uses fill = false. A short title keeps its own
    // width so the heart sits right after it, while a long one shrinks, and ellipsizes after two
    // lines, leaving room for the heart.
    Row(
        modifier = titleRowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Independent item title
        Text(
            modifier = Modifier
                .weight(0.9f, fill = false)
                .semantics { contentDescription = itemTitle }
                .testTag("${testTag}_title_text"),
            text = model.title,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = body1Bold
        )
        // The heart has a null description, so the favorite state is announced only through the
        // favorite title wording.
        if (model.isFavorite) {
            Image(
                painter = painterResource(id = R.drawable.ic_filled_yellow_heart),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimens.cardElevation, top = dimens.iconTopPadding)
                    .testTag("${testTag}_favorite_icon")
            )
        }
    }
}

/**
 * Draws the recent order quantity items
 *
 * @param model recent/favorite order UI model
 * @param testTag unique identifier for UI testing
 */
@Composable
private fun QuantityTextInformation(model: RecentOrderUIModel, testTag: String) {
    // Nothing is drawn for a zero or negative count. The count is passed twice: once to pick the
    // plural form and once as the format argument. For example, 3 selects the "other" form and
    // fills in "3".
    if (model.quantityItems > 0) {
        // recent/favorite order quantity items
        Text(
            modifier = Modifier
                .padding(
                    start = smallSpace,
                    top = dimens.cornerRadius
                )
                .testTag("${testTag}_item_quantity"),
            text = pluralStringResource(
                id = if (model.isFavorite) R.plurals.item_quantity else R.plurals.plus_item_quantity,
                model.quantityItems,
                model.quantityItems
            ),
            color = neutralGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = body3Regular
        )
    }
}

/**
 * Draws the recent order origin store and delivery mode when the order is not a favorite
 *
 * @param model recent/favorite order UI model
 * @param testTag unique identifier for UI testing
 */
@Composable
private fun FavoriteIcon(model: RecentOrderUIModel, testTag: String) {
    // This draws only for non-favorites and renders nothing for a favorite order, whatever its
    // name suggests.
    if (!model.isFavorite) {
        val detail = when {
            model.isCatering -> {
                when (model.deliveryMode) {
                    DeliveryMode.DISPATCH, DeliveryMode.DELIVERY -> {
                        // A missing address becomes an empty argument. Line breaks from
                        // formatAddress are turned into spaces so the address flows within the
                        // three-line limit.
                        stringResource(
                            id = R.string.catering_delivery_to_address,
                            model.address?.formatAddress().orEmpty().replace("\n", " ")
                        )
                    }

                    else -> {
                        // Catering has no drive-thru wording, so every mode other than DISPATCH or
                        // DELIVERY, DRIVE_THROUGH included, reads as a pickup from the store.
                        stringResource(id = R.string.catering_pickup_from_store, model.store)
                    }
                }
            }

            else -> {
                when (model.deliveryMode) {
                    // The drive-thru case is checked only for non-catering orders.
                    DeliveryMode.DRIVE_THRU -> {
                        stringResource(id = R.string.drive_thru_order_from_store, model.store)
                    }

                    DeliveryMode.DISPATCH, DeliveryMode.DELIVERY -> {
                        // The address is flattened the same way as in the catering delivery
                        // branch.
                        stringResource(
                            id = R.string.delivery_to_address,
                            model.address?.formatAddress().orEmpty().replace("\n", " ")
                        )
                    }

                    else -> {
                        // This covers every remaining mode, so a new DeliveryMode value falls
                        // back to pickup wording.
                        stringResource(id = R.string.pickup_order_from_store, model.store)
                    }
                }
            }
        }
        // recent order origin store and delivery mode
        Text(
            modifier = Modifier
                .padding(
                    start = smallSpace,
                    top = dimens.detailTopPadding,
                    bottom = DimensionsDefaults.smallDimensions.titleTopPadding
                )
                .testTag("${testTag}_order_detail"),
            text = detail,
            color = neutralGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = body4Regular
        )
    }
}

/**
 * Draws the recent order information
 *
 * @param modifier
 * @param model recent/favorite order UI model
 * @param testTag unique identifier for UI testing
 */
@Composable
private fun RecentOrderInformation(
    modifier: Modifier = Modifier,
    model: RecentOrderUIModel,
    testTag: String
) {
    // The minimum height matches the image height, so short details still fill the card beside the
    // image.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = orderDetailsCardHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // recent/favorite order title
        OrderTitle(model = model, testTag = testTag)
        // recent/favorite order quantity
        QuantityTextInformation(model = model, testTag = testTag)
        //  recent order origin store and delivery mode
        FavoriteIcon(model = model, testTag = testTag)
    }
}

/** The action button's plus sign; the button's own content description names the action. */
@Composable
private fun addToOrderButtonContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_plus),
        contentDescription = null,
        tint = darkGrey
    )
}

private val previewRecentOrder = RecentOrderUIModel(
    id = "12345",
    oloId = "12345",
    vendorId = BigDecimal.fromInt(123),
    title = "Turkey Sandwich",
    quantityItems = 3,
    isFavorite = false,
    store = "Maple Deli",
    address = null,
    deliveryMode = DeliveryMode.PICKUP,
    isCatering = false,
    products = emptyList(),
    subtotal = 12.5,
    restaurantBrand = "",
    image = null,
    status = null,
    timePlaced = "",
    readyTime = "",
)

@Composable
private fun recentOrderCardContent() {
    RecentOrderCTA(testTag = "recent_order_preview", order = previewRecentOrder, onClick = {})
}

@Composable
private fun recentOrderFavoriteContent() {
    RecentOrderCTA(
        testTag = "favorite_order_preview",
        order = previewRecentOrder.copy(isFavorite = true, title = "My Favorite Order"),
        onClick = {}
    )
}
