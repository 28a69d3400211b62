/*
 * Serializable wrapper holding only an environment's system data, under a fixed serial name.
 */
package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syladex.kmpignite.data.model.restaurant.EnvironmentDto")
data class EnvironmentDto(
    val sys: SysInnerDto
)
