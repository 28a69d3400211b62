/*
 * Reads and writes RegisterRequest JSON with nine keys, matched by their position in options.
 * fromJson gathers each value into a nullable local and rejects JSON null for the seven required
 * keys. It clears a mask bit for each of the two optional keys it meets. After the object closes,
 * the mask chooses between the ordinary constructor and Kotlin's synthetic defaults constructor,
 * which is found by reflection once and cached. On either path, an absent required key throws.
 * toJson writes every key in options order.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
    /**
     * This order must match the when branches in fromJson and the constructor parameter positions
     * that the mask bits refer to: birthday is index and parameter 7, basketId is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName",
            "lastName",
            "email",
            "password",
            "phone",
            "smsOptIn",
            "emailOptIn",
            "birthday",
            "basketId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "firstName")

    /**
     * Shared by smsOptIn and emailOptIn. In the same way, stringAdapter serves all five required
     * strings and nullableStringAdapter serves both optional ones.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(),
            "smsOptIn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "birthday")

    /**
     * The first use of the defaults path fills this field. A race between threads only repeats the
     * reflective lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterRequest)"

    override fun fromJson(reader: JsonReader): RegisterRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        var phone: String? = null
        var smsOptIn: Boolean? = null
        var emailOptIn: Boolean? = null
        var birthday: String? = null
        var basketId: String? = null
        // Bits 7 and 8 are cleared once birthday and basketId have been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the adapter yields null for a JSON null, the elvis turns it into an exception
                // naming the key, so required strings are never stored as null.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName",
                        reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
                        reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
                        reader)
                4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                5 -> smsOptIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsOptIn", "smsOptIn",
                        reader)
                6 -> emailOptIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailOptIn", "emailOptIn", reader)
                7 -> {
                    // A JSON null is accepted here and still clears bit 7, so an explicit null
                    // counts as present and does not use the default.
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    basketId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffe7f is -1 with bits 7 (0x80) and 8 (0x100) cleared, which means both optional
        // keys appeared and the plain constructor is enough. For example, JSON with birthday but
        // no basketId leaves mask0 at 0xffffff7f. That value fails this test and takes the
        // defaults path.
        if (mask0 == 0xfffffe7f.toInt()) {
            return RegisterRequest(
                    firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                    lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                    email = email ?: throw Util.missingProperty("email", "email", reader),
                    password = password ?: throw Util.missingProperty("password", "password", reader),
                    phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                    smsOptIn = smsOptIn ?: throw Util.missingProperty("smsOptIn", "smsOptIn", reader),
                    emailOptIn = emailOptIn ?: throw Util.missingProperty("emailOptIn", "emailOptIn", reader),
                    birthday = birthday,
                    basketId = basketId)
        } else {
            // Missing optional properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<RegisterRequest> = this.constructorRef
                    ?: RegisterRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // In that example bit 8 is still set, so the constructor replaces the null basketId
            // passed in with its default. Bit 7 is cleared, so the birthday that was read is kept.
            // The final null fills the marker parameter.
            return localConstructor.newInstance(
                    firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                    lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                    email ?: throw Util.missingProperty("email", "email", reader),
                    password ?: throw Util.missingProperty("password", "password", reader),
                    phone ?: throw Util.missingProperty("phone", "phone", reader),
                    smsOptIn ?: throw Util.missingProperty("smsOptIn", "smsOptIn", reader),
                    emailOptIn ?: throw Util.missingProperty("emailOptIn", "emailOptIn", reader),
                    birthday,
                    basketId,
                    mask0,
                    null)
        }
    }

    /**
     * Null birthday or basketId values are still passed to the writer, and its serializeNulls
     * setting decides whether they appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("smsOptIn")
        booleanAdapter.toJson(writer, value.smsOptIn)
        writer.name("emailOptIn")
        booleanAdapter.toJson(writer, value.emailOptIn)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("basketId")
        nullableStringAdapter.toJson(writer, value.basketId)
        writer.endObject()
    }
}
