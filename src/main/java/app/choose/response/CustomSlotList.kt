/*
 * Wraps a slot list of unchecked element type, tied by its annotation to
 * QsrProductRecsDataSerializer.
 */
package app.choose.response

import app.serializers.QsrProductRecsDataSerializer

@wz.j_2(with = QsrProductRecsDataSerializer::class)
class CustomSlotList(val slots: List<*>) {
    companion object
}
