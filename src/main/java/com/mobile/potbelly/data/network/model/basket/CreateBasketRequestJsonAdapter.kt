/*
 * Converts CreateBasketRequest to and from JSON with the keys vendorid and authtoken. vendorid is
 * required and authtoken is optional. fromJson records in a bit mask whether authtoken appeared,
 * which decides between the primary constructor and the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Generated JsonAdapter for [CreateBasketRequest]
 */
class CreateBasketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateBasketRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("vendorid", "authtoken")
    /**
     * Long::class.java is the primitive long type and the adapter is declared non-null; fromJson
     * turns a null result into unexpectedNull.
     */
    private val vendorIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "vendorid")

    private val authTokenAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "authtoken")

    @Volatile
    private var constructorRef: Constructor<CreateBasketRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateBasketRequest)"

    override fun toJson(writer: JsonWriter, value: CreateBasketRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendorid")
        vendorIdAdapter.toJson(writer, value.vendorid)
        writer.name("authtoken")
        authTokenAdapter.toJson(writer, value.authtoken)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateBasketRequest? {
        var vendorId: Long? = null
        var authToken: String? = null
        // Bit 1 stands for authtoken, the second constructor parameter; it starts set and is
        // cleared once the key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vendorId = vendorIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vendorid", "vendorid", reader)
                }
                1 -> {
                    authToken = authTokenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means authtoken appeared. Example: {"vendorid":42} leaves mask0 at -1, so the
        // reflective branch runs and authtoken takes its default. {"vendorid":42,"authtoken":null}
        // clears bit 1 and calls the constructor directly with null.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CreateBasketRequest(
                    vendorid = vendorId ?: throw Util.missingProperty("vendorid", "vendorid", reader),
                    authtoken = authToken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("NAME_SHADOWING")
            var constructorRef = this.constructorRef
            // The parameter types must match the synthetic constructor: primitive long, String,
            // the Int mask and DefaultConstructorMarker; the result is stored only after a
            // successful lookup.
            if (constructorRef == null) {
                @Suppress("UNCHECKED_CAST")
                constructorRef = CreateBasketRequest::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)
                this.constructorRef = constructorRef
            }
            // Passes mask0 so the constructor uses the default for authtoken while bit 1 is set;
            // missingProperty is thrown if vendorid never appeared.
            constructorRef.newInstance(
                vendorId ?: throw Util.missingProperty("vendorid", "vendorid", reader),
                    authToken,
                    mask0,
                    null
            )
        }
    }
}
