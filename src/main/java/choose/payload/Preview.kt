/*
 * Serializable holder for an optional list of string ids; the companion lazily creates the list
 * serializer that PreviewSerializer reads at index 0.
 */
package choose.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = PreviewSerializer::class)
data class Preview(
  val ids: List<String>? = null,
) {
  companion object {
    val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
    )
  }
}
