/*
 * Converts a UserPerkInfo to and from a JSON object with the keys pointsBalance, offers and
 * pointsHistory, all three required. Each value goes through its own Moshi adapter, and unknown
 * keys are skipped. An explicit JSON null throws unexpectedNull as soon as it is read, and any key
 * still unset when the object ends throws missingProperty. Writing emits the same three keys in
 * the same order.
 */
package com.mobile.potbelly.data.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserPerkInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserPerkInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pointsBalance",
        "offers", "pointsHistory")

    /**
     * Uses the primitive int type; fromJson still guards with unexpectedNull in case the adapter
     * returns null.
     */
    private val pointsBalanceAdapter: JsonAdapter<Int> = moshi
        .adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "pointsBalance")

    private val offersAdapter: JsonAdapter<List<UserOffer>> = moshi
        .adapter(Types.newParameterizedType(List::class.java,
            UserOffer::class.java), emptySet(), "offers")

    private val pointsHistoryAdapter: JsonAdapter<List<UserTransaction>> = moshi
        .adapter(Types.newParameterizedType(List::class.java,
            UserTransaction::class.java), emptySet(), "pointsHistory")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "UserPerkInfo" + ")"

    override fun fromJson(reader: JsonReader): UserPerkInfo {
        var pointsBalance: Int? = null
        var offers: List<UserOffer>? = null
        var pointsHistory: List<UserTransaction>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pointsBalance = pointsBalanceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pointsBalance", "pointsBalance", reader)
                1 -> offers = offersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("offers", "offers", reader)
                2 -> pointsHistory = pointsHistoryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pointsHistory", "pointsHistory", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so when several are absent the error names
        // pointsBalance first.
        return UserPerkInfo(pointsBalance ?: throw Util.missingProperty("pointsBalance", "pointsBalance", reader),
            offers ?: throw Util.missingProperty("offers", "offers", reader),
            pointsHistory ?: throw Util.missingProperty("pointsHistory", "pointsHistory", reader))
    }

    override fun toJson(writer: JsonWriter,
                        value: UserPerkInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // The key is pointsBalance while the property read is points; renaming either side alone
        // would break the match with the key fromJson reads.
        writer.name("pointsBalance")
        pointsBalanceAdapter.toJson(writer, value.points)

        writer.name("offers")
        offersAdapter.toJson(writer, value.offers)

        writer.name("pointsHistory")
        pointsHistoryAdapter.toJson(writer, value.pointsHistory)

        writer.endObject()
    }
}
