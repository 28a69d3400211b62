/*
 * Parcelable settings pairing a phone field selector with an optional checkbox label.
 */
package address.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalFieldsConfiguration(
    val phone: NameSelector,
    val checkboxLabel: String?
) : Parcelable
