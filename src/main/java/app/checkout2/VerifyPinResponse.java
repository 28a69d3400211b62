/*
 * Immutable holder of one flag saying whether a PIN is required; it is compared and hashed by that
 * flag alone.
 */
package app.checkout2;

public final class VerifyPinResponse {
    public final boolean isPinRequired;

    public String toString() {
        return "VerifyPinResponse(isPinRequired=" + isPinRequired + ')';
    }

    public VerifyPinResponse(boolean isPinRequired) {
        this.isPinRequired = isPinRequired;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values can
        // occur.
        return Boolean.hashCode(this.isPinRequired);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VerifyPinResponse)) {
            return false;
        } else {
            VerifyPinResponse other = (VerifyPinResponse) obj;
            return this.isPinRequired == other.isPinRequired;
        }
    }
}
