/*
 * Converts between JSON objects and FCMTokenUpdateRequest values, where all nine properties are
 * required non-null Strings. fromJson matches each key through the options table and fails as soon
 * as a known key holds JSON null. After the object closes, it fails on the first key, in
 * constructor order, that never appeared. toJson writes the nine keys in that same order from the
 * value's properties, so its output reads back into the same fields.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FCMTokenUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FCMTokenUpdateRequest>() {
    /**
     * The when branches in fromJson use a key's position here as 0 to 8, so adding or reordering
     * names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operation", "appIdentifier",
            "accountCode", "os", "osVersion", "version", "device", "paytronixCard", "paytronixToken")

    /**
     * One nullable String adapter reads and writes all nine fields; nulls are rejected by the
     * elvis checks in fromJson, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "operation")

    /**
     * Returns a fully populated request or throws, with no partial result. Locals start as null,
     * so a null left after the loop can only mean the key was absent.
     */
    override fun fromJson(reader: JsonReader): FCMTokenUpdateRequest? {
        var operation: String? = null
        var appIdentifier: String? = null
        var accountCode: String? = null
        var os: String? = null
        var osVersion: String? = null
        var version: String? = null
        var device: String? = null
        var paytronixCard: String? = null
        var paytronixToken: String? = null
        reader.beginObject()
        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit "operation": null fails here as an unexpected null, at the point it
                // is read, so it is reported differently from a key that is simply absent.
                0 -> operation = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("operation", "operation", reader)
                1 -> appIdentifier = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appIdentifier", "appIdentifier", reader)
                2 -> accountCode = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountCode", "accountCode", reader)
                3 -> os = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                4 -> osVersion = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                5 -> version = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                6 -> device = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device", "device", reader)
                7 -> paytronixCard = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paytronixCard", "paytronixCard", reader)
                8 -> paytronixToken = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paytronixToken", "paytronixToken", reader)
                -1 -> {
                    // Unknown keys are skipped along with their entire value, so extra fields
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so only the first absent key is reported: JSON
        // lacking both "os" and "device" throws for "os".
        return FCMTokenUpdateRequest(operation ?: throw Util.missingProperty("operation",
                "operation", reader), appIdentifier ?: throw Util.missingProperty("appIdentifier",
                "appIdentifier", reader), accountCode ?: throw Util.missingProperty("accountCode",
                "accountCode", reader), os ?: throw Util.missingProperty("os", "os", reader),
                osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                device ?: throw Util.missingProperty("device", "device", reader),
                paytronixCard ?: throw Util.missingProperty("paytronixCard", "paytronixCard",
                        reader),
                paytronixToken ?: throw Util.missingProperty("paytronixToken", "paytronixToken",
                        reader))
    }

    /**
     * A null request throws instead of being written as JSON null; otherwise all nine keys are
     * written in options order.
     */
    override fun toJson(writer: JsonWriter, value_: FCMTokenUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation")
        this.stringAdapter.toJson(writer, value_.operation)
        writer.name("appIdentifier")
        this.stringAdapter.toJson(writer, value_.appIdentifier)
        writer.name("accountCode")
        this.stringAdapter.toJson(writer, value_.accountCode)
        writer.name("os")
        this.stringAdapter.toJson(writer, value_.os)
        writer.name("osVersion")
        this.stringAdapter.toJson(writer, value_.osVersion)
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.name("device")
        this.stringAdapter.toJson(writer, value_.device)
        writer.name("paytronixCard")
        this.stringAdapter.toJson(writer, value_.paytronixCard)
        writer.name("paytronixToken")
        this.stringAdapter.toJson(writer, value_.paytronixToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FCMTokenUpdateRequest)"
    }
}
