/*
 * Moshi adapter for OloImage, keyed by the lowercase JSON names groupname, isdefault, filename and
 * url. fromJson requires groupname and isdefault and throws when either is null or absent, while
 * filename and url may be null or missing. A bit mask tracks which optional keys appeared and
 * chooses between the public constructor and a cached reflective defaults constructor. toJson
 * writes all four keys.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OloImageJsonAdapter(moshi: Moshi) : JsonAdapter<OloImage>() {

	private val options: JsonReader.Options =
		JsonReader.Options.of("groupname", "isdefault", "filename", "url")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "groupName")

	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

	/**
	 * Used for both filename and url; its result is stored without a null check, so a JSON null is
	 * kept as null.
	 */
	private val fileNameAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "fileName")

	@Volatile
	private var constructorRef: Constructor<OloImage>? = null

	@Suppress("UNCHECKED_CAST")
	override fun fromJson(reader: JsonReader): OloImage {
		var groupName: String? = null
		var isDefault: Boolean? = null
		var fileName: String? = null
		var url: String? = null
		// Only bit 2 (fileName) and bit 3 (url) are ever cleared. The required fields get no bit,
		// because their absence raises missingProperty instead.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"groupName",
						"groupname",
						reader
					)
				}
				1 -> {
					isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"isDefault",
						"isdefault",
						reader
					)
				}
				2 -> {
					fileName = fileNameAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					url = fileNameAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: with both optional keys present the mask is -1 and 0xfffffffb and 0xfffffff7,
		// giving 0xfffffff3, so the plain constructor runs. If url is absent, bit 3 stays set, the
		// mask is 0xfffffffb, and the defaults constructor supplies url.
		if (mask0 == 0xfffffff3.toInt()) {
			return OloImage(
				groupName ?: throw Util.missingProperty(
					"groupName",
					"groupname",
					reader
				),
				isDefault ?: throw Util.missingProperty(
					"isDefault",
					"isdefault",
					reader
				),
				fileName,
				url
			)
		} else {
			// Absent optional properties are left to the synthetic constructor's defaults.
			val localConstructor: Constructor<OloImage> = this.constructorRef ?:
			OloImage::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
				String::class.java, String::class.java, Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// The required values are checked here as well, so a missing groupname fails the same
			// way on either branch.
			return localConstructor.newInstance(
                groupName ?: throw Util.missingProperty(
                    "groupName",
                    "groupname",
                    reader
                ),
                isDefault ?: throw Util.missingProperty(
                    "isDefault",
                    "isdefault",
                    reader
                ),
                fileName,
                url,
                mask0,
                null
            )
		}
	}

	override fun toJson(writer: JsonWriter, value: OloImage?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("groupname")
		stringAdapter.toJson(writer, value.groupName)
		writer.name("isdefault")
		booleanAdapter.toJson(writer, value.isDefault)
		writer.name("filename")
		fileNameAdapter.toJson(writer, value.fileName)
		writer.name("url")
		fileNameAdapter.toJson(writer, value.url)
		writer.endObject()
	}

	override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("OloImage").append(')')
	}
}
