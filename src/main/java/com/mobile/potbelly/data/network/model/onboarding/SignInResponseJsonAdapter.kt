/*
 * Converts the sign-in response JSON object to SignInResponse and back with Moshi. fromJson reads
 * each known key into a nullable local and skips unknown keys. It throws at once when a required
 * key holds null, and clears a bit in mask for each of the two keys with defaults, ContactNumber
 * and NotificationSettings. After the object ends, it uses the ordinary constructor when both keys
 * were present, or otherwise the cached reflective default-argument constructor. Either way, it
 * throws missingProperty for any required key that never appeared. toJson writes all eleven keys
 * in the same order as options.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class SignInResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignInResponse>() {

    /**
     * selectName returns a key's index in this list, so it must stay aligned with the 0 to 10
     * branches of fromJson; a key that does not match exactly yields -1 and is skipped with its
     * value.
     */
    private val options = JsonReader.Options.of(
        "PaytronixAccessToken",
        "PaytronixRefreshToken",
        "OloAccessToken",
        "FirstName",
        "LastName",
        "ContactNumber",
        "PointBalance",
        "AccountBalance",
        "EmailAddress",
        "PaytronixCard",
        "NotificationSettings"
    )
    /**
     * Shared by the seven non-null String fields; when it yields null for a JSON null, fromJson
     * throws unexpectedNull naming that field instead of storing null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "PaytronixAccessToken")
    /**
     * Used for the two nullable String fields, so a JSON null there is stored as null rather than
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "OloAccessToken"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, emptySet(),
        "AccountBalance"
    )
    /**
     * Built for the parameterized type List of UserNotificationSettings, so each element is read
     * by that class's own adapter; a JSON null gives a null list.
     */
    private val notificationSettingsAdapter: JsonAdapter<List<SignInResponse.UserNotificationSettings>?> =
        moshi.adapter(
            newParameterizedType(
                List::class.java,
                SignInResponse.UserNotificationSettings::class.java
            ),
            emptySet(),
            "NotificationSettings"
        )

    /**
     * Holds the default-argument constructor after its first reflective lookup, which happens only
     * when a response omits ContactNumber or NotificationSettings.
     */
    @Volatile
    private var constructorRef: Constructor<SignInResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SignInResponse {
        // All 32 bits start set, and a set bit n means parameter n takes its default. Only bits 5
        // and 10 are ever cleared, for ContactNumber and NotificationSettings, the sixth and
        // eleventh parameters.
        var mask = -1
        reader.beginObject()
        var paytronixAccessToken: String? = null
        var paytronixRefreshToken: String? = null
        var oloAccessToken: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var contactNumber: String? = null
        var pointBalance: String? = null
        var accountBalance: Float? = null
        var emailAddress: String? = null
        var paytronixCard: String? = null
        var notificationSettings: List<SignInResponse.UserNotificationSettings>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paytronixAccessToken =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "PaytronixAccessToken",
                        "PaytronixAccessToken", reader
                    )

                1 -> paytronixRefreshToken =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "PaytronixRefreshToken",
                        "PaytronixRefreshToken", reader
                    )

                // This key has no default, so reading it touches no mask bit; if it is absent the
                // local stays null and null is passed on.
                2 -> oloAccessToken = nullableStringAdapter.fromJson(reader)
                3 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "FirstName",
                    "FirstName", reader
                )

                4 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "LastName",
                    "LastName", reader
                )

                5 -> {
                    contactNumber = nullableStringAdapter.fromJson(reader)
                    // 4294967263 as an Int is -33, all bits but bit 5, so this marks ContactNumber
                    // as supplied even when its value was null.
                    mask = mask and 4294967263L.toInt()
                }
                6 -> pointBalance = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "PointBalance",
                    "PointBalance", reader
                )

                7 -> accountBalance =
                    floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "AccountBalance",
                        "AccountBalance", reader
                    )

                8 -> emailAddress =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "EmailAddress",
                        "EmailAddress", reader
                    )

                9 -> paytronixCard =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "PaytronixCard",
                        "PaytronixCard", reader
                    )

                10 -> {
                    notificationSettings = notificationSettingsAdapter.fromJson(reader)
                    // 4294966271 as an Int is -1025, which clears bit 10 for NotificationSettings.
                    mask = mask and 4294966271L.toInt()
                }
            }
        }
        reader.endObject()
        // 4294966239 as an Int is -1057. A body with both keys gives -1 and -33 and -1025 = -1057
        // and takes this path. One lacking ContactNumber leaves -1025 and goes to the reflective
        // constructor, which substitutes the declared empty-string default.
        return if (mask == 4294966239L.toInt()) {
            SignInResponse(
                paytronixAccessToken ?: throw missingProperty(
                    "PaytronixAccessToken",
                    "PaytronixAccessToken",
                    reader
                ),
                paytronixRefreshToken ?: throw missingProperty(
                    "PaytronixRefreshToken",
                    "PaytronixRefreshToken",
                    reader
                ),
                oloAccessToken,
                firstName ?: throw missingProperty("FirstName", "FirstName", reader),
                lastName ?: throw missingProperty("LastName", "LastName", reader),
                contactNumber,
                pointBalance ?: throw missingProperty("PointBalance", "PointBalance", reader),
                accountBalance ?: throw missingProperty(
                    "AccountBalance",
                    "AccountBalance",
                    reader
                ),
                emailAddress ?: throw missingProperty("EmailAddress", "EmailAddress", reader),
                paytronixCard ?: throw missingProperty("PaytronixCard", "PaytronixCard", reader),
                notificationSettings
            )
        } else {
            // Lists the eleven property types in declaration order, then the int mask and the
            // marker parameter of Kotlin's default-argument constructor; any change to
            // SignInResponse's parameters must be mirrored here and in the mask bits.
            val localConstructor: Constructor<SignInResponse> = this.constructorRef ?: SignInResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // For each of bits 5 and 10 that is still set, the constructor ignores the value
            // passed in that slot and uses the declared default instead.
            localConstructor.newInstance(
                paytronixAccessToken ?: throw missingProperty(
                    "PaytronixAccessToken",
                    "PaytronixAccessToken",
                    reader
                ),
                paytronixRefreshToken ?: throw missingProperty(
                    "PaytronixRefreshToken",
                    "PaytronixRefreshToken",
                    reader
                ),
                oloAccessToken,
                firstName ?: throw missingProperty("FirstName", "FirstName", reader),
                lastName ?: throw missingProperty("LastName", "LastName", reader),
                contactNumber,
                pointBalance ?: throw missingProperty("PointBalance", "PointBalance", reader),
                accountBalance ?: throw missingProperty(
                    "AccountBalance",
                    "AccountBalance",
                    reader
                ),
                emailAddress ?: throw missingProperty("EmailAddress", "EmailAddress", reader),
                paytronixCard ?: throw missingProperty("PaytronixCard", "PaytronixCard", reader),
                notificationSettings,
                mask,
                null as? Any?
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SignInResponse?) {
        // A null response is refused here; callers that need null output must use the nullSafe
        // wrapper named in the message.
        val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PaytronixAccessToken")
        stringAdapter.toJson(writer, value.PaytronixAccessToken)
        writer.name("PaytronixRefreshToken")
        stringAdapter.toJson(writer, value.PaytronixRefreshToken)
        writer.name("OloAccessToken")
        nullableStringAdapter.toJson(writer, value.OloAccessToken)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value.FirstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value.LastName)
        writer.name("ContactNumber")
        nullableStringAdapter.toJson(writer, value.ContactNumber)
        writer.name("PointBalance")
        stringAdapter.toJson(writer, value.PointBalance)
        writer.name("AccountBalance")
        floatAdapter.toJson(writer, value.AccountBalance)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value.EmailAddress)
        writer.name("PaytronixCard")
        stringAdapter.toJson(writer, value.PaytronixCard)
        writer.name("NotificationSettings")
        // For a null list, or a null in either nullable string field, whether the key is written
        // at all depends on the writer's serializeNulls setting.
        notificationSettingsAdapter.toJson(writer, value.NotificationSettings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignInResponse)"
    }
}
