package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.State

/**
 * Fields are live State holders; reading their values during composition subscribes to later
 * changes.
 */
data class PerksStatusState(
    val saleConfig: State<SaleConfigEntity?>,
    val errorFetchingSalesConfig: State<Boolean>,
    val retryClicked: () -> Unit
)
