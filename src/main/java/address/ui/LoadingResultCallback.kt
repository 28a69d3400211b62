/*
 * Bag loading callbacks that pass errors to the address autocomplete launcher and keep the latest
 * loading view and the request for later reads.
 */
package address.ui

import com.mobile.potbelly.ui.bag.loading.DispatchLambda
import app.ui.screens.BagLoadingCallbacks
import app.payment.PaymentSupport
import java.lang.ref.WeakReference
import java.util.UUID

class LoadingResultCallback(
    val launcher: AutocompleteLauncher,
    val request: PaymentSupport,
) : BagLoadingCallbacks {

    var loadingView: DispatchLambda? = null

    override fun showError(message: String?) {
        // Nothing happens when mode is null.
        request.mode?.let { launchFlow ->
            val key = UUID.randomUUID().toString()
            // A new random key per error lets the launcher match a later result to this callback,
            // and the weak reference keeps the map from holding the callback alive. The entry is
            // stored before the launch. If addressLauncher is null, the entry stays stored but
            // nothing is launched.
            launcher.resultMap[key] = WeakReference(this)
            launcher.addressLauncher?.launch(
                AddressRequest(key, message, launchFlow, launcher.config),
                null
            )
        }
    }

    override fun showLoading(view: DispatchLambda?) {
        this.loadingView = view
    }

    override fun getBagState(): PaymentSupport {
        return request
    }
}
