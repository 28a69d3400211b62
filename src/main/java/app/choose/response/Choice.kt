/*
 * Holds one choice from a response; it is read and written through ChoiceSerializer rather than a
 * derived serializer.
 */
package app.choose.response

import app.core.models.ChoiceType
import app.serializers.ChoiceSerializer
import kotlinx.serialization.Serializable

@Serializable(ChoiceSerializer::class)
data class Choice(
    val id: Int,
    val name: String,
    val type: ChoiceType,
    val variations: List<Any>,
    val groups: List<Any>,
    val decisionId: String,
)
