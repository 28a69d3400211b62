/*
 * Shows a user's favorite restaurants, or an empty state when there are none.
 * FavoriteRestaurantsScreen reads the favorites list from the observable state and picks one of
 * two composables. FavoriteEmptyState shows different text for signed-in users and guests, and a
 * sign-in button for guests only. FavoriteRestaurantsList binds each restaurant model into its own
 * click lambdas before handing them to RestaurantItem. The two preview functions drive the screen
 * with fixed state, once with two restaurants and once with an empty list.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import com.mobile.potbelly.compose.utils.map.restaurantPreview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.location.ui.RestaurantItem
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemCallbacks
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Header2
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.SmallPrimaryButton
import com.mobile.potbelly.compose.utils.Preview

@Composable
fun FavoriteRestaurantsScreen(
    state: LocationFavoriteScreenState,
    isSignedIn: Boolean,
    onDetailsClick: (RestaurantUIModel) -> Unit,
    onSelectShopClick: (RestaurantUIModel) -> Unit,
    onFavoriteClick: (RestaurantUIModel, Boolean) -> Unit,
) {

    // Reading the State through `by` subscribes this composable, so assigning a new list to the
    // state recomposes it and re-runs the empty check below.
    val favorites by state.favoriteRestaurant

    // Any empty list shows the empty state, even for a signed-in user; the sign-in action comes
    // from the state object rather than from a parameter.
    if (favorites.isEmpty()) {
        FavoriteEmptyState(isSignedIn, state.onSignInClick)
    } else {
        FavoriteRestaurantsList(
            favorites = favorites,
            isSignedIn = isSignedIn,
            onFavoriteClick = onFavoriteClick,
            onDetailsClick = onDetailsClick,
            onSelectShopClick = onSelectShopClick
        )
    }
}

/**
 * Signed-in users get a title plus a description; guests get only the guest title, followed by a
 * sign-in button that calls signIn.
 */
@Composable
fun FavoriteEmptyState(
    isSignedIn: Boolean,
    signIn: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White, RectangleShape)
            // Reads the whole empty state as a single accessibility node
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative: it has no content description and is hidden from accessibility,
        // so the merged node reads only the text and the button.
        Image(
            painter = painterResource(R.drawable.ic_favorite_empty_state),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimens.spacingXxLarge)
                .semantics { invisibleToUser() }
        )
        if (isSignedIn) {
            // The title is uppercased in code, so the casing of the string resource does not
            // affect what is shown.
            Text(
                text = stringResource(R.string.dont_have_any_favorites_yet).uppercase(),
                modifier = Modifier.padding(top = dimens.spacingLarge, start = dimens.spacingLarge, end = dimens.spacingLarge),
                color = DarkGrey,
                textAlign = TextAlign.Center,
                style = Header2
            )
            Text(
                text = stringResource(R.string.dont_have_any_favorites_yet_description),
                modifier = Modifier.padding(top = dimens.spacingSmall, start = dimens.spacingLarge, end = dimens.spacingLarge),
                color = DarkGrey,
                textAlign = TextAlign.Center,
                style = Body1Regular
            )
        } else {
            Text(
                text = stringResource(R.string.dont_have_any_favorites_yet_guest).uppercase(),
                modifier = Modifier.padding(top = dimens.spacingLarge, start = dimens.spacingLarge, end = dimens.spacingLarge),
                color = DarkGrey,
                textAlign = TextAlign.Center,
                style = Header2
            )
        }
        // This check is separate from the text branch above, so for guests the button is always
        // placed last in the column, below the guest title.
        if (!isSignedIn) {
            SmallPrimaryButton(
                text = stringResource(R.string.sign_in),
                modifier = Modifier.padding(top = dimens.spacingMedium),
                onClick = { signIn() },
                testTag = "sign_in_button"
            )
        }
    }
}

/**
 * isSignedIn defaults to false and is passed to each item as forceEnabled.
 */
@Composable
fun FavoriteRestaurantsList(
    favorites: List<RestaurantUIModel>,
    onFavoriteClick: (RestaurantUIModel, Boolean) -> Unit,
    onDetailsClick: (RestaurantUIModel) -> Unit,
    onSelectShopClick: (RestaurantUIModel) -> Unit,
    isSignedIn: Boolean = false,
) {
    // Remembering the list state keeps the scroll position across recompositions.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(White, RectangleShape)
            .padding(horizontal = dimens.paddingMedium),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keys come from each restaurant's id, so two favorites with the same id would produce
        // duplicate keys, which LazyColumn rejects at runtime.
        items(favorites.size, key = { favorites[it].id.toString() }) { index ->
            val favorite = favorites[index]
            // The callbacks are remembered per model and handler, so a changed model or handler
            // gets new lambdas. The test tag uses the index, so tags shift when
            // the list changes even though keys do not.
            RestaurantItem(
                restaurant = favorite,
                testTag = "restaurant_$index",
                forceEnabled = isSignedIn,
                callbacks = RestaurantItemCallbacks(
                    onFavoriteClick = remember(favorite, onFavoriteClick) {
                        { isFavorite: Boolean -> onFavoriteClick(favorite, isFavorite) }
                    },
                    onDetailsClick = remember(favorite, onDetailsClick) { { onDetailsClick(favorite) } },
                    onSelectShopClick = remember(favorite, onSelectShopClick) { { onSelectShopClick(favorite) } }
                ),
                modifier = Modifier.padding(top = dimens.spacingSmall, bottom = dimens.spacingSmall)
            )
        }
    }
}

/**
 * Renders the list branch with a signed-in user and two restaurants.
 */
@Composable
fun FavoriteRestaurantsScreenPreview() {
    Preview {
        // The second copy is given id TWO because list keys come from ids and must not repeat. The
        // two entries also differ in isAvailable, so both item states appear.
        val restaurants = listOf(restaurantPreview.copy(isAvailable = true), restaurantPreview.copy(id = RestaurantId.TWO, isAvailable = false))
        FavoriteRestaurantsScreen(
            state = LocationFavoriteScreenState(remember { mutableStateOf(restaurants) }, {}),
            isSignedIn = true,
            onDetailsClick = {},
            onFavoriteClick = { _, _ -> },
            onSelectShopClick = {}
        )
    }
}

/**
 * Renders the empty branch for a guest, so this preview shows the guest title and the sign-in
 * button.
 */
@Composable
fun FavoriteRestaurantsScreenEmptyPreview() {
    Preview {
        FavoriteRestaurantsScreen(
            state = LocationFavoriteScreenState(remember { mutableStateOf(emptyList()) }, {}),
            isSignedIn = false,
            onDetailsClick = {},
            onFavoriteClick = { _, _ -> },
            onSelectShopClick = {}
        )
    }
}
