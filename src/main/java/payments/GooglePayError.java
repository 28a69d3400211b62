/*
 * Immutable PaymentResult carrying an integer Google Pay error code; instances are equal when
 * their codes match and hash to the code itself.
 */
package payments;

import util.ObjectHashHelper;

public final class GooglePayError implements PaymentResult {
    public final int errorCode;

    public GooglePayError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GooglePayError)) {
            return false;
        }
        return this.errorCode == ((GooglePayError) obj).errorCode;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value unchanged, so errorCode 7 hashes to 7.
        return Integer.hashCode(this.errorCode);
    }

    public final String toString() {
        return ObjectHashHelper.formatInt(this.errorCode, "GooglePay(errorCode=", ")");
    }
}
