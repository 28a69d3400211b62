/*
 * Immutable wrapper around one label whose equality and hash depend only on that label, while its
 * text form always reports lockEnabled as false.
 */
package app.checkout;

import ip.b_2;

public final class BuyButtonOverride {

    public final b_2 label;

    public BuyButtonOverride(b_2 label) {
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BuyButtonOverride) {
            BuyButtonOverride buyButtonOverride = (BuyButtonOverride) obj;
            if (this.label.equals(buyButtonOverride.label)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hash is the label's hash times 31 plus Boolean.hashCode(false), which is 1237, so equal
     * labels always give equal hashes.
     */
    @Override
    public final int hashCode() {
        // lockEnabled is always false
        return Boolean.hashCode(false) + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BuyButtonOverride(label=" + this.label + ", lockEnabled=false)";
    }
}
