/*
 * Groups what the upsell cart screen reads and the actions it fires into one value.
 */
package com.mobile.potbelly.compose.menu.product.customize

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

/**
 * Values are Compose State, read at composition so the screen recomposes on change; lambdas report
 * clicks and snackbar dismissals, with onAddItemClicked passing the product and a flag.
 */
public data class UpsellCartScreenState(
   val upsellItems: State<List<MenuProductUIModel>>,
   val isLoading: State<Boolean>,
   val baseImageUrl: State<String>,
   val onGoToBagClicked: () -> Unit,
   val onAddMoreFoodClicked: () -> Unit,
   val showAddedToBagToast: State<Boolean>,
   val dismissAddedToBagSnackbar: () -> Unit,
   val showFailureToAddToBagSnackbar: State<Boolean>,
   val dismissFailureToAddToBagSnackbar: () -> Unit,
   val onAddItemClicked: (MenuProductUIModel, Boolean) -> Unit,
)
