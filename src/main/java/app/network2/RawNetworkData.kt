/*
 * Holds one network response's status, message, body, payload and version header as a value type,
 * with equality, hashing and text all written out by hand.
 */
package app.network2

class RawNetworkData(
    val message: String,
    val body: String?,
    val code: Int,
    val payload: String?,
    val isSuccessful: Boolean,
    val sdkVersionHeader: String?,
) {

    /**
     * Two instances are equal only when all six fields match, so adding a field means updating
     * this method, hashCode and toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawNetworkData) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (isSuccessful != other.isSuccessful) return false
        if (body != other.body) return false
        if (payload != other.payload) return false
        if (sdkVersionHeader != other.sdkVersionHeader) return false
        return true
    }

    /**
     * Starts from code and folds in each later field by multiplying by 31, with null fields
     * counting as 0, in the same field order equals uses.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + isSuccessful.hashCode()
        result = result * 31 + (body?.hashCode() ?: 0)
        result = result * 31 + (payload?.hashCode() ?: 0)
        result = result * 31 + (sdkVersionHeader?.hashCode() ?: 0)
        return result
    }

    /**
     * The output includes the full body and payload text.
     */
    override fun toString(): String =
        "RawNetworkData(code=$code, message=$message, isSuccessful=$isSuccessful, body=$body, " +
            "payload=$payload, sdkVersionHeader=$sdkVersionHeader)"
}
