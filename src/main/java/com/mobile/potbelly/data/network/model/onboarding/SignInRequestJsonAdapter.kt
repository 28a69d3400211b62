/*
 * Converts the sign-in request to and from a JSON object with the keys email, password and
 * basketId, using Moshi. fromJson reads each key into a local and clears a bit in mask when
 * basketId appears. It then builds SignInRequest with the ordinary constructor, or with the
 * default-argument constructor found by reflection and cached in constructorRef when basketId was
 * absent.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class SignInRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignInRequest>() {

    /**
     * selectName returns a key's position in this list, so the order must match the 0, 1 and 2
     * branches of fromJson; an unknown key gives -1 and is skipped.
     */
    private val options = JsonReader.Options.of(
        "email",
        "password",
        "basketId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val basketIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "basketId"
    )

    @Volatile
    private var constructorRef: Constructor<SignInRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SignInRequest {
        // Starts with every bit set (-1); a bit still set at a parameter's position makes the
        // default-argument constructor use that parameter's default.
        var mask = -1
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var basketId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "email",
                        "email", reader
                    )

                1 -> password =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "password",
                        "password", reader
                    )

                2 -> {
                    basketId = basketIdAdapter.fromJson(reader)
                    // 4294967291 as an Int is -5, every bit but bit 2, so this marks basketId, the
                    // third parameter, as supplied even when its value was null.
                    mask = mask and 4294967291L.toInt()
                }
            }
        }
        reader.endObject()
        // Only a body that contained basketId leaves mask at -5 and takes this path. Required
        // fields whose key never appeared throw missingProperty, with email checked before
        // password.
        return if (mask == 4294967291L.toInt()) {
            SignInRequest(
                email ?: throw missingProperty("email", "email", reader),
                password ?: throw missingProperty("password", "password", reader),
                basketId
            )
        } else {
            val localConstructor: Constructor<SignInRequest> = this.constructorRef ?: SignInRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The mask tells the constructor to default basketId, and the trailing null fills the
            // constructor's marker parameter.
            localConstructor.newInstance(
                email ?: throw missingProperty("email", "email", reader),
                password ?: throw missingProperty("password", "password", reader),
                basketId,
                mask,
                null as? Any?
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SignInRequest?) {
        val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("basketId")
        basketIdAdapter.toJson(writer, value.basketId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignInRequest)"
    }
}
