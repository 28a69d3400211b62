/*
 * Payload variant carrying an optional header type and a CustomSlotList of data.
 */
package app.choose.response

import app.core.models.DecisionType
import kotlinx.serialization.Serializable

@Serializable
class ProductRecsWithData(
    val header: DecisionType?,
    val data: CustomSlotList,
) : Payload()
