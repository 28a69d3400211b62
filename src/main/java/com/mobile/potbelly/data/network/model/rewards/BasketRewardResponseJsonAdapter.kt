/*
 * Maps the JSON key schemes to the memberships list of BasketRewardResponse and back, handing each
 * element to the RewardsMembership adapter that Moshi supplies.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BasketRewardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BasketRewardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("schemes")
    /**
     * Built once per adapter instance, so element conversion follows whichever adapter Moshi has
     * for RewardsMembership.
     */
    private val listOfRewardsMembershipAdapter: JsonAdapter<List<RewardsMembership>> = moshi.adapter<List<RewardsMembership>>(Types.newParameterizedType(List::class.java, RewardsMembership::class.java), emptySet<Annotation>(), "memberships")
    override fun fromJson(reader: JsonReader): BasketRewardResponse {
    var memberships: List<RewardsMembership>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                // A null schemes value throws unexpectedNull, and an object without schemes throws
                // missingProperty at the end; other keys are skipped.
                0 -> memberships = listOfRewardsMembershipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberships", "schemes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, including any nested
                    // object or array.
                    reader.skipValue()
                }
                }
            }
            reader.endObject()
                return BasketRewardResponse(
                        memberships = memberships ?: throw Util.missingProperty("memberships", "schemes", reader)
                    )
            }
    override fun toJson(writer: JsonWriter, value: BasketRewardResponse?) {
    // Throws for a null response; wrap the adapter with nullSafe() to allow one.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("schemes")
        this.listOfRewardsMembershipAdapter.toJson(writer, value.memberships)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BasketRewardResponse)"
}
