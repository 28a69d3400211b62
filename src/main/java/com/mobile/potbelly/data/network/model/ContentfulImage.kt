/*
 * Models an image with an optional title and an optional file whose address always gets an https
 * scheme. It is read from JSON by a generated Moshi adapter and passed between Android components
 * as a Parcelable. The nested File is written after an int presence flag, so null and present
 * files stay distinct.
 */
package com.mobile.potbelly.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentfulImage(
    val title: String? = null,
    val file: File?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: title, then the flag, then the file only when
     * the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) File.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        // Writes 1 followed by the file, or only 0 when it is null; this must stay in step with
        // the parcel constructor.
        file?.run {
            writeInt(1)
            writeToParcel(parcel, 0)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentfulImage> {
        override fun createFromParcel(parcel: Parcel): ContentfulImage = ContentfulImage(parcel)
        override fun newArray(size: Int): Array<ContentfulImage?> = arrayOfNulls(size)
    }

    @JsonClass(generateAdapter = true)
    data class File(@Json(name = "url") val _url: String) : Parcelable {
        // The service returns protocol-relative URLs.
        val url: String = "https:$_url"

        /** The https address, under the name the dashboard uses. */
        val secureUrl: String get() = url

        /**
         * Throws if the parcel holds a null string at this position.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                return File(parcel)
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }
    }
}
