/*
 * Payload holding a nullable DecisionType and a required string; the three-argument constructor is
 * the deserialization path and checks the seen-field mask.
 */
package app.choose.response

import app.serialization.a2_2
import app.serialization.y1_2
import decision.DecisionType

@wz.j_2
class CustomJsonPayload : Payload {
    val type: DecisionType?
    val data: String

    // seen0 has one bit per field read by the deserializer; both fields are required
    constructor(seen0: Int, type: DecisionType?, data: String?) : super() {
        if (3 != (seen0 and 3)) {
            a2_2.e(seen0, 3, CustomJsonPayloadSerializer.descriptor)
        }
        this.type = type
        this.data = data!!
    }

    constructor(type: DecisionType?, data: String) : super() {
        this.type = type
        this.data = data
    }

    companion object {
        /**
         * Indexed like the fields: slot 0 is null and slot 1 lazily supplies the data serializer
         * that CustomJsonPayloadSerializer uses.
         */
        @JvmField
        val childSerializers: Array<Lazy<wz.c_2<String>>?> = arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION) { y1_2.a })
    }
}
