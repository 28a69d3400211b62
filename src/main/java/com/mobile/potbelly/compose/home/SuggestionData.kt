package com.mobile.potbelly.compose.home

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * State and callbacks for the suggestions section.
 * @param gartaTixSuggestions suggested products
 * @param suggestionClicked click on a suggestion, and whether it is a quick add
 * @param basePath base path for image loading
 * @param hasCurrentBasket whether a current basket exists
 * @param showAddedToBagToast indicator to display success snackbar
 * @param showFailureToBagToast indicator to display failure snackbar
 * @param dismissSnackbar hides the snackbar
 * @param isAuthenticated whether the user is signed in
 * @param isVisible toggle visibility of the suggestions section
 * @param isExpanded toggle expanded or collapsed behavior
 * @param onExpandUpdated update expand click action
 * @param suggestionViewed a suggestion is being displayed on the user screen
 */
data class SuggestionData(
    val gartaTixSuggestions: State<SuggestionsUIModel?>,
    val suggestionClicked: (MenuProductUIModel, Boolean) -> Unit,
    val basePath: State<String?>,
    val hasCurrentBasket: State<Boolean>,
    val showAddedToBagToast: State<Boolean?>,
    val showFailureToBagToast: State<Boolean?>,
    val dismissSnackbar: () -> Unit,
    val isAuthenticated: State<Boolean> = mutableStateOf(false),
    val isVisible: State<Boolean> = mutableStateOf(false),
    val isExpanded: State<Boolean> = mutableStateOf(false),
    val onExpandUpdated: (Boolean) -> Unit = {},
    val suggestionViewed: (MenuProductUIModel) -> Unit = {},
)
