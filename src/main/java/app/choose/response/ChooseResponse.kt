/*
 * Holds a response's list of choices and list of cookies; the companion supplies the list
 * serializers that ChooseResponseSerializer looks up by index.
 */
package app.choose.response

import app.serializers.ChoiceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ChooseResponse(
    val choices: List<Choice>,
    val cookies: List<Cookie>,
) {
    companion object {
        // Element serializers, created on first use
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ChoiceSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Cookie.serializer()) },
        )
    }
}
