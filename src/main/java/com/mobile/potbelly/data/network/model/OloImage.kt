/*
 * Image record read from JSON by the generated Moshi adapter and passed between Android components
 * as a Parcelable, with its four fields written to the parcel in declaration order.
 */
package com.mobile.potbelly.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OloImage(
	@Json(name = "groupname") val groupName: String,
	@Json(name = "isdefault") val isDefault: Boolean,
	@Json(name = "filename") val fileName: String? = null,
	val url: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(groupName)
		// isDefault is stored as 1 or 0, and createFromParcel reads any non-zero int as true.
		parcel.writeInt(if (isDefault) 1 else 0)
		parcel.writeString(fileName)
		parcel.writeString(url)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<OloImage> {
		override fun createFromParcel(parcel: Parcel): OloImage = OloImage(
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int): Array<OloImage?> = arrayOfNulls(size)
	}
}
