/*
 * Converts BasketAppliedReward to and from JSON using the keys rewardid, reference and label.
 * fromJson reads the object once, matching each key to its position in options; if a key repeats,
 * the last value read wins. The reward is built only after the object is closed, and this throws
 * if any of the three keys was null or absent. toJson always writes all three keys in a fixed
 * order and rejects a null reward.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class BasketAppliedReward(
 *   @Json(name = "rewardid") val rewardId: Long,
 *   val reference: String,
 *   val label: String,
 * )
 * ```
 */
class BasketAppliedRewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasketAppliedReward>() {
  /**
   * The positions here match the cases in fromJson: 0 is rewardid, 1 is reference and 2 is label.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewardid", "reference", "label")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "rewardId")

  /**
   * A single String adapter reads and writes both reference and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reference")

  override fun fromJson(reader: JsonReader): BasketAppliedReward {
    var rewardId: Long? = null
    var reference: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null throws straight away instead of leaving the field unset.
        0 -> rewardId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardId",
            "rewardid", reader)
        1 -> reference = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
            "reference", reader)
        2 -> label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing key is reported only once the whole object has been read.
    return BasketAppliedReward(
        rewardId = rewardId ?: throw Util.missingProperty("rewardId", "rewardid", reader),
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BasketAppliedReward?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardid")
    this.longAdapter.toJson(writer, value.rewardId)
    writer.name("reference")
    this.stringAdapter.toJson(writer, value.reference)
    writer.name("label")
    this.stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"BasketAppliedReward"})"
}
