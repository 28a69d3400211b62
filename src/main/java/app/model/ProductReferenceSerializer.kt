/*
 * Converts ProductReference to and from any kotlinx.serialization format. Reading loops over
 * element indices, fills local variables, and keeps a bit mask of the fields it found, which it
 * passes to the ProductReference constructor. Writing always emits chainProductId and name, and
 * emits chainOptionId only when needed. The file-level suppression lets it use the library's
 * internal serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProductReferenceSerializer : GeneratedSerializer<ProductReference> {
	/**
	 * The element order fixes indices 0, 1 and 2 used below. The second argument to addElement
	 * marks the element optional, so only chainOptionId may be absent.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
			"com.syladex.ignitedomain.domain.model.perks.ProductReference", this, 3).apply {
		addElement("chainProductId", false)
		addElement("name", false)
		addElement("chainOptionId", true)
	}

	/**
	 * This array follows the same order as the descriptor elements; index 2 is a nullable Int.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			Int.serializer(),
			String.serializer(),
			Int.serializer().nullable
	)

	override fun deserialize(decoder: Decoder): ProductReference {
		var cont = true
		// bit mask of the fields read, handed on to the constructor
		var seen = 0
		var chainProductId = 0
		var name: String? = null
		var chainOptionId: Int? = null

		val desc = descriptor
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
		while(cont) {
			// decodeElementIndex returns the next element's index, or -1 once the structure ends.
			// Any other index throws.
			when (val i = compositeDecoder.decodeElementIndex(desc)) {
				0 -> {
					chainProductId = compositeDecoder.decodeIntElement(desc, i)
					seen = seen or 1
				}
				1 -> {
					name = compositeDecoder.decodeStringElement(desc, i)
					seen = seen or 2
				}
				2 -> {
					// The current value is passed as the previous one, so a repeated key replaces
					// it.
					chainOptionId = compositeDecoder.decodeNullableSerializableElement(desc, i, Int.serializer(), chainOptionId)
					seen = seen or 4
				}
				-1 -> cont = false
				else -> throw UnknownFieldException(i)
			}
		}

		compositeDecoder.endStructure(desc)
		// For example, input with only chainProductId and name gives seen = 1 or 2 = 3. Bit 4
		// stays clear and chainOptionId stays null.
		return ProductReference(seen, chainProductId, name, chainOptionId)
	}

	override fun serialize(encoder: Encoder, value: ProductReference) {
		val desc = descriptor
		val output = encoder.beginStructure(desc)
		output.encodeIntElement(desc, 0, value.chainProductId)
		output.encodeStringElement(desc, 1, value.name)
		// A null chainOptionId is left out unless the format asks for default values to be
		// encoded.
		if (output.shouldEncodeElementDefault(desc, 2) || value.chainOptionId != null) {
			output.encodeNullableSerializableElement(desc, 2, Int.serializer(), value.chainOptionId)
		}

		output.endStructure(desc)
	}
}
