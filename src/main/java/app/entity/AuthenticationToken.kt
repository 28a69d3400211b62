/*
 * Holds a signed-in user's tokens, profile fields, opt-in flags and reward balances as one fixed
 * value. equals checks all twenty constructor fields, while hashCode mixes those same fields plus
 * two constant null slots. toString prints every field in declaration order, plus two fixed null
 * entries for names the class has no fields for. Because every slot that hashCode adds beyond
 * equals is constant, equal tokens still always produce equal hashes.
 */
package app.entity

class AuthenticationToken(
    val token: String?,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String,
    val contactNumber: String?,
    val coinBalance: String,
    val paytronixCard: String,
    val paytronixAccessToken: String,
    val paytronixRefreshToken: String,
    val paytronixExpiration: Int,
    val oloAccessToken: String,
    val birthday: String?,
    val smsOptin: Boolean?,
    val emailOptin: Boolean,
    val accountBalance: Float,
    val currentTierLevelName: String?,
    val nextTierCoinLabel: String?,
    val nextTierLevelName: String?,
    val coinsPerSpend: String?,
    val annualCoinBalance: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationToken) return false
        if (token != other.token) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (emailAddress != other.emailAddress) return false
        if (contactNumber != other.contactNumber) return false
        if (coinBalance != other.coinBalance) return false
        if (paytronixCard != other.paytronixCard) return false
        if (paytronixAccessToken != other.paytronixAccessToken) return false
        if (paytronixRefreshToken != other.paytronixRefreshToken) return false
        if (paytronixExpiration != other.paytronixExpiration) return false
        if (oloAccessToken != other.oloAccessToken) return false
        if (birthday != other.birthday) return false
        if (smsOptin != other.smsOptin) return false
        if (emailOptin != other.emailOptin) return false
        // compareTo is used rather than == so that NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Float.hashCode below, which gives 0.0 and -0.0 different
        // hashes.
        if (accountBalance.compareTo(other.accountBalance) != 0) return false
        if (currentTierLevelName != other.currentTierLevelName) return false
        if (nextTierCoinLabel != other.nextTierCoinLabel) return false
        if (nextTierLevelName != other.nextTierLevelName) return false
        if (coinsPerSpend != other.coinsPerSpend) return false
        if (annualCoinBalance != other.annualCoinBalance) return false
        return true
    }

    override fun hashCode(): Int {
        // Nullable fields add 0 when null, and non-null ones add their own hash after the running
        // total is multiplied by 31.
        var result = token?.hashCode() ?: 0
        // expiresIn and refreshToken are always null
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        result = 31 * result + coinBalance.hashCode()
        result = 31 * result + paytronixCard.hashCode()
        result = 31 * result + paytronixAccessToken.hashCode()
        result = 31 * result + paytronixRefreshToken.hashCode()
        // The Int expiration is added as its own value, since an Int's hash is the number itself,
        // and any overflow in the sum simply wraps around.
        result = 31 * result + paytronixExpiration
        result = 31 * result + oloAccessToken.hashCode()
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (smsOptin?.hashCode() ?: 0)
        result = 31 * result + emailOptin.hashCode()
        result = 31 * result + accountBalance.hashCode()
        result = 31 * result + (currentTierLevelName?.hashCode() ?: 0)
        result = 31 * result + (nextTierCoinLabel?.hashCode() ?: 0)
        result = 31 * result + (nextTierLevelName?.hashCode() ?: 0)
        result = 31 * result + (coinsPerSpend?.hashCode() ?: 0)
        result = 31 * result + annualCoinBalance.hashCode()
        return result
    }

    /**
     * Builds one line holding every field value, including the raw token strings, in declaration
     * order.
     */
    override fun toString(): String {
        return buildString {
            append("AuthenticationToken(token=").append(token)
            // These two entries are fixed text rather than field reads, so they print null
            // whatever the token holds.
            append(", expiresIn=null")
            append(", refreshToken=null")
            append(", firstName=").append(firstName)
            append(", lastName=").append(lastName)
            append(", emailAddress=").append(emailAddress)
            append(", contactNumber=").append(contactNumber)
            append(", coinBalance=").append(coinBalance)
            append(", paytronixCard=").append(paytronixCard)
            append(", paytronixAccessToken=").append(paytronixAccessToken)
            append(", paytronixRefreshToken=").append(paytronixRefreshToken)
            append(", paytronixExpiration=").append(paytronixExpiration)
            append(", oloAccessToken=").append(oloAccessToken)
            append(", birthday=").append(birthday)
            append(", smsOptin=").append(smsOptin)
            append(", emailOptin=").append(emailOptin)
            append(", accountBalance=").append(accountBalance)
            append(", currentTierLevelName=").append(currentTierLevelName)
            append(", nextTierCoinLabel=").append(nextTierCoinLabel)
            append(", nextTierLevelName=").append(nextTierLevelName)
            append(", coinsPerSpend=").append(coinsPerSpend)
            append(", annualCoinBalance=").append(annualCoinBalance)
            append(')')
        }
    }
}
