/*
 * Converts UserProfileRequest objects to and from JSON with ten keys: two required Strings,
 * paytronixToken and paytronixCard, and eight optional fields read through nullable String and
 * Boolean adapters. fromJson clears a bit in mask0 for each optional key it sees and checks the
 * two required values after the object ends. It then calls the primary constructor if all eight
 * optional keys appeared, or the cached default-argument constructor otherwise. toJson writes all
 * ten keys in the order of options.
 */
package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileRequest>() {
    /**
     * Index order here must match the when branches in fromJson and the mask bits: each index n
     * from 2 to 9 clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paytronixToken", "paytronixCard",
        "email", "firstName", "lastName", "phone", "birthday", "smsOptin", "emailOptin", "password")

    /**
     * Typed non-null, yet its fromJson result is nullable, which the required-field branches turn
     * into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),"paytronixToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),"email")

    /**
     * Uses the boxed Boolean type so smsOptin and emailOptin can hold null, matching their
     * Boolean? parameters.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),"smsOptin")

    /**
     * Filled on the first fromJson call that misses an optional key and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfileRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileRequest)"

    override fun fromJson(reader: JsonReader): UserProfileRequest {
        var paytronixToken: String? = null
        var paytronixCard: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var birthday: String? = null
        var smsOptin: Boolean? = null
        var emailOptin: Boolean? = null
        var password: String? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The two required fields touch no mask bit because they have no default; an
                // explicit null throws here, while an absent key is caught only after endObject.
                0 -> {
                    paytronixToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paytronixToken",
                            "paytronixToken", reader)
                }
                1 -> {
                    paytronixCard = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paytronixCard",
                            "paytronixCard", reader)
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so a present null and a missing
                    // key give different masks although both pass null.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    smsOptin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    emailOptin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC03 is -1 with bits 2 to 9 cleared, true only when all eight optional keys
        // appeared. Example: token, card and email alone give mask0 0xFFFFFFFB, so the reflective
        // branch runs with bits 3 to 9 still set.
        return if (mask0 == 0xFFFFFC03.toInt()) {
            // A missing required key throws missingProperty in both branches before any
            // constructor runs.
            UserProfileRequest(
                paytronixToken = paytronixToken
                    ?: throw Util.missingProperty("paytronixToken", "paytronixToken", reader),
                paytronixCard = paytronixCard
                    ?: throw Util.missingProperty("paytronixCard", "paytronixCard", reader),
                email = email,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                birthday = birthday,
                smsOptin = smsOptin,
                emailOptin = emailOptin,
                password = password
            )
        } else {
            // Missing values fall back to the defaults of the synthetic constructor
            val localConstructor = constructorRef ?: UserProfileRequest::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The twelve arguments match the lookup above: ten values, the mask, and null for the
            // marker; the Boolean? parameters use javaObjectType there, so the lookup signature
            // must change with any field type.
            localConstructor.newInstance(
                paytronixToken
                    ?: throw Util.missingProperty("paytronixToken", "paytronixToken", reader),
                paytronixCard
                    ?: throw Util.missingProperty("paytronixCard", "paytronixCard", reader),
                email,
                firstName,
                lastName,
                phone,
                birthday,
                smsOptin,
                emailOptin,
                password,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileRequest?) {
        // Writes every key, including password and any null values passed through the nullable
        // adapters, in options order.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("paytronixToken")
        stringAdapter.toJson(writer, value.paytronixToken)

        writer.name("paytronixCard")
        stringAdapter.toJson(writer, value.paytronixCard)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)

        writer.name("smsOptin")
        nullableBooleanAdapter.toJson(writer, value.smsOptin)

        writer.name("emailOptin")
        nullableBooleanAdapter.toJson(writer, value.emailOptin)

        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)

        writer.endObject()
    }
}
