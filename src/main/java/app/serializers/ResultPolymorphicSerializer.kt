/*
 * Chooses how to read each Slot from its JSON content. It always returns one fixed serializer, so
 * the input needs no type discriminator.
 */
package app.serializers

import app.choose.response.ResultSlot
import app.choose.response.Slot
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/** Always deserializes elements as [ResultSlot]. */
object ResultPolymorphicSerializer : JsonContentPolymorphicSerializer<Slot>(Slot::class) {

    /**
     * Looked up once and reused for every element.
     */
    private val deserializer = ResultSlot.serializer()

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Slot> = deserializer
}
