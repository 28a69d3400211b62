/*
 * Observer subclass whose only state is a final reference to the DeliveryAddress given to its
 * constructor.
 */
package app.coroutines;

import observers.Observer;

public final class OwnerObserver extends Observer {
    public final DeliveryAddress owner;

    public OwnerObserver(DeliveryAddress owner) {
        this.owner = owner;
    }
}
