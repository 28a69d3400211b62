/*
 * Reads and writes RefreshAuthRequest JSON, where refreshToken is required and basketId is
 * optional. fromJson records in a bit mask whether basketId appeared. It then builds the object
 * through the ordinary constructor, or, when basketId was absent, through Kotlin's synthetic
 * defaults constructor. That constructor is looked up by reflection on first use and cached.
 * toJson always writes both keys in the same order as options.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RefreshAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshAuthRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken",
            "basketId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "refreshToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "basketId")

    /**
     * The first use of the defaults path fills this field. If two threads race, each does the
     * reflective lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RefreshAuthRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RefreshAuthRequest)"

    override fun fromJson(reader: JsonReader): RefreshAuthRequest {
        var refreshToken: String? = null
        var basketId: String? = null
        // Bit 1 is cleared once basketId has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken",
                        reader)
                1 -> {
                    basketId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // If basketId was read, mask0 is -1 with bit 1 cleared, which is 0xfffffffd, so the plain
        // constructor is enough. Otherwise mask0 is still -1.
        if (mask0 == 0xfffffffd.toInt()) {
            return RefreshAuthRequest(
                    refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                    basketId = basketId)
        } else {
            // Missing optional properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<RefreshAuthRequest> = this.constructorRef
                    ?: RefreshAuthRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask0 still -1, bit 1 is set, so the constructor substitutes basketId's default
            // of null. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                    basketId,
                    mask0,
                    null)
        }
    }


    override fun toJson(writer: JsonWriter, value: RefreshAuthRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("basketId")
        // A null basketId is still passed to the writer, and the writer's serializeNulls setting
        // decides whether it appears in the output.
        nullableStringAdapter.toJson(writer, value.basketId)
        writer.endObject()
    }
}
