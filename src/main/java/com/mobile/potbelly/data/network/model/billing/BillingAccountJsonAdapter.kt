/*
 * Reads and writes BillingAccount as a JSON object with six lowercase keys. fromJson collects
 * values into locals in any key order. A bit mask records which fields that have defaults were
 * seen. If both were seen, fromJson calls the constructor directly; otherwise it calls a
 * reflective constructor that applies the Kotlin defaults. toJson writes every field under the
 * same keys.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accountid", "accounttype",
        "cardtype", "expiration", "cardsuffix", "isdefault")

    /**
     * The boxed Long type lets a JSON null give a null accountId instead of an error; accountType,
     * cardType, expiration and the suffix share the String adapter and also accept null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "accountId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accountType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDefault")

    /**
     * Reflective handle to the constructor that fills in defaults, looked up on first use and
     * reused; two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BillingAccount>? = null

    public override fun fromJson(reader: JsonReader): BillingAccount {
        var accountId: Long? = null
        var accountType: String? = null
        var cardType: String? = null
        var expiration: String? = null
        var cardSuffix: String? = null
        var isDefault: Boolean = false
        // Every bit starts set, and a set bit tells the defaults constructor to use the declared
        // default at that parameter position. Only cardSuffixValue (position 4, value 16) and
        // isDefault (position 5, value 32) have defaults, so only their cases clear bits.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountId = longAdapter.fromJson(reader)
                }
                1 -> {
                    accountType = stringAdapter.fromJson(reader)
                }
                2 -> {
                    cardType = stringAdapter.fromJson(reader)
                }
                3 -> {
                    expiration = stringAdapter.fromJson(reader)
                }
                4 -> {
                    cardSuffix = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // Unlike the other fields, a JSON null for isdefault throws; an absent key
                    // simply leaves the default false.
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isdefault", reader)
                    mask0 = mask0 and 32.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with 16 and 32 cleared, so both defaulted keys were present and the
        // plain constructor is enough. For example, if only cardsuffix was seen, the mask is
        // 0xffffffef, so the reflective path runs and isDefault takes its default.
        if (mask0 == 0xffffffcf.toInt()) {
            return BillingAccount(
                    accountId = accountId, accountType = accountType, cardType = cardType, expiration = expiration,
                    cardSuffixValue = cardSuffix,
                    isDefault = isDefault)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BillingAccount>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    BillingAccount::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            String::class.java, String::class.java,
                            String::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter that identifies the defaults
            // constructor.
            return localConstructor.newInstance(accountId, accountType, cardType, expiration, cardSuffix, isDefault,
                    mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: BillingAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountid")
        longAdapter.toJson(writer, value.accountId)
        writer.name("accounttype")
        stringAdapter.toJson(writer, value.accountType)
        writer.name("cardtype")
        stringAdapter.toJson(writer, value.cardType)
        writer.name("expiration")
        stringAdapter.toJson(writer, value.expiration)
        writer.name("cardsuffix")
        stringAdapter.toJson(writer, value.cardSuffixValue)
        writer.name("isdefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("BillingAccount").append(')') }
}
