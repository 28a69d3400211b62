/*
 * Renders the app's top bar entirely from PotbellyAppState. PotbellyTopAppBar reads topNavStyle to
 * choose the background color, shadow and height, and reads showAppBar to slide the bar in and
 * out. It then hands the same state to three slots: AppTitle for the centered title,
 * NavigationIcon for the leading button chosen by navAction, and NavigationActions for the bag and
 * clear-bag actions. Each navigation button disables itself for TIME_BUTTON_DISABLED milliseconds
 * after a tap, so further taps in that window are ignored. A null NavHostController, as in the
 * previews, turns navigation into a no-op while analytics and state callbacks still run.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.amplitude.android.sessionreplay.compose.ampBlock
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.perk.status.getTierImage
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.bagIconWidth
import com.mobile.potbelly.compose.resources.black
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.customTopNavHeight
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.header2
import com.mobile.potbelly.compose.resources.profileTierImageWidth
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.subHeader2
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.ui.HamburgerSignIn
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.PotbellyAppState
import com.mobile.potbelly.ui.Profile
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import com.mobile.potbelly.ui.potbellyAppStateDefaultPreview
import com.mobile.potbelly.utils.extensions.asMutableState
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

/**
 * Picks the title content from topNavStyle: plain text, an uppercased title, a tier logo, the
 * guest logo, or a greeting. Each state value is read through derivedStateOf inside remember, so
 * this composable recomposes only when the value it reads changes. Styles with no branch, such as
 * None and NoneGreen, fall to else and render no title at all.
 */
@Composable
private fun AppTitle(state: PotbellyAppState) {
    val appTitleStyle by remember { derivedStateOf { state.topNavStyle.value } }
    val userInfo by remember { derivedStateOf { state.userInfo.value } }
    val centerTitle by remember { derivedStateOf { state.centerTitle.value } }
    when (appTitleStyle) {
        TopBarStyle.AuthenticatedWhite -> {
            Text(
                text = centerTitle,
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("authenticated_title"),
                style = header2,
                color = black
            )
        }
        TopBarStyle.Default -> {
            // The Default style shows centerTitle in uppercase, and the uppercased string is
            // cached until centerTitle changes.
            val title = remember(centerTitle) { centerTitle.uppercase() }
            Text(
                text = title,
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("appbar_title"),
                style = header2,
                color = darkGrey
            )
        }
        TopBarStyle.LoyaltyTierList, TopBarStyle.LoyaltyTierListGreen -> {
            // The logo is looked up again only when the tier name changes. When userInfo or its
            // tier name is null, an empty string is passed to getTierImage instead.
            val image = remember(userInfo?.currentTierLevelName) {
                getTierImage(userInfo?.currentTierLevelName ?: "")
            }
            Image(
                painter = painterResource(image),
                contentDescription = stringResource(R.string.profile_potbelly_tier_logo_ada),
                modifier = Modifier
                    .width(profileTierImageWidth)
                    .semantics { heading() }
                    .testTag("potbelly_tier_level_logo")
            )
        }
        TopBarStyle.Guest -> {
            Image(
                painter = painterResource(R.drawable.potbelly_guest_logo),
                contentDescription = stringResource(R.string.potbelly_logo_ada),
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("guest_logo")
            )
        }
        TopBarStyle.Authenticated -> {
            val firstName = userInfo?.firstName
            // The greeting resource is always formatted, with an empty first name when none is
            // known, but it is used only when firstName is non-null.
            val message = stringResource(R.string.greeting_title, firstName ?: "")
            // For example, firstName "Ann" shows the formatted greeting, while a null firstName
            // shows centerTitle. All three inputs are keys, so a change in locale text, name or
            // title rebuilds the string.
            val titleText = remember(firstName, centerTitle, message) {
                firstName?.let { message } ?: centerTitle
            }
            Text(
                titleText,
                modifier = Modifier
                    .padding(top = extraSmallSpace)
                    .testTag("authenticated_title")
                    .semantics { heading() }
                    // Blocks session replay capture when the greeting contains the user's name
                    .then(if (firstName != null) Modifier.ampBlock() else Modifier),
                style = header2,
                color = white
            )
        }
        else -> Unit
    }
}

