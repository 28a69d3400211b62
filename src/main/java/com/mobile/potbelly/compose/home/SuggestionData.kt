package com.mobile.potbelly.compose.home

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import s1.w2_2
import s1.z_2

/**
 * State and callbacks for the suggestions section.
 * @param gartaTixSuggestions suggested products
 * @param suggestionClicked click on a suggestion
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
    val gartaTixSuggestions: w2_2<List<MenuProductUIModel>>,
    val suggestionClicked: (MenuProductUIModel, String) -> Unit,
    val basePath: w2_2<String?>,
    val hasCurrentBasket: w2_2<Boolean>,
    val showAddedToBagToast: w2_2<Boolean?>,
    val showFailureToBagToast: w2_2<Boolean?>,
    val dismissSnackbar: () -> Unit,
    val isAuthenticated: w2_2<Boolean> = z_2.A(false),
    val isVisible: w2_2<Boolean> = z_2.A(false),
    val isExpanded: w2_2<Boolean> = z_2.A(false),
    val onExpandUpdated: (Boolean) -> Unit = {},
    val suggestionViewed: (MenuProductUIModel) -> Unit = {},
)
