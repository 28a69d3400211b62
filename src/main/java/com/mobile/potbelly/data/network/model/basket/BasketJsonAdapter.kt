/*
 * Reads and writes a Basket as a JSON object through Moshi, handing each field to a per-type
 * adapter built once when the adapter is created. fromJson matches keys against a fixed options
 * table and keeps the values in locals. It also records in an Int bitmask which defaulted
 * constructor parameters appeared. If all of them appeared it calls the Basket constructor
 * directly; otherwise it calls Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef. Four more keys are not constructor parameters, so they are assigned to mutable
 * properties afterwards, and only when present.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class BasketJsonAdapter(moshi: Moshi) : JsonAdapter<Basket>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order. Inserting or reordering a name shifts every later branch. The strings are
     * the wire keys and must match exactly, including case, as in "vendorid" next to
     * "emailAddress".
     */
    private val options = JsonReader.Options.of(
        "id",
        "vendorid",
        "deliveryaddress",
        "deliverymode",
        "timemode",
        "earliestreadytime",
        "timewanted",
        "products",
        "appliedrewards",
        "customerhandoffcharge",
        "salestax",
        "total",
        "subtotal",
        "tip",
        "discount",
        "customfields",
        "allowstip",
        "coupon",
        "emailAddress",
        "firstName",
        "lastName",
        "phoneNumber"
    )

    /**
     * Shared by the three non-null string fields id, deliverymode and earliestreadytime, both for
     * reading and for writing. If a read through it yields null, fromJson throws instead of
     * storing the value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Uses the primitive long type, so vendorId is not nullable in Basket, yet fromJson still
     * guards against a null result.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "vendorId"
    )

    private val dispatchAddressAdapter: JsonAdapter<DispatchAddress?> = moshi.adapter(
        DispatchAddress::class.java,
        emptySet(),
        "deliveryAddress"
    )

    /**
     * Reused for timemode, timewanted and the four keys emailAddress, firstName, lastName and
     * phoneNumber, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "timeMode"
    )

    private val productsAdapter = moshi.adapter<List<BasketProduct>>(
        Types.newParameterizedType(
            List::class.java,
            BasketProduct::class.java
        ),
        emptySet(),
        "products"
    )

    private val appliedRewardsAdapter = moshi.adapter<List<BasketAppliedReward>>(
        Types.newParameterizedType(
            List::class.java,
            BasketAppliedReward::class.java
        ),
        emptySet(),
        "appliedRewards"
    )

    /**
     * One adapter serves all six money fields, from customerhandoffcharge through discount.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "handoffCharge"
    )

    private val customFieldsAdapter = moshi.adapter<List<BasketCustomField>>(
        Types.newParameterizedType(
            List::class.java,
            BasketCustomField::class.java
        ),
        emptySet(),
        "customFields"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "allowTips"
    )

    private val couponAdapter: JsonAdapter<BasketCoupon?> = moshi.adapter(
        BasketCoupon::class.java,
        emptySet(),
        "coupon"
    )

    @Volatile
    private var constructorRef: Constructor<Basket>? = null

    /**
     * Throws a Moshi error when id, vendorid, deliverymode or earliestreadytime is missing, or
     * when any non-nullable key holds null; unknown keys are ignored. A nullable key that is
     * present with a null value still clears its mask bit, so the constructor receives null rather
     * than its default.
     */
    override fun fromJson(reader: JsonReader): Basket {
        val result: Basket

        var basketId: String? = null
        var vendorId: Long? = null
        var deliveryAddress: DispatchAddress? = null
        var deliveryMode: String? = null
        var timeMode: String? = null
        var earliestReadyTime: String? = null
        var timeWanted: String? = null
        var products: List<BasketProduct>? = null
        var appliedRewards: List<BasketAppliedReward>? = null
        var handoffCharge = 0f
        var salesTax = 0f
        var total = 0f
        var subtotal = 0f
        var tip = 0f
        var discount = 0f
        var customFields: List<BasketCustomField>? = null
        var allowTips = false
        var coupon: BasketCoupon? = null
        var driverNote: String? = null
        var couponCode: String? = null
        var giftNote: String? = null
        var phoneNumber: String? = null

        // These flags tell an absent key apart from one explicitly set to null. An absent key
        // leaves the property at whatever value Basket gives it.
        var driverNoteSet = false
        var couponCodeSet = false
        var giftNoteSet = false
        var phoneNumberSet = false

        reader.beginObject()
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it returns -1 for, so skipName must
                    // consume it before skipValue discards the value, nested objects and arrays
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once, while a missing id is caught later, when
                    // the constructor arguments are built. No mask bit changes because id has no
                    // default.
                    basketId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    vendorId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vendorId", "vendorid", reader)
                }
                2 -> {
                    deliveryAddress = dispatchAddressAdapter.fromJson(reader)
                    // Clears bit 2, which is the constructor position of deliveryAddress. Each
                    // later branch likewise clears the bit equal to its parameter index, up to bit
                    // 17 for coupon.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    deliveryMode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryMode", "deliverymode", reader)
                }
                4 -> {
                    timeMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    earliestReadyTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "earliestReadyTime",
                            "earliestreadytime",
                            reader
                        )
                }
                6 -> {
                    timeWanted = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    products = productsAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    appliedRewards = appliedRewardsAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    handoffCharge = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "handoffCharge",
                            "customerhandoffcharge",
                            reader
                        )
                    // Null is rejected when the key is present, but an absent key still gets the
                    // default, because the bit is cleared only after the null check passes.
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    salesTax = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salesTax", "salestax", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    total = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    subtotal = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtotal", "subtotal", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    tip = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tip", "tip", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    discount = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discount", "discount", reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    customFields = customFieldsAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    allowTips = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowTips", "allowstip", reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    coupon = couponAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                // Keys 18 to 21 set flags instead of mask bits. The pairing is emailAddress into
                // driverNote, firstName into couponCode, lastName into giftNote and phoneNumber
                // into note.
                18 -> {
                    driverNote = nullableStringAdapter.fromJson(reader)
                    driverNoteSet = true
                }
                19 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    couponCodeSet = true
                }
                20 -> {
                    giftNote = nullableStringAdapter.fromJson(reader)
                    giftNoteSet = true
                }
                21 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    phoneNumberSet = true
                }
            }
        }

        reader.endObject()

        // Every defaulted parameter was read, so the primary constructor can be called directly.
        if (mask == 0xfffc002b.toInt()) {

            // With all fourteen defaulted keys present, bits 2, 4 and 6 to 17 are cleared and the
            // mask equals 0xfffc002b. The bits that remain set are the required parameters 0, 1, 3
            // and 5 and the unused bits 18 to 31. If only "tip" is missing, bit 13 stays set, the
            // mask becomes 0xfffc202b, and control goes to the reflective branch.
            result = Basket(
                basketId ?: throw Util.missingProperty("id", "id", reader),
                vendorId ?: throw Util.missingProperty("vendorId", "vendorid", reader),
                deliveryAddress,
                deliveryMode ?: throw Util.missingProperty(
                    "deliveryMode",
                    "deliverymode",
                    reader
                ),
                timeMode,
                earliestReadyTime ?: throw Util.missingProperty(
                    "earliestReadyTime",
                    "earliestreadytime",
                    reader
                ),
                timeWanted,
                products,
                appliedRewards,
                handoffCharge,
                salesTax,
                total,
                subtotal,
                tip,
                discount,
                customFields,
                allowTips,
                coupon
            )
        } else {
            var constructor = constructorRef

            if (constructor == null) {
                // The types must list the primary constructor's parameters in order, followed by
                // the Int mask and the DefaultConstructorMarker that Kotlin's defaults constructor
                // takes. Any change to Basket's constructor must be mirrored here and in the mask
                // bits.
                constructor = Basket::class.java.getDeclaredConstructor(
                    String::class.java,
                    java.lang.Long.TYPE,
                    DispatchAddress::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    java.lang.Float.TYPE,
                    java.lang.Float.TYPE,
                    java.lang.Float.TYPE,
                    java.lang.Float.TYPE,
                    java.lang.Float.TYPE,
                    java.lang.Float.TYPE,
                    List::class.java,
                    java.lang.Boolean.TYPE,
                    BasketCoupon::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                constructorRef = constructor
            }

            // For each set bit, this constructor ignores the argument passed and uses the default,
            // so the 0f and false held for absent keys are not used. The trailing null fills the
            // marker parameter. Required fields are still checked because they have no default.
            result = constructor.newInstance(
                basketId ?: throw Util.missingProperty("id", "id", reader),
                vendorId ?: throw Util.missingProperty("vendorId", "vendorid", reader),
                deliveryAddress,
                deliveryMode ?: throw Util.missingProperty(
                    "deliveryMode",
                    "deliverymode",
                    reader
                ),
                timeMode,
                earliestReadyTime ?: throw Util.missingProperty(
                    "earliestReadyTime",
                    "earliestreadytime",
                    reader
                ),
                timeWanted,
                products,
                appliedRewards,
                handoffCharge,
                salesTax,
                total,
                subtotal,
                tip,
                discount,
                customFields,
                allowTips,
                coupon,
                mask,
                null
            )
        }

        // Runs after construction on both paths, since these are not constructor parameters. A key
        // sent as null overwrites the property with null.
        if (driverNoteSet) {
            result.driverNote = driverNote
        }

        if (couponCodeSet) {
            result.couponCode = couponCode
        }

        if (giftNoteSet) {
            result.giftNote = giftNote
        }

        if (phoneNumberSet) {
            result.note = phoneNumber
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: Basket?) {
        // A null Basket throws a NullPointerException with this message, so callers writing
        // nullable baskets need the nullSafe wrapper.
        val basket: Basket = Objects.requireNonNull<Basket>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written with the same spelling as the options table, so fromJson can read this
        // output back.
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, basket.id)

        writer.name("vendorid")
        longAdapter.toJson(writer, basket.vendorId)
        writer.name("deliveryaddress")
        dispatchAddressAdapter.toJson(writer, basket.deliveryAddress)

        writer.name("deliverymode")
        stringAdapter.toJson(writer, basket.deliveryMode)

        writer.name("timemode")
        nullableStringAdapter.toJson(writer, basket.timeMode)

        writer.name("earliestreadytime")
        stringAdapter.toJson(writer, basket.earliestReadyTime)

        writer.name("timewanted")
        nullableStringAdapter.toJson(writer, basket.timeWanted)

        writer.name("products")
        productsAdapter.toJson(writer, basket.products)

        writer.name("appliedrewards")
        appliedRewardsAdapter.toJson(writer, basket.appliedRewards)

        writer.name("customerhandoffcharge")
        floatAdapter.toJson(writer, basket.handoffCharge)
        writer.name("salestax")
        floatAdapter.toJson(writer, basket.salesTax)
        writer.name("total")
        floatAdapter.toJson(writer, basket.total)
        writer.name("subtotal")
        floatAdapter.toJson(writer, basket.subtotal)
        writer.name("tip")
        floatAdapter.toJson(writer, basket.tip)
        writer.name("discount")
        floatAdapter.toJson(writer, basket.discount)
        writer.name("customfields")
        customFieldsAdapter.toJson(writer, basket.customFields)

        writer.name("allowstip")
        booleanAdapter.toJson(writer, basket.allowTips)
        writer.name("coupon")
        couponAdapter.toJson(writer, basket.coupon)

        // The four non-constructor properties are written under the same keys fromJson reads them
        // from, so note goes out as phoneNumber.
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, basket.driverNote)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, basket.couponCode)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, basket.giftNote)

        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, basket.note)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Basket)"
    }
}
