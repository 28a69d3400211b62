/*
 * Converts BasketSubmitRequest.SplitTenderPaymentType values to and from a JSON object with twelve
 * lowercase keys. The options list, the when branches in fromJson and the constructor parameters
 * share one index order, and that order also fixes the bit each optional field clears in mask0.
 * fromJson gathers values into locals. It then calls the primary constructor when all nine
 * optional keys appeared, or else reflectively calls the Kotlin defaults constructor so that
 * absent keys keep their declared defaults. billingMethod, amount and tipPortion are required.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Generated JsonAdapter for [BasketSubmitRequest.SplitTenderPaymentType]
 */
class BasketSubmitRequest_SplitTenderPaymentTypeJsonAdapter(moshi: Moshi) : JsonAdapter<BasketSubmitRequest.SplitTenderPaymentType>() {

    /**
     * selectName returns a key's position in this list, so reordering these names without
     * reordering the when branches in fromJson would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("billingmethod", "amount",
            "tipportion", "billingaccountid", "billingschemeid", "billingfields", "cardnumber",
            "cvv", "zip", "expiryyear", "expirymonth", "saveonfile")
    private val billingMethodAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "billingMethod")

    private val amountAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "amount")

    private val billingAccountIdAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "billingAccountId")

    /**
     * Nullable String adapter shared by billingSchemeId, cardNumber, cvv, zip and saveOnFile.
     */
    private val billingSchemeIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "billingSchemeId")

    /**
     * Built from the parameterized type List<BillingField>, so Moshi converts each element with
     * BillingField's own adapter.
     */
    private val billingFieldsAdapter: JsonAdapter<List<BasketSubmitRequest.BillingField>?> =
            moshi.adapter<List<BasketSubmitRequest.BillingField>?>(Types.newParameterizedType(List::class.java,
            BasketSubmitRequest.BillingField::class.java), emptySet(), "billingFields")

    private val expiryYearAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "expiryYear")

    @Volatile
    private var constructorRef: Constructor<BasketSubmitRequest.SplitTenderPaymentType>?
            = null

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("BasketSubmitRequest.SplitTenderPaymentType").append(')')
    }

    /**
     * Writes all twelve keys in options order; null optional fields are passed to their adapters
     * as null, and whether the key then appears depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: BasketSubmitRequest.SplitTenderPaymentType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingmethod")
        billingMethodAdapter.toJson(writer, value.billingMethod)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("tipportion")
        amountAdapter.toJson(writer, value.tipPortion)
        writer.name("billingaccountid")
        billingAccountIdAdapter.toJson(writer, value.billingAccountId)
        writer.name("billingschemeid")
        billingSchemeIdAdapter.toJson(writer, value.billingSchemeId)
        writer.name("billingfields")
        billingFieldsAdapter.toJson(writer, value.billingFields)
        writer.name("cardnumber")
        billingSchemeIdAdapter.toJson(writer, value.cardNumber)
        writer.name("cvv")
        billingSchemeIdAdapter.toJson(writer, value.cvv)
        writer.name("zip")
        billingSchemeIdAdapter.toJson(writer, value.zip)
        writer.name("expiryyear")
        expiryYearAdapter.toJson(writer, value.expiryYear)
        writer.name("expirymonth")
        expiryYearAdapter.toJson(writer, value.expiryMonth)
        writer.name("saveonfile")
        billingSchemeIdAdapter.toJson(writer, value.saveOnFile)
        writer.endObject()
    }

    /**
     * Reads one object in any key order into nullable locals, and a repeated key overwrites the
     * earlier value. A required field fails with unexpectedNull on a JSON null while reading, and
     * with missingProperty after endObject if its key never appeared.
     */
    override fun fromJson(reader: JsonReader): BasketSubmitRequest.SplitTenderPaymentType? {
        var billingMethod: String? = null
        var amount: Float? = null
        var tipPortion: Float? = null
        var billingAccountId: Long? = null
        var billingSchemeId: String? = null
        var billingFields: List<BasketSubmitRequest.BillingField>? = null
        var cardNumber: String? = null
        var cvv: String? = null
        var zip: String? = null
        var expiryYear: Int? = null
        var expiryMonth: Int? = null
        var saveOnFile: String? = null
        // Bit n stands for constructor parameter n. All bits start set and each optional key read
        // clears its bit, so a set bit means "use the default". Bits 0 to 2 belong to the required
        // fields and are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays.
                    reader.skipValue()
                }
                0 -> {
                    billingMethod = billingMethodAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("billingMethod", "billingmethod", reader)
                }
                1 -> {
                    amount = amountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                2 -> {
                    tipPortion = amountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tipPortion", "tipportion", reader)
                }
                3 -> {
                    billingAccountId = billingAccountIdAdapter.fromJson(reader)
                    // Clears bit 3 (0x8), billingAccountId's constructor position; the bit clears
                    // even when the value read is null, so an explicit JSON null replaces the
                    // default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    billingSchemeId = billingSchemeIdAdapter.fromJson(reader)
                    // Clears bit 4 (0x10); the branches below clear bits 5 through 11 in turn, one
                    // per optional field in constructor order.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    billingFields = billingFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    cardNumber = billingSchemeIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    cvv = billingSchemeIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    zip = billingSchemeIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    expiryYear = expiryYearAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    expiryMonth = expiryYearAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    saveOnFile = billingSchemeIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff007 has every bit set except 3 through 11, which happens only when all nine
        // optional keys appeared. Example: an object with only billingmethod, amount, tipportion
        // and cardnumber leaves mask0 at 0xffffffbf, so the reflective branch runs and the other
        // eight optional fields take their defaults.
        if (mask0 == 0xfffff007.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BasketSubmitRequest.SplitTenderPaymentType(
                    billingMethod = billingMethod ?: throw Util.missingProperty("billingMethod",
                            "billingmethod", reader),
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    tipPortion = tipPortion ?: throw Util.missingProperty("tipPortion", "tipportion",
                            reader),
                    cardNumber = cardNumber,
                    cvv = cvv,
                    zip = zip,
                    expiryYear = expiryYear,
                    expiryMonth = expiryMonth,
                    saveOnFile = saveOnFile,
                    billingAccountId = billingAccountId,
                    billingSchemeId = billingSchemeId,
                    billingFields = billingFields
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("NAME_SHADOWING")
            var constructorRef = this.constructorRef
            // The parameter types must match the synthetic constructor exactly: the twelve
            // properties in declaration order, with Float::class.java as primitive float, then the
            // Int mask and a DefaultConstructorMarker; otherwise getDeclaredConstructor throws.
            if (constructorRef == null) {
                @Suppress("UNCHECKED_CAST")
                constructorRef = BasketSubmitRequest.SplitTenderPaymentType::class.java.getDeclaredConstructor(
                        String::class.java,
                        Float::class.java,
                        Float::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)
                // Stored only after a successful lookup, so a failed lookup is tried again on the
                // next call.
                this.constructorRef = constructorRef
            }
            // Arguments follow declaration order, then mask0 and null for the marker; locals for
            // absent keys are null here but are ignored, because their set bits make the
            // constructor use the defaults.
            return constructorRef.newInstance(
                    billingMethod ?: throw Util.missingProperty("billingMethod", "billingmethod",
                            reader),
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    tipPortion ?: throw Util.missingProperty("tipPortion", "tipportion", reader),
                    billingAccountId,
                    billingSchemeId,
                    billingFields,
                    cardNumber,
                    cvv,
                    zip,
                    expiryYear,
                    expiryMonth,
                    saveOnFile,
                    mask0,
                    null
            )
        }
    }
}
