package com.mobile.potbelly.compose.menu.product.customize

import s1.w2_2

/**
 * Callbacks are lambdas, so data-class equality compares them by reference. New lambda instances
 * make otherwise identical states unequal.
 */
public data class UpsellCartScreenState(
   val upsellItems: w2_2<List<UpsellEntity>>,
   val isLoading: w2_2<Boolean>,
   val baseImageUrl: w2_2<String>,
   val onGoToBagClicked: () -> Unit,
   val onAddMoreFoodClicked: () -> Unit,
   val showAddedToBagToast: w2_2<Boolean>,
   val dismissAddedToBagSnackbar: () -> Unit,
   val showFailureToAddToBagSnackbar: w2_2<Boolean>,
   val dismissFailureToAddToBagSnackbar: () -> Unit,
   val onAddItemClicked: (PotbellyItem, Int) -> Unit,
)
