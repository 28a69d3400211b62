/*
 * A singleton Parcelable whose CREATOR comes from ParcelCreator(2) and whose writeToParcel writes
 * only the int 1.
 */
package app.compose

import android.os.Parcel
import android.os.Parcelable

object UnitParcelable : ParcelableState {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<UnitParcelable> = ParcelCreator(2) as Parcelable.Creator<UnitParcelable>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
