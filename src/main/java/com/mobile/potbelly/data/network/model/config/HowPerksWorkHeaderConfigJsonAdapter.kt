/*
 * Converts between JSON objects and HowPerksWorkHeaderConfig values, which hold an optional
 * section headline and a required list of CardId entries. fromJson reads "sectionHeadline" as a
 * nullable String and "cards" through a list adapter, then passes both to the constructor. toJson
 * writes the title property under "sectionHeadline" and the cards list under "cards".
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.config.HowPerksWorkHeaderConfig.CardId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HowPerksWorkHeaderConfigJsonAdapter(moshi: Moshi) : JsonAdapter<HowPerksWorkHeaderConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sectionHeadline",
            "cards")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "sectionHeadline")

    /**
     * The adapter is looked up for the parameterized type MutableList<CardId>, so each element
     * goes through whatever adapter Moshi supplies for CardId.
     */
    private val cardIdListAdapter: JsonAdapter<MutableList<CardId>?> =
            moshi.adapter<MutableList<CardId>?>(Types.newParameterizedType(MutableList::class.java,
            CardId::class.java), emptySet(), "cards")

    override fun fromJson(reader: JsonReader): HowPerksWorkHeaderConfig? {
        var sectionHeadline: String? = null
        var cards: MutableList<CardId>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // With no null check here, an absent or null sectionHeadline reaches the
                // constructor as null.
                0 -> sectionHeadline = this.stringAdapter.fromJson(reader)
                // An empty array yields an empty list and is accepted; only null or an absent key
                // fails.
                1 -> cards = this.cardIdListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cards", "cards", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HowPerksWorkHeaderConfig(sectionHeadline, cards ?: throw Util.missingProperty(
                "cards", "cards", reader))
    }

    override fun toJson(writer: JsonWriter, value_: HowPerksWorkHeaderConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionHeadline")
        // The title property is written under the same key that fromJson reads into the first
        // constructor argument.
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("cards")
        this.cardIdListAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HowPerksWorkHeaderConfig)"
    }
}
