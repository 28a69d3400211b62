/*
 * Immutable pairing of a Cart2 with a raw list of errors, with value equality over both fields.
 * Both fields must be non-null, since equals and hashCode call methods on each of them.
 */
package app.checkout2;

import java.util.ArrayList;

public final class ProductBatch {
    public final Cart2 cart;
    public final ArrayList errors;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductBatch) {
                ProductBatch other = (ProductBatch) obj;
                // ArrayList.equals compares elements in order, so the same errors in a different
                // order make two batches unequal.
                if (this.cart.equals(other.cart) && this.errors.equals(other.errors)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        int cartHash = this.cart.hashCode();
        return cartHash * 31 + this.errors.hashCode();
    }

    public final Cart2 getCart() {
        return cart;
    }

    public String toString() {
        return "ProductBatch(cart=" + cart + ", errors=" + errors + ')';
    }

    public ProductBatch(Cart2 cart, ArrayList errors) {
        this.cart = cart;
        this.errors = errors;
    }
}
