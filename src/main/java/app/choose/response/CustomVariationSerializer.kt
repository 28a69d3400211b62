/*
 * Converts CustomVariation to and from four indexed fields: decisionId (0), analyticsMetadata (1),
 * an Int id (2) and a payload (3) handled by PayloadSerializer. deserialize gathers the fields in
 * any order and records a seen bit for each. serialize calls Variation.writeSelf on the open
 * output, then writes id and payload itself before closing the output.
 */
package app.choose.response

import app.serialization.y1_2
import kotlinx.serialization.UnknownFieldException
import app.serializers.PayloadSerializer

object CustomVariationSerializer : a00.i0_2<CustomVariation> {
    override val descriptor: yz.h_2 = a00.k1_2("com.dynamicyield.sdk.wrapper.core.models.choose.response.CustomVariation", this, 4).apply {
        k("decisionId", true)
        k("analyticsMetadata", true)
        k("id", false)
        k("payload", false)
    }
    override fun childSerializers(): Array<wz.c_2<*>> = arrayOf<wz.c_2<*>>(tw.p_2.w(y1_2.a), tw.p_2.w(AnalyticsMetadataSerializer), a00.r0_2.a, PayloadSerializer)
    override fun deserialize(decoder: zz.c_2): CustomVariation {
        var bitMask0 = 0
        // id is a primitive starting at 0, so if field 2 never arrives it stays 0 and bit 2 stays
        // clear.
        var id = 0
        return decoder.b(descriptor).run {
            var decisionId: String? = null
            var analyticsMetadata: AnalyticsMetadata? = null
            var payload: Payload? = null
            var cc = true
            while (cc) {
                // -1 ends the loop; any index other than 0 to 3 throws UnknownFieldException.
                when (val idx = i(descriptor)) {
                    -1 -> { cc = false }
                    0 -> { bitMask0 = bitMask0 or (1 shl 0); decisionId = n(descriptor, 0, y1_2.a, decisionId) }
                    1 -> { bitMask0 = bitMask0 or (1 shl 1); analyticsMetadata = n(descriptor, 1, AnalyticsMetadataSerializer, analyticsMetadata) }
                    2 -> { bitMask0 = bitMask0 or (1 shl 2); id = A(descriptor, 2) }
                    3 -> { bitMask0 = bitMask0 or (1 shl 3); payload = l(descriptor, 3, PayloadSerializer, payload) }
                    else -> throw UnknownFieldException(idx)
                }
            }
            c(descriptor)
            // The mask goes along with the values so the constructor can tell which fields were
            // present; for example, it is 0b1100 = 12 when only id and payload came.
            CustomVariation(bitMask0, decisionId, analyticsMetadata, id, payload)
        }
    }
    override fun serialize(encoder: zz.d_2, value: CustomVariation) {
        val output = encoder.b(descriptor).apply { Variation.writeSelf(value, this, descriptor) }
        output.y(2, value.id, descriptor)
        output.w(descriptor, 3, PayloadSerializer, value.payload)
        output.c(descriptor)
    }
}
