/*
 * Value holder that pairs a required quantity with a raw list of items. Equality, hashing and the
 * text form each use both fields.
 */
package app.sale;

import java.util.ArrayList;

public final class RequiredItem {
    public final int quantity;
    public final ArrayList items;

    public RequiredItem(int quantity, ArrayList items) {
        this.quantity = quantity;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequiredItem) {
                RequiredItem requiredItem = (RequiredItem) obj;
                // Item lists compare with the list's own equals, so elements must match one for
                // one and in the same order.
                if (this.quantity == requiredItem.quantity && this.items.equals(requiredItem.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: quantity 2 with an empty list, whose hash is 1, gives 1 + 2 * 31 = 63.
        return this.items.hashCode() + (Integer.hashCode(this.quantity) * 31);
    }

    @Override
    public final String toString() {
        return "RequiredItem(quantity=" + this.quantity + ", items=" + this.items + ")";
    }
}
