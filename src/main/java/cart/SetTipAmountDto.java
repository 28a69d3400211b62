/*
 * Serializable tip amount wrapper with two constructors. The serializer's constructor checks that
 * the amount was read, and the direct one assigns it without any check.
 */
package cart;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SetTipAmountDto {
    public static final SetTipAmountDtoCompanion Companion = new SetTipAmountDtoCompanion();
    public final double amount;

    public String toString() {
        return "SetTipAmountDto(amount=" + this.amount + ')';
    }

    // Used by the generated serializer; bit 0 of seen marks that amount was read.
    public SetTipAmountDto(int seen, double amount) {
        // A seen of 0 fails the bit test and raises the missing-field exception; any odd seen
        // passes.
        if ((seen & 1) == 1) {
            this.amount = amount;
        } else {
            PluginExceptionsKt.throwMissingFieldException(
                    seen,
                    1,
                    SetTipAmountDtoSerializer.INSTANCE.getDescriptor()
            );
            throw null;
        }
    }

    public int hashCode() {
        return Double.hashCode(this.amount);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SetTipAmountDto)) {
            return false;
        } else {
            SetTipAmountDto other = (SetTipAmountDto) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // how Double.hashCode hashes them.
            return Double.compare(this.amount, other.amount) == 0;
        }
    }

    public SetTipAmountDto(double amount) {
        this.amount = amount;
    }
}
