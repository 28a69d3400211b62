/*
 * Reads and writes ProductOption as JSON through Moshi, mapping lowercase wire keys such as
 * adjustsparentprice and basecalories onto the Kotlin properties. fromJson fills one local per
 * property through the adapters built in the constructor. It also records in a bit mask which of
 * the four defaulted properties appeared. When all four appeared it calls the primary constructor;
 * otherwise it calls a defaults constructor found by reflection and cached in constructorRef, so
 * absent values take their declared defaults.
 */
package com.mobile.potbelly.data.network.model.productdetail

import com.mobile.potbelly.data.network.model.OloMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOption>() {
    /**
     * Each key's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "cost", "metadata", "adjustsparentprice", "isdefault", "modifiers", "basecalories", "isSelected")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "cost")
    private val nullableListOfOloMetaDataAdapter: JsonAdapter<List<OloMetaData>?> = moshi.adapter<List<OloMetaData>?>(Types.newParameterizedType(List::class.java, OloMetaData::class.java), emptySet<Annotation>(), "metadata")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "adjustParentPrice")
    private val nullableListOfProductModifierAdapter: JsonAdapter<List<ProductModifier>?> = moshi.adapter<List<ProductModifier>?>(Types.newParameterizedType(List::class.java, ProductModifier::class.java), emptySet<Annotation>(), "modifiers")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "_baseCalories")
    /**
     * Caches the defaults constructor after the first lookup; volatile so a reference stored by
     * one thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductOption>? = null
    override fun fromJson(reader: JsonReader): ProductOption {
    var id: Long? = null
    var name: String? = null
    var cost: Float? = null
    var metadata: List<OloMetaData>? = null
    var adjustParentPrice: Boolean? = null
    var isDefault: Boolean? = null
    var modifiers: List<ProductModifier>? = null
    var _baseCalories: String? = null
    // Starts at false rather than null; when the key is absent, bit 256 stays set and the declared
    // default is used instead.
    var isSelected: Boolean? = false
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                // An unknown key yields -1 without consuming the name; a repeated key overwrites
                // the earlier value.
                when (reader.selectName(options)) {
                // A JSON null for a required property fails here, while a key that never appears
                // fails later with missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> cost = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
                3 -> {
                    metadata = nullableListOfOloMetaDataAdapter.fromJson(reader)
                    // Clearing bit 3 (value 8) records that metadata was present, even with a null
                    // value, so its default is not applied.
                    mask0 = mask0 and 8.inv()
                }
                4 -> adjustParentPrice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adjustParentPrice", "adjustsparentprice", reader)
                5 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isdefault", reader)
                6 -> {
                    modifiers = nullableListOfProductModifierAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    _baseCalories = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, and the next selectName would
                    // land on it instead of a key.
                    reader.skipValue()
                }
                }
            }
            reader.endObject()
                val localConstructorRef = this.constructorRef
                // 0x1c8 is 8 + 64 + 128 + 256, the four defaulted bits, so this holds only when
                // every defaulted key was read. For example, JSON with metadata and modifiers but
                // no basecalories or isSelected leaves bits 128 and 256 set, so the reflective
                // branch runs.
                return if (mask0 == 0x00000001c8.inv().toInt()) {
                    ProductOption(
                        id = id ?: throw Util.missingProperty("id", "id", reader),
                        name = name ?: throw Util.missingProperty("name", "name", reader),
                        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
                        metadata = metadata,
                        adjustParentPrice = adjustParentPrice ?: throw Util.missingProperty("adjustParentPrice", "adjustsparentprice", reader),
                        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isdefault", reader),
                        modifiers = modifiers,
                        _baseCalories = _baseCalories,
                        isSelected = isSelected ?: false
                    )
                }
                else {
                    // Looks up the constructor Kotlin provides for default arguments: the nine
                    // properties, then an Int mask and a marker argument.
                    @Suppress("UNCHECKED_CAST")
                    val localConstructor = localConstructorRef ?: ProductOption::class.java.getDeclaredConstructor(Long::class.java, String::class.java, Float::class.java, MutableList::class.java, Boolean::class.java, Boolean::class.java, List::class.java, String::class.java, Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also {
                        this.constructorRef = it
                        }
                    // Each set bit in mask0 tells the constructor to ignore the passed argument
                    // and use that parameter's declared default; required properties are still
                    // checked for presence first.
                    localConstructor.newInstance(
                        id ?: throw Util.missingProperty("id", "id", reader),
                        name ?: throw Util.missingProperty("name", "name", reader),
                        cost ?: throw Util.missingProperty("cost", "cost", reader),
                        metadata,
                        adjustParentPrice ?: throw Util.missingProperty("adjustParentPrice", "adjustsparentprice", reader),
                        isDefault ?: throw Util.missingProperty("isDefault", "isdefault", reader),
                        modifiers,
                        _baseCalories,
                        isSelected,
                        mask0,
                        null  // DefaultConstructorMarker

                    )
                }
            }
    /**
     * A null value throws unless the adapter is wrapped with nullSafe(); every key is written on
     * each call, with nulls handed to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: ProductOption?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("cost")
        this.floatAdapter.toJson(writer, value.cost)
        writer.name("metadata")
        this.nullableListOfOloMetaDataAdapter.toJson(writer, value.metadata)
        writer.name("adjustsparentprice")
        this.booleanAdapter.toJson(writer, value.adjustParentPrice)
        writer.name("isdefault")
        this.booleanAdapter.toJson(writer, value.isDefault)
        writer.name("modifiers")
        this.nullableListOfProductModifierAdapter.toJson(writer, value.modifiers)
        // Written as basecalories, the same key fromJson reads, so output reads back through this
        // adapter.
        writer.name("basecalories")
        this.nullableStringAdapter.toJson(writer, value._baseCalories)
        writer.name("isSelected")
        this.booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductOption)"
}
