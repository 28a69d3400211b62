/*
 * Wraps one contact-details string so that two wrappers are equal, and hash alike, exactly when
 * their strings are equal.
 */
package app.entity

class ContactNumber(val contactDetails: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactNumber) return false
        if (contactDetails != other.contactDetails) return false
        return true
    }

    override fun hashCode(): Int {
        return contactDetails.hashCode()
    }

    override fun toString(): String {
        return "ContactNumber(contactDetails=$contactDetails)"
    }
}
