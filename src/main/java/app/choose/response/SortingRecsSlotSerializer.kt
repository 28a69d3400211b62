/*
 * Converts SortingRecsSlot to and from four indexed fields: a nullable Int variationId (0),
 * strings sku (1) and slotId (2), and productData (3) handled through
 * SortingRecsProductDataSerializer. deserialize reads the fields in any order, records a seen bit
 * per field, and passes the mask to the SortingRecsSlot constructor. serialize calls
 * Slot.writeSelf, then writes fields 1 to 3 itself.
 */
package app.choose.response

import app.serialization.y1_2
import kotlinx.serialization.UnknownFieldException

object SortingRecsSlotSerializer : a00.i0_2<SortingRecsSlot> {
    override val descriptor: yz.h_2 = a00.k1_2("com.dynamicyield.sdk.wrapper.core.models.choose.response.SortingRecsSlot", this, 4).apply {
        k("variationId", true)
        k("sku", false)
        k("slotId", false)
        k("productData", false)
    }
    override fun childSerializers(): Array<wz.c_2<*>> = arrayOf<wz.c_2<*>>(tw.p_2.w(a00.r0_2.a), y1_2.a, y1_2.a, SortingRecsProductDataSerializer)
    override fun deserialize(decoder: zz.c_2): SortingRecsSlot {
        var bitMask0 = 0
        return decoder.b(descriptor).run {
            var variationId: Int? = null
            var sku: String? = null
            var slotId: String? = null
            var productData: SortingRecsProductData? = null
            var cc = true
            while (cc) {
                // -1 ends the loop, a repeated index overwrites the earlier value, and any index
                // above 3 throws UnknownFieldException.
                when (val idx = i(descriptor)) {
                    -1 -> { cc = false }
                    0 -> { bitMask0 = bitMask0 or (1 shl 0); variationId = n(descriptor, 0, a00.r0_2.a, variationId) }
                    1 -> { bitMask0 = bitMask0 or (1 shl 1); sku = e(descriptor, 1) }
                    2 -> { bitMask0 = bitMask0 or (1 shl 2); slotId = e(descriptor, 2) }
                    3 -> { bitMask0 = bitMask0 or (1 shl 3); productData = l(descriptor, 3, SortingRecsProductDataSerializer, productData) }
                    else -> throw UnknownFieldException(idx)
                }
            }
            c(descriptor)
            // A slot missing only variationId gives mask 0b1110 = 14; a complete one gives 15.
            SortingRecsSlot(bitMask0, variationId, sku, slotId, productData)
        }
    }
    override fun serialize(encoder: zz.d_2, value: SortingRecsSlot) {
        // No direct write of index 0 happens here, so variationId is emitted only if
        // Slot.writeSelf emits it.
        val output = encoder.b(descriptor).apply { Slot.writeSelf(value, this, descriptor) }
        output.I(descriptor, 1, value.sku)
        output.I(descriptor, 2, value.slotId)
        output.w(descriptor, 3, SortingRecsProductDataSerializer, value.productData)
        output.c(descriptor)
    }
}
