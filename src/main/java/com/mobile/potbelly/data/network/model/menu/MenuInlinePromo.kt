/*
 * Holds an inline menu promo that a generated Moshi adapter reads from JSON and that is passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order.
 */
package com.mobile.potbelly.data.network.model.menu

import android.os.Parcel
import android.os.Parcelable
import com.mobile.potbelly.data.network.model.ContentfulImage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MenuInlinePromo(
  val headline: String,
  val menuCategoryId: Long,
  val image: ContentfulImage? = null,
  val bodyCopy: String? = null,
  val legalText: String? = null,
  val legalUrl: String? = null,
  val listPosition: Int
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<MenuInlinePromo> {
    override fun createFromParcel(parcel: Parcel): MenuInlinePromo {
      // headline is read with !!, so a parcel whose first string is null throws here.
      return MenuInlinePromo(
          parcel.readString()!!,
          parcel.readLong(),
          image = parcel.readInt().let {
            if (it != 0) ContentfulImage.CREATOR.createFromParcel(parcel) else null
          },
          bodyCopy = parcel.readString(),
          legalText = parcel.readString(),
          legalUrl = parcel.readString(),
          listPosition = parcel.readInt())
    }

    override fun newArray(size: Int): Array<MenuInlinePromo?> = arrayOfNulls(size)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(headline)
      writeLong(menuCategoryId)
      // Writes 1 followed by the image, or only 0, so createFromParcel can tell from the flag
      // whether image data follows.
      image?.let {
        writeInt(1)
        it.writeToParcel(this, 0)
      } ?: writeInt(0)
      writeString(bodyCopy)
      writeString(legalText)
      writeString(legalUrl)
      writeInt(listPosition)
    }
  }

  override fun describeContents(): Int = 0
}
