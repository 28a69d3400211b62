/*
 * Holds five communication settings, each kept as a string rather than a boolean, as a fixed value
 * with field-by-field equality. equals and hashCode read the same fields in the same order, so
 * equal instances always hash alike.
 */
package app.entity

class CommunicationPreferences(
    val marketingSms: String,
    val optIn: String,
    val upsell: String,
    val emailReceipts: String,
    val followUps: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationPreferences) return false
        // Strings compare by exact content, so values that differ only in letter case make the
        // preferences unequal.
        if (marketingSms != other.marketingSms) return false
        if (optIn != other.optIn) return false
        if (upsell != other.upsell) return false
        if (emailReceipts != other.emailReceipts) return false
        if (followUps != other.followUps) return false
        return true
    }

    override fun hashCode(): Int {
        var result = marketingSms.hashCode()
        result = 31 * result + optIn.hashCode()
        result = 31 * result + upsell.hashCode()
        result = 31 * result + emailReceipts.hashCode()
        result = 31 * result + followUps.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("CommunicationPreferences(marketingSms=").append(marketingSms)
            append(", optIn=").append(optIn)
            append(", upsell=").append(upsell)
            append(", emailReceipts=").append(emailReceipts)
            append(", followUps=").append(followUps)
            append(')')
        }
    }
}
