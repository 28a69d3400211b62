package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog

/**
 * The rewards rule feedback as a dialog: shown while [feedback] is set, with its image (the alert
 * icon when it names none), title, subtitle and buttons. The primary button runs the feedback's
 * positive action and the secondary one (shown only when it has a text) its negative action;
 * closing the dialog calls dismissModal.
 */
@Composable
fun RewardsFeedbackDialog(feedback: RewardRuleFeedbackUIModel?) {
    if (feedback == null) return
    GenericWithImageDialog(
        dialogState = DialogState(
            isCancellable = feedback.showCloseButton,
            positiveAction = feedback.positiveActionClick,
            negativeAction = feedback.negativeActionClick,
            showDialog = true
        ),
        image = painterResource(feedback.imageResourceId ?: R.drawable.ic_alert_yellow),
        title = feedback.title,
        positiveText = feedback.positiveButtonText,
        negativeText = feedback.negativeButtonText.ifEmpty { null },
        description = feedback.subtitle.ifEmpty { null },
        onDismissRequest = feedback.dismissModal
    )
}
