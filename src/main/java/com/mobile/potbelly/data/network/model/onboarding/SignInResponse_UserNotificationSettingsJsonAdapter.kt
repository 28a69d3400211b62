/*
 * Converts the sign-in notification settings object to and from JSON with Moshi, using a single
 * required string, accountCode. fromJson walks the object's names, skips unknown keys and fails
 * when accountCode is null or absent. toJson writes that one field and rejects a null settings
 * object.
 */
package com.mobile.potbelly.data.network.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInResponse_UserNotificationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<SignInResponse.UserNotificationSettings>() {
    val options: JsonReader.Options = JsonReader.Options.of("accountCode")
    val accountCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountCode")

    override fun fromJson(reader: JsonReader): SignInResponse.UserNotificationSettings {
        reader.beginObject()
        var accountCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null throws here at once. This keeps a null value apart from a key that
                // never appears, which is caught after the loop.
                0 -> accountCode = accountCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountCode", "accountCode", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, accountCode is still null and missingProperty throws. If the
        // key repeats, the last value wins.
        return SignInResponse.UserNotificationSettings(
                accountCode ?: throw Util.missingProperty("accountCode", "accountCode", reader))
    }

    override fun toJson(writer: JsonWriter, value: SignInResponse.UserNotificationSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountCode")
        accountCodeAdapter.toJson(writer, value.accountCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignInResponse.UserNotificationSettings)"
}
