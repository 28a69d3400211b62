/*
 * Bundles the app shell's observable UI values and its user-action callbacks into one immutable
 * holder, and builds a preview instance with fixed values. Every title, flag, style, count and
 * dialog field is a Compose State, so composables that read them recompose when the owner changes
 * the value. The function-typed fields carry clicks and choices back to the owner. The preview
 * wraps literal values in state holders and passes no-op lambdas.
 */
package com.mobile.potbelly.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.billing.OrderTimePreference
import app.catalog.Restaurant
import com.mobile.potbelly.compose.profile.UserInfoUIModel
import com.mobile.potbelly.utils.extensions.asMutableState
import java.time.LocalDateTime

/**
 * The preview passes arguments by position, and many fields share the type State<Boolean>.
 * Reordering or inserting fields could still compile but shift values into the wrong slots.
 * dismissNoInternetDialog is the only field with a default.
 */
data class PotbellyAppState(
    val navAction: State<NavigationAction>,
    val centerTitle: State<String>,
    val enableFlyBuySyncButton: State<Boolean>,
    val showAppBar: State<Boolean>,
    val showBasketAction: State<Boolean>,
    val showClearBagAction: State<Boolean>,
    val showNavigationButton: State<Boolean>,
    val hideBottomNav: State<Boolean>,
    val useBottomNavAnimation: State<Boolean>,
    val topNavStyle: State<TopBarStyle>,
    val isAuthenticated: State<Boolean>,
    val userInfo: State<UserInfoUIModel?>,
    val cartProductCount: State<Int>,
    val clearBag: () -> Unit,
    val onBagIconClicked: (NavHostController?) -> Unit,
    val showPickTimeDialog: State<ShowTimerInformation>,
    val updateTimePickerVisibility: (Boolean, Boolean, Restaurant?) -> Unit,
    val updateOrderTimeMode: (mode: OrderTimePreference, LocalDateTime?) -> Unit,
    val showNoInternetDialog: State<Boolean>,
    val dismissNoInternetDialog: () -> Unit = {},
    val onApiRetryClicked: () -> Unit
)

// The trailing lambda fills the last callback; the parameter before it keeps its default.
@Composable
fun potbellyAppStateDefaultPreview() = PotbellyAppState(
    NavigationAction.HamburgerMenu.asMutableState(),
    "Center".asMutableState(),
    false.asMutableState(),
    true.asMutableState(),
    true.asMutableState(),
    true.asMutableState(),
    true.asMutableState(),
    false.asMutableState(),
    true.asMutableState(),
    TopBarStyle.Guest.asMutableState(),
    false.asMutableState(),
    mutableStateOf(UserInfoUIModel("Joe")),
    0.asMutableState(),
    {},
    {},
    mutableStateOf(ShowTimerInformation()),
    { _, _, _ -> },
    { _, _ -> },
    false.asMutableState()
) {}
