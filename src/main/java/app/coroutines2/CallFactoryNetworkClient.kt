package app.coroutines2

import app.payment.ui.FlagHolder
import app.payment.ui.NetworkResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Makes network calls using an OkHttp [Call.Factory].
 */
public data class CallFactoryNetworkClient(
    val callFactory: Call.Factory,
) {
    suspend fun <T> extract(
        request: FlagHolder,
        responseMapper: suspend (NetworkResponse) -> T
    ): T {
        val okhttpRequest = request.buildRequest()
        val call = callFactory.newCall(okhttpRequest)
        // Suspends until OkHttp calls back, resuming with either the response or the failure.
        val okhttpResponse = suspendCancellableCoroutine<Response> { continuation->
            FirebasePerfOkHttpClient.enqueue(call, object : Callback{
                override fun onFailure(call: Call, e: IOException)  {
                    // This will only be called if the request could not be executed due to cancellation,
                    // a connectivity problem or timeout. This will **not** be called when returning an unsuccessful response so no
                    // additional checking is needed.
                    continuation.resumeWithException(e)
                }
                override fun onResponse(call: Call, response: Response){
                    continuation.resume(response)
                }
            })
            // Cancelling the coroutine also cancels the HTTP call so the request doesn't keep
            // running.
            continuation.invokeOnCancellation { call.cancel() }
        }
        // use closes the response after mapping, even if the mapper throws, so the body must be
        // read inside the mapper.
        return okhttpResponse.use { responseMapper(it.toNetworkResponse()) }
    }
}
