/*
 * Singleton parcel value that writes one int as its whole payload; ParcelCreator kind 0 reads and
 * discards that int.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

object EmptyState : ParcelValue {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<EmptyState> =
        ParcelCreator(0) as Parcelable.Creator<EmptyState>

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
