/*
 * Maps UserDeliveryAddressesResponse to and from JSON, where the JSON name "deliveryaddresses"
 * corresponds to the Kotlin property addresses. Reading requires the array to be present and
 * non-null, and each element is parsed by the DispatchAddress adapter that Moshi resolves.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDeliveryAddressesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDeliveryAddressesResponse>() {

    /**
     * Only the JSON name is matched; the property name addresses appears only in error messages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryaddresses")
    /**
     * A List<DispatchAddress> adapter obtained from Moshi; each element uses DispatchAddress's
     * adapter.
     */
    private val addressListAdapter: JsonAdapter<List<DispatchAddress>> = moshi.adapter(Types.newParameterizedType(List::class.java, DispatchAddress::class.java), emptySet(), "addresses")

    override fun fromJson(reader: JsonReader): UserDeliveryAddressesResponse {
        var addresses: List<DispatchAddress>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws an error naming both the property and its JSON key.
                0 -> addresses = addressListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addresses", "deliveryaddresses", reader)
                -1 -> {
                    // Any other key is skipped with its value, so new server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, a missing-property error is thrown after endObject.
        return UserDeliveryAddressesResponse(
                addresses ?: throw Util.missingProperty("addresses", "deliveryaddresses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDeliveryAddressesResponse?) {
        if (value == null) {
            // Writing null throws unless the adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Written under the JSON name, so the output can be read back by fromJson.
            writer.name("deliveryaddresses")
            addressListAdapter.toJson(writer, value.addresses)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserDeliveryAddressesResponse)"
    }
}
