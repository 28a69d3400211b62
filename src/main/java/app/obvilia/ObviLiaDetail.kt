/*
 * Serializable detail record whose two fields default to null when their keys are absent.
 */
package app.obvilia

import kotlinx.serialization.Serializable

@Serializable
data class ObviLiaDetail(
    val num: Int? = null,
    val description: ErrorDescription? = null
)
