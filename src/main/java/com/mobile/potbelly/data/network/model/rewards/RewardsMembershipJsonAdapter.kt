/*
 * Converts a RewardsMembership to and from JSON with the keys name, id and membership. name and id
 * are required, while membership may be absent, in which case the class's default of null for
 * _membership applies. fromJson tracks this with a one-bit mask and then either calls the
 * constructor directly or goes through the reflective defaults constructor cached in
 * constructorRef. The shortcut properties membershipBalance and rewards are neither read nor
 * written; they are derived from _membership when the object is built.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class RewardsMembershipJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsMembership>() {
    @Volatile
    private var constructorRef: Constructor<RewardsMembership>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "membership")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Declared nullable so that a JSON null for membership is accepted rather than rejected.
     */
    private val membershipAdapter: JsonAdapter<RewardsMembership.Membership?> =
            moshi.adapter(RewardsMembership.Membership::class.java, emptySet(), "_membership")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RewardsMembership").append(')')
    }

    override fun fromJson(reader: JsonReader): RewardsMembership {
        var name: String? = null
        var id: Int? = null
        var membership: RewardsMembership.Membership? = null
        // Bit 2 matches _membership, the third constructor parameter; it starts set and is cleared
        // whenever the membership key appears, even with a null value.
        var mask0 = -1
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> {
                    membership = membershipAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
            }
        }
        reader.endObject()
        // If the membership key was present, mask0 is 0xfffffffb and the ordinary constructor
        // runs; if it was absent, mask0 stays -1, bit 2 is set, and the reflective call makes the
        // constructor use its default.
        return if (mask0 == 0xfffffffbL.toInt()) {
            RewardsMembership(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    _membership = membership
            )
        } else {
            // The parameter types must match the synthetic constructor: name, id, membership, the
            // Int mask and the marker.
            val localConstructor: Constructor<RewardsMembership> = this.constructorRef ?:
            RewardsMembership::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, RewardsMembership.Membership::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(name ?: throw Util.missingProperty("name", "name", reader),
            id ?: throw Util.missingProperty("id", "id", reader), membership, mask0,
                    null)
        }
    }

    /**
     * Throws on a null value; use nullSafe for nullable fields.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsMembership?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("membership")
        // Only the wrapped membership object is written, so the shortcut properties are rebuilt
        // from it when the JSON is read back.
        membershipAdapter.toJson(writer, value_._membership)
        writer.endObject()
    }
}
