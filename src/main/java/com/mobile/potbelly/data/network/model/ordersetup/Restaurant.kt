/*
 * Models one restaurant location that Moshi's generated adapter builds from JSON and that is
 * passed between Android components as a Parcelable. The server values are constructor properties,
 * and the derived display values (address, map location, distance text, pickup instructions) are
 * computed once, whenever an instance is created, whether from JSON or from a Parcel. The Parcel
 * constructor and writeToParcel must handle fields in the same order; labels and calendars are
 * each written as a presence flag, a size, then their items. Opening-hour checks combine localTime
 * with the Calendar chosen by findCalendar or findCalendarOrDefault.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.mobile.potbelly.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.mobile.potbelly.data.network.model.menu.CalendarType
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Represents an individual restaurant location.
 */
@JsonClass(generateAdapter = true)
class Restaurant(
        val id: Long,
        val name: String,
        @Json(name = "storename")
        val storeName: String,
        @Json(name = "streetaddress")
        val streetAddress: String,
        val city: String,
        val state: String,
        val zip: String,
        val latitude: Double,
        val longitude: Double,
        val distance: Float = 0.0f,
        val telephone: String? = null,
        @Json(name = "availabilitymessage")
        val availabilityMessage: String? = null,
        @Json(name = "utcoffset")
        val utcOffset: Int,
        @Json(name = "supportsonlineordering")
        val supportsOnlineOrdering: Boolean,
        @Json(name = "isavailable")
        val isAvailable: Boolean,
        @Json(name = "candeliver")
        val canDeliver: Boolean,
        @Json(name = "canpickup")
        val canPickUp: Boolean,
        @Json(name = "supportscurbside")
        val supportsCurbside: Boolean = false,
        @Json(name = "supportsdispatch")
        val supportsDispatch: Boolean = false,
        @Json(name = "supportsdrivethru")
        val supportsDriveThru: Boolean = false,
        @Json(name = "advanceorderdays")
        val advancedOrderDays: Int,
        val attributes: List<String>? = null,
        val labels: List<Label>? = null,
        var calendars: List<Calendar>? = emptyList()
) : Parcelable {

    /**
     * UI state only; writeToParcel skips it, so a copy restored from a Parcel starts false.
     */
    var isSelected = false

    // Set for the user's saved restaurants; like isSelected, not parcelled.
    var favorite = false

    /**
     * UI state only; it is not written to the Parcel, so a restored copy starts false.
     */
    var isExpanded = false

    /**
     * Two lines: the street address, a line break, then "city, state zip".
     */
    val address = "$streetAddress,\n$city, $state $zip"

    /**
     * Built once from the coordinates, so later code reuses the same LatLng instead of creating
     * new ones.
     */
    val location = LatLng(latitude, longitude)

    /**
     * A distance of 0, which is the default when the JSON omits it, gives an empty string; 1.5
     * gives "1.5 mi | ", and the trailing separator is already included.
     */
    val distanceText = if (distance == 0f) "" else "" + distance + " mi | "

    /**
     * True only when the attribute list is present and holds exactly this string; a null list
     * gives false.
     */
    val hasCateringKitchen = attributes?.contains("Catering Kitchen") == true

    /**
     * Each instruction value comes from the first label with the matching key, and it is null when
     * labels is null or no key matches.
     */
    val counterPickupInstructions = labels?.firstOrNull { it.key == "thanks_counterpickup_instructions" }?.value

    val curbsidePickupInstructions = labels?.firstOrNull { it.key == "thanks_curbsidepickup_instructions" }?.value

    val driveThruInstructions = labels?.firstOrNull { it.key == "thanks_drivethru_instructions" }?.value

    /**
     * Reads in exactly the order writeToParcel writes; `!!` throws if a required string was
     * written as null, and each boolean is decoded from an int where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.createStringArrayList(),
            // Lists are stored as a presence flag, their size and then their items
            if (parcel.readInt() != 0) {
                // Read only after the flag, because the size exists only when the list was
                // written.
                val size = parcel.readInt()
                ArrayList<Label>(size).apply {
                    // Each Label reads its key and value, leaving the Parcel positioned at the
                    // next item.
                    repeat(size) { add(Label.CREATOR.createFromParcel(parcel)) }
                }
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Calendar>(size).apply {
                    // Uses the creator from parcelableCreator, which must read what
                    // Calendar.writeToParcel wrote.
                    repeat(size) { add(parcelableCreator<Calendar>().createFromParcel(parcel)) }
                }
            } else {
                // A list written as absent comes back null, not as the emptyList default used for
                // JSON.
                null
            })

    /**
     * Current date and time at the restaurant's UTC offset.
     */
    fun localTime(): LocalDateTime {
        // Shifts the current instant to a fixed offset of utcOffset hours, then drops the offset;
        // at 18:00 UTC with utcOffset -6 this gives 12:00. ZoneOffset.ofHours throws outside
        // -18..18.
        return LocalDateTime.from(
                ZonedDateTime.now().toOffsetDateTime().withOffsetSameInstant(ZoneOffset.ofHours(utcOffset))
        )
    }

    /**
     * The first calendar of that type wins; the result is null if calendars is null or none match.
     */
    fun findCalendar(type: CalendarType): Calendar? {
        return calendars?.firstOrNull { it.type == type }
    }

    fun findCalendarOrDefault(type: CalendarType): Calendar? {
        // Falls back to the BUSINESS calendar, and still returns null if neither exists.
        return findCalendar(type) ?: findCalendar(CalendarType.BUSINESS)
    }

    fun getUnavailableMessage(context: Context): String {
        // A non-blank server message takes priority, but only while the restaurant is unavailable.
        if (!isAvailable && !availabilityMessage.isNullOrBlank()) {
            return availabilityMessage
        }

        // Checked in order: an unavailable restaurant that supports online ordering, then a
        // missing BUSINESS calendar, then the generic offline text; available restaurants reach
        // only the last two.
        val messageStringRes = when {
            !isAvailable && supportsOnlineOrdering -> R.string.order_setup_ordering_temporarily_offline
            findCalendar(CalendarType.BUSINESS) == null -> R.string.order_setup_shop_temporarily_closed
            else -> R.string.order_setup_ordering_offline
        }

        return context.getString(messageStringRes)
    }

    /**
     * A null calendar, such as a failed findCalendar lookup, counts as closed.
     */
    fun isOpenAt(calendar: Calendar?): Boolean {
        if (calendar == null) { return false }

        val localDateTime = localTime()
        // Open means Calendar.findRange returns a range for the restaurant's local time, not the
        // device's time.
        return calendar.findRange(localDateTime) != null
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(storeName)
        parcel.writeString(streetAddress)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeFloat(distance)
        parcel.writeString(telephone)
        parcel.writeString(availabilityMessage)
        parcel.writeInt(utcOffset)
        parcel.writeInt(if (supportsOnlineOrdering) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (canDeliver) 1 else 0)
        parcel.writeInt(if (canPickUp) 1 else 0)
        parcel.writeInt(if (supportsCurbside) 1 else 0)
        parcel.writeInt(if (supportsDispatch) 1 else 0)
        parcel.writeInt(if (supportsDriveThru) 1 else 0)
        parcel.writeInt(advancedOrderDays)
        // Paired with createStringArrayList, which restores a null list as null.
        parcel.writeStringList(attributes)
        // Lists are stored as a presence flag, their size and then their items
        if (labels != null) {
            parcel.writeInt(1)
            parcel.writeInt(labels.size)
            for (label in labels) {
                label.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Copied to a local value because calendars is a var, and the null check needs a stable
        // reference.
        val calendarList = calendars
        if (calendarList != null) {
            parcel.writeInt(1)
            parcel.writeInt(calendarList.size)
            for (calendar in calendarList) {
                calendar.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Represents additional key/value metadata for restaurants.
     */
    @JsonClass(generateAdapter = true)
    data class Label(
            val key: String,
            val value: String
    ) : Parcelable {
        /**
         * Reads the key and then the value, matching writeToParcel; `!!` throws if either was
         * null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Restaurant's Parcel constructor calls this directly for each label item.
         */
        companion object CREATOR : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                return Label(parcel)
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Exposed to Android as the static CREATOR field that it uses to rebuild Restaurants from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Restaurant> {
        override fun createFromParcel(parcel: Parcel): Restaurant {
            return Restaurant(parcel)
        }

        override fun newArray(size: Int): Array<Restaurant?> {
            return arrayOfNulls(size)
        }
    }
}
