/*
 * Converts BasketSubmitRequest objects to and from JSON objects with lowercase keys using Moshi.
 * Reading walks the object once and stores each recognised key in a local variable. It then builds
 * the result with the plain constructor when every optional key was seen. Otherwise it uses a
 * reflective defaults constructor, driven by a bitmask of the keys that never appeared. Writing
 * emits all seventeen keys in a fixed order. The key table, the when branches, the mask bits and
 * the reflective parameter list share one positional order and must change together.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * Holds one delegate adapter per distinct property type, built once from the given Moshi and
 * reused on every read and write.
 */
class BasketSubmitRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketSubmitRequest>() {
    /**
     * A key's position here is the index selectName returns: 0 to 4 are the required strings and 5
     * to 16 the optional fields. Each optional index is also the number of the mask bit cleared
     * when that key is read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstname", "lastname",
        "emailaddress", "contactnumber", "usertype", "authtoken", "billingmethod",
        "billingaccountid", "billingschemeid", "billingfields", "cardnumber", "cvv", "zip",
        "expiryyear", "expirymonth", "saveonfile", "billingaccounts")

    /**
     * Shared by the five required keys; a JSON null read through it yields null, which each caller
     * turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    /**
     * Used for every optional string key, so an explicit JSON null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "authToken")

    /**
     * javaObjectType asks for the boxed Long so the adapter can return null, which a primitive
     * long could not hold.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "billingAccountId")

    private val nullableListOfBillingFieldAdapter:
        JsonAdapter<List<BasketSubmitRequest.BillingField>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        BasketSubmitRequest.BillingField::class.java), emptySet(), "billingFields")

    /**
     * Boxed Int for the same reason, shared by expiry year and expiry month.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "expiryYear")

    /**
     * Reads and writes billingaccounts as a list of SplitTenderPaymentType, whose element adapter
     * is looked up from the same Moshi.
     */
    private val nullableListOfSplitTenderPaymentTypeAdapter:
        JsonAdapter<List<BasketSubmitRequest.SplitTenderPaymentType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BasketSubmitRequest.SplitTenderPaymentType::class.java), emptySet(), "billingAccounts")

    // Cached constructor taking the defaults mask, used when optional properties are absent.
    @Volatile
    private var constructorRef: Constructor<BasketSubmitRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BasketSubmitRequest)"

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. Required keys
     * are checked twice: a JSON null fails during the loop with unexpectedNull, and an absent key
     * fails after endObject with missingProperty.
     */
    override fun fromJson(reader: JsonReader): BasketSubmitRequest {
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var contactNumber: String? = null
        var userType: String? = null
        var authToken: String? = null
        var billingMethod: String? = null
        var billingAccountId: Long? = null
        var billingSchemeId: String? = null
        var billingFields: List<BasketSubmitRequest.BillingField>? = null
        var cardNumber: String? = null
        var cvv: String? = null
        var zip: String? = null
        var expiryYear: Int? = null
        var expiryMonth: Int? = null
        var saveOnFile: String? = null
        var billingAccounts: List<BasketSubmitRequest.SplitTenderPaymentType>? = null
        // Starts as all ones, and each optional key read clears bit n for its index n. After the
        // loop, a set bit between 5 and 16 marks a field the JSON never mentioned; bits 0 to 4 and
        // 17 upward are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstname", reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastname", reader)
                2 -> emailAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailAddress", "emailaddress", reader)
                3 -> contactNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contactNumber", "contactnumber", reader)
                4 -> userType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userType", "usertype", reader)
                5 -> {
                    authToken = nullableStringAdapter.fromJson(reader)
                    // 0xffffffdf has only bit 5 clear. The bit is cleared even when the value read
                    // is null, so an explicit null reaches the constructor instead of being
                    // replaced by the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    billingMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    billingAccountId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    billingSchemeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    billingFields = nullableListOfBillingFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    cvv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    expiryYear = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    expiryMonth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    saveOnFile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    billingAccounts = nullableListOfSplitTenderPaymentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe001f is -1 with bits 5 through 16 cleared. Equality therefore means all twelve
        // optional keys were present, and the ordinary constructor can take every value as read.
        if (mask0 == 0xfffe001f.toInt()) {
            return BasketSubmitRequest(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstname",
                    reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastname",reader),
                emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress",
                    "emailaddress", reader),
                contactNumber = contactNumber ?: throw Util
                    .missingProperty("contactNumber", "contactnumber", reader),
                userType = userType ?: throw Util.missingProperty("userType", "usertype", reader),
                authToken = authToken,
                billingMethod = billingMethod,
                billingAccountId = billingAccountId,
                billingSchemeId = billingSchemeId,
                billingFields = billingFields,
                cardNumber = cardNumber,
                cvv = cvv,
                zip = zip,
                expiryYear = expiryYear,
                expiryMonth = expiryMonth,
                saveOnFile = saveOnFile,
                billingAccounts = billingAccounts
            )
        } else {
            // The lookup runs only while nothing is cached. Its parameter list is the seventeen
            // properties in declaration order, then an Int mask and the marker; a mismatch with
            // the class makes getDeclaredConstructor throw. Concurrent first calls may each
            // resolve it and store equivalent results.
            val localConstructor: Constructor<BasketSubmitRequest> = this.constructorRef
                ?: BasketSubmitRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON lacking only cvv leaves bit 11 set, so mask0 is 0xfffe081f, and the
            // constructor substitutes cvv's declared default while keeping the read values for the
            // rest. Required fields are still checked here before the call.
            return localConstructor.newInstance(
                firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
                emailAddress ?: throw Util.missingProperty("emailAddress", "emailaddress",
                    reader),
                contactNumber ?: throw Util.missingProperty("contactNumber", "contactnumber",
                    reader),
                userType ?: throw Util.missingProperty("userType", "usertype", reader),
                authToken,
                billingMethod,
                billingAccountId,
                billingSchemeId,
                billingFields,
                cardNumber,
                cvv,
                zip,
                expiryYear,
                expiryMonth,
                saveOnFile,
                billingAccounts,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Every key is written even when its value is null; whether a null entry reaches the output is
     * decided by the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BasketSubmitRequest?) {
        // This adapter handles only non-null requests; nullSafe wraps it for nullable ones.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("emailaddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("contactnumber")
        stringAdapter.toJson(writer, value_.contactNumber)
        writer.name("usertype")
        stringAdapter.toJson(writer, value_.userType)
        writer.name("authtoken")
        nullableStringAdapter.toJson(writer, value_.authToken)
        writer.name("billingmethod")
        nullableStringAdapter.toJson(writer, value_.billingMethod)
        writer.name("billingaccountid")
        nullableLongAdapter.toJson(writer, value_.billingAccountId)
        writer.name("billingschemeid")
        nullableStringAdapter.toJson(writer, value_.billingSchemeId)
        writer.name("billingfields")
        nullableListOfBillingFieldAdapter.toJson(writer, value_.billingFields)
        writer.name("cardnumber")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("cvv")
        nullableStringAdapter.toJson(writer, value_.cvv)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("expiryyear")
        nullableIntAdapter.toJson(writer, value_.expiryYear)
        writer.name("expirymonth")
        nullableIntAdapter.toJson(writer, value_.expiryMonth)
        writer.name("saveonfile")
        nullableStringAdapter.toJson(writer, value_.saveOnFile)
        writer.name("billingaccounts")
        nullableListOfSplitTenderPaymentTypeAdapter.toJson(writer, value_.billingAccounts)
        writer.endObject()
    }
}
