/*
 * Converts between JSON objects and Restaurant instances for Moshi. fromJson reads keys in any
 * order into local variables, using the options table to route each key to a branch. It then
 * builds the Restaurant through its primary constructor, or through the Kotlin synthetic defaults
 * constructor when some defaulted properties were absent; that constructor is found by reflection
 * and cached in constructorRef. A bit mask records which defaulted properties were seen. favorite
 * and selected are not constructor arguments and are set on the built object afterwards, while
 * toJson writes every property back under the same lowercase keys.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds one delegate adapter per value type, built once from the Moshi instance passed in; apart
 * from the cached constructor, it keeps no state between calls.
 */
class RestaurantJsonAdapter(moshi: Moshi) : JsonAdapter<Restaurant>() {

    /**
     * Each key's position here is the number selectName returns and the when branch in fromJson
     * that handles it, so inserting or reordering a key shifts every later branch. Matching is on
     * these exact strings, so a key in another case, such as storeName, goes to the unknown-name
     * branch and is skipped.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "storename", "streetaddress", "city", "state",
        "zip", "latitude", "longitude", "distance", "telephone",
        "availabilitymessage","utcoffset", "supportsonlineordering",
        "isavailable", "candeliver", "canpickup", "supportscurbside",
        "supportsdispatch", "supportsdrivethru","advanceorderdays",
        "attributes", "labels", "calendars","favorite", "selected"
    )

    /**
     * Delegates are shared by value type: stringAdapter reads name through zip, intAdapter both
     * utcoffset and advanceorderdays, and booleanAdapter all nine flags. The third argument does
     * not tie an adapter to the one field it names.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "distance")
    /**
     * A second String adapter, used for both telephone and availabilitymessage, the two String
     * properties that fromJson accepts as null.
     */
    private val telephoneAdapter = moshi.adapter<String>(String::class.java, emptySet(), "telephone")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "utcOffset")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "supportsOnlineOrdering")
    /**
     * The list type is built with Types.newParameterizedType so the element type survives erasure
     * and each element goes through Moshi's adapter for String, Restaurant.Label or Calendar.
     */
    private val stringListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "attributes"
    )
    private val labelListAdapter = moshi.adapter<List<Restaurant.Label>>(
        Types.newParameterizedType(List::class.java, Restaurant.Label::class.java),
        emptySet(),
        "labels"
    )
    private val calendarListAdapter = moshi.adapter<List<Calendar>>(
        Types.newParameterizedType(List::class.java, Calendar::class.java),
        emptySet(),
        "calendars"
    )

    @Volatile
    private var constructorRef: Constructor<Restaurant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Restaurant)"

    /**
     * Required properties are checked twice: a JSON null throws unexpectedNull as soon as it is
     * read, while a key that never appears throws missingProperty when the object is built. For a
     * repeated key the last value wins.
     */
    override fun fromJson(reader: JsonReader): Restaurant {
        // Starts with all bits set, and reading a defaulted property clears the bit at that
        // property's constructor position. Bit 9 is distance, bits 10 and 11 are telephone and
        // availabilityMessage, bits 17 to 19 are the curbside, dispatch and drive-thru flags, and
        // bits 21 to 23 are attributes, labels and calendars.
        var mask = -1
        var restaurantId: Long? = null
        var name: String? = null
        var storeName: String? = null
        var streetAddress: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // distance and the three flags below start with placeholder values instead of null because
        // the constructor takes primitives. When their mask bit stays set, the synthetic
        // constructor replaces the placeholder with the class's default.
        var distance = 0F
        var telephone: String? = null
        var availabilityMessage: String? = null
        var utcOffset: Int? = null
        var supportsOnlineOrdering: Boolean? = null
        var isAvailable: Boolean? = null
        var canDeliver: Boolean? = null
        var canPickUp: Boolean? = null
        var supportsCurbside = false
        var supportsDispatch = false
        var supportsDriveThru = false
        var advancedOrderDays: Int? = null
        var attributes: List<String>? = null
        var labels: List<Restaurant.Label>? = null
        var calendars: List<Calendar>? = null
        var favorite: Boolean? = null
        var selected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed.
            when (reader.selectName(options)) {
                0 -> {
                    restaurantId = longAdapter.fromJson(reader)
                    if (restaurantId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // name through zip are non-null Strings, so each branch throws on a JSON null
                // instead of storing it.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader
                )

                2 -> storeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeName", "storename", reader)

                3 -> streetAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("streetAddress", "streetaddress", reader)

                4 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)

                5 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)

                6 -> zip = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zip", "zip", reader)

                7 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                8 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                // distance has a default, yet an explicit JSON null still throws; only an absent
                // key falls back to the default.
                9 -> {
                    distance = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distance", "distance", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                // The bit is cleared when the key is present, whatever its value, so an explicit
                // JSON null reaches the constructor as null instead of the default.
                10 -> {
                    telephone = telephoneAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    availabilityMessage = telephoneAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    utcOffset = intAdapter.fromJson(reader)
                    if (utcOffset == null) {
                        throw Util.unexpectedNull("utcOffset", "utcoffset", reader)
                    }
                }
                // These four flags have no mask bit, so they are required: a null throws here, and
                // absence fails at construction.
                13 -> {
                    supportsOnlineOrdering = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportsOnlineOrdering",
                            "supportsonlineordering", reader)

                }
                14 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAvailable",
                            "isavailable", reader)

                }
                15 -> {
                    canDeliver = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canDeliver",
                            "candeliver", reader)

                }
                16 -> {
                    canPickUp = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canPickUp",
                            "canpickup", reader)
                }
                // The three flags here follow the distance pattern: a null throws, and presence
                // clears bits 17, 18 and 19.
                17 -> {
                    supportsCurbside = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportsCurbside",
                            "supportscurbside", reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    supportsDispatch = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportsDispatch",
                            "supportsdispatch", reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    supportsDriveThru = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportsDriveThru",
                            "supportsdrivethru", reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                // Reads the advanceorderdays key into advancedOrderDays; like utcOffset it has no
                // mask bit and is required.
                20 -> {
                    advancedOrderDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("advancedOrderDays",
                            "advanceorderdays", reader)
                }
                // The list properties accept null like telephone: a JSON null clears the bit and
                // passes null, overriding any default the class declares.
                21 -> {
                    attributes = stringListAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    labels = labelListAdapter.fromJson(reader)
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    calendars = calendarListAdapter.fromJson(reader)
                    mask = mask and 0xff7fffff.toInt()
                }
                // favorite and selected are kept only in locals and applied after construction,
                // since neither is a constructor parameter.
                24 -> favorite = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favorite", "favorite", reader)

                25 -> selected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selected", "selected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader is positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject()

        // All optional properties present: use the primary constructor, else the synthetic defaults one.
        val result = if (mask == 0xff11f1ff.toInt()) {
            // Clearing bits 9 to 11, 17 to 19 and 21 to 23 from -1 leaves 0xff11f1ff, so this
            // branch runs only when all nine defaulted keys appeared. If only telephone is
            // missing, bit 10 stays set, the mask is 0xff11f5ff and the else branch runs.
            Restaurant(
                restaurantId ?: throw Util.missingProperty("id",
                    "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                storeName ?: throw Util.missingProperty(
                    "storeName", "storename", reader),
                streetAddress ?: throw Util.missingProperty(
                    "streetAddress", "streetaddress", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                zip ?: throw Util.missingProperty("zip", "zip", reader),
                latitude ?: throw Util.missingProperty(
                    "latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty(
                    "longitude", "longitude",
                    reader
                ),
                distance,
                telephone,
                availabilityMessage,
                utcOffset ?: throw Util.missingProperty("utcOffset",
                    "utcoffset", reader),
                supportsOnlineOrdering ?: throw Util.missingProperty(
                    "supportsOnlineOrdering",
                    "supportsonlineordering", reader
                ),
                isAvailable ?: throw Util.missingProperty(
                    "isAvailable",
                    "isavailable", reader
                ),
                canDeliver ?: throw Util.missingProperty("canDeliver",
                    "candeliver", reader),
                canPickUp ?: throw Util.missingProperty("canPickUp",
                    "canpickup", reader),
                supportsCurbside,
                supportsDispatch,
                supportsDriveThru,
                advancedOrderDays ?: throw Util.missingProperty(
                    "advancedOrderDays",
                    "advanceorderdays", reader
                ),
                attributes,
                labels,
                calendars
            )
        } else {
            // The lookup signature mirrors the Kotlin synthetic constructor: the 24 property
            // types, with Kotlin primitives as Java primitives, then an Int mask and a
            // DefaultConstructorMarker. Any change to Restaurant's constructor parameters must be
            // mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.constructorRef ?: Restaurant::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, List::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
                .also { this.constructorRef = it }
            // Arguments go in constructor order, followed by the mask and then null for the
            // marker. The mask tells the synthetic constructor which parameters to replace with
            // defaults.
            localConstructor.newInstance(
                restaurantId ?: throw Util.missingProperty("id",
                    "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                storeName ?: throw Util.missingProperty(
                    "storeName", "storename", reader),
                streetAddress ?: throw Util.missingProperty(
                    "streetAddress", "streetaddress", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                zip ?: throw Util.missingProperty("zip", "zip", reader),
                latitude ?: throw Util.missingProperty(
                    "latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty(
                    "longitude", "longitude",
                    reader
                ),
                distance,
                telephone,
                availabilityMessage,
                utcOffset ?: throw Util.missingProperty("utcOffset",
                    "utcoffset", reader),
                supportsOnlineOrdering ?: throw Util.missingProperty(
                    "supportsOnlineOrdering",
                    "supportsonlineordering", reader
                ),
                isAvailable ?: throw Util.missingProperty(
                    "isAvailable",
                    "isavailable", reader
                ),
                canDeliver ?: throw Util.missingProperty("canDeliver",
                    "candeliver", reader),
                canPickUp ?: throw Util.missingProperty("canPickUp", "canpickup",
                    reader),
                supportsCurbside,
                supportsDispatch,
                supportsDriveThru,
                advancedOrderDays ?: throw Util.missingProperty(
                    "advancedOrderDays",
                    "advanceorderdays", reader
                ),
                attributes,
                labels,
                calendars,
                mask,
                null
            )
        }
        // When the key was absent, the property is assigned its own current value, so whatever the
        // constructor set is kept. A JSON null never gets here because it threw earlier.
        result.favorite = favorite ?: result.favorite
        result.isSelected = selected ?: result.isSelected
        return result
    }

    /**
     * Writes all 26 keys in the order of the options table, including values that came from
     * defaults during reading. Reading this output back clears every mask bit and takes the
     * primary constructor path.
     */
    override fun toJson(writer: JsonWriter, value: Restaurant?) {
        // A null value is rejected; callers that need null support wrap the adapter with nullSafe,
        // as the message says.
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("storename")
        stringAdapter.toJson(writer, value.storeName)
        writer.name("streetaddress")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("distance")
        floatAdapter.toJson(writer, value.distance)
        writer.name("telephone")
        telephoneAdapter.toJson(writer, value.telephone)
        writer.name("availabilitymessage")
        telephoneAdapter.toJson(writer, value.availabilityMessage)
        writer.name("utcoffset")
        intAdapter.toJson(writer, value.utcOffset)
        writer.name("supportsonlineordering")
        booleanAdapter.toJson(writer, value.supportsOnlineOrdering)
        writer.name("isavailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("candeliver")
        booleanAdapter.toJson(writer, value.canDeliver)
        writer.name("canpickup")
        booleanAdapter.toJson(writer, value.canPickUp)
        writer.name("supportscurbside")
        booleanAdapter.toJson(writer, value.supportsCurbside)
        writer.name("supportsdispatch")
        booleanAdapter.toJson(writer, value.supportsDispatch)
        writer.name("supportsdrivethru")
        booleanAdapter.toJson(writer, value.supportsDriveThru)
        writer.name("advanceorderdays")
        intAdapter.toJson(writer, value.advancedOrderDays)
        writer.name("attributes")
        stringListAdapter.toJson(writer, value.attributes)
        writer.name("labels")
        labelListAdapter.toJson(writer, value.labels)
        writer.name("calendars")
        calendarListAdapter.toJson(writer, value.calendars)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value.favorite)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }
}
