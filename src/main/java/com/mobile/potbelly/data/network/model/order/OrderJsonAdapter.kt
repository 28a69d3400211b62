/*
 * Converts between JSON objects with lower-case keys and Order instances through Moshi. fromJson
 * matches each key against a fixed name table, decodes its value with one of the per-type delegate
 * adapters, and records in a bitmask which of Order's nine defaulted parameters appeared. A
 * required field that is JSON null throws as soon as it is read, and a required field that is
 * absent throws once the object has been closed. If every defaulted parameter appeared, the
 * primary constructor is called; otherwise a reflected defaults constructor is looked up once,
 * cached, and given the mask so that Order fills in the missing values. toJson writes all 24 keys
 * back in the same fixed order.
 */
package com.mobile.potbelly.data.network.model.order

import com.mobile.potbelly.data.network.model.basket.BasketCustomField
import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * The delegate adapters are resolved once, from the Moshi passed in, and reused on every read and
 * write.
 */
class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson switch on
     * those positions, so the list order and the branch numbers must change together. Each
     * position also equals that field's place in Order's constructor, and the mask bits depend on
     * the constructor place.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "oloid",
            "status",
            "subtotal",
            "tip",
            "discount",
            "total",
            "billingaccountid",
            "orderref",
            "customerhandoffcharge",
            "salestax",
            "vendorid",
            "timemode",
            "iseditable",
            "timeplaced",
            "readytime",
            "deliverymode",
            "arrivalstatus",
            "products",
            "unavailableproducts",
            "deliveryaddress",
            "customfields",
            "discounts",
            "vendorname"
        )
    /**
     * Reused for status, orderref, timemode and deliverymode; callers reject a null result, so a
     * JSON null for any of these keys throws unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )
    /**
     * Also decodes vendorid; a JSON null throws in the caller.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "oloid"
    )
    /**
     * Shared by subtotal, tip, discount, total, customerhandoffcharge and salestax.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(),
        "subtotal"
    )
    /**
     * Resolves the same String type as stringAdapter; the only difference is that callers accept
     * its null results, for billingaccountid, arrivalstatus and vendorname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "billingAccountId"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isEditable"
    )
    /**
     * Moshi has no built-in LocalDateTime adapter, so the Moshi passed in must supply one for this
     * lookup to succeed.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java, emptySet(),
        "timePlaced"
    )
    /**
     * One instance serves both products and unavailableproducts.
     */
    private val productListAdapter: JsonAdapter<List<OrderProduct>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderProduct::class.java),
        emptySet(), "_products"
    )
    private val dispatchAddressAdapter: JsonAdapter<DispatchAddress?> = moshi.adapter(
        DispatchAddress::class.java, emptySet(),
        "deliveryAddress"
    )
    private val customFieldListAdapter: JsonAdapter<List<BasketCustomField>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BasketCustomField::class.java),
        emptySet(), "customFields"
    )
    private val discountListAdapter: JsonAdapter<List<OrderDiscount>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderDiscount::class.java),
        emptySet(), "discounts"
    )

    // Cached synthetic constructor that applies Order's default values
    @Volatile
    private var constructorRef: Constructor<Order>? = null

    /**
     * Reads exactly one JSON object. The reader must be positioned at its opening brace, and it is
     * left just past the closing brace.
     */
    override fun fromJson(reader: JsonReader): Order {

        // These two defaulted Float parameters start as 0f placeholders rather than null. When a
        // key is absent, its placeholder is still passed, but its mask bit stays set, so the
        // defaults constructor uses Order's own default and not 0f.
        var discount = 0f
        var dispatchCost = 0f

        reader.beginObject()

        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1

        // Required fields start as null so that, after the loop, an absent key can be told apart
        // and reported through missingProperty.
        var id: String? = null
        var orderId: Long? = null
        var status: String? = null
        var subtotal: Float? = null
        var tip: Float? = null
        var total: Float? = null
        var orderRef: String? = null
        var salesTax: Float? = null
        var vendorId: Long? = null
        var timeMode: String? = null
        var isEditable: Boolean? = null
        var timePlaced: LocalDateTime? = null
        var readyTime: LocalDateTime? = null
        var deliveryMode: String? = null
        var arrivalStatus: String? = null
        var billingAccountId: String? = null
        var products: List<OrderProduct>? = null
        var unavailableProducts: List<OrderProduct>? = null
        var deliveryAddress: DispatchAddress? = null
        var customFields: List<BasketCustomField>? = null
        var vendorName: String? = null
        var discounts: List<OrderDiscount>? = null

        // If a key repeats, the later value overwrites the earlier one; clearing the same mask bit
        // again changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null fails here with unexpectedNull; an absent key
                    // fails later with missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id", reader
                    )
                }
                1 -> {
                    orderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "oloid",
                        "oloid", reader
                    )
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status", reader
                    )
                }
                3 -> {
                    subtotal = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtotal", "subtotal", reader
                    )
                }
                4 -> {
                    tip = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tip",
                        "tip", reader
                    )
                }
                5 -> {
                    discount =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "discount",
                            "discount", reader
                        )
                    // Clears bit 5 (0x20), the position of discount in Order's constructor, to
                    // mark that the value came from JSON.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    total = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total", reader
                    )
                }
                7 -> {
                    // An explicit JSON null is accepted and still clears bit 7, so null is passed
                    // to Order instead of its default.
                    billingAccountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    orderRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderRef", "orderref", reader
                    )
                }
                9 -> {
                    dispatchCost =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dispatchCost",
                            "customerhandoffcharge", reader
                        )
                    // The key customerhandoffcharge fills dispatchCost and clears bit 9, its
                    // constructor position; the error names the property and the JSON key
                    // separately.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    salesTax = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "salesTax", "salestax", reader
                    )
                }
                11 -> {
                    vendorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vendorId",
                        "vendorid", reader
                    )
                }
                12 -> {
                    timeMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeMode", "timemode", reader
                    )
                }
                13 -> {
                    isEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEditable", "iseditable", reader
                    )
                }
                14 -> {
                    timePlaced =
                        localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timePlaced", "timeplaced", reader
                        )
                }
                15 -> {
                    readyTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "readyTime", "readytime", reader
                    )
                }
                16 -> {
                    deliveryMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveryMode", "deliverymode", reader
                    )
                }
                17 -> {
                    // arrivalstatus clears no bit, so both an absent key and a JSON null yield
                    // null.
                    arrivalStatus = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    products = productListAdapter.fromJson(reader)
                    // Bits 18 through 23 belong to the six nullable defaulted parameters, from
                    // products to vendorName; as with billingaccountid, an explicit JSON null
                    // passes null and not the default.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    unavailableProducts = productListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    deliveryAddress = dispatchAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    customFields = customFieldListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    discounts = discountListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    vendorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped. Unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object before validating means a missing-property error is raised only after
        // the whole object has been read.
        reader.endObject()

        // 0xff03fd5f is all ones with bits 5, 7, 9 and 18–23 cleared, which is the mask after all
        // nine defaulted keys were seen. For example, JSON lacking only "discount" leaves bit 5
        // set, giving 0xff03fd7f, so the else branch runs.
        if (mask0 == 0xff03fd5f.toInt()) {
            // All defaulted parameters were present: call the primary constructor directly
            return Order(
                id ?: throw Util.missingProperty("id", "id", reader),
                orderId ?: throw Util.missingProperty("oloid", "oloid", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
                tip ?: throw Util.missingProperty("tip", "tip", reader),
                discount,
                total ?: throw Util.missingProperty("total", "total", reader),
                billingAccountId,
                orderRef ?: throw Util.missingProperty("orderRef", "orderref", reader),
                dispatchCost,
                salesTax ?: throw Util.missingProperty("salesTax", "salestax", reader),
                vendorId ?: throw Util.missingProperty("vendorId", "vendorid", reader),
                timeMode ?: throw Util.missingProperty("timeMode", "timemode", reader),
                isEditable
                    ?: throw Util.missingProperty("isEditable", "iseditable", reader),
                timePlaced
                    ?: throw Util.missingProperty("timePlaced", "timeplaced", reader),
                readyTime
                    ?: throw Util.missingProperty("readyTime", "readytime", reader),
                deliveryMode
                    ?: throw Util.missingProperty("deliveryMode", "deliverymode", reader),
                arrivalStatus,
                products,
                unavailableProducts,
                deliveryAddress,
                customFields,
                discounts,
                vendorName
            )
        } else {
            // Some defaulted parameters were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<Order> = this.constructorRef
                ?: Order::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    DispatchAddress::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask goes after the 24 values and is followed by null for the marker parameter.
            // A set bit tells Order to ignore the passed value, such as the 0f discount
            // placeholder, and use its default instead.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                orderId ?: throw Util.missingProperty("oloid", "oloid", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
                tip ?: throw Util.missingProperty("tip", "tip", reader),
                discount,
                total ?: throw Util.missingProperty("total", "total", reader),
                billingAccountId,
                orderRef ?: throw Util.missingProperty("orderRef", "orderref", reader),
                dispatchCost,
                salesTax ?: throw Util.missingProperty("salesTax", "salestax", reader),
                vendorId ?: throw Util.missingProperty("vendorId", "vendorid", reader),
                timeMode ?: throw Util.missingProperty("timeMode", "timemode", reader),
                isEditable
                    ?: throw Util.missingProperty("isEditable", "iseditable", reader),
                timePlaced
                    ?: throw Util.missingProperty("timePlaced", "timeplaced", reader),
                readyTime
                    ?: throw Util.missingProperty("readyTime", "readytime", reader),
                deliveryMode
                    ?: throw Util.missingProperty("deliveryMode", "deliverymode", reader),
                arrivalStatus,
                products,
                unavailableProducts,
                deliveryAddress,
                customFields,
                discounts,
                vendorName,
                mask0,
                null
            )
        }
    }

    /**
     * A null Order is rejected instead of being written as JSON null; the exception message points
     * callers to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every key name here must match an entry in options, or fromJson would skip that key when
        // reading the output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("oloid")
        longAdapter.toJson(writer, value_.oloid)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("subtotal")
        floatAdapter.toJson(writer, value_.subtotal)
        writer.name("tip")
        floatAdapter.toJson(writer, value_.tip)
        writer.name("discount")
        floatAdapter.toJson(writer, value_.discount)
        writer.name("total")
        floatAdapter.toJson(writer, value_.total)
        writer.name("billingaccountid")
        nullableStringAdapter.toJson(writer, value_.billingAccountId)
        writer.name("orderref")
        stringAdapter.toJson(writer, value_.orderRef)
        writer.name("customerhandoffcharge")
        floatAdapter.toJson(writer, value_.dispatchCost)
        writer.name("salestax")
        floatAdapter.toJson(writer, value_.salesTax)
        writer.name("vendorid")
        longAdapter.toJson(writer, value_.vendorId)
        writer.name("timemode")
        stringAdapter.toJson(writer, value_.timeMode)
        writer.name("iseditable")
        booleanAdapter.toJson(writer, value_.isEditable)
        writer.name("timeplaced")
        localDateTimeAdapter.toJson(writer, value_.timePlaced)
        writer.name("readytime")
        localDateTimeAdapter.toJson(writer, value_.readyTime)
        writer.name("deliverymode")
        stringAdapter.toJson(writer, value_.deliveryMode)
        writer.name("arrivalstatus")
        nullableStringAdapter.toJson(writer, value_.arrivalstatus)
        writer.name("products")
        // Writes the _products and _unavailableProducts properties under the keys that fromJson
        // reads into the products and unavailableProducts constructor arguments.
        productListAdapter.toJson(writer, value_._products)
        writer.name("unavailableproducts")
        productListAdapter.toJson(writer, value_._unavailableProducts)
        writer.name("deliveryaddress")
        dispatchAddressAdapter.toJson(writer, value_.deliveryAddress)
        writer.name("customfields")
        customFieldListAdapter.toJson(writer, value_.customFields)
        writer.name("discounts")
        discountListAdapter.toJson(writer, value_.discounts)
        writer.name("vendorname")
        nullableStringAdapter.toJson(writer, value_.vendorName)
        writer.endObject()
    }

    /**
     * This label identifies the adapter in debugging output and in string representations of
     * adapter chains.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Order" + ")"
    }
}
