/*
 * Singleton parcelable state that writes only the integer 1 and exposes a ParcelableCreator built
 * with 1.
 */
package app.compose

import android.os.Parcel
import android.os.Parcelable

object ConstantParcelable : ParcelableState {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ConstantParcelable> = ParcelableCreator(1)

}
