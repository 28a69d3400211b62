package com.mobile.potbelly.compose.menu.personalization

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel

/**
 * isExpanded alone is a MutableState; suggestionClicked accepts two arguments of any type.
 */
data class PersonalizedMenuState(
    val isAuthenticated: State<Boolean>,
    val isVisible: State<Boolean>,
    val isExpanded: MutableState<Boolean>,
    val suggestions: State<SuggestionsUIModel?>,
    val suggestionClicked: Function2<Any?, Any?, Unit>,
    val basePath: State<String?>
)
