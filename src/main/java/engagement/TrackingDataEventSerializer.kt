/*
 * Converts TrackingDataEvent to and from a kotlinx.serialization format through six elements at
 * fixed positions. The descriptor fixes element names and positions, and childSerializers,
 * deserialize and serialize all index by those positions. The vars list serializer comes from slot
 * 3 of TrackingDataEvent.lazySerializers. Decoding gathers values into locals, marks arrivals in a
 * bit mask, then builds the object. Encoding writes each element that is non-null or that the
 * format wants.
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
object TrackingDataEventSerializer : GeneratedSerializer<Any> {
	/**
	 * Every element is optional, so input that lacks any key still decodes, with that field left
	 * null; positions 0 to 5 set here are the indices used below.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.engagment.TrackingDataEvent", this, 6).apply {
		addElement("ver", true)
		addElement("expVisitId", true)
		addElement("smech", true)
		addElement("vars", true)
		addElement("exp", true)
		addElement("mech", true)
	}

	/**
	 * Order must match the descriptor's elements; every entry is nullable because each field
	 * accepts null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		(TrackingDataEvent.lazySerializers[3]!!.value as KSerializer<List<DataVariable>>).nullable,
		String.serializer().nullable,
		String.serializer().nullable
	)

	@Suppress("NAME_SHADOWING") override fun deserialize(decoder: Decoder): Any  {
		val descriptor: SerialDescriptor = TrackingDataEventSerializer.descriptor
		val name: CompositeDecoder = decoder.beginStructure(descriptor)
		val idx: Array<Lazy<KSerializer<*>>?> = TrackingDataEvent.lazySerializers
		var all: Boolean = true
		// bit i is set once element i has been read
		var readMask: Int = 0
		var ver: String? = null
		var expVisitId: String? = null
		var smech: String? = null
		var vars: List<DataVariable>? = null
		var exp: String? = null
		var mech: String? = null

		while (all) {
			// Yields the position of the next key in the order the input holds them, or
			// DECODE_DONE at the end of the structure.
			val string: Int = name.decodeElementIndex(descriptor)
			when (string) {
				CompositeDecoder.DECODE_DONE -> all = false
				0 -> {
					// The current ver is passed as the old value, so a repeated key hands the
					// decoder the earlier result; the variable keeps the latest return.
					ver = name.decodeNullableSerializableElement(descriptor, 0, String.serializer(), ver) as String?
					readMask = readMask or 1
				}

				1 -> {
					expVisitId = name.decodeNullableSerializableElement(descriptor, 1, String.serializer(), expVisitId) as String?
					readMask = readMask or 2
				}

				2 -> {
					smech = name.decodeNullableSerializableElement(descriptor, 2, String.serializer(), smech) as String?
					readMask = readMask or 4
				}

				3 -> {
					// Element 3 decodes through the lazily built list serializer in slot 3; an
					// explicit null gives a null list, not an empty one.
					vars = name.decodeNullableSerializableElement(descriptor, 3, idx[3]!!.value, vars) as List<DataVariable>?
					readMask = readMask or 8
				}

				4 -> {
					exp = name.decodeNullableSerializableElement(descriptor, 4, String.serializer(), exp) as String?
					readMask = readMask or 16
				}

				5 -> {
					mech = name.decodeNullableSerializableElement(descriptor, 5, String.serializer(), mech) as String?
					readMask = readMask or 32
				}

				else -> throw UnknownFieldException(string)
			}
		}
		name.endStructure(descriptor)
		val value: TrackingDataEvent
		// For input {"ver":"a","vars":[]} the mask ends as 1 or 8 = 9, so only ver and vars take
		// decoded values and the other four stay null.
		value = TrackingDataEvent()
		if (readMask and 1 != 0) value.ver = ver
		else {
			value.ver = null
		}
		if (readMask and 2 != 0) value.expVisitId = expVisitId
		else {
			value.expVisitId = null
		}
		if (readMask and 4 != 0) value.smech = smech
		else {
			value.smech = null
		}
		if (readMask and 8 != 0) value.vars = vars
		else {
			value.vars = null
		}
		if (readMask and 16 != 0) value.exp = exp
		else {
			value.exp = null
		}
		if (readMask and 32 != 0) value.mech = mech
		else {
			value.mech = null
		}
		return value
	}

	override fun serialize(encoder: Encoder, value: Any) {
		// Any value that is not a TrackingDataEvent fails here with ClassCastException, since the
		// serializer is typed on Any.
		value as TrackingDataEvent

		val ver: String? = value.ver
		val expVisitId: String? = value.expVisitId
		val smech: String? = value.smech
		val vars: List<DataVariable>? = value.vars
		val exp: String? = value.exp
		val mech: String? = value.mech
		val descriptor: SerialDescriptor = TrackingDataEventSerializer.descriptor
		val encoder2: CompositeEncoder = encoder.beginStructure(descriptor)
		val idx: Array<Lazy<KSerializer<*>>?> = TrackingDataEvent.lazySerializers
		// Each element is written when non-null, or when the format asks for defaults; with
		// defaults off, an event holding only ver writes that single key.
		if (encoder2.shouldEncodeElementDefault(descriptor, 0) || ver != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 0, String.serializer(), ver)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 1) || expVisitId != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 1, String.serializer(), expVisitId)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 2) || smech != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 2, String.serializer(), smech)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 3) || vars != null) {
			// Uses the same slot 3 serializer as decoding, so both directions share one list
			// format.
			encoder2.encodeNullableSerializableElement(descriptor, 3, idx[3]!!.value as KSerializer<List<DataVariable>>, vars)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 4) || exp != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 4, String.serializer(), exp)
		}
		if (encoder2.shouldEncodeElementDefault(descriptor, 5) || mech != null) {
			encoder2.encodeNullableSerializableElement(descriptor, 5, String.serializer(), mech)
		}
		encoder2.endStructure(descriptor)
	}
}
