/*
 * Parcelable result item carrying the completed address; its type is always -1.
 */
package address.ui

import kotlinx.parcelize.Parcelize

@Parcelize
public data class Succeeded(val address: AddressDetails) : BaseParcelableItem() {
    public override val type: Int
        get() = -1
}
