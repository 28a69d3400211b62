/*
 * Rebuilds a NotificationInfo from a Parcel by reading fields in exactly the order writeToParcel
 * wrote them.
 */
package com.radiusnetworks.flybuy.sdk.notify

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
internal class NotificationInfoCreator: Parcelable.Creator<NotificationInfo> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
        val title = readString()
        val message = readString()
        val data = run {
            val hasData = readInt()
            if (hasData == 0) {
                null
            } else {
                val size = readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                LinkedHashMap<String, String>(size).apply {
                    (0 until size).forEach { _ ->
                        put(readString()!!, readString()!!)
                    }
                }
            }
        }
        // Title and message are asserted non-null; a parcel holding null strings here throws
        // NullPointerException.
        NotificationInfo(title = title!!, message = message!!, data = data)
    }

    override fun newArray(size: Int): Array<NotificationInfo?> {
        return arrayOfNulls(size)
    }
}
