/*
 * Holds one required type string, converted by its own serializer.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulSysSerializer::class)
data class ContentfulSys(val type: String) {

    companion object
}
