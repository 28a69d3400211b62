/*
 * Parcelable settings for billing address collection: whether required, its format, and phone
 * number.
 */
package app.flow3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingAddressConfig(
    val isRequired: Boolean,
    val format: BillingAddressFormat,
    val isPhoneNumberRequired: Boolean
) : Parcelable
