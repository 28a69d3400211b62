/*
 * Holds a single x_2 instance, created with the holder and never replaced.
 */
package holder;

import x.x_2;

public final class DeliveryAddress {
    public final x_2 store = new x_2();
}
