/*
 * Builds the app's root Compose screen: a Scaffold whose top bar, bottom bar, snackbar host and
 * debug-only button are driven by PotbellyAppState, with the navigation host and two app-level
 * dialogs drawn in its content. Data flows one way: the composable reads flags from the state and,
 * on user actions, calls the state's lambdas and update methods, which change those flags and
 * cause recomposition. The no-internet dialog takes priority over the order-time picker, so at
 * most one of them is shown. The two preview functions wrap an empty theme.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.order.details.ReselectOrderTime
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.extensions.toLocalDateTime
import com.mobile.potbelly.ui.Main
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.PotbellyAppState
import com.mobile.potbelly.ui.mainNavGraph
import com.mobile.potbelly.utils.PotbellyFlyBuyNotify
import com.mobile.potbelly.utils.window.DevicePosture
import app.billing.OrderTimePreference
import java.util.Locale

/**
 * Renders only an empty PotbellyUITheme with no content, as does DefaultPreview below.
 */
@Composable
fun DefaultNoInternetPreview() {
    PotbellyUITheme {}
}

@Composable
fun DefaultPreview() {
    PotbellyUITheme {}
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PotbellyApp(
    windowSizeClass: WindowWidthSizeClass,
    devicePosture: DevicePosture,
    state: PotbellyAppState,
    windowSize: MainWindowControls?,
    navigationState: NavHostController?,
    isDebugBuild: Boolean = false,
    bottomBar: @Composable () -> Unit
) {
    // Remembered so the same host survives recomposition; this function only hosts snackbars and
    // never shows one itself.
    val snackbarHostState = remember { SnackbarHostState() }
    // Delegated reads make this composable recompose whenever either dialog value changes.
    val showPickTimeDialog by state.showPickTimeDialog
    val showNoInternetDialog by state.showNoInternetDialog
    Scaffold(
        topBar = {
            PotbellyTopAppBar(state, navigationState)
        },
        bottomBar = {
            if (state.useBottomNavAnimation.value) {
                // With animation on, the bar stays inside AnimatedVisibility, so hiding it
                // animates out instead of vanishing at once.
                AnimatedVisibility(visible = !state.hideBottomNav.value) {
                    bottomBar()
                }
            } else if (!state.hideBottomNav.value) {
                // Without animation, a hidden bar is simply left out of composition.
                bottomBar()
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        floatingActionButton = {
            if (isDebugBuild && state.enableFlyBuySyncButton.value) {
                // Appears only when isDebugBuild and the state's enableFlyBuySyncButton are both
                // true.
                FloatingActionButton(
                    onClick = {
                        PotbellyFlyBuyNotify.syncNotifyTest()
                    },
                    modifier = Modifier.padding(bottom = dimens.fabBottomPadding),
                    containerColor = Gold,
                    elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation()
                ) {
                    Text(text = "FlyBuy")
                }
            }
        }
    ) { innerPadding ->
        if (navigationState != null) {
            // When navigationState is null no NavHost is composed, so only the bars and dialogs
            // render; innerPadding keeps destinations clear of the bars.
            NavHost(
                navController = navigationState,
                startDestination = Main,
                // Exposes test tags as resource ids for UI automation
                modifier = Modifier
                    .padding(innerPadding)
                    .semantics { testTagsAsResourceId = true }
            ) {
                mainNavGraph(navigationState, windowSize, windowSizeClass, devicePosture)
            }
        }
        // Checked first, so while this dialog shows, the time picker stays hidden even if
        // requested; its flag is untouched and it can appear once this dialog closes.
        if (showNoInternetDialog) {
            val image = painterResource(R.drawable.ic_no_internet)
            // Locale.ROOT keeps uppercasing independent of the device locale, avoiding rules such
            // as the Turkish dotted i.
            val title = stringResource(R.string.well_this_is_awkward).uppercase(Locale.ROOT)
            val description = stringResource(R.string.no_internet_description)
            val buttonText = stringResource(R.string.try_again)
            // showDialog is fixed to true because the surrounding if already decides visibility;
            // retry and dismiss go to state lambdas.
            GenericWithImageDialog(
                DialogState(
                    positiveAction = state.onApiRetryClicked,
                    showDialog = true
                ),
                image,
                title,
                buttonText,
                description = description,
                descriptionStyle = MaterialTheme.typography.bodyLarge,
                onDismissRequest = state.dismissNoInternetDialog
            )
        } else if (showPickTimeDialog.show) {
            val skipToCalendar = showPickTimeDialog.skipToCalendar
            val restaurant = showPickTimeDialog.restaurant
            // The first callback handles a confirmed time; the second reports picker visibility
            // changes and always passes false for the second flag.
            ReselectOrderTime(
                { orderTime, hour, minute ->
                    if (orderTime > 0L) {
                        state.updateOrderTimeMode(OrderTimePreference.ADVANCE, orderTime.toLocalDateTime(hour.toLong(), minute.toLong()))
                    } else {
                        state.updateOrderTimeMode(OrderTimePreference.ASAP, null)
                    }
                    // After either choice the picker closes with both flags false and the same
                    // restaurant.
                    state.updateTimePickerVisibility(false, false, showPickTimeDialog.restaurant)
                },
                { isTimePickerVisible ->
                    state.updateTimePickerVisibility(isTimePickerVisible, false, showPickTimeDialog.restaurant)
                },
                restaurant,
                skipToCalendar
            )
        }
    }
}
