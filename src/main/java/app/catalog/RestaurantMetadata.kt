/*
 * Pairs one string key with one string value. Two entries are equal only when both strings match
 * exactly, and the hash mixes both in key-then-value order.
 */
package app.catalog

class RestaurantMetadata(
    val key: String,
    val value: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RestaurantMetadata) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val keyHash: Int = key.hashCode()
        // Order matters: key "a" with value "b" and key "b" with value "a" hash differently unless
        // the two strings hash alike.
        return keyHash * 31 + value.hashCode()
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("RestaurantMetadata(")
        builder.append("key=")
        builder.append(key)
        builder.append(", value=")
        builder.append(value)
        builder.append(')')
        return builder.toString()
    }
}
