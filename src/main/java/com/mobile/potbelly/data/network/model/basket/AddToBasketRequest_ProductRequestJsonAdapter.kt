/*
 * Converts AddToBasketRequest.ProductRequest to and from JSON with Moshi. Reading stores each
 * field in a local and records in a bitmask which optional fields appeared. It then builds the
 * object through either the primary constructor or the Kotlin default-argument constructor, so
 * omitted fields get their declared defaults. Writing emits all five names in a fixed order.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class AddToBasketRequest_ProductRequestJsonAdapter(moshi: Moshi) :
	JsonAdapter<AddToBasketRequest.ProductRequest>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"productid",
		"quantity",
		"choices",
		"specialinstructions",
		"recipient",
	)

	private val longAdapter: JsonAdapter<Long> =
		moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "productId")
	private val intAdapter: JsonAdapter<Int> =
		moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")
	private val listOfChoicesAdapter: JsonAdapter<List<BasketChoiceRequest>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, BasketChoiceRequest::class.java),
			emptySet(),
			"choices",
		)
	/**
	 * One nullable String adapter serves both specialinstructions and recipient, so a JSON null is
	 * accepted for either.
	 */
	private val stringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "specialInstructions")

	/**
	 * The default-argument constructor is looked up on first need and cached; volatile makes a
	 * stored reference visible to other threads.
	 */
	@Volatile
	private var constructorRef: Constructor<AddToBasketRequest.ProductRequest>? = null

	override fun fromJson(reader: JsonReader): AddToBasketRequest.ProductRequest {
		var productId: Long? = null
		var quantity: Int? = null
		var choices: List<BasketChoiceRequest>? = null
		var specialInstructions: String? = null
		var recipient: String? = null
		// All bits set means every parameter uses its default; clearing bit 3 (and -9) or bit 4
		// (and -17) marks specialInstructions or recipient as supplied.
		var mask = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null here throws at once; an absent key is only reported after the object
				// ends.
				0 -> productId = longAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("productId", "productid", reader)
				1 -> quantity = intAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("quantity", "quantity", reader)
				2 -> choices = listOfChoicesAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("choices", "choices", reader)
				3 -> {
					specialInstructions = stringAdapter.fromJson(reader)
					mask = mask and -9
				}
				4 -> {
					recipient = stringAdapter.fromJson(reader)
					mask = mask and -17
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Both optional properties present: call the primary constructor directly
		return if (mask == -25) {
			// -25 is -1 with bits 3 and 4 cleared, so this path runs only when both optional keys
			// were read. If only recipient was read, the mask stays -17 with bit 3 set, and the
			// cached default-argument constructor gives specialInstructions its default null. The
			// trailing null fills that constructor's marker parameter.
			AddToBasketRequest.ProductRequest(
				productId = productId ?: throw Util.missingProperty("productId", "productid", reader),
				quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
				choices = choices ?: throw Util.missingProperty("choices", "choices", reader),
				specialInstructions = specialInstructions,
				recipient = recipient,
			)
		} else {
			(constructorRef ?: AddToBasketRequest.ProductRequest::class.java.getDeclaredConstructor(
				Long::class.javaPrimitiveType,
				Int::class.javaPrimitiveType,
				List::class.java,
				String::class.java,
				String::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER,
			).also { constructorRef = it })
				.newInstance(
					productId ?: throw Util.missingProperty("productId", "productid", reader),
					quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
					choices ?: throw Util.missingProperty("choices", "choices", reader),
					specialInstructions,
					recipient,
					mask,
					null,
				)
		}
	}

	override fun toJson(writer: JsonWriter, value: AddToBasketRequest.ProductRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Both nullable fields are written by name even when null, in declaration order.
		writer.name("productid")
		longAdapter.toJson(writer, value.productId)
		writer.name("quantity")
		intAdapter.toJson(writer, value.quantity)
		writer.name("choices")
		listOfChoicesAdapter.toJson(writer, value.choices)
		writer.name("specialinstructions")
		stringAdapter.toJson(writer, value.specialInstructions)
		writer.name("recipient")
		stringAdapter.toJson(writer, value.recipient)
		writer.endObject()
	}

	override fun toString(): String =
		"GeneratedJsonAdapter(AddToBasketRequest.ProductRequest)"
}
