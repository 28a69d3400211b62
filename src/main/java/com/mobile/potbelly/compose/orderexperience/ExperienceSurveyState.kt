package com.mobile.potbelly.compose.orderexperience

import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationDetailsState
import com.mobile.potbelly.compose.orderconfirmation.OrderHandoffSummaryState
import s1.w2_2

/**
 * Changing values sit in w2_2 holders beside the callbacks; selectedStars and submitError are
 * nullable, so readers must handle null.
 */
internal data class ExperienceSurveyState(
    val selectedStars: w2_2<Int?>,
    val comment: w2_2<String>,
    val isSubmitted: w2_2<Boolean>,
    val isLoading: w2_2<Boolean>,
    val onStarSelected: (Int) -> Unit,
    val onCommentChanged: (String) -> Unit,
    val onSubmitFeedback: () -> Unit,
    val onFullSurveyTapped: () -> Unit,
    val handoffState: OrderHandoffSummaryState,
    val orderDetailsState: OrderConfirmationDetailsState,
    val submitError: w2_2<String?>,
    val onDismissErrorMessage: () -> Unit
)
