/*
 * Converts AddRewardRequest to and from a JSON object with the keys membershipid and references.
 * fromJson reads keys in any order into two nullable locals and skips unknown keys. It builds the
 * request only when both were present and non-null. toJson writes both keys in a fixed order.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddRewardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddRewardRequest>() {
    /**
     * Indexes 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("membershipid", "references")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "membershipId")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "references")
    override fun fromJson(reader: JsonReader): AddRewardRequest {
    var membershipId: Long? = null
    var references: List<String>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                0 -> membershipId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipId", "membershipid", reader)
                // An explicit null list fails here; an empty list is accepted.
                1 -> references = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("references", "references", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed, since selectName leaves an unknown name unread.
                    reader.skipValue()
                }
                }
            }
            reader.endObject()
                // Either missing key throws missingProperty naming the property and its JSON key,
                // so a body with only references fails.
                return AddRewardRequest(
                        membershipId = membershipId ?: throw Util.missingProperty("membershipId", "membershipid", reader), 
                        references = references ?: throw Util.missingProperty("references", "references", reader)
                    )
            }
    override fun toJson(writer: JsonWriter, value: AddRewardRequest?) {
    // Null input throws; callers writing optional values need nullSafe().
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("membershipid")
        this.longAdapter.toJson(writer, value.membershipId)
        writer.name("references")
        this.listOfStringAdapter.toJson(writer, value.references)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddRewardRequest)"
}
