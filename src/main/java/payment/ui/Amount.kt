/*
 * Amount keeps a sum in the currency's smallest unit together with its currency code, writes both
 * to a Parcel as a long and then a string, and turns them into display text. formatDisplay divides
 * by ten to the power of the currency's fraction digits. It then formats the result with the
 * current locale's currency format set to this currency and wraps it in LocalizedText.
 */
package payment.ui

import android.os.Parcel
import android.os.Parcelable
import currency.CurrencyFormatter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import locale.FlagHolder
import strings.DateTimeUtils2
import text.LocalizedText

/**
 *
 * @param value decimal value represented in fractional units ex. $4.59 should be 459
 */
class Amount(
    val value: Long,
    val currencyCode: String
) : Parcelable {
    /**
     * ParcelCreator kind 0 reads value and then currencyCode, the same order in which
     * writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<Amount> by ParcelCreator<Amount>(0)

    /**
     * Returns a representation of the [value] and [currencyCode] with correct formatting
     */
    fun formatDisplay(): LocalizedText {
        val currencyMap = CurrencyFormatter.currencyMap
        val locale = FlagHolder.current().get(0) ?: Locale.getDefault()
        /**
         * An unknown code makes Currency.getInstance throw IllegalArgumentException.
         */
        val currency = Currency.getInstance(currencyCode.uppercase(Locale.ROOT))
        val fractionDigits = CurrencyFormatter.fractionDigits(currency)
        /**
         * With 2 fraction digits, 459 becomes 459 / 100.0 = 4.59.
         */
        val majorUnits = value / Math.pow(10.0, fractionDigits.toDouble())
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        // Falls back to the locale's default currency format if it is not a DecimalFormat
        runCatching {
            val symbols = (currencyFormat as DecimalFormat).decimalFormatSymbols
            symbols.currency = currency
            symbols.currencySymbol = currency.getSymbol(locale)
            // Forces at least that many decimals, so 4.5 with 2 digits prints as 4.50.
            currencyFormat.minimumFractionDigits = fractionDigits
            currencyFormat.decimalFormatSymbols = symbols
        }
        return DateTimeUtils2.format(
            2132018566,
            arrayOf<Any?>(currencyFormat.format(majorUnits)),
            emptyList()
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
        dest.writeString(currencyCode)
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is Amount -> false
            else -> {
                // Codes compare case-sensitively, so usd and USD are unequal even though
                // formatDisplay upper-cases both.
                if (value != other.value) return false
                if (currencyCode != other.currencyCode) return false
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Amount(value=$value, currencyCode=$currencyCode)"
    }
}
