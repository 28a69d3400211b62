package com.mobile.potbelly.compose.orderexperience

import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationDetailsState
import com.mobile.potbelly.compose.orderconfirmation.OrderHandoffSummaryState
import androidx.compose.runtime.State

/**
 * Changing values sit in State holders beside the callbacks; selectedStars and submitError are
 * nullable, so readers must handle null.
 */
data class ExperienceSurveyState(
    val selectedStars: State<Int>,
    val comment: State<String>,
    val isSubmitted: State<Boolean>,
    val isLoading: State<Boolean>,
    val onStarSelected: (Int) -> Unit,
    val onCommentChanged: (String) -> Unit,
    val onSubmitFeedback: () -> Unit,
    val onFullSurveyTapped: () -> Unit,
    val handoffState: OrderHandoffSummaryState,
    val orderDetailsState: OrderConfirmationDetailsState,
    val submitError: State<Boolean>,
    val onDismissErrorMessage: () -> Unit
)
