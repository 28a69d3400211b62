/*
 * Converts CustomJsonPayload to and from an encoded structure with a type at index 0, handled
 * through DecisionTypeSerializer, and a string data at index 1. The serializer for data comes from
 * CustomJsonPayload.childSerializers, where slot 1 is a Lazy, so each use unwraps it with .value.
 * deserialize tracks the fields it reads in a bit mask, and the constructor checks that mask.
 */
package app.choose.response

import decision.DecisionType
import kotlinx.serialization.UnknownFieldException
import app.serializers.DecisionTypeSerializer

object CustomJsonPayloadSerializer : a00.i0_2<CustomJsonPayload> {
    override val descriptor: yz.h_2 = a00.k1_2("com.dynamicyield.sdk.wrapper.core.models.choose.response.CustomJsonPayload", this, 2).apply {
        k("type", false)
        k("data", false)
    }
    override fun childSerializers(): Array<wz.c_2<*>> {
        val childSerializers = CustomJsonPayload.childSerializers
        // Slot 0 of the shared array is null, so the type serializer is built here from
        // DecisionTypeSerializer; only slot 1 comes from the array, and the !! depends on that
        // slot being non-null.
        return arrayOf<wz.c_2<*>>(tw.p_2.w(DecisionTypeSerializer), childSerializers[1]!!.value)
    }
    override fun deserialize(decoder: zz.c_2): CustomJsonPayload {
        var bitMask0 = 0
        return decoder.b(descriptor).run {
            val childSerializers = CustomJsonPayload.childSerializers
            var type: DecisionType? = null
            var data: String? = null
            var cc = true
            while (cc) {
                when (val idx = i(descriptor)) {
                    -1 -> { cc = false }
                    0 -> { bitMask0 = bitMask0 or (1 shl 0); type = n(descriptor, 0, DecisionTypeSerializer, type) }
                    1 -> { bitMask0 = bitMask0 or (1 shl 1); data = l(descriptor, 1, childSerializers[1]!!.value, data) }
                    else -> throw UnknownFieldException(idx)
                }
            }
            c(descriptor)
            CustomJsonPayload(bitMask0, type, data)
        }
    }
    override fun serialize(encoder: zz.d_2, value: CustomJsonPayload) {
        val output = encoder.b(descriptor)
        val childSerializers = CustomJsonPayload.childSerializers
        output.K(descriptor, 0, DecisionTypeSerializer, value.type)
        output.w(descriptor, 1, childSerializers[1]!!.value, value.data)
        output.c(descriptor)
    }
}
