/*
 * Carries the data for one payment: the user's contact fields, the billing method with its account
 * or scheme, optional billing fields, card expiry and zip, a save-on-file flag, and the token with
 * card type and last four digits. Nothing here checks which group of fields is filled, so most are
 * nullable. Only userType, billingMethod and saveOnFile are required.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class SubmitSinglePaymentRequest(
    val authToken: String?,
    val userType: UserType,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val contactNumber: String?,
    val billingMethod: BillingMethod,
    val billingAccountId: RestaurantId?,
    val billingSchemeId: String?,
    val billingFields: List<BillingFieldData>?,

    val expiryYear: Int?,
    val expiryMonth: Int?,
    val zip: String?,
    val saveOnFile: Boolean,

    val token: String?,
    val cardType: String?,
    val cardLastFour: String?,
) {
    // Fields that are always null are printed as fixed text.
    override fun toString(): String =
        "SubmitSinglePayment(authToken=$authToken, userType=$userType, firstName=$firstName, lastName=$lastName, emailAddress=$emailAddress, contactNumber=$contactNumber, billingMethod=$billingMethod, billingAccountId=$billingAccountId, billingSchemeId=$billingSchemeId, billingFields=$billingFields, reference=null, cardNumber=null, expiryYear=$expiryYear, expiryMonth=$expiryMonth, cvv=null, streetAddress=null, streetAddress2=null, city=null, state=null, zip=$zip, country=null, saveOnFile=$saveOnFile, saveGuestUser=null, createOloAuthAccount=null, orderRef=null, prepaidTransactionId=null, prepaidDescription=null, guestOptIn=null, receivingUser=null, token=$token, cardType=$cardType, cardLastFour=$cardLastFour)"
}
