/*
 * Holds the loading screen's alert flag and the three callbacks for the alert's buttons and
 * dismissal.
 */
package com.mobile.potbelly.compose.bag.loading

import androidx.compose.runtime.State

data class BuildingYourBagScreenState(
    val showFailedToAddModal: State<Boolean>,
    val onPositiveClick: () -> Unit,
    val onNegativeClick: () -> Unit,
    val onDialogDismiss: () -> Unit,
)
