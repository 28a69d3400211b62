/*
 * Converts ProductModifier to and from a JSON object with Moshi, using one sub-adapter per field
 * type. fromJson gathers each recognised key into a nullable local and skips unknown keys. It
 * fails when id, description or mandatory is missing or null, and only then builds the object.
 * Beside the wire fields it also reads and writes isExpanded and maxSelectsInt, which are set on
 * the built object because the constructor doesn't take them.
 */
package com.mobile.potbelly.data.network.model.productdetail

import com.mobile.potbelly.data.network.model.OloMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ProductModifierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductModifier>() {

    /**
     * selectName returns a name's position in this list, so the order here must match the numbers
     * in fromJson's when; 0 is id and 9 is maxSelectsInt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "description",
        "mandatory",
        "options",
        "metadata",
        "minselects",
        "maxselects",
        "explanationtext",
        "isExpanded",
        "maxSelectsInt"
    )

    /**
     * Shared by id and maxSelectsInt, as booleanAdapter is shared by mandatory and isExpanded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "mandatory"
    )

    private val listOfOptionsType: Type = Types.newParameterizedType(
        List::class.java, ProductOption::class.java
    )

    private val optionsListAdapter: JsonAdapter<List<ProductOption>> = moshi.adapter(
        listOfOptionsType,
        emptySet(),
        "options"
    )

    private val listOfMetadataType: Type = Types.newParameterizedType(
        List::class.java, OloMetaData::class.java
    )

    private val metadataListAdapter: JsonAdapter<List<OloMetaData>> = moshi.adapter(
        listOfMetadataType,
        emptySet(),
        "metadata"
    )

    /**
     * Used for minselects, maxselects and explanationtext, where a JSON null is kept as null
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "minSelects"
    )

    /**
     * Each local stays null until its key appears, which is how a missing field is told apart from
     * one that was read.
     */
    override fun fromJson(reader: JsonReader): ProductModifier {
        var id: Int? = null
        var description: String? = null
        var mandatory: Boolean? = null
        var options: List<ProductOption>? = null
        var metadata: List<OloMetaData>? = null
        var minSelects: String? = null
        var maxSelects: String? = null
        var explanationText: String? = null
        var isExpanded: Boolean? = null
        var maxSelectsIntValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for a required field throws, while a missing one is caught
                // after the loop.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                2 -> mandatory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)

                3 -> options = optionsListAdapter.fromJson(reader)
                4 -> metadata = metadataListAdapter.fromJson(reader)
                5 -> minSelects = nullableStringAdapter.fromJson(reader)
                6 -> maxSelects = nullableStringAdapter.fromJson(reader)
                7 -> explanationText = nullableStringAdapter.fromJson(reader)
                8 -> isExpanded = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isExpanded", "isExpanded", reader)

                9 -> maxSelectsIntValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxSelectsInt", "maxSelectsInt", reader)

                -1 -> {
                    // Names outside the list are dropped together with their values, so extra
                    // server fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field never seen in the object throws a missing-property error naming it.
        val modifier = ProductModifier(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty(
                "description", "description", reader
            ),
            mandatory = mandatory ?: throw Util.missingProperty(
                "mandatory", "mandatory", reader
            ),
            options = options,
            metadata = metadata,
            minSelects = minSelects,
            maxSelects = maxSelects,
            explanationText = explanationText
        )
        // Absent keys leave the constructor's defaults: {"maxselects":"3"} gives maxSelectsInt 3,
        // while adding "maxSelectsInt":5 overrides it to 5.
        isExpanded?.let { modifier.isExpanded = it }
        maxSelectsIntValue?.let { modifier.maxSelectsInt = it }
        return modifier
    }

    /**
     * Writes every field under the same names fromJson reads, and rejects a null modifier instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductModifier?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.mandatory)
        writer.name("options")
        optionsListAdapter.toJson(writer, value_.options)
        writer.name("metadata")
        metadataListAdapter.toJson(writer, value_.metadata)
        writer.name("minselects")
        nullableStringAdapter.toJson(writer, value_.minSelects)
        writer.name("maxselects")
        nullableStringAdapter.toJson(writer, value_.maxSelects)
        writer.name("explanationtext")
        nullableStringAdapter.toJson(writer, value_.explanationText)
        // Writing these two keys lets a round trip keep the expanded state and an overridden
        // limit, which rebuilding from the constructor fields alone would reset.
        writer.name("isExpanded")
        booleanAdapter.toJson(writer, value_.isExpanded)
        writer.name("maxSelectsInt")
        intAdapter.toJson(writer, value_.maxSelectsInt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductModifier)"
}
