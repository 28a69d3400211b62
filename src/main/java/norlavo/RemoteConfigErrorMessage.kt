package norlavo

import com.google.gson.JsonSyntaxException

/**
 * Builds the message lazily. stateIndex 0 means the stored config failed to parse, and any other
 * value means a freshly fetched one did.
 */
class RemoteConfigErrorMessage(val error: JsonSyntaxException, val stateIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (stateIndex) {
            0 -> {
                return "Error parsing remote config from storage: ${error.message}"
            }
            else -> {
                return "Error parsing remote config: ${error.message}"
            }
        }
    }
}
