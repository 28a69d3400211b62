/*
 * Wraps a list of RecsSlot, tied by its annotation to RecsDataSerializer.
 */
package app.choose.response

import app.serializers.RecsDataSerializer

@wz.j_2(with = RecsDataSerializer::class)
class RecsSlotList(val slots: List<RecsSlot>) {
    companion object
}
