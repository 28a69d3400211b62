package restaurant.dto

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * All three fields are required strings with no defaults, so a missing key fails decoding.
 */
@Serializable(with = TimeRangeDtoSerializer::class)
data class TimeRangeDto(val start: String, val end: String, val weekday: String) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, start: String?, end: String?, weekday: String?) : this(
        start = run { checkFields(seen0, 7, TimeRangeDtoSerializer.descriptor); start as String },
        end = end as String,
        weekday = weekday as String,
    )

    companion object
}
