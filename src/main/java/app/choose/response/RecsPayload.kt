package app.choose.response

import app.serialization.a2_2
import decision.DecisionType

@wz.j_2
class RecsPayload : Payload {
    val type: DecisionType?
    val data: RecsSlotList

    // seen0 has one bit per field read by the deserializer; both fields are required
    constructor(seen0: Int, type: DecisionType?, data: RecsSlotList?) : super() {
        // Example: seen0 = 1 means data never arrived; 1 and 3 is 1, not 3, so a2_2.e is called.
        if (3 != (seen0 and 3)) {
            a2_2.e(seen0, 3, RecsPayloadSerializer.descriptor)
        }
        this.type = type
        // !! throws NullPointerException if data is still null.
        this.data = data!!
    }

    constructor(type: DecisionType?, data: RecsSlotList) : super() {
        this.type = type
        this.data = data
    }

    companion object
}
