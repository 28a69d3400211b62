/*
 * Serializable product reference; chainId is read from and written to the "chainid" key.
 */
package app.obvilia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObviLiaProduct(
    @SerialName("chainid")
    val chainId: String?,
    val id: String?
)
