/*
 * Holds ready-made composable lambdas as properties of nested objects. Because each object is
 * initialized once, every lambda is a single instance that can be reused as a slot value or
 * preview body. Nav icons and labels sit in GenerateNavItems. The other objects render the app
 * shell, bottom bar, rail, drawer and top bars with preview state from
 * potbellyAppStateDefaultPreview. Each lambda builds its own inputs when it runs, so no state is
 * shared between them.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.labelText
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.potbellyAppStateDefaultPreview
import com.mobile.potbelly.utils.extensions.asMutableState
import com.mobile.potbelly.utils.window.DevicePosture

object ComposableSingletons {

    /**
     * Each destination has an active icon, an inactive icon and a text label. Each icon's content
     * description is the active_button or inactive_button format string filled with the
     * destination's name string, so accessibility services announce both the state and the
     * destination.
     */
    object GenerateNavItems {
        // Active icons keep the drawable's own colors
        val homeActiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_home_active),
                stringResource(R.string.active_button, stringResource(R.string.home)),
                tint = Color.Unspecified
            )
        }

        /**
         * This also passes Color.Unspecified, so the home inactive icon keeps its drawable colors
         * as well. The perks, order and scan inactive icons leave tint out instead.
         */
        val homeInactiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_home_inactive),
                stringResource(R.string.inactive_button, stringResource(R.string.home)),
                tint = Color.Unspecified
            )
        }

        /**
         * Uses the same name string as the icons' content descriptions, so changing the home
         * string changes both.
         */
        val homeLabel: @Composable (() -> Unit) = {
            Text(stringResource(R.string.home))
        }

        val perksActiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_perks_active),
                stringResource(R.string.active_button, stringResource(R.string.perks)),
                tint = Color.Unspecified
            )
        }

        /**
         * No tint argument, so Icon recolors the drawable with its default tint, the current
         * content color.
         */
        val perksInactiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_perks_inactive),
                stringResource(R.string.inactive_button, stringResource(R.string.perks))
            )
        }

        val perksLabel: @Composable (() -> Unit) = {
            Text(stringResource(R.string.perks))
        }

        val orderActiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_order_active),
                stringResource(R.string.active_button, stringResource(R.string.order)),
                tint = Color.Unspecified
            )
        }

        val orderInactiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_order_inactive),
                stringResource(R.string.inactive_button, stringResource(R.string.order))
            )
        }

        val orderLabel: @Composable (() -> Unit) = {
            Text(stringResource(R.string.order))
        }

        val scanActiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_scan_active),
                stringResource(R.string.active_button, stringResource(R.string.scan)),
                tint = Color.Unspecified
            )
        }

        val scanInactiveIcon: @Composable (() -> Unit) = {
            Icon(
                painterResource(R.drawable.ic_scan_inactive),
                stringResource(R.string.inactive_button, stringResource(R.string.scan))
            )
        }

        val scanLabel: @Composable (() -> Unit) = {
            Text(stringResource(R.string.scan))
        }
    }

    /**
     * Both lambdas do nothing. As object properties they are the same instance on every access, so
     * passing one never allocates a new lambda.
     */
    object NavigationWrapper {
        val emptyWrapperContent: @Composable (() -> Unit) = {}
        val emptyWrapperContentAlt: @Composable (() -> Unit) = {}
    }

    object App {
        /**
         * No-op slot fillers for the previews below. emptyAppContent fills potbellyAppPreview's
         * last argument, and emptyAppContentAlt fills the bottomBar of the state preview.
         */
        val emptyAppContent: @Composable (() -> Unit) = {}
        val emptyAppContentAlt: @Composable (() -> Unit) = {}

        /**
         * Calls PotbellyApp positionally with a compact width, normal posture, the default preview
         * state, two nulls and true. Keep this order in step with PotbellyApp's parameter list,
         * since reordering it there could rebind these values.
         */
        val potbellyAppPreview: @Composable (() -> Unit) = {
            PotbellyApp(
                WindowWidthSizeClass.Compact,
                DevicePosture.NormalPosture,
                potbellyAppStateDefaultPreview(),
                null,
                null,
                true,
                emptyAppContent
            )
        }

        /**
         * The state-driven preview: the default preview state with the bottom bar slot left empty.
         */
        val potbellyAppPreviewWithState: @Composable (() -> Unit) = {
            PotbellyApp(
                WindowWidthSizeClass.Compact,
                DevicePosture.NormalPosture,
                potbellyAppStateDefaultPreview(),
                null,
                null,
                bottomBar = emptyAppContentAlt
            )
        }

        /**
         * The label text is fixed rather than a string resource. The spaces pad each end and the
         * newline splits it over two centered lines, drawn in the theme's labelText color and
         * titleSmall style.
         */
        val syncFlyBuyLabel: @Composable (() -> Unit) = {
            Text(
                text = " Sync FlyBuy \nNotify",
                color = colors.labelText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
        }

    }

    object BottomAppBar {
        /**
         * Builds the nav items with an empty trailing lambda, so anything that lambda receives is
         * ignored. The lambda passed second to the bar always returns false.
         */
        val bottomAppBarContent: @Composable (() -> Unit) = {
            val bottomBarItems = generateNavItems {}

            PotbellyBottomAppBar(bottomBarItems, { false })
        }
    }

    object NavigationRail {
        /**
         * Same inputs as bottomAppBarContent, rendered as a navigation rail, so both show the same
         * item list.
         */
        val navigationRailContent: @Composable (() -> Unit) = {
            val bottomBarItems = generateNavItems {}

            PotbellyNavigationRail(bottomBarItems, { false })
        }
    }

    object DrawerContent {
        /**
         * Reads drawerPreviewContent, which is declared below. This works only because the
         * property is read when the lambda runs, after the object has set all its properties. An
         * initializer reading it directly would see it before it is set.
         */
        val themedDrawerContent: @Composable (() -> Unit) = {
            PotbellyUITheme {
                drawerPreviewContent()
            }
        }

        val drawerPreviewContent: @Composable (() -> Unit) = {
            PermanentDrawerSheet(content = permanentDrawerSheetContent)
        }

        /**
         * Takes a ColumnScope receiver so it can be passed straight as PermanentDrawerSheet's
         * content slot.
         */
        val permanentDrawerSheetContent: @Composable ColumnScope.() -> Unit = {
            PotbellyDrawerContent(generateNavItems {})
        }
    }

    object TopAppBar {
        /**
         * Each top bar preview copies the default preview state and swaps in mutable states for
         * the navigation action, center title and top bar style. rememberNavController supplies a
         * controller kept across recompositions of the lambda.
         */
        val backArrowCenterTopBarContent: @Composable (() -> Unit) = {
            PotbellyTopAppBar(
                state = potbellyAppStateDefaultPreview().copy(
                    navAction = NavigationAction.BackArrow.asMutableState(),
                    centerTitle = "Center".asMutableState(),
                    topNavStyle = TopBarStyle.None.asMutableState()
                ),
                navigationState = rememberNavController()
            )
        }

        val authenticatedTopBarContent: @Composable (() -> Unit) = {
            PotbellyTopAppBar(
                state = potbellyAppStateDefaultPreview().copy(
                    navAction = NavigationAction.Authenticated.asMutableState(),
                    centerTitle = "Hi, User!".asMutableState(),
                    topNavStyle = TopBarStyle.Authenticated.asMutableState(),
                ),
                navigationState = rememberNavController()
            )
        }
        /**
         * Pairs the close-X action with the LoyaltyTierListGreen style.
         */
        val closeXTopBarContent: @Composable (() -> Unit) = {
            PotbellyTopAppBar(
                state = potbellyAppStateDefaultPreview().copy(
                    navAction = NavigationAction.CloseX.asMutableState(),
                    centerTitle = "Center".asMutableState(),
                    topNavStyle = TopBarStyle.LoyaltyTierListGreen.asMutableState()
                ),
                navigationState = rememberNavController()
            )
        }
        /**
         * Same back-arrow action as the first preview, but with the Default style and a lowercase
         * title.
         */
        val bigPapaTopBarContent: @Composable (() -> Unit) = {
            PotbellyTopAppBar(
                state = potbellyAppStateDefaultPreview().copy(
                    navAction = NavigationAction.BackArrow.asMutableState(),
                    centerTitle = "big papa".asMutableState(),
                    topNavStyle = TopBarStyle.Default.asMutableState()
                ),
                navigationState = rememberNavController()
            )
        }

        /**
         * Leaves centerTitle out of the copy, so the title stays as the default preview state sets
         * it.
         */
        val guestTopBarContent: @Composable (() -> Unit) = {
            PotbellyTopAppBar(
                state = potbellyAppStateDefaultPreview().copy(
                    navAction = NavigationAction.HamburgerMenu.asMutableState(),
                    topNavStyle = TopBarStyle.Guest.asMutableState()
                ),
                navigationState = rememberNavController()
            )
        }
    }

}
