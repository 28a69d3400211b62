/*
 * Converts an AddToBasketRequest to and from JSON with Moshi, passing the products array to a list
 * adapter that Moshi resolves for ProductRequest elements. Reading walks the object's names once
 * and keeps only products. It builds the request after the object closes. Writing emits the single
 * products key.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class AddToBasketRequestJsonAdapter(moshi: Moshi) :
	JsonAdapter<AddToBasketRequest>() {

	/**
	 * In selectName, index 0 matches products and any other name returns -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("products")

	private val productsAdapter: JsonAdapter<List<AddToBasketRequest.ProductRequest>> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				AddToBasketRequest.ProductRequest::class.java,
			),
			emptySet(),
			"products",
		)

	override fun fromJson(reader: JsonReader): AddToBasketRequest {
		// Stays null until products is seen, so an absent key is detected after the loop.
		var products: List<AddToBasketRequest.ProductRequest>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					products = productsAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("products", "products", reader)
				}

				-1 -> {
					// Unknown keys are skipped along with their values, so extra fields do not
					// fail parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AddToBasketRequest(
			products = products ?: throw Util.missingProperty("products", "products", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value: AddToBasketRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("products")
		productsAdapter.toJson(writer, value.products)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(AddToBasketRequest)"
}
