/*
 * Reads and writes TrackingData as six optional elements, the last being a list of events. Element
 * names and positions come from the descriptor, and childSerializers, deserialize and serialize
 * all rely on them. The events serializer is taken from slot 5 of TrackingData.lazySerializers,
 * and it uses TrackingDataEvent.serializer() for each entry. Decoding fills locals by position and
 * tracks arrivals in readMask. Encoding skips null elements unless the format keeps defaults.
 */
package engagement

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TrackingDataSerializer : GeneratedSerializer<Any> {
	/**
	 * All six elements are optional, so a payload with only events, or with no keys at all,
	 * decodes to an object whose absent fields are null.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.engagment.TrackingData", this, 6).apply {
		addElement("rri", true)
		addElement("sectionID", true)
		addElement("reqTs", true)
		addElement("userID", true)
		addElement("version", true)
		addElement("events", true)
	}

	/**
	 * Entry order mirrors the descriptor; the events entry forces the lazy value, which builds the
	 * list serializer on first use.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		(TrackingData.lazySerializers[5]!!.value as KSerializer<List<TrackingDataEvent>>).nullable
	)

	@Suppress("NAME_SHADOWING") override fun deserialize(decoder: Decoder): Any  {
		val descriptor: SerialDescriptor = TrackingDataSerializer.descriptor
		val name: CompositeDecoder = decoder.beginStructure(descriptor)
		val idx: Array<Lazy<KSerializer<*>>?> = TrackingData.lazySerializers
		var all: Boolean = true
		// bit i is set once element i has been read
		var readMask: Int = 0
		var rri: String? = null
		var sectionID: String? = null
		var reqTs: String? = null
		var userID: String? = null
		var version: String? = null
		var events: List<TrackingDataEvent>? = null

		while (all) {
			// The loop ends on DECODE_DONE; an index outside 0 to 5 reaches the else branch and
			// throws UnknownFieldException.
			val string: Int = name.decodeElementIndex(descriptor)
			when (string) {
				CompositeDecoder.DECODE_DONE -> all = false
				0 -> {
					rri = name.decodeNullableSerializableElement(descriptor, 0, String.serializer(), rri) as String?
					readMask = readMask or 1
				}

				1 -> {
					sectionID = name.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sectionID) as String?
					readMask = readMask or 2
				}

				2 -> {
					reqTs = name.decodeNullableSerializableElement(descriptor, 2, String.serializer(), reqTs) as String?
					readMask = readMask or 4
				}

				3 -> {
					userID = name.decodeNullableSerializableElement(descriptor, 3, String.serializer(), userID) as String?
					readMask = readMask or 8
				}

				4 -> {
					version = name.decodeNullableSerializableElement(descriptor, 4, String.serializer(), version) as String?
					readMask = readMask or 16
				}

				5 -> {
					// Events decode through the slot 5 serializer, so each entry is read by
					// TrackingDataEvent's serializer; an explicit null leaves events null.
					events = name.decodeNullableSerializableElement(descriptor, 5, idx[5]!!.value, events) as List<TrackingDataEvent>?
					readMask = readMask or 32
				}

				else -> throw UnknownFieldException(string)
			}
		}
		// The object is built only after endStructure returns, so a failure while closing the
		// structure throws before any TrackingData exists.
		name.endStructure(descriptor)
		val value: TrackingData
		// Example: {"rri":"r1","events":null} sets bits 1 and 32 for a mask of 33; events takes
		// the decoded null and sectionID through version stay null.
		value = TrackingData()
		if (readMask and 1 != 0) value.rri = rri
		else {
			value.rri = null
		}
		if (readMask and 2 != 0) value.sectionID = sectionID
		else {
			value.sectionID = null
		}
		if (readMask and 4 != 0) value.reqTs = reqTs
		else {
			value.reqTs = null
		}
		if (readMask and 8 != 0) value.userID = userID
		else {
			value.userID = null
		}
		if (readMask and 16 != 0) value.version = version
		else {
			value.version = null
		}
		if (readMask and 32 != 0) value.events = events
		else {
			value.events = null
		}
		return value
	}

	override fun serialize(encoder: Encoder, value: Any) {
		// Called with anything but TrackingData, this cast throws ClassCastException.
		value as TrackingData

		val rri: String? = value.rri
		val sectionID: String? = value.sectionID
		val reqTs: String? = value.reqTs
		val userID: String? = value.userID
		val version: String? = value.version
		val events: List<TrackingDataEvent>? = value.events
		val descriptor: SerialDescriptor = TrackingDataSerializer.descriptor
		val encoder2: CompositeEncoder = encoder.beginStructure(descriptor)
		val idx: Array<Lazy<KSerializer<*>>?> = TrackingData.lazySerializers
		// rri is written when present; a null rri is written only if shouldEncodeElementDefault
		// reports that the format keeps defaults.
		if (encoder2.shouldEncodeElementDefault(descriptor, 0) || rri != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 0, String.serializer(), rri)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 1) || sectionID != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 1, String.serializer(), sectionID)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 2) || reqTs != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 2, String.serializer(), reqTs)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 3) || userID != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 3, String.serializer(), userID)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 4) || version != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 4, String.serializer(), version)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 5) || events != null) {
			// The same slot 5 serializer is used as in decoding, so each event in the list is
			// written by TrackingDataEvent's serializer.
			encoder2.encodeNullableSerializableElement(descriptor, 5, idx[5]!!.value as KSerializer<List<TrackingDataEvent>>, events)
		}
		encoder2.endStructure(descriptor)
	}
}