/**
 * Each preview wraps the bar in the theme and uses the default preview state with only topNavStyle
 * overridden. Null is passed for the controller, so buttons render but do not navigate.
 */
@PreviewLightDark
@Composable
internal fun AuthenticatedLevelPotbellyTopAppBar() {
    PotbellyUITheme {
        PotbellyTopAppBar(potbellyAppStateDefaultPreview().copy(topNavStyle = TopBarStyle.AuthenticatedWhite.asMutableState()), null)
    }
}

@PreviewLightDark
@Composable
internal fun GenericPotbellyTopAppBar() {
    PotbellyUITheme {
        PotbellyTopAppBar(potbellyAppStateDefaultPreview().copy(topNavStyle = TopBarStyle.NoneGreen.asMutableState()), null)
    }
}

@PreviewLightDark
@Composable
internal fun GuestPotbellyTopAppBar() {
    PotbellyUITheme {
        PotbellyTopAppBar(potbellyAppStateDefaultPreview().copy(topNavStyle = TopBarStyle.Guest.asMutableState()), null)
    }
}

@PreviewLightDark
@Composable
internal fun NoTitlePotbellyTopAppBar() {
    PotbellyUITheme {
        PotbellyTopAppBar(potbellyAppStateDefaultPreview().copy(topNavStyle = TopBarStyle.NoneGreen.asMutableState()), null)
    }
}

@PreviewLightDark
@Composable
internal fun UserPotbellyTopAppBar() {
    PotbellyUITheme {
        PotbellyTopAppBar(potbellyAppStateDefaultPreview().copy(topNavStyle = TopBarStyle.Authenticated.asMutableState()), null)
    }
}

/**
 * Trailing actions: the bag button and the clear-bag text are shown by separate flags and animate
 * independently, so either, both or neither may appear at once.
 */
