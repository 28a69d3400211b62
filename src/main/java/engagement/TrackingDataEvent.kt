/*
 * Describes a single tracking event of five nullable strings plus an optional DataVariable list.
 * TrackingDataEventSerializer takes the serializer for that list from slot 3 of lazySerializers.
 */
package engagement

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class TrackingDataEvent(
    var ver: String? = null,
    var expVisitId: String? = null,
    var smech: String? = null,
    var vars: List<DataVariable>? = null,
    var exp: String? = null,
    var mech: String? = null
) {

    public companion object {
        /**
         * Only slot 3, the position of vars, holds a serializer.
         */
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(DataVariable.serializer()) },
            null,
            null
        )
    }
}
