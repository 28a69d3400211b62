package norlavo

/**
 * Only name may be null; value is always required.
 */
class NameValue(
    val name: String?,
    val value: String,
)
