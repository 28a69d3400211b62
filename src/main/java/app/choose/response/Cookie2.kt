/*
 * Holds one cookie as three required strings, name, value and maxAge; equality, hashing and the
 * text form all compare or print exactly these three.
 */
package app.choose.response

import app.serialization.a2_2

@wz.j_2
class Cookie(seen0: Int, name: String?, value: String?, maxAge: String?) {
    val name: String
    val value: String
    val maxAge: String

    // seen0 has one bit per field read by the deserializer; all three are required
    init {
        // 7 masks bits 0 to 2, so seen0 = 5 (value missing) fails the test and a2_2.e receives
        // seen0, 7 and the descriptor.
        if (7 != (seen0 and 7)) {
            a2_2.e(seen0, 7, CookieSerializer.descriptor)
        }
        this.name = name!!
        this.value = value!!
        this.maxAge = maxAge!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cookie) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (maxAge != other.maxAge) return false
        return true
    }

    override fun hashCode(): Int {
        // Gives name*961 + value*31 + maxAge in Int arithmetic, which wraps on overflow.
        val result = (name.hashCode() * 31 + value.hashCode()) * 31
        return maxAge.hashCode() + result
    }

    override fun toString() = """Cookie(name=$name, value=$value, maxAge=$maxAge)"""

    companion object
}
