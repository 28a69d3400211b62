/*
 * Reads and writes BillingAccountsResponse, whose only key is "billingaccounts". It parses the
 * array element by element through the BillingAccount adapter that Moshi supplies. Because the
 * property has a default, fromJson records in a mask whether the key appeared. It then picks the
 * direct constructor or the reflective defaults constructor.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingAccountsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingAccountsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("billingaccounts")

    private val billingAccountsAdapter: JsonAdapter<List<BillingAccount>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BillingAccount::class.java),
        emptySet(), "billingAccounts")

    @Volatile
    private var constructorRef: Constructor<BillingAccountsResponse>? = null

    public override fun fromJson(reader: JsonReader): BillingAccountsResponse {
        var billingAccounts: List<BillingAccount>? = null
        // All bits start set; a set bit 0 asks the defaults constructor to use the declared
        // default, null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    billingAccounts = billingAccountsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe, which is -1 with bit 0 cleared, only when the key appeared,
        // even with a JSON null. For {}, the mask stays -1 and the reflective path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return BillingAccountsResponse(billingAccounts = billingAccounts)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BillingAccountsResponse>? = this.constructorRef
            // Looked up once and cached in the volatile field. The parameters are the property
            // type, then the int mask, then the marker.
            if (localConstructor == null) {
                localConstructor =
                    BillingAccountsResponse::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(billingAccounts, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: BillingAccountsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingaccounts")
        billingAccountsAdapter.toJson(writer, value.billingAccounts)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("BillingAccountsResponse")
            .append(')') }
}
