/*
 * Builds a ProductData from a JSON object by copying known keys into typed fields and storing
 * every other key's primitive value in the product's data map. It works only with a JsonDecoder;
 * encoding always throws.
 */
package app.serializers

import app.choose.response.ProductData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import mg.ProductType

/**
 * Deserialization only; serializing [ProductData] is not supported
 */
object DefaultRecsProductDataSerializer : KSerializer<ProductData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DefaultRecsProductData") {

    }
    override fun deserialize(decoder: Decoder): ProductData {
        (decoder as? JsonDecoder)?.let { jsonDecoder ->
            val json = jsonDecoder.decodeJsonElement()
            return ProductData().also { product ->
                json.jsonObject.forEach {
                    // jsonObject throws if the input is not a JSON object. product_type uses
                    // ProductType.valueOf, so an unknown name throws; keywords and categories must
                    // be arrays, and their JSON null items become null entries.
                    when(it.key) {
                        "product_type" -> product.apply { product_type = it.value.jsonPrimitive.contentOrNull?.let { type -> ProductType.valueOf(type) } }
                        "name" -> product.apply { name = it.value.jsonPrimitive.contentOrNull }
                        "url" -> product.apply { url = it.value.jsonPrimitive.contentOrNull }
                        "image_url" -> product.apply { image_url = it.value.jsonPrimitive.contentOrNull }
                        "in_stock" -> product.apply {
                            // A JSON null or any non-boolean primitive becomes false.
                            in_stock = it.value.jsonPrimitive.booleanOrNull ?: false }
                        "price" -> product.apply { price = it.value.jsonPrimitive.content.toFloatOrNull() }
                        "group_id" -> product.apply { group_id = it.value.jsonPrimitive.contentOrNull }
                        "keywords" -> product.apply { keywords = it.value.jsonArray.map { item -> item.jsonPrimitive.contentOrNull } }
                        "categories" -> product.apply { categories = it.value.jsonArray.map { item -> item.jsonPrimitive.contentOrNull } }
                        else -> product.apply {
                            // Unknown keys must hold primitives, since jsonPrimitive throws for
                            // arrays and objects. Checks run in order: "red" stays the String red,
                            // true becomes Boolean true, 4 becomes Float 4.0, and JSON null gives
                            // null. A quoted "true" is kept as a String because isString is tested
                            // first.
                            data[it.key] = when {
                                it.value.jsonPrimitive.isString -> it.value.jsonPrimitive.content
                                it.value.jsonPrimitive.booleanOrNull != null -> it.value.jsonPrimitive.boolean
                                it.value.jsonPrimitive.floatOrNull != null -> it.value.jsonPrimitive.float
                                else -> null
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the decoder is not a JsonDecoder, because the let block returns the
        // product otherwise.
        throw SerializationException("Expected JsonDecoder")
    }

    /**
     * Encoding always throws.
     */
    override fun serialize(encoder: Encoder, value: ProductData) = throw SerializationException("This class can't be deserialize")
}
