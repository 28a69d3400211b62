package com.mobile.potbelly.compose.profile.orderhistory

/**
 * The state of each order history card. Represents all UI data needed to display the card.
 */
data class OrderHistoryCardState(
    val orderName: String,
    val extraItemsCnt: Int,
    val orderDate: String?,
    val handoff: String,
    val status: String,
    val isOrderCompleted: Boolean,
    val onClickViewReceipt: () -> Unit,
    val onClickOrderAgain: () -> Unit,
    val onClickOrderDetails: () -> Unit,
)
