/*
 * Serves as the Parcelable.Creator for Amount when kind is 0 and for BillingDetailsConfig for any
 * other kind. Each reads its fields in the order its class writes them. Created objects and arrays
 * are cast to T without a check.
 */
package payment.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator<T>(
    private val kind: Int
) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when(kind) {
        0 -> {
            Amount(
                value = parcel.readLong(),
                currencyCode = parcel.readString()!!
            )
        }
        else -> {

            // Any nonzero int reads as true.
            val collectName = parcel.readInt() != 0
            val collectEmail = parcel.readInt() != 0
            val collectPhone = parcel.readInt() != 0

            val address = JsonHeaders.valueOf(parcel.readString()!!)

            val size = parcel.readInt()
            // Duplicate countries collapse into one entry, and insertion order is kept.
            val allowedCountries = LinkedHashSet<String?>(size)

            repeat(size) {
                allowedCountries += parcel.readString()
            }

            BillingDetailsConfig(
                collectName = collectName,
                collectEmail = collectEmail,
                collectPhone = collectPhone,
                address = address,
                allowedCountries = allowedCountries as Set<String>
            )
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when(kind) {
        0 -> arrayOfNulls<Amount?>(size)
        else -> arrayOfNulls<BillingDetailsConfig?>(size)
    } as Array<T?>
}
