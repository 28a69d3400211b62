/*
 * Draws the ordering location screen: a two-tab header (Nearby and Favorites), a thin status
 * strip, and the content for whichever tab is active. Everything is driven by a
 * LocationScreenState. Its observable fields are read through property delegation, so a change
 * recomposes the screen. Its callbacks are handed down unchanged to the child screens. TabItem
 * renders one header tab and exposes it to accessibility services as a single tab node.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.utils.Preview

@Composable
fun LocationScreen(state: LocationScreenState) {

    // Resolved once per composition and reused both as the visible tab label and inside TabItem's
    // spoken state description.
    val nearby = stringResource(R.string.nearby)
    val favorite = stringResource(R.string.favorites)

    // A boolean rather than an index: true means the Nearby tab is active, false means Favorites.
    // The header and the content switch both read this one value.
    val tabIndex by state.mapTabSelected

    val isLoading by state.linearLoading

    val isAuthenticated by state.isAuthenticated

    val isAccessibilityEnabled by state.isAccessibilityEnabled

    Column(
        modifier = Modifier.fillMaxSize().background(white, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each TabItem gets weight(1f), so the two tabs split the row width equally whatever their
        // label lengths.
        Row(modifier = Modifier.fillMaxWidth().heightIn(min = buttonClickableHeight).background(white, RectangleShape),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically) {
            // Nearby is selected when tabIndex is true, and tapping it reports true back through
            // onTabSelected. The Favorites tab below mirrors this with the negation and false.
            TabItem(modifier = Modifier.heightIn(min = buttonClickableHeight).weight(1f),
                selected = tabIndex,
                onClick = { state.onTabSelected.invoke(true) },
                text = nearby)

            TabItem(modifier = Modifier.heightIn(min = buttonClickableHeight).weight(1f),
                selected = !tabIndex,
                onClick = { state.onTabSelected.invoke(false) },
                text = favorite)
        }

        // Only one of the two is shown, in the same slot under the tabs, so the header-to-content
        // boundary is always marked whether or not a load is running.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().background(lightGrey, RectangleShape).height(dimens.space1),
                color = gold)
        } else {
            Divider(modifier = Modifier,
                thickness = dimens.borderWidth1,
                color = lightGrey)
        }

        //Contents
        if (tabIndex) {
            // Both branches receive the same onDetailsClick, onSelectShopClick and onFavoriteClick
            // lambdas, so each screen reports actions through one shared set of handlers.
            NearbyScreen(
                state = state.locationMapState,
                isLargeText = isAuthenticated,
                accessibilityEnabled = isAccessibilityEnabled,
                onDetailsClick = state.onDetailsClick,
                onSelectShopClick = state.onSelectShopClick,
                onFavoriteClick = state.onFavoriteClick
            )
        } else {
            FavoriteRestaurantsScreen(
                state = state.locationFavoriteState,
                isSignedIn = isAuthenticated,
                onDetailsClick = state.onDetailsClick,
                onSelectShopClick = state.onSelectShopClick,
                onFavoriteClick = state.onFavoriteClick
            )
        }
    }
}

@Composable
fun TabItem(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    text: String
) {

    // mergeDescendants, together with hideFromAccessibility on the children, makes the tab
    // announce as one node. For example, it reads as "Tab Nearby selected" instead of separate
    // text and underline items.
    Column(modifier = modifier.background(white, RectangleShape).clickable(onClick = onClick).semantics(mergeDescendants = true) {
        stateDescription = "Tab $text ${if (selected) "selected" else "unselected"}"
        role = Role.Tab
    },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Text(modifier = Modifier.padding(bottom = dimens.paddingSmall).semantics { hideFromAccessibility() }, text = text,
            style = if (selected) body1Bold else body1Regular, color = darkGrey)

        // The underline always occupies dimens.space1 of height and is only recoloured, gold when
        // selected and white otherwise, so switching tabs never shifts the layout. Because padding
        // comes before background, the colour is inset by paddingSmall on each side.
        Spacer(modifier = Modifier.fillMaxWidth().height(dimens.space1).padding(horizontal = dimens.paddingSmall)
            .background(if (selected) gold else white, RectangleShape).semantics { hideFromAccessibility() })
    }
}

/**
 * Renders the screen in the IDE preview with the state from getLocationScreenStatePreview.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun LocationPreview() = Preview { LocationScreen(getLocationScreenStatePreview()) }
