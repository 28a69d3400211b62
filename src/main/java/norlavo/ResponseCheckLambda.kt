package norlavo

import coil3.network.HttpException
import kotlinx.coroutines.CoroutineScope
import app.payment.ui.q_2

/** Runs [block] with the receiving scope. */
internal fun runInScope(block: suspend (CoroutineScope) -> Unit): suspend CoroutineScope.() -> Unit = {
    block(this)
}

/** Rejects responses outside 2xx (except 304) before handing them to [block]. */
internal fun <T> checkResponse(block: suspend (q_2) -> T): suspend (q_2) -> T = { response ->
    val code = response.a
    if ((code < 200 || code >= 300) && code != 304) {
        // Any status outside 200..299 except 304 throws here, so block never receives a failed
        // response such as 404 or 500.
        throw HttpException("HTTP ${response.a}")
    }
    block(response)
}
