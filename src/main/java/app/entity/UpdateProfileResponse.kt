/*
 * Carries the result of a profile update, with an optional account id and optional error details.
 */
package app.entity

data class UpdateProfileResponse(
    val modificationsOccurred: Boolean?,
    val accountId: String?,
    val result: UpdateProfileResult,
    val errorCode: String?,
    val errorMessage: String?,
    val errorsByField: Map<*, *>?
)
