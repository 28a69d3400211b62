/*
 * Completion listener for Play Core tasks that ignores the finished task.
 */
package com.mobile.potbelly

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

object EmptyResultListener: OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
    }
}
