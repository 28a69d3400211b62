/*
 * Carries the user type, optional contact details and the list of billing accounts for a payment
 * split across several accounts.
 */
package app.checkout2

data class SubmitMultiplePaymentsRequest(
    val userType: UserType,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val contactNumber: String?,
    val billingAccounts: List<MultiplePaymentsBillingAccount>,
) {
    // Fields that are always null are printed as fixed text.
    override fun toString(): String =
        "SubmitMultiplePayments(userType=$userType, firstName=$firstName, lastName=$lastName, emailAddress=$emailAddress, contactNumber=$contactNumber, contactNumberExtension=null, reference=null, orderRef=null, createOloAuthAccount=null, guestOptIn=null, billingAccounts=$billingAccounts)"
}
