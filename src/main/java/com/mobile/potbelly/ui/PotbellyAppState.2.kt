package com.mobile.potbelly.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.profile.UserInfoUIModel
import com.mobile.potbelly.utils.extensions.asMutableState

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
