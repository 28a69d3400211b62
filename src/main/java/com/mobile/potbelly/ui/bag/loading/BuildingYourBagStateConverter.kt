/*
 * Turns the view model into screen state and collects the modal flag as Compose state; the
 * negative button and dismissing the dialog both call onDismissClicked.
 */
package com.mobile.potbelly.ui.bag.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenState

@Composable
fun BuildingYourBagViewModel.toState(): BuildingYourBagScreenState = BuildingYourBagScreenState(
    showFailedToAddModal = showFailedToAddModal.collectAsState(),
    onPositiveClick = ::onRetryClicked,
    onNegativeClick = ::onDismissClicked,
    onDialogDismiss = ::onDismissClicked,
)
