/*
 * Reads and writes a MembershipReward as a JSON object with lowercase keys such as expirationdate
 * and membershipid, plus isSelected. fromJson walks the object once, matches each name against
 * options and stores its value in a local. Meanwhile mask0 records which of the five constructor
 * parameters that have defaults actually appeared. When all five appeared it calls the constructor
 * directly; otherwise it calls the defaults-aware constructor through reflection, cached in
 * constructorRef. isSelected is not a constructor argument and is applied to isActive after the
 * object exists, and toJson writes the same nine keys so its output reads back.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class MembershipRewardJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipReward>() {
    @Volatile
    private var constructorRef:
            Constructor<MembershipReward>? = null
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name shifts every branch below it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("expirationdate", "quantityavailable", "label", "reference",
                    "description", "membershipid", "expirations", "isdollarquantity", "isSelected")
    /**
     * Nullable String adapter, also reused for description.
     */
    private val expirationDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expirationDate")
    private val quantityAvailableAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "quantityAvailable")
    /**
     * Non-null String adapter, also reused for reference.
     */
    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")
    private val membershipIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "membershipId")
    private val expirationsAdapter: JsonAdapter<List<RewardExpiration>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RewardExpiration::class.java), emptySet(),
                    "expirations")
    /**
     * Also reused for isSelected.
     */
    private val isDollarQuantityAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isDollarQuantity")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MembershipReward").append(')')
    }

    override fun fromJson(reader: JsonReader): MembershipReward {
        var expirationDate: String? = null
        // 0f and false are only placeholders: if the key is absent its mask bit stays set and the
        // constructor's default replaces them.
        var quantityAvailable: Float = 0f
        var label: String? = null
        var reference: String? = null
        var description: String? = null
        var membershipId: Long? = null
        var expirations: List<RewardExpiration>? = null
        var isDollarQuantity: Boolean = false
        var isSelected: Boolean? = null
        // Bit i stands for constructor parameter i, from expirationDate at 0 to isDollarQuantity
        // at 7, and a set bit means use the default; starting at -1 sets every bit, and each
        // defaultable key that appears clears its own.
        var mask0 = -1
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expirationDate = expirationDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    // A JSON null for a non-null property throws instead of falling back to the
                    // default.
                    quantityAvailable = quantityAvailableAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("quantityAvailable",
                                    "quantityavailable", reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                // Required properties without a default have no mask bit; their absence is caught
                // after the loop by missingProperty.
                2 -> label = labelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                3 -> reference = labelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reference", "reference", reader)
                4 -> {
                    description = expirationDateAdapter.fromJson(reader)
                    // Clears bit 4, since description is the fifth constructor parameter.
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> membershipId = membershipIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipId", "membershipid", reader)
                6 -> {
                    expirations = expirationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbfL.toInt()
                }
                7 -> {
                    isDollarQuantity = isDollarQuantityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDollarQuantity", "isdollarquantity",
                                    reader)
                    mask0 = mask0 and 0xffffff7fL.toInt()
                }
                // isSelected has no mask bit because it is not a constructor argument.
                8 -> isSelected = isDollarQuantityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
            }
        }
        reader.endObject()
        // 0xffffff2c is -1 with bits 0, 1, 4, 6 and 7 cleared, meaning every defaulted key was
        // seen; if description is missing, bit 4 stays set, mask0 is 0xffffff3c, and the
        // reflective path runs.
        return if (mask0 == 0xffffff2cL.toInt()) {
            MembershipReward(
                    expirationDate = expirationDate,
                    quantityAvailable = quantityAvailable,
                    label = label ?: throw Util.missingProperty("label", "label", reader),
                    reference = reference ?: throw Util.missingProperty("reference", "reference",
                            reader),
                    description = description,
                    membershipId = membershipId ?: throw Util.missingProperty("membershipId",
                            "membershipid", reader),
                    expirations = expirations,
                    isDollarQuantity = isDollarQuantity
            ).also {
                // If isSelected was absent, isActive keeps the value the class gave it.
                it.isActive = isSelected ?: it.isActive
            }
        } else {
            // The signature mirrors the synthetic constructor Kotlin emits for default arguments:
            // the eight parameters, an Int mask, and a marker passed as null.
            val localConstructor: Constructor<MembershipReward> = this.constructorRef ?:
                    MembershipReward::class.java.getDeclaredConstructor(String::class.java,
                            Float::class.javaPrimitiveType, String::class.java, String::class.java,
                            String::class.java, Long::class.javaPrimitiveType,
                            List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Parameters whose mask bit is set get their defaults, and the placeholder values
            // passed for them are ignored.
            localConstructor.newInstance(expirationDate, quantityAvailable,
            label ?: throw Util.missingProperty("label", "label", reader),
            reference ?: throw Util.missingProperty("reference", "reference", reader),
            description, membershipId ?: throw Util.missingProperty("membershipId",
                    "membershipid", reader), expirations, isDollarQuantity, mask0,
                    null).also {
                it.isActive = isSelected ?: it.isActive
            }
        }
    }

    /**
     * Null values need a nullSafe wrapper; here they throw.
     */
    override fun toJson(writer: JsonWriter, value_: MembershipReward?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expirationdate")
        expirationDateAdapter.toJson(writer, value_.expirationDate)
        writer.name("quantityavailable")
        quantityAvailableAdapter.toJson(writer, value_.quantityAvailable)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.name("reference")
        labelAdapter.toJson(writer, value_.reference)
        writer.name("description")
        expirationDateAdapter.toJson(writer, value_.description)
        writer.name("membershipid")
        membershipIdAdapter.toJson(writer, value_.membershipId)
        writer.name("expirations")
        expirationsAdapter.toJson(writer, value_.expirations)
        writer.name("isdollarquantity")
        isDollarQuantityAdapter.toJson(writer, value_.isDollarQuantity)
        writer.name("isSelected")
        isDollarQuantityAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }
}
