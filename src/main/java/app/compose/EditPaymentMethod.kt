/*
 * UI state that carries the payment method chosen for editing.
 */
package app.compose

import app.paymentsheet.coroutines.DialogItemHolder
import app.ui.state.UiState

data class EditPaymentMethod(val paymentMethod: DialogItemHolder) : UiState()
