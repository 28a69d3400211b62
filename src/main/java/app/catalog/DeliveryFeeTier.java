/*
 * Value object for one delivery fee tier: a fee type, an amount and a subtotal minimum, with
 * equality and hashing over all three fields.
 */
package app.catalog;

public final class DeliveryFeeTier {
    public final double amount;
    public final FeeType feeType;
    public final double subtotalMinimum;

    public DeliveryFeeTier(FeeType feeType, double amount, double subtotalMinimum) {
        this.feeType = feeType;
        this.amount = amount;
        this.subtotalMinimum = subtotalMinimum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryFeeTier)) {
            return false;
        }
        DeliveryFeeTier deliveryFeeTier = (DeliveryFeeTier) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Double.hashCode. feeType is compared by reference and may be null.
        return this.feeType == deliveryFeeTier.feeType && Double.compare(this.amount, deliveryFeeTier.amount) == 0 && Double.compare(this.subtotalMinimum, deliveryFeeTier.subtotalMinimum) == 0;
    }

    @Override
    public final int hashCode() {
        FeeType feeType = this.feeType;
        return Double.hashCode(this.subtotalMinimum) + ((feeType == null ? 0 : feeType.hashCode()) * 31 + Double.hashCode(this.amount)) * 31;
    }

    @Override
    public final String toString() {
        return "DeliveryFeeTier(feeType=" + this.feeType + ", amount=" + this.amount + ", subtotalMinimum=" + this.subtotalMinimum + ")";
    }
}
