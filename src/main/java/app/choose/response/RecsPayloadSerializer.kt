/*
 * Converts RecsPayload to and from a type at index 0, handled through DecisionTypeSerializer, and
 * a RecsSlotList data at index 1, handled through RecsDataSerializer. deserialize sets bit 0 or
 * bit 1 as each field arrives. It builds the payload through the RecsPayload constructor, which
 * requires the mask to contain 3. serialize writes type and then data.
 */
package app.choose.response

import decision.DecisionType
import kotlinx.serialization.UnknownFieldException
import app.serializers.DecisionTypeSerializer
import app.serializers.RecsDataSerializer

object RecsPayloadSerializer : a00.i0_2<RecsPayload> {
    override val descriptor: yz.h_2 = a00.k1_2("com.dynamicyield.sdk.wrapper.core.models.choose.response.RecsPayload", this, 2).apply {
        k("type", false)
        k("data", false)
    }
    override fun childSerializers(): Array<wz.c_2<*>> = arrayOf<wz.c_2<*>>(tw.p_2.w(DecisionTypeSerializer), RecsDataSerializer)
    override fun deserialize(decoder: zz.c_2): RecsPayload {
        var bitMask0 = 0
        return decoder.b(descriptor).run {
            var type: DecisionType? = null
            var data: RecsSlotList? = null
            var cc = true
            while (cc) {
                when (val idx = i(descriptor)) {
                    -1 -> { cc = false }
                    0 -> { bitMask0 = bitMask0 or (1 shl 0); type = n(descriptor, 0, DecisionTypeSerializer, type) }
                    // If data never arrives it stays null and bit 1 stays clear, so RecsPayload's
                    // constructor passes the mask to a2_2.e and then fails its !! check.
                    1 -> { bitMask0 = bitMask0 or (1 shl 1); data = l(descriptor, 1, RecsDataSerializer, data) }
                    else -> throw UnknownFieldException(idx)
                }
            }
            c(descriptor)
            RecsPayload(bitMask0, type, data)
        }
    }
    override fun serialize(encoder: zz.d_2, value: RecsPayload) {
        val output = encoder.b(descriptor)
        output.K(descriptor, 0, DecisionTypeSerializer, value.type)
        output.w(descriptor, 1, RecsDataSerializer, value.data)
        output.c(descriptor)
    }
}
