package serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The check the serialization plugin makes in a DTO's deserializing constructor: every element
 * whose bit is set in [required] must have its bit set in [seen], or decoding fails with a
 * MissingFieldException naming the absent keys of [descriptor]. Returns [seen].
 */
@OptIn(InternalSerializationApi::class)
fun checkFields(seen: Int, required: Int, descriptor: SerialDescriptor): Int {
    if (seen and required != required) throwMissingFieldException(seen, required, descriptor)
    return seen
}
