/*
 * Adapts ExperienceSurveyViewModel into the single ExperienceSurveyState that the survey screen
 * draws. Each view-model flow is collected into Compose State, and each user action is bound as a
 * method reference back to the view model. The screen therefore reads through this state object
 * and writes back through it.
 */
package com.mobile.potbelly.ui.order.orderexperience

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationDetailsState
import com.mobile.potbelly.compose.orderconfirmation.OrderHandoffSummaryState
import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyState

/**
 * This must run inside composition, because collectAsState keeps its subscription only while the
 * call stays composed. The initial values (false, 0, "", null) are what the screen shows until
 * each flow first emits.
 */
@Composable
fun ExperienceSurveyViewModel.toState(): ExperienceSurveyState {
    // orderTimeMode is collected without an initial value, which Compose allows only for a
    // StateFlow, so it starts from that flow's current value. onDismissErrorMessage clears the
    // error by sending false through updateSubmitError rather than writing submitError itself.
    return ExperienceSurveyState(
        isLoading = showLoading.collectAsState(initial = false),
        isSubmitted = isSubmitted.collectAsState(initial = false),
        selectedStars = selectedStars.collectAsState(initial = 0),
        comment = comment.collectAsState(initial = ""),
        onStarSelected = ::onStarSelected,
        onCommentChanged = ::onCommentChanged,
        onSubmitFeedback = ::onSubmitFeedback,
        onFullSurveyTapped = ::onFullSurveyTapped,
        handoffState = OrderHandoffSummaryState(
            isAuthenticated = isAuthenticated.collectAsState(initial = false),
            estimatedTimeStr = estimatedTimeStr.collectAsState(initial = ""),
            restaurant = restaurant.collectAsState(initial = null),
            isFavorite = isFavoriteLocation.collectAsState(initial = false),
            orderTimeMode = orderTimeMode.collectAsState(),
            onClickViewMap = ::onClickViewMap,
            onClickVendorPhoneNumber = ::onClickVendorPhoneNumber,
            // No favorite action on this screen
            onClickFavorite = {}
        ),
        orderDetailsState = OrderConfirmationDetailsState(
            order = order.collectAsState(initial = null),
            onClickViewReceipt = ::onClickViewReceipt
        ),
        submitError = submitError.collectAsState(initial = false),
        onDismissErrorMessage = { updateSubmitError(false) }
    )
}
