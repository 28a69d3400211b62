package com.mobile.potbelly.compose.profile.payment

import androidx.compose.runtime.Composable
import n0.c_2

// Lazy list item that shows the payment error message.
@Composable
fun c_2.errorMessageItem() {
    // Extension on c_2, so it can only be called with that receiver.
    ErrorMessageContainer()
}
