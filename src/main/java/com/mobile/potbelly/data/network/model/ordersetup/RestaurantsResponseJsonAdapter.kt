/*
 * Converts a RestaurantsResponse to and from a JSON object whose single "restaurants" array is
 * required. Each array element is handled by the Restaurant adapter that Moshi resolves for
 * List<Restaurant>.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestaurantsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("restaurants")
    /**
     * Asks Moshi for an adapter of List<Restaurant>, which delegates each element to Restaurant's
     * own adapter.
     */
    private val restaurantListAdapter: JsonAdapter<List<Restaurant>> = moshi.adapter(Types.newParameterizedType(List::class.java, Restaurant::class.java), emptySet(), "restaurants")

    override fun fromJson(reader: JsonReader): RestaurantsResponse {
        var restaurants: List<Restaurant>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws; an empty array is accepted as an empty list.
                0 -> restaurants = restaurantListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("restaurants", "restaurants", reader)
                -1 -> {
                    // Unrecognised top-level names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response with no "restaurants" key throws here, after the whole object has been read.
        return RestaurantsResponse(
                restaurants ?: throw Util.missingProperty("restaurants", "restaurants", reader))
    }

    override fun toJson(writer: JsonWriter, value: RestaurantsResponse?) {
        if (value == null) {
            // Null values cannot be written unless the adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("restaurants")
            restaurantListAdapter.toJson(writer, value.restaurants)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestaurantsResponse)"
    }
}
