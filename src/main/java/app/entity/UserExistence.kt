/*
 * Pairs an untyped provider list with an optional user id.
 */
package app.entity

data class UserExistence(
    val providers: List<*>,
    val userId: String?
)