@Composable
private fun NavigationActions(state: PotbellyAppState, navigationState: NavHostController?) {
    val showBasketAction by state.showBasketAction
    val showClearBagAction by state.showClearBagAction
    val cartProductCount by state.cartProductCount
    AnimatedVisibility(visible = showBasketAction) {
        Box {
            // The formatted description is set as merged semantics on the IconButton. The image
            // and count badge below are hidden from accessibility, so this string is what a screen
            // reader announces for the whole button.
            val bagDescription = stringResource(R.string.basket_icon_ada, cartProductCount)
            // The tap is delegated to the app state together with the possibly null controller.
            // The button spans the full bar height, with its width set to the shared clickable
            // size.
            IconButton(
                onClick = { state.onBagIconClicked(navigationState) },
                modifier = Modifier
                    .fillMaxHeight()
                    .width(buttonClickableHeight)
                    .semantics(mergeDescendants = true) { contentDescription = bagDescription }
                    .testTag("bag_button_icon")
            ) {
                Image(
                    painter = painterResource(R.drawable.new_bag),
                    contentDescription = pluralStringResource(
                        R.plurals.basket_icon_ada,
                        cartProductCount,
                        cartProductCount
                    ),
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(bagIconWidth)
                        .padding(top = extraSmallSpace)
                        .semantics { hideFromAccessibility() }
                )
                // The count badge is drawn over the bag only for positive counts, so a count of 0
                // shows an empty bag icon. The badge is centered in the Box and nudged by the same
                // top padding as the image.
                if (cartProductCount > 0) {
                    Text(
                        cartProductCount.toString(),
                        modifier = Modifier
                            .padding(top = extraSmallSpace, end = tinySpace)
                            .align(Alignment.Center)
                            .testTag("cart_count")
                            .semantics { hideFromAccessibility() },
                        color = darkGrey,
                        style = subHeader2
                    )
                }
            }
        }
    }
    AnimatedVisibility(visible = showClearBagAction) {
        // Because clickable comes before padding in the chain, the tap target includes the
        // horizontal and vertical padding. Role.Button makes the text announce as a button.
        Text(
            style = subHeader2,
            color = blue,
            text = stringResource(R.string.clear_bag).uppercase(),
            modifier = Modifier
                .layoutId("clear_bag_button")
                .testTag("clear_bag_button")
                .clickable { state.clearBag() }
                .semantics { role = Role.Button }
                .padding(horizontal = smallSpace, vertical = extraSmallSpace),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Leading button: navAction chooses which button appears, and showNavigationButton gates all of
 * them. The four branches share one enabled flag, so a tap on any of them blocks the others until
 * the delay ends.
 */
@Composable
private fun NavigationIcon(state: PotbellyAppState, navigationState: NavHostController?) {
    // Turned off on click and back on after TIME_BUTTON_DISABLED
    var enabled by remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val showNavigationButton by remember { derivedStateOf { state.showNavigationButton.value } }
    val navAction by remember { derivedStateOf { state.navAction.value } }
    val topNavStyle by remember { derivedStateOf { state.topNavStyle.value } }
    // Tint and close icon are recomputed only when the style changes. The green-background styles
    // get white glyphs, matching iconTintColor.
    val tintColor = remember(topNavStyle) { iconTintColor(topNavStyle) }
    // For example, LoyaltyTierListGreen gets the white X, while LoyaltyTierList falls to else and
    // gets ic_close.
    val icon = remember(topNavStyle) {
        when (topNavStyle) {
            TopBarStyle.Authenticated -> R.drawable.ic_close_x_white
            TopBarStyle.Guest -> R.drawable.ic_close_x_white
            TopBarStyle.NoneGreen -> R.drawable.ic_close_x_white
            TopBarStyle.LoyaltyTierListGreen -> R.drawable.ic_close_x_white
            else -> R.drawable.ic_close
        }
    }
    if (showNavigationButton) {
        when (navAction) {
            // Opens Profile and logs a top-nav analytics event labelled "Profile". The button is
            // disabled before navigating, so a second tap in the same frame cannot fire again.
            NavigationAction.Authenticated -> IconButton(
                onClick = {
                    enabled = false
                    navigationState?.navigateTo(Profile)
                    PotbellyAnalytics.logTopNavClickEvent("Profile")
                    coroutineScope.launch {
                        // The coroutine runs in the composition's scope, so it is cancelled if
                        // NavigationIcon leaves composition before the delay ends.
                        delay(TIME_BUTTON_DISABLED)
                        enabled = true
                    }
                },
                modifier = Modifier
                    .size(buttonClickableHeight)
                    .padding(top = 8.dp)
                    .testTag("authenticated_profile"),
                enabled = enabled
            ) {
                Icon(
                    painter = painterResource(R.drawable.authenticated_profile),
                    contentDescription = stringResource(R.string.authenticated_menu_ada),
                    modifier = Modifier.size(buttonClickableHeight),
                    tint = tintColor
                )
            }
            // The back arrow uses navigateUp, whereas the close button below pops the current
            // back-stack entry.
            NavigationAction.BackArrow -> IconButton(
                onClick = {
                    enabled = false
                    navigationState?.navigateUp()
                    coroutineScope.launch {
                        delay(TIME_BUTTON_DISABLED)
                        enabled = true
                    }
                },
                enabled = enabled,
                modifier = Modifier
                    .size(buttonClickableHeight)
                    .testTag("back_button")
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.navigation_back_ada),
                    tint = tintColor
                )
            }
            NavigationAction.CloseX -> IconButton(
                onClick = {
                    enabled = false
                    navigationState?.popBackStack()
                    coroutineScope.launch {
                        delay(TIME_BUTTON_DISABLED)
                        enabled = true
                    }
                },
                enabled = enabled,
                modifier = Modifier
                    .size(buttonClickableHeight)
                    .testTag("close_button")
            ) {
                // Image is used rather than Icon, so no tint is applied. The glyph color comes
                // entirely from the drawable chosen in icon.
                Image(
                    painter = painterResource(icon),
                    contentDescription = stringResource(R.string.close_ada)
                )
            }
            // Opens the HamburgerSignIn destination, with the same disable-then-re-enable cycle as
            // the other buttons.
            NavigationAction.HamburgerMenu -> IconButton(
                onClick = {
                    enabled = false
                    navigationState?.navigateTo(HamburgerSignIn)
                    coroutineScope.launch {
                        delay(TIME_BUTTON_DISABLED)
                        enabled = true
                    }
                },
                enabled = enabled,
                modifier = Modifier
                    .size(buttonClickableHeight)
                    .testTag("hamburger_menu")
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_hamburguer_menu),
                    contentDescription = stringResource(R.string.hamburger_menu_ada),
                    tint = tintColor
                )
            }
            else -> Unit
        }
    }
}

