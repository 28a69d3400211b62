package com.mobile.potbelly

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Receives the messaging token MainActivity asked for and registers it with the loyalty account
 * of cardNumber. A failed request registers nothing.
 */
class FcmTokenListener(
    private val cardNumber: String,
    private val activity: MainActivity
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result ?: return
        activity.viewModel.updateFcmToken(token, cardNumber)
    }
}
