/*
 * Applies delete and set-default actions to saved payment methods through the loader and reflects
 * the outcome in the shared state. Failures are logged instead of thrown; deletion closes the
 * dialog whichever way it ends, while setting a default closes it only on success.
 */
package paymentmethods

import kotlinx.coroutines.flow.update
import models.BankAccountPaymentMethodData
import models.CardPaymentMethodData
import models.OtherPaymentMethodData
import models.PaymentMethodRef
import models.PaymentMethodUpdateParams

suspend fun PaymentMethodsModel.deletePaymentMethodAndReselect(paymentMethod: PaymentMethodRef) {
    val error = loader.deletePaymentMethod(paymentMethod.id).exceptionOrNull()
    if (error == null) {
        val defaultPaymentMethod = contentState.value.defaultPaymentMethod
        // After a successful delete the current default is reselected locally only; a null default
        // passes a null id.
        selectPaymentMethod(paymentMethodId = defaultPaymentMethod?.id, selectInParent = false)
    } else {
        logFailure(error = error, message = "Failed to delete payment method")
    }
    state.update {
        it.copy(
            dialog = null,
        )
    }
}

/**
 * Marks the given payment method as default and, on success, updates the default flag of the listed items.
 */
suspend fun PaymentMethodsModel.setDefaultPaymentMethod(paymentMethod: PaymentMethodRef) {
    val params = PaymentMethodUpdateParams(id = paymentMethod.id, default = true, null)
    val error = loader.updatePaymentMethod(params, null).exceptionOrNull()
    if (error == null) {
        // Example: with cards A (default) and B, choosing B yields A false and B true; other-type
        // items keep their flag.
        state.update { it.copy(
            items = it.items.map { item ->
                when (item) {
                    is CardPaymentMethodData -> item.copy(default = paymentMethod.id == item.id)
                    is BankAccountPaymentMethodData -> item.copy(default = paymentMethod.id == item.id)
                    is OtherPaymentMethodData -> item
                }
            },
            dialog = null,
        ) }
    } else {
        logFailure(error = error, message = "Failed to set payment method as default")
    }
}
