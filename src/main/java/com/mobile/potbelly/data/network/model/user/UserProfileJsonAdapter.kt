/*
 * Converts UserProfile objects to and from JSON objects with seven keys, skipping unknown keys and
 * reading each known one through a shared String or Boolean adapter. fromJson gathers values into
 * locals and marks in mask0 which Booleans were present. It then uses the primary constructor when
 * both were read, and otherwise a default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfile>() {
    /**
     * The order of these names fixes the indexes selectName returns, so reordering or adding a key
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "firstName",
        "lastName", "phone", "birthday", "smsOptin", "emailOptin")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),"email")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),"smsOptin")

    @Volatile
    private var constructorRef: Constructor<UserProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserProfile)"

    override fun fromJson(reader: JsonReader): UserProfile {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var birthday: String? = null
        var smsOptin = false
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -0x1
        var emailOptin: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> phone = stringAdapter.fromJson(reader)
                4 -> birthday = stringAdapter.fromJson(reader)
                5 -> {
                    // An explicit JSON null throws unexpectedNull rather than leaving false.
                    smsOptin = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smsOptin", "smsOptin", reader)
                    // 0xFFFFFFDF clears bit 5, the position of smsOptin in the constructor's
                    // parameters.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    emailOptin = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailOptin", "emailOptin", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF9F is -1 with bits 5 and 6 cleared, so this holds only when both Booleans were
        // read, since bits 0 to 4 are never cleared. Example: JSON with only smsOptin leaves mask0
        // at 0xFFFFFFDF and goes to the reflective branch.
        return if (mask0 == 0xFFFFFF9F.toInt()) {
            UserProfile(
                email = email,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                birthday = birthday,
                smsOptin = smsOptin,
                emailOptin = emailOptin
            )
        } else {
            // Missing values fall back to the defaults of the synthetic constructor
            val localConstructor = constructorRef ?: UserProfile::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The mask follows the seven values and null fills the marker slot; bits still set
            // make the constructor use declared defaults, so the placeholder false of an unread
            // Boolean is ignored.
            localConstructor.newInstance(
                email,
                firstName,
                lastName,
                phone,
                birthday,
                smsOptin,
                emailOptin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserProfile?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)

        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)

        writer.name("smsOptin")
        booleanAdapter.toJson(writer, value.smsOptin)

        writer.name("emailOptin")
        booleanAdapter.toJson(writer, value.emailOptin)

        writer.endObject()
    }
}
