/*
 * A parcelable payment method holding a drawable resource for its icon.
 */
package paymentmethods

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class Card(
    @DrawableRes val iconRes: Int,
) : PaymentMethod
