/*
 * Wraps a list of untyped slots, read and written through SortingDataSerializer.
 */
package app.choose.response

import app.serializers.SortingDataSerializer
import kotlinx.serialization.Serializable

@Serializable(SortingDataSerializer::class)
class SortingSlots(val slots: List<Any>)
