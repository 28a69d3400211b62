/*
 * Converts between JSON objects and BillingSchemesResponse through Moshi, handing the list under
 * billingschemes and the card under accountBalanceCard to adapters taken from the Moshi instance
 * when the adapter is built. Reading collects both values and builds the object with either the
 * primary constructor or a reflective defaults constructor, depending on whether billingschemes
 * appeared, then assigns giftCard afterwards. Writing emits both keys from billingSchemes and
 * giftCard.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingSchemesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BillingSchemesResponse>() {
    /**
     * selectName returns the index of the matched name, so the when branches 0 and 1 depend on
     * this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("billingschemes", "accountBalanceCard")

    private val nullableListOfBillingSchemeAdapter: JsonAdapter<List<BillingScheme>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BillingScheme::class.java),
                    emptySet(), "billingSchemes")

    private val nullableGiftCardAdapter: JsonAdapter<GiftCard?> =
            moshi.adapter(GiftCard::class.java, emptySet(), "accountBalanceCard")

    @Volatile
    private var constructorRef: Constructor<BillingSchemesResponse>? = null

    override fun fromJson(reader: JsonReader): BillingSchemesResponse? {
        var billingSchemes: List<BillingScheme>? = null
        var accountBalanceCard: GiftCard? = null
        var accountBalanceCardSet: Boolean = false
        // Every bit starts set; clearing bit 0 records that billingschemes appeared, bit 0
        // standing for the constructor's first parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    billingSchemes = nullableListOfBillingSchemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accountBalanceCard = nullableGiftCardAdapter.fromJson(reader)
                    accountBalanceCardSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If billingschemes was read, mask0 is exactly 0xfffffffe and the primary constructor
        // takes the value, even a JSON null; otherwise mask0 stays -1 and the Int-mask constructor
        // applies the Kotlin default for billingSchemes, ignoring the null passed.
        val result = if (mask0 == 0xfffffffe.toInt()) {
            BillingSchemesResponse(billingSchemes = billingSchemes)
        } else {
            val localConstructor = constructorRef ?: BillingSchemesResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(billingSchemes, mask0, null)
        }
        // giftCard is assigned only when its key appeared, so a missing key keeps the constructed
        // value while an explicit null clears it.
        return result.apply {
            if (accountBalanceCardSet) {
                this.giftCard = accountBalanceCard
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingSchemesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingschemes")
        nullableListOfBillingSchemeAdapter.toJson(writer, value_.billingSchemes)
        writer.name("accountBalanceCard")
        nullableGiftCardAdapter.toJson(writer, value_.giftCard)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BillingSchemesResponse)"
}
