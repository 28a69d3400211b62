/*
 * Clears the model's inline error to an empty string whenever any Throwable is passed in.
 */
package com.mobile.potbelly.ui.checkout

private class InlineErrorClearer(private val model: CheckoutViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model._inlineError.value = ""
    }
}
