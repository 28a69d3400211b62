/*
 * Reads and writes BillingScheme as a JSON object with the keys "id", "type" and "accounts".
 * fromJson requires id and type: a JSON null for either raises at once, and a missing key raises
 * only after the object closes. accounts may be absent, and then it takes its declared default
 * through a reflective constructor chosen by a bit mask. toJson writes all three keys.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingSchemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingScheme>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "accounts")

    /**
     * id and type must be non-null, so a null from either adapter is turned into an error in
     * fromJson instead of being stored.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val accountsAdapter: JsonAdapter<List<BillingAccount>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BillingAccount::class.java),
        emptySet(), "accounts")

    @Volatile
    private var constructorRef: Constructor<BillingScheme>? = null

    public override fun fromJson(reader: JsonReader): BillingScheme {
        var id: Long? = null
        var type: String? = null
        var accounts: List<BillingAccount>? = null
        // Only accounts (position 2, bit value 4) has a default, so only its case clears a bit; id
        // and type are tracked through their null locals.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> {
                    accounts = accountsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with 4 cleared, meaning accounts was present. Both branches still check
        // id and type, so {"type":"giftcard"} fails on the missing id on either path.
        if (mask0 == 0xfffffffb.toInt()) {
            return BillingScheme(
                    id = id ?: throw Util.missingProperty("id", "id", reader), type = type ?:
                    throw Util.missingProperty("type", "type", reader),
                    accounts = accounts)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BillingScheme>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    BillingScheme::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            String::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                    type ?: throw Util.missingProperty("type", "type", reader), accounts, mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: BillingScheme?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("BillingScheme").append(')') }
}
