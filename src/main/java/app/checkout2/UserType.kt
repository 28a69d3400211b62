package app.checkout2

/**
 * Whether an order is submitted by a signed-in user or a guest, with the user type value the
 * ordering API takes at submission.
 */
enum class UserType(val value: String) {
    USER("user"),
    GUEST("guest"),
}
