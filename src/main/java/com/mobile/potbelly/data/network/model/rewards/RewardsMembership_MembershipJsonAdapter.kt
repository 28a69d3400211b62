/*
 * Converts a RewardsMembership.Membership to and from a JSON object with the keys id, description,
 * membershipnumber, balance and rewards. Each value goes through an adapter obtained from the
 * Moshi instance at construction. Reading collects values into local nullables and throws when a
 * present value is JSON null or when any of the first four keys is absent. It also tracks in a bit
 * mask whether rewards appeared. When rewards did appear, the primary constructor is called
 * directly; otherwise a reflective constructor that takes the mask is looked up once, cached, and
 * lets the class supply its own default for rewards.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsMembership_MembershipJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsMembership.Membership>() {

    /**
     * Names are matched by position: selectName returns 0 for id through 4 for rewards, and the
     * branches in fromJson rely on those indexes, so reordering this list means reordering the
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "description", "membershipnumber", "balance", "rewards")

    private val idAdapter: JsonAdapter<Long> = moshi
        .adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "id")

    /**
     * Shared by description and membershipnumber, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(),
            "description")

    private val balanceAdapter: JsonAdapter<MembershipBalance> = moshi
        .adapter(MembershipBalance::class.java, emptySet(),
            "balance")

    private val rewardsAdapter: JsonAdapter<List<MembershipReward>> = moshi
        .adapter(Types.newParameterizedType(List::class.java,
            MembershipReward::class.java), emptySet(), "rewards")

    /**
     * Set on the first read that lacks rewards and reused after that; it is volatile so other
     * threads see the stored reference, though two threads starting together may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<RewardsMembership.Membership>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "RewardsMembership.Membership" + ")"

    override fun fromJson(reader: JsonReader): RewardsMembership.Membership {
        var id: Long? = null
        var description: String? = null
        var membershipNumber: String? = null
        var balance: MembershipBalance? = null
        var rewards: List<MembershipReward>? = null
        // Starts with all 32 bits set; a bit is cleared for each defaulted parameter that was
        // supplied, and only bit 4, for rewards, is used here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    membershipNumber = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("membershipNumber", "membershipnumber", reader)
                }
                3 -> {
                    balance = balanceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("balance", "balance", reader)
                }
                4 -> {
                    rewards = rewardsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rewards", "rewards", reader)
                    // 0xffffffef is -17, so once rewards is read mask0 is -17; if rewards is
                    // absent it stays -1 and the else branch runs.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Bit 4 cleared means "rewards" was read, so the primary constructor is enough;
        // otherwise the synthetic constructor applies the default for it.
        return if (mask0 == 0xffffffef.toInt()) {
            RewardsMembership.Membership(
                id ?: throw Util.missingProperty("id", "id", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                membershipNumber ?: throw Util.missingProperty("membershipNumber", "membershipnumber", reader),
                balance ?: throw Util.missingProperty("balance", "balance", reader),
                rewards ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.mobile.potbelly.data.network.model.rewards.MembershipReward>"))
        } else {
            // The signature is the five properties, then the Int mask and the marker type,
            // matching the seven-slot argument array built below.
            val localConstructor = constructorRef ?:
            RewardsMembership.Membership::class.java.getDeclaredConstructor(java.lang.Long.TYPE,
                    java.lang.String::class.java, java.lang.String::class.java, MembershipBalance::class.java,
                    java.util.List::class.java, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            val args = arrayOfNulls<Any>(7)

            id?.let {
                args[0] = it
            } ?: throw Util.missingProperty("id", "id", reader)

            description?.let {
                args[1] = it
            } ?: throw Util.missingProperty("description", "description", reader)

            membershipNumber?.let {
                args[2] = it
            } ?: throw Util.missingProperty("membershipNumber", "membershipnumber", reader)

            balance?.let {
                args[3] = it
            } ?: throw Util.missingProperty("balance", "balance", reader)

            // May be null here; the mask bit that is still set tells the constructor to ignore
            // this slot and use the default.
            args[4] = rewards

            args[5] = mask0

            // Slot for the marker parameter, which only serves to give the synthetic constructor a
            // distinct signature.
            args[6] = null
            localConstructor.newInstance(*args)
        }
    }

    override fun toJson(writer: JsonWriter,
                        value: RewardsMembership.Membership?) {
        // This adapter does not accept null; wrapping it with nullSafe() is needed to write a null
        // Membership.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are always written in this fixed order, using the same names fromJson
        // accepts.
        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("membershipnumber")
        stringAdapter.toJson(writer, value.membershipNumber)

        writer.name("balance")
        balanceAdapter.toJson(writer, value.balance)

        writer.name("rewards")
        rewardsAdapter.toJson(writer, value.rewards)

        writer.endObject()
    }
}
