/*
 * Runs the Google Pay readiness check as a suspending call and returns whether paying is possible.
 */
package app.flow3

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.tasks.await

class ReadyToPayChecker(val paymentsClient: PaymentsClient) {

    /**
     * The coroutine suspends until the Play Services task finishes, and a failed task rethrows its
     * exception here.
     */
    suspend fun isReadyToPay(request: IsReadyToPayRequest): Boolean {
        return paymentsClient.isReadyToPay(request).await()
    }
}
