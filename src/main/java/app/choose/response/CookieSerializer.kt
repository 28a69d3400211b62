/*
 * Converts Cookie to and from an encoded structure with string fields name, value and maxAge at
 * indexes 0, 1 and 2. deserialize reads fields in whatever order they come and ORs one bit per
 * field into a mask. It then passes the mask to the Cookie constructor, which checks that all
 * three arrived. serialize writes the three fields in index order.
 */
package app.choose.response

import app.serialization.y1_2
import kotlinx.serialization.UnknownFieldException

object CookieSerializer : a00.i0_2<Cookie> {
    override val descriptor: yz.h_2 = a00.k1_2("com.dynamicyield.sdk.wrapper.core.models.choose.response.Cookie", this, 3).apply {
        k("name", false)
        k("value", false)
        k("maxAge", false)
    }
    override fun childSerializers(): Array<wz.c_2<*>> = arrayOf<wz.c_2<*>>(y1_2.a, y1_2.a, y1_2.a)
    override fun deserialize(decoder: zz.c_2): Cookie {
        // Bit n set means field n was read, so a complete cookie gives 7.
        var bitMask0 = 0
        return decoder.b(descriptor).run {
            var name: String? = null
            var value: String? = null
            var maxAge: String? = null
            var cc = true
            while (cc) {
                // -1 ends the loop, a repeated index overwrites the earlier value, and any index
                // other than 0 to 2 throws.
                when (val idx = i(descriptor)) {
                    -1 -> { cc = false }
                    0 -> { bitMask0 = bitMask0 or (1 shl 0); name = e(descriptor, 0) }
                    1 -> { bitMask0 = bitMask0 or (1 shl 1); value = e(descriptor, 1) }
                    2 -> { bitMask0 = bitMask0 or (1 shl 2); maxAge = e(descriptor, 2) }
                    else -> throw UnknownFieldException(idx)
                }
            }
            c(descriptor)
            Cookie(bitMask0, name, value, maxAge)
        }
    }
    override fun serialize(encoder: zz.d_2, value: Cookie) {
        val output = encoder.b(descriptor)
        output.I(descriptor, 0, value.name)
        output.I(descriptor, 1, value.value)
        output.I(descriptor, 2, value.maxAge)
        output.c(descriptor)
    }
}
