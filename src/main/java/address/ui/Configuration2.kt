/*
 * Parcelable data class carrying address-form settings: appearance, a prefilled address, allowed
 * and autocomplete country sets, button title, title, extra fields, a Places API key and a billing
 * address. Parcelize generates the parcel code from the constructor properties.
 */
package address.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import payments.Appearance
import payments.BillingAddress

/**
 * Equality covers all nine properties, and LinkedHashSet equality ignores order, so two
 * configurations whose country sets differ only in order compare equal.
 */
@Parcelize
public data class Configuration2(
    val appearance: Appearance,
    val address: AddressDetails?,
    val allowedCountries: LinkedHashSet<String>,
    val buttonTitle: String?,
    val additionalFields: AdditionalFieldsConfiguration?,
    val title: String?,
    val googlePlacesApiKey: String?,
    val autocompleteCountries: LinkedHashSet<String>,
    val billingAddress: BillingAddress?
) : Parcelable {

    // Reports the type as "Configuration".
    override fun toString(): String =
        "Configuration(appearance=$appearance, address=$address, allowedCountries=$allowedCountries, " +
            "buttonTitle=$buttonTitle, additionalFields=$additionalFields, title=$title, " +
            "googlePlacesApiKey=$googlePlacesApiKey, autocompleteCountries=$autocompleteCountries, " +
            "billingAddress=$billingAddress)"
}
