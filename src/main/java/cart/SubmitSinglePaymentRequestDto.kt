package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Every property except billingMethod and userType has a default, so a decoder accepts input
 * without those keys. The primary constructor is internal, so callers outside the module must use
 * the secondary constructor.
 */
@Serializable
data class SubmitSinglePaymentRequestDto internal constructor(
    val authToken: String? = null,
    val billingMethod: String,
    val billingAccountId: RestaurantId? = null,
    val billingSchemeId: String? = null,
    val billingFields: List<String?>? = null,
    val userType: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val emailAddress: String? = null,
    val contactNumber: String? = null,
    val reference: String? = null,
    val cardNumber: String? = null,
    val expiryYear: Int? = null,
    val expiryMonth: Int? = null,
    val cvv: String? = null,
    val streetAddress: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val saveOnFile: Boolean? = null,
    val saveGuestUser: Boolean? = null,
    val createOloAuthAccount: Boolean? = null,
    val orderRef: String? = null,
    val prepaidTransactionId: String? = null,
    val prepaidDescription: String? = null,
    val guestOptIn: Boolean? = null,
    val receivingUser: ReceivingUserDto? = null,
    val token: String? = null,
    val cardType: String? = null,
    val cardLastFour: String? = null
) {

    /**
     * Builds a payment from a stored card token. Card number, CVV, street, city, state and country
     * are always null, and only zip and expiry come from the caller. A non-null token, cardType
     * and cardLastFour are required here even though the properties allow null.
     */
    constructor(
        authToken: String,
        billingMethod: String,
        billingAccountId: RestaurantId,
        billingSchemeId: String,
        billingFields: ArrayList<String>?,
        userType: String,
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        contactNumber: String?,
        expiryYear: Int?,
        expiryMonth: Int?,
        zip: String?,
        saveOnFile: Boolean?,
        token: String,
        cardType: String,
        cardLastFour: String
    ) : this(
        authToken = authToken,
        billingMethod = billingMethod,
        billingAccountId = billingAccountId,
        billingSchemeId = billingSchemeId,
        billingFields = billingFields,
        userType = userType,
        firstName = firstName,
        lastName = lastName,
        emailAddress = emailAddress,
        contactNumber = contactNumber,
        reference = null,
        cardNumber = null,
        expiryYear = expiryYear,
        expiryMonth = expiryMonth,
        cvv = null,
        streetAddress = null,
        streetAddress2 = null,
        city = null,
        state = null,
        zip = zip,
        country = null,
        saveOnFile = saveOnFile,
        saveGuestUser = null,
        createOloAuthAccount = null,
        orderRef = null,
        prepaidTransactionId = null,
        prepaidDescription = null,
        guestOptIn = null,
        receivingUser = null,
        token = token,
        cardType = cardType,
        cardLastFour = cardLastFour
    )
}
