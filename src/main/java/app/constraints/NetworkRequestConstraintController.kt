/*
 * Turns a WorkManager network-request constraint into a flow of constraint states by keeping a
 * ConnectivityManager callback registered for as long as the flow is collected. hasConstraint
 * selects specs whose constraints carry a required network request. track emits met on each
 * onAvailable and not-met, with a connectivity stop reason, on each onLost.
 */
package app.constraints

import android.net.ConnectivityManager
import android.net.Network
import androidx.work.Constraints
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkRequestConstraintController(val connManager: ConnectivityManager) :
    ConstraintController {

    override fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        val networkRequest = constraints.requiredNetworkRequest
        // With no required network request the channel is closed before returning, so the flow
        // completes without emitting anything.
        if (networkRequest == null) {
            channel.close()
            return@callbackFlow
        }
        // Reports the constraint as met whenever a matching network becomes available, and as
        // not met when it is lost.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConstraintsState.ConstraintsMet)
            }

            override fun onLost(network: Network) {
                trySend(
                    ConstraintsState.ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY)
                )
            }
        }
        connManager.registerNetworkCallback(networkRequest, networkCallback)
        // Suspends until the collector cancels or the channel closes, then unregisters the
        // callback so it stops outliving the flow.
        awaitClose { connManager.unregisterNetworkCallback(networkCallback) }
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkRequest != null
    }

    override fun isCurrentlyConstrained(workSpec: WorkSpec): Boolean {
        // Throws IllegalStateException for any spec that has a network-request constraint; a spec
        // without one is reported as not constrained.
        check(!hasConstraint(workSpec)) {
            "isCurrentlyConstrained() must never be called on" +
                    "NetworkRequestConstraintController. isCurrentlyConstrained() is called only" +
                    " on older platforms where NetworkRequest isn't supported"
        }
        return false
    }
}
