/*
 * Payload variant with an optional decision type and its SortingSlots data.
 */
package app.choose.response

import app.core.models.DecisionType
import kotlinx.serialization.Serializable

@Serializable
class SortingPayload(
    val type: DecisionType?,
    val data: SortingSlots,
) : Payload()
