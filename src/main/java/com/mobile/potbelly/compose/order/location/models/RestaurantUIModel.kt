/*
 * Holds one restaurant's display data for the ordering location screens and supplies it to a
 * Google Maps cluster renderer through the ClusterItem overrides. Store-local time is recomputed
 * from utcOffset on every read, and isOpen checks whichever calendar it is given against that
 * time. Equality and hashing are written by hand over all twenty constructor fields, so adding a
 * field means updating both equals and hashCode.
 */
package com.mobile.potbelly.compose.order.location.models

import android.content.Context
import app.catalog.Calendar
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.mobile.potbelly.compose.R
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The id is a BigDecimal imported under the alias RestaurantId; utcOffset is in hours and may be
 * fractional.
 */
data class RestaurantUIModel(
    val id: RestaurantId,
    val distance: Double,
    val name: String,
    val isAvailable: Boolean,
    val availabilityMessage: String,
    val supportsOnlineOrdering: Boolean,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String,
    val calendar: Calendar?,
    val fullAddress: String,
    val isFavorited: Boolean,
    val isSelected: Boolean,
    val supportsDriveThru: Boolean,
    val supportsDispatch: Boolean,
    val supportsCatering: Boolean,
    val supportsPickup: Boolean,
    val utcOffset: Float,
    val attributes: List<String>? = null,
    val calendars: List<Calendar>? = null,
) : ClusterItem {

    /**
     * The current local time at the restaurant, based on its UTC offset
     */
    val currentStoreTime: LocalDateTime
        get() = LocalDateTime.from(
            ZonedDateTime
                .now()
                .toOffsetDateTime()
                .withOffsetSameInstant(ZoneOffset.ofTotalSeconds(Math.round(utcOffset * 3600)))
        )

    /**
     * The first matching branch wins. Example: unavailable with a blank message and online
     * ordering returns the temporarily-offline text. Available with a null calendar returns the
     * shop-closed text. Available with a calendar falls through to the ordering-offline text.
     */
    fun getOrderUnavailableStatusString(context: Context): String = when {
        !isAvailable && availabilityMessage.isNotBlank() -> availabilityMessage
        !isAvailable && supportsOnlineOrdering -> context.getString(R.string.order_setup_ordering_temporarily_offline)
        calendar == null -> context.getString(R.string.order_setup_shop_temporarily_closed)
        else -> context.getString(R.string.order_setup_ordering_offline)
    }

    /**
     * Whether the store is currently open according to [calendar], accounting for UTC offset
     */
    fun isOpen(calendar: Calendar?) = calendar?.findRange(currentStoreTime) != null

    /**
     * The position is built fresh from latitude and longitude on each call, so it follows the
     * stored coordinates.
     */
    override fun getPosition(): LatLng = LatLng(
        latitude,
        longitude
    )

    override fun getTitle(): String = name

    /**
     * The marker snippet shows the phone number, not the address.
     */
    override fun getSnippet(): String = phoneNumber

    /**
     * Every item reports the same z-index, so this value never orders one marker above another.
     */
    override fun getZIndex(): Float = 0f

    /**
     * Returns the brand and the restaurant name, separated with a slash symbol
     */
    val restaurantBrand: String
        get() = "${id.toStringExpanded()}/$name"

    /**
     * The Double and Float fields are compared with compareTo rather than ==. Under compareTo, NaN
     * equals NaN and 0.0 differs from -0.0. This agrees with their hashCode values, keeping equal
     * objects on equal hashes.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is RestaurantUIModel -> false
        id != other.id -> false
        distance.compareTo(other.distance) != 0 -> false
        name != other.name -> false
        isAvailable != other.isAvailable -> false
        availabilityMessage != other.availabilityMessage -> false
        supportsOnlineOrdering != other.supportsOnlineOrdering -> false
        latitude.compareTo(other.latitude) != 0 -> false
        longitude.compareTo(other.longitude) != 0 -> false
        phoneNumber != other.phoneNumber -> false
        calendar != other.calendar -> false
        fullAddress != other.fullAddress -> false
        isFavorited != other.isFavorited -> false
        isSelected != other.isSelected -> false
        supportsDriveThru != other.supportsDriveThru -> false
        supportsDispatch != other.supportsDispatch -> false
        supportsCatering != other.supportsCatering -> false
        supportsPickup != other.supportsPickup -> false
        utcOffset.compareTo(other.utcOffset) != 0 -> false
        attributes != other.attributes -> false
        calendars != other.calendars -> false
        else -> true
    }

    /**
     * Fields are folded in the same order as equals, using the usual multiply-by-31 scheme. Null
     * calendar, attributes or calendars contribute 0, so null and absent values hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + availabilityMessage.hashCode()
        result = 31 * result + supportsOnlineOrdering.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + fullAddress.hashCode()
        result = 31 * result + isFavorited.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + supportsDriveThru.hashCode()
        result = 31 * result + supportsDispatch.hashCode()
        result = 31 * result + supportsCatering.hashCode()
        result = 31 * result + supportsPickup.hashCode()
        result = 31 * result + utcOffset.hashCode()
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (calendars?.hashCode() ?: 0)
        return result
    }
}
