/*
 * Shows GenericWithImageDialog with the yellow alert image, a continue button and a dismiss
 * button, and shows nothing while showResetDialog is false.
 */
package com.mobile.potbelly.compose.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog

/**
 * The title comes from clear_bag_start_catering when isCatering is true and from
 * clear_bag_start_non_catering otherwise. It is uppercased with Kotlin's locale-independent
 * uppercase(). The dialog is always cancellable.
 */
@Composable
fun CateringResetDialog(
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    showResetDialog: Boolean,
    isCatering: Boolean
) {
    // Both the dismiss action and the negative button call negativeAction, so closing and
    // declining behave the same.
    GenericWithImageDialog(
        dialogState = DialogState(
            isCancellable = true,
            positiveAction = { positiveAction() },
            negativeAction = { negativeAction() },
            showDialog = showResetDialog
        ),
        image = painterResource(R.drawable.ic_alert_yellow),
        title = if (isCatering) stringResource(R.string.clear_bag_start_catering).uppercase()
        else stringResource(R.string.clear_bag_start_non_catering).uppercase(),
        positiveText = stringResource(R.string.cta_continue),
        negativeText = stringResource(R.string.no_dismiss),
        onDismissRequest = { negativeAction() }
    )
}