/**
 * Entry point that places the bar in a full-width Column. The Column's background uses the style
 * color and is padded below the status bar, so that color also fills the status-bar area even
 * while the bar itself is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PotbellyTopAppBar(
    state: PotbellyAppState,
    navigationState: NavHostController?
) {
    val appTitleStyle by remember { derivedStateOf { state.topNavStyle.value } }
    val showAppBar by remember { derivedStateOf { state.showAppBar.value } }
    // This when has no else branch, so a new TopBarStyle value must be given a color here, and
    // likewise in iconTintColor.
    val color = remember(appTitleStyle) {
        when (appTitleStyle) {
            TopBarStyle.Authenticated -> green
            TopBarStyle.None -> white
            TopBarStyle.NoneGreen -> green
            TopBarStyle.Default -> white
            TopBarStyle.Guest -> green
            TopBarStyle.AuthenticatedWhite -> white
            TopBarStyle.LoyaltyTierList -> white
            TopBarStyle.LoyaltyTierListGreen -> green
        }
    }
    // Every style except None and NoneGreen gets a tinySpace shadow with square corners, given by
    // RoundedCornerShape(0).
    val modifier = remember(appTitleStyle) {
        if (!(appTitleStyle == TopBarStyle.None || appTitleStyle == TopBarStyle.NoneGreen)) {
            Modifier.shadow(tinySpace, RoundedCornerShape(0))
        } else Modifier
    }
    // Only the two loyalty-tier styles force customTopNavHeight, which leaves room for the taller
    // tier logo. All other styles keep the default height of the top app bar.
    val heightModifier = remember(appTitleStyle) {
        when (appTitleStyle) {
            TopBarStyle.LoyaltyTierListGreen, TopBarStyle.LoyaltyTierList ->
                Modifier.height(customTopNavHeight)
            else -> Modifier
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .statusBarsPadding()
    ) {
        // Both enter and exit use a high-stiffness spring, so the bar slides vertically in and out
        // quickly when showAppBar toggles.
        AnimatedVisibility(
            visible = showAppBar,
            enter = slideInVertically(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
            exit = slideOutVertically(animationSpec = spring(stiffness = Spring.StiffnessHigh))
        ) {
            // The height modifier comes first and the shadow modifier follows it. The container
            // color repeats the Column background, so the bar and the status-bar area match.
            CenterAlignedTopAppBar(
                title = { AppTitle(state) },
                modifier = heightModifier.then(modifier),
                navigationIcon = { NavigationIcon(state, navigationState) },
                actions = { NavigationActions(state, navigationState) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = color),
                scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
            )
        }
    }
}

/**
 * Maps each style to the glyph tint: white on the green backgrounds (Authenticated, NoneGreen,
 * Guest, LoyaltyTierListGreen) and dark grey on the white ones. This mirrors the background
 * mapping in PotbellyTopAppBar case by case.
 */
fun iconTintColor(topNavStyle: TopBarStyle): Color {
    val tintColor = when (topNavStyle) {
        TopBarStyle.Authenticated -> white
        TopBarStyle.None -> darkGrey
        TopBarStyle.NoneGreen -> white
        TopBarStyle.Default -> darkGrey
        TopBarStyle.Guest -> white
        TopBarStyle.AuthenticatedWhite -> darkGrey
        TopBarStyle.LoyaltyTierList -> darkGrey
        TopBarStyle.LoyaltyTierListGreen -> white
    }
    return tintColor
}

/**
 * Milliseconds that a navigation button stays disabled after a tap, so 700L means taps are
 * accepted again 0.7 seconds later.
 */
private const val TIME_BUTTON_DISABLED = 700L
