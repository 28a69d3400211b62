package com.mobile.potbelly.compose.menu.personalization

import state.MutableState2
import androidx.compose.runtime.State

/**
 * isExpanded alone is a MutableState2; suggestionClicked accepts two arguments of any type.
 */
data class PersonalizedMenuState(
    val isAuthenticated: ObservableState,
    val isVisible: ObservableState,
    val isExpanded: MutableState2,
    val suggestions: ObservableState,
    val suggestionClicked: Function2<Any?, Any?, Unit>,
    val basePath: ObservableState
)
