/*
 * Holds one featured menu promo, with an optional image and display text, and flattens it into an
 * Android Parcel and back. PromoCreator must read every field in the same order and width that
 * writeToParcel writes them.
 */
package com.mobile.potbelly.data.network.model.menu

import android.os.Parcel
import android.os.Parcelable
import com.mobile.potbelly.data.network.model.ContentfulImage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MenuFeaturedPromo(
    val buttonProductId: Long,

    val buttonCategoryId: Long,

    val memberOnlyPromo: Boolean = false,

    val image: ContentfulImage? = null,
    val headline: String? = null,
    val bodyCopy: String? = null,
    val legalText: String? = null,
    val legalUrl: String? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val listPosition: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.buttonProductId)
        parcel.writeLong(this.buttonCategoryId)
        // The Boolean travels as an int with 1 for true, and createFromParcel treats any nonzero
        // value as true.
        parcel.writeInt(if (this.memberOnlyPromo) 1 else 0)
        // A presence flag comes before the image so that null can be restored. When the flag is 1,
        // the image's own writeToParcel output follows, and ContentfulImage.CREATOR has to read
        // exactly that back.
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // These nullable strings need no flag, since writeString and readString carry null
        // themselves.
        parcel.writeString(this.headline)
        parcel.writeString(this.bodyCopy)
        parcel.writeString(this.legalText)
        parcel.writeString(this.legalUrl)
        parcel.writeString(this.buttonText)
        parcel.writeString(this.buttonUrl)
        parcel.writeInt(this.listPosition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuFeaturedPromo> = PromoCreator()
    }

    class PromoCreator : Parcelable.Creator<MenuFeaturedPromo> {
        override fun createFromParcel(source: Parcel): MenuFeaturedPromo = MenuFeaturedPromo(
            buttonProductId = source.readLong(),
            buttonCategoryId = source.readLong(),
            memberOnlyPromo = source.readInt() != 0,
            image = if (source.readInt() != 0) ContentfulImage.CREATOR.createFromParcel(source) else null,
            headline = source.readString(),
            bodyCopy = source.readString(),
            legalText = source.readString(),
            legalUrl = source.readString(),
            buttonText = source.readString(),
            buttonUrl = source.readString(),
            listPosition = source.readInt()
        )

        override fun newArray(size: Int): Array<MenuFeaturedPromo?> = arrayOfNulls(size)
    }
}
