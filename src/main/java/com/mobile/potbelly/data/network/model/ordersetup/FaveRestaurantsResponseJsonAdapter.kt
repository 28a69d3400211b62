/*
 * Reads and writes FaveRestaurantsResponse as a JSON object whose only known key is restaurant,
 * passing the nested value to Moshi's Restaurant adapter. No field has a default, so the
 * constructor is called directly with no mask or reflection.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaveRestaurantsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FaveRestaurantsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("restaurant")

  private val restaurantAdapter: JsonAdapter<Restaurant> = moshi.adapter(Restaurant::class.java,
      emptySet(), "restaurant")

  override fun fromJson(reader: JsonReader): FaveRestaurantsResponse {
    var restaurant: Restaurant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, and a missing key throws after the object ends, so the
        // constructor always receives a restaurant.
        0 -> restaurant = restaurantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "restaurant", "restaurant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FaveRestaurantsResponse(
        restaurant ?: throw Util.missingProperty("restaurant", "restaurant", reader)
    )
  }

  /**
   * Null values are rejected; callers needing JSON null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FaveRestaurantsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restaurant")
    restaurantAdapter.toJson(writer, value.restaurant)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("FaveRestaurantsResponse").append(')') }
}
