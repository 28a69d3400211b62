package identity

/**
 * A model of the user's identity.
 *
 * @param userId An identifier for the user.
 * @param deviceId An identifier for the current device.
 * @param userProperties Additional traits about the user.
 */
data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap()
)
