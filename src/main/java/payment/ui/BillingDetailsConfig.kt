/*
 * BillingDetailsConfig records which billing fields to collect, how the address is handled and
 * which countries are allowed, and carries them across a Parcel. Equality and hashing cover all
 * five properties. ParcelCreator kind 1 rebuilds an instance by reading the fields in the order
 * writeToParcel writes them.
 */
package payment.ui

import android.os.Parcel
import android.os.Parcelable

class BillingDetailsConfig(
    val collectName: Boolean = false,
    val collectEmail: Boolean = false,
    val collectPhone: Boolean = false,
    val address: JsonHeaders = JsonHeaders.Automatic,
    val allowedCountries: Set<String> = setOf(),
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BillingDetailsConfig> by ParcelCreator<BillingDetailsConfig>(1)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BillingDetailsConfig -> {
                if (collectName != other.collectName) return false
                if (collectEmail != other.collectEmail) return false
                if (collectPhone != other.collectPhone) return false
                if (address != other.address) return false
                // Set equality ignores order, so a config allowing US and CA equals one allowing
                // CA and US.
                if (allowedCountries != other.allowedCountries) return false
                return true
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = collectName.hashCode()
        result = 31 * result + collectEmail.hashCode()
        result = 31 * result + collectPhone.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + allowedCountries.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillingDetailsCollectionConfiguration(collectName=$collectName, " +
                "collectEmail=$collectEmail, collectPhone=$collectPhone, address=$address, " +
                "allowedCountries=$allowedCountries)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0.
        parcel.writeInt(if (collectName) 1 else 0)
        parcel.writeInt(if (collectEmail) 1 else 0)
        parcel.writeInt(if (collectPhone) 1 else 0)
        // The enum name is written so that the reader can restore it with JsonHeaders.valueOf.
        parcel.writeString(address.name)
        // The count comes before the entries, so US and CA are written as 2, then US, then CA.
        parcel.writeInt(allowedCountries.size)
        for (country in allowedCountries) {
            parcel.writeString(country)
        }
    }
}
