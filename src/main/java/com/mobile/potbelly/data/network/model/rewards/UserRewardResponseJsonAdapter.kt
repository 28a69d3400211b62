/*
 * Converts a UserRewardResponse to and from a JSON object whose only recognized key is rewards,
 * which holds a list of MembershipReward decoded by a list adapter from Moshi. Reading skips every
 * other key and rejects a JSON null for rewards. It throws if the key never appears, so an empty
 * object fails while an empty array succeeds.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserRewardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRewardResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rewards")

    private val rewardsAdapter: JsonAdapter<List<MembershipReward>> = moshi
        .adapter(Types.newParameterizedType(List::class.java,
            MembershipReward::class.java), emptySet(), "rewards")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "UserRewardResponse" + ")"

    override fun fromJson(reader: JsonReader): UserRewardResponse {
        var rewards: List<MembershipReward>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the rewards key is repeated, the last list read is kept.
                0 -> rewards = rewardsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rewards", "rewards", reader)
            }
        }
        reader.endObject()
        return rewards?.let {
            UserRewardResponse(it)
        } ?: throw Util.missingProperty("rewards", "rewards", reader)
    }

    override fun toJson(writer: JsonWriter,
                        value: UserRewardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the single rewards key, passing the list to the same list adapter used for
        // reading.
        writer.beginObject()

        writer.name("rewards")
        rewardsAdapter.toJson(writer, value.rewards)

        writer.endObject()
    }
}
