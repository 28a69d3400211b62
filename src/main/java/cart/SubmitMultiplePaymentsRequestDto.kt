package cart

import kotlinx.serialization.Serializable

/**
 * userType and billingAccounts have no default, so input that lacks either of them fails to
 * decode.
 */
@Serializable
data class SubmitMultiplePaymentsRequestDto(
    val authToken: String? = null,
    val userType: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val emailAddress: String? = null,
    val contactNumber: String? = null,
    val contactNumberExtension: String? = null,
    val reference: String? = null,
    val orderRef: String? = null,
    val createOloAuthAccount: Boolean? = null,
    val guestOptIn: Boolean? = null,
    val billingAccounts: List<BillingAccountDto>
) {
    /**
     * This seven-argument overload always sets the five remaining optional fields to null.
     */
    constructor(
        authToken: String?,
        userType: String,
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        contactNumber: String?,
        billingAccounts: ArrayList<BillingAccountDto>
    ) : this(
        authToken = authToken,
        userType = userType,
        firstName = firstName,
        lastName = lastName,
        emailAddress = emailAddress,
        contactNumber = contactNumber,
        contactNumberExtension = null,
        reference = null,
        orderRef = null,
        createOloAuthAccount = null,
        guestOptIn = null,
        billingAccounts = billingAccounts
    )
}
