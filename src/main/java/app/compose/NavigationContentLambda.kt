/*
 * Runs one of three composable bodies chosen by kind, casting the delegate and the arguments to
 * the types that branch expects. Kind 0 passes a Boolean to a composable, kind 1 has a screen host
 * render a sheet, and any other kind shows a payment details screen built from the navigation
 * arguments.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import address.ui.ComposeScreenHost
import app.link.result.Cvc
import app.pipeline.ErrorDetails
import app.link.result.ErrorType
import app.ui.screens.LinkVerifyHost
import com.stripe.android.link.NoPaymentDetailsFoundException

class NavigationContentLambda(
    val delegate: Any,
    val kind: Int,
) {
    @Composable
    operator fun invoke(
        scope: Any?,
        entry: Any?,
    ) {
        when (kind) {
            0 -> {
                val targetState = entry as Boolean
                (delegate as @Composable (Boolean) -> Unit).invoke(targetState)
            }
            1 -> {
                (delegate as ComposeScreenHost)
                    .renderSheet(scope as Boolean, entry as () -> Unit)
            }
            else -> {
                val onResult = delegate as (Any?) -> Unit
                val backStackEntry = entry as NavBackStackEntry
                // If payment_details is missing, onResult receives a
                // NoPaymentDetailsFoundException instead of the screen being shown.
                val paymentDetails = backStackEntry.arguments?.getString("payment_details")

                if (paymentDetails != null) {
                    val args = backStackEntry.arguments
                    var cvc: Cvc? = null
                    // A CVC is passed only in the billing update flow; a missing flag string reads
                    // as false.
                    if (args != null && args.getString("is_billing_update_flow").toBoolean()) {
                        cvc = Cvc(args.getString("billing_update_cvc"))
                    }
                    LinkVerifyHost.PaymentDetailsScreen(paymentDetails, cvc, onResult)
                } else {
                    onResult.invoke(ErrorDetails(NoPaymentDetailsFoundException(), ErrorType.None))
                }
            }
        }
    }
}
