/*
 * Bundles the location-button callback with the observable loading flag that OrderScreen reads.
 */
package com.mobile.potbelly.compose.order

import androidx.compose.runtime.State

data class OrderScreenState(val findALocationClicked: () -> Unit,
                            val isLoading: State<Boolean>)
