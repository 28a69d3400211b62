/*
 * Pairs an optional theme name with an optional pattern image for JSON reading and Parcelable
 * transport. The parcel layout is the theme string, then an int presence flag, then the nested
 * ContentfulImage written by its own writeToParcel.
 */
package com.mobile.potbelly.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentfulPattern(
    val themeName: String? = null,
    val pattern: ContentfulImage?
) : Parcelable {
    /**
     * Mirrors writeToParcel: string, flag, and the image only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) ContentfulImage.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(themeName)
        // The flag lets the reader tell a missing pattern apart from image data.
        pattern?.run {
            writeInt(1)
            writeToParcel(parcel, 0)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentfulPattern> {
        override fun createFromParcel(parcel: Parcel): ContentfulPattern = ContentfulPattern(parcel)
        override fun newArray(size: Int): Array<ContentfulPattern?> = arrayOfNulls(size)
    }

}
