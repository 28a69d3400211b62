/*
 * Holds a notification's title, message and optional string data and flattens them into a Parcel;
 * NotificationInfoCreator reads them back in the same order.
 */
package com.radiusnetworks.flybuy.sdk.notify

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * A notification payload.
 *
 * Data holds optional key/values.
 */
@Keep
data class NotificationInfo(
    /**
     * The title of the notification.
     */
    val title: String,
    /**
     * The message associated with the notification.
     */
    val message: String,
    /**
     * Optional additional key/value data.
     */
    val data: Map<String, String>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(message)

            val data = data
            // A leading 0 or 1 flag tells the reader whether a map follows, so null and an empty
            // map stay distinct.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count precedes the pairs so the reader knows how many to read; a two-entry
                // map writes 1, 2, then four strings.
                writeInt(data.size)
                data.apply {
                    forEach {
                        writeString(it.key)
                        writeString(it.value)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /** @suppress */
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationInfo> = NotificationInfoCreator()
    }
}
