/*
 * Holds one tracking payload of five nullable strings and an optional event list.
 * TrackingDataSerializer reads and writes it, taking the list serializer from lazySerializers by
 * element position.
 */
package engagement

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class TrackingData(
    var rri: String? = null,
    var sectionID: String? = null,
    var reqTs: String? = null,
    var userID: String? = null,
    var version: String? = null,
    var events: List<TrackingDataEvent>? = null
) {

    public companion object {
        /**
         * Only slot 5, the position of events, holds a serializer.
         */
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TrackingDataEvent.serializer()) }
        )
    }
}
